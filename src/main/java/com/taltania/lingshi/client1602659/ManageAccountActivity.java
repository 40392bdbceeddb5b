/*
 * Registers with appManager and replaces the content area with an AccountLayout built around this
 * activity; optionList is never set here.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.AccountLayout;

/**
 * Account management: change user name, change password, change account, user info.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new AccountLayout(this, this));
	}
}
