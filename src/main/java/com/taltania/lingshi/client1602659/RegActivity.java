/*
 * Registers with the app's activity list and fills the main view with a RegView made with this
 * activity; all of the screen's content and actions come from that view.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;

import unnamed.RegView;

/**
 * Registration of a new user: name, password, optional phone and e-mail, sent to /passport/UserReg.
 */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new RegView(this, this));
	}
}
