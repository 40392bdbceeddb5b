/*
 * Lists the ways to pay. onCreate reads the ActionItem, adds two PayItems of kinds 1 and 2, sets
 * up the title bar with a back button, and shows the items in a ListView through PayListAdapter.
 * The handler and the last pay result are private, and other classes reach them through the static
 * accessors.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayActionResult;
import unnamed.PayBackClickListener;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResultHandler;

/**
 * The ways to pay for an order (type 15): Alipay's secure payment, and bank card (not open yet).
 * Alipay's answer comes back to the pay handler; a paid order closes this screen with the item's
 * UIControl as result.
 */
public class PaylistActivity extends BaseActivity {
	public ActionItem actionItem;
	/**
	 * A raw list filled in onCreate before the adapter is built; its order is the kind order, 1
	 * then 2.
	 */
	public ArrayList payItems = new ArrayList();
	private PayResultHandler payHandler;
	private PayActionResult payResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// Required: its title goes into the title bar below.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payHandler = new PayResultHandler(this);
		payItems.add(new PayItem(this, getString(R.string.pay_alipay), 1));
		payItems.add(new PayItem(this, getString(R.string.pay_bankcard), 2));

		// The bar and button fields are set up only after initView.
		initView();
		leftLayout.setVisibility(View.VISIBLE);
		titlebar.setVisibility(View.VISIBLE);
		titleText.setText(actionItem.title);
		btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		btn_left.setOnClickListener(new PayBackClickListener(this));
		btn_menu.setVisibility(View.GONE);

		ListView list = new ListView(this);
		list.setAdapter(new PayListAdapter(this, this));
		mainview.removeAllViews();
		mainview.addView(list);
	}

	/** Dismisses the progress dialog shown, if any. */
	public void closeProgress() {
		// Both checks make the call harmless when no dialog was made or it is already closed.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static Handler getPayHandler(PaylistActivity a) {
		return a.payHandler;
	}

	public static PayActionResult getPayResult(PaylistActivity a) {
		// Null until setPayResult is called.
		return a.payResult;
	}

	public static void setPayResult(PaylistActivity a, PayActionResult result) {
		a.payResult = result;
	}
}
