package com.dortavo.pj.android.application;

import android.app.Application;

import com.dortavo.pj.android.R;

import eb.client.ClientFactory;

/**
 * The app: when it starts, the server's address setting goes to ClientFactory.
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ClientFactory.setServerUrl(getString(R.string.server_url));
	}
}
