/*
 * Handles the PopMenu items for the given activity: index 0 opens MainActivity and finishes the
 * current screen, index 1 opens UpdatePassword on top of it, and index 2 exits through
 * ClientExitApplication and AndroidUtils. Any other index does nothing.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
import android.content.Intent;

import com.dortavo.pj.android.application.ClientExitApplication;
import com.dortavo.pj.android.view.PopMenu;

import eb.android.AndroidUtils;

public class SettingListener implements PopMenu.OnItemClickListener {
	private Activity activity;

	public SettingListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int index) {
		switch (index) {
		case 0:
			Intent intent = new Intent();
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 1:
			Intent intentPw = new Intent();
			intentPw.setClass(activity, UpdatePassword.class);
			activity.startActivity(intentPw);

			break;
		case 2:
			ClientExitApplication.getInstance().exit(activity);
			AndroidUtils.exit(activity);
			break;
		}
	}

}
