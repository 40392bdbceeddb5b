/*
 * Shows the user name change form by replacing the base screen's content with
 * ChangeUsernameLayout, which does the rest.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/**
 * Change of the signed-in user's name through /passport/UserNameEdit.
 */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new ChangeUsernameLayout(this, this));
	}
}
