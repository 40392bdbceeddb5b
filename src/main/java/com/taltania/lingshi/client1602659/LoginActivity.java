/*
 * Sets up the login screen by registering with appManager and replacing the content area with a
 * LoginLayout, which carries the whole form.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;

import unnamed.LoginLayout;

/**
 * Login: user name and password, sent to /passport/UserLogin; on success the login string is
 * stored and the screen closes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new LoginLayout(this, this));
	}
}
