/*
 * Turns the login reply into the static fields of AndroidLoginUser. After the default parsing, it
 * reads the third element of the reply array as a result set. If that set has a row, the row
 * becomes a Tpjy, and two PJService calls fetch the answer storage paths and the image root.
 * Without a row, a fixed set of user types gets a placeholder Tpjy instead. Any failure inside the
 * try becomes an IllegalStateException.
 */
package com.dortavo.pj.android.user;

import android.util.Log;

import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.pub.Constants;
import com.dortavo.pj.service.PJService;

import eb.android.user.DefaultUserMsgParser;
import eb.client.ClientFactory;
import eb.dao.ResultSetData;
import eb.dao.RowSet;

public class UserMsgParser extends DefaultUserMsgParser {
	private static final String TAG = "UserMsgParser";

	public void parseUserMsg(String sid, Object obj) {
		// The base parser runs first; the fallback branch below reads AndroidLoginUser.user.
		super.parseUserMsg(sid, obj);

		// obj must be an Object array with a ResultSetData at index 2. Otherwise the cast or index
		// fails here, outside the try, so the failure is not wrapped.
		Object[] rets = (Object[]) obj;
		ResultSetData rsd = (ResultSetData) rets[2];
		try {
			RowSet rs = rsd.toRowSet();
			// Only the first row is used.
			if (rs.next()) {
				Tpjy pjy = new Tpjy();
				pjy.setPjy(rs.getString("pjy"));
				pjy.setTesth(rs.getInt("testh"));
				pjy.setKmh(rs.getString("kmh"));
				pjy.setDth(rs.getString("dth"));
				pjy.setPjz(rs.getString("pjz"));
				pjy.setJb(rs.getShort("jb"));
				pjy.setXm(rs.getString("xm"));
				pjy.setAlias(rs.getString("alias"));
				// A null zcbl becomes 0.00, so doubleValue is never called on null.
				pjy.setZcbl(rs.getBigDecimal("zcbl") == null ? 0.00 : rs
						.getBigDecimal("zcbl").doubleValue());
				pjy.setPjylb(rs.getShort("pjylb"));
				pjy.setCcmode(rs.getShort("ccmode"));
				pjy.setZzmm(rs.getShort("zzmm"));
				pjy.setYjdesc(rs.getString("yjdesc"));
				pjy.setUnit(rs.getString("unit"));
				pjy.setDeftddnum(rs.getShort("deftddnum"));
				pjy.setXxh(rs.getInt("xxh"));
				AndroidLoginUser.pjy=pjy;
				//获得答题的存储路径和图片资源的访问路径
				PJService service = ClientFactory.createService(PJService.class);
				// These two calls run only when a row exists, so the fallback path leaves vCq and
				// imageAccessRoot unchanged.
				AndroidLoginUser.vCq=service.getDtCqPath(pjy.getTesth(), pjy.getKmh(), pjy.getDth());
				AndroidLoginUser.imageAccessRoot=service.getImageRoot(pjy.getTesth(), pjy.getKmh());
			} else {
				// 这些用户类型没有tpjy也可登录
				if (AndroidLoginUser.user.getUser().getUty() == Constants.USER_TYPE_SYSTEM || AndroidLoginUser.user.getUser().getUty() == Constants.USER_TYPE_XXADM
						|| AndroidLoginUser.user.getUser().getUty() == Constants.USER_TYPE_XZ
						|| AndroidLoginUser.user.getUser().getUty() == Constants.USER_TYPE_OTHER
						|| AndroidLoginUser.user.getUser().getUty() == Constants.USER_TYPE_TEACHER) {
					// Placeholder record with the user's id and name, admin level, and "00" for
					// kmh and dth.
					Tpjy pjy = new Tpjy();
					pjy.setPjy(AndroidLoginUser.user.getUser().userid);
					pjy.setXm(AndroidLoginUser.user.getUserName());
					pjy.setJb(Constants.JB_ADMIN);
					pjy.setKmh("00");
					pjy.setDth("00");
					AndroidLoginUser.pjy=pjy;
				} else {
					// Other user types are only logged, and AndroidLoginUser.pjy keeps its
					// previous value.
					Log.v(TAG, "用户类型不存在:" + AndroidLoginUser.user.getUser().userType);
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "解析用户信息出错", e);
			// Wrapping in an unchecked exception lets the error leave parseUserMsg, which declares
			// no checked exceptions.
			throw new IllegalStateException("解析用户信息出错", e);
		}
	}
}
