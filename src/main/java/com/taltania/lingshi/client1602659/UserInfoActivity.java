/*
 * Registers with the app's activity list and fills the main view with a UserInfoLayout made with
 * this activity, which supplies everything the screen shows.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;

import unnamed.UserInfoLayout;

/**
 * The stored user name and password, with log out (or log in / register when nobody is signed in).
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new UserInfoLayout(this, this));
	}
}
