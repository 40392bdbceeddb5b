/*
 * Shows the options screen. onCreate puts an OptionLayout in the main view and sets the title.
 * loadOptions fills optionList with six rows whose kind numbers 1 to 6 follow their add order.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionLayout;

/**
 * The options screen (the home bottom bar's option cell): scan, local settings, update check,
 * share, about and pay options; OptionAdapter gives each row its action by kind.
 */
public class OptionListActivity extends BaseActivity {
	/**
	 * Must be assigned before loadOptions runs, because loadOptions sets the adapter on it without
	 * a check.
	 */
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new OptionLayout(this, this));
		titleText.setText(R.string.option);
	}

	/** Fills the list: one row per kind, 1 scan ... 6 pay options. */
	public static void loadOptions(OptionListActivity activity) {
		ArrayList<OptionItem> options = new ArrayList<OptionItem>();
		options.add(new OptionItem(activity, activity.getString(R.string.optionscan), 1));
		options.add(new OptionItem(activity, activity.getString(R.string.optionsettings), 2));
		options.add(new OptionItem(activity, activity.getString(R.string.optionupdate), 3));
		options.add(new OptionItem(activity, activity.getString(R.string.optionshare), 4));
		options.add(new OptionItem(activity, activity.getString(R.string.about), 5));
		options.add(new OptionItem(activity, activity.getString(R.string.optionpay), 6));
		// The adapter gets the activity twice and the list of items; setting a new adapter
		// replaces any earlier one, so calling loadOptions again rebuilds the rows.
		activity.optionList.setAdapter(new OptionAdapter(activity, activity, options));
	}
}
