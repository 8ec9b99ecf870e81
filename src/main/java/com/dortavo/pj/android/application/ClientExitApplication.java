/*
 * Keeps one list of open activities so they can be closed together. Activities add themselves when
 * created, and finished ones are pruned on each add. exit finishes every listed activity except
 * the one passed in.
 */
package com.dortavo.pj.android.application;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 管理Activity，实现退出
 */
public class ClientExitApplication extends MyApplication {
    private List<Activity> activityList = new LinkedList<Activity>();
    private static ClientExitApplication instance;

    /**
     * The constructor is private, so instances come only from getInstance, which creates one on
     * the first call.
     */
    private ClientExitApplication() {
    }

    //单例模式获取例子实体
    public static ClientExitApplication getInstance() {
        if (instance == null) {
            instance = new ClientExitApplication();
        }
        return instance;
    }

    //添加Activity到容器中，已结束的先移出
    public void addActivity(Activity activity) {
        // Pruning on each add stops finished activities from piling up in the list.
        for (Iterator<Activity> it = activityList.iterator(); it.hasNext();) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activityList.add(activity);
    }

    public void exit(Activity ac) {
        for (Activity activity : activityList) {
            // Reference comparison, so the caller's own activity is left running.
            if (ac != activity) {
                activity.finish();
            }
        }
    }
}
