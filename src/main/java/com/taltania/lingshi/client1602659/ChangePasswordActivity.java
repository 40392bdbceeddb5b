/*
 * Shows the password change form by replacing the base screen's content with ChangePasswordLayout,
 * which does the rest.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

/**
 * Change of the signed-in user's password through /passport/UserPswEdit.
 */
public class ChangePasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new ChangePasswordLayout(this, this));
	}
}
