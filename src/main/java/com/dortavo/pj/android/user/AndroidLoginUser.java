/*
 * Static holders for the logged-in user's Tpjy record, storage-path list and image root; all are
 * null until UserMsgParser fills them.
 */
package com.dortavo.pj.android.user;

import com.dortavo.pj.entity.basic.Tpjy;

import eb.client.ClientLoginUser;

import java.util.List;

public class AndroidLoginUser extends ClientLoginUser{
	public static Tpjy pjy=null;
	public static List vCq=null;
	public static String imageAccessRoot = null;
}
