/*
 * Supplies the three settings-menu titles as a new array on each call.
 */
package com.dortavo.pj.android.application;

public class MyConstants {
    public static String[] getSettingMenu(){
        String[] titles = {"更换题组","修改密码","安全退出"};
        return titles;
    }
}
