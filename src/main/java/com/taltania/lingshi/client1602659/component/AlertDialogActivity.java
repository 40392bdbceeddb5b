/*
 * Turns the extras of a finished action into a modal dialog. Status and UIControl are copied into
 * public fields before the dialog is built, so the AlertResultClickListener, which is given this
 * activity, has them when the ensure button is pressed.
 */
package com.taltania.lingshi.client1602659.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.taltania.lingshi.client1602659.R;

import unnamed.AlertResultClickListener;

/**
 * Shows the answer of a server-resolved action that offers actions ("ReturnCode" is its text).
 * On success ("Status") it closes with the action's "UIControl" as result, which the screen that
 * started the action (request 60234) acts on.
 */
public class AlertDialogActivity extends Activity {
	public boolean status;
	public int uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		status = getIntent().getBooleanExtra("Status", false);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		// With cancelling turned off, neither back nor a tap outside dismisses the dialog, so its
		// only exit is the ensure button and its listener.
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setCancelable(false)
				.setPositiveButton(R.string.ensure, new AlertResultClickListener(this)).show();
	}
}
