/*
 * Shows a map place's card. onCreate adds a MapCardView, and initData reads the mapitem extra and
 * posts a MapCardRunnable that fills the views at a computed picture size. The view fields are
 * public and are read through the static accessors.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.ListEntryDetail;
import unnamed.MapCardRunnable;
import unnamed.MapCardView;

/**
 * The card of a place on the map (opened from CListMapActivity with the "mapitem" extra): picture,
 * title, subtitle, description and phone; the phone row dials.
 */
public class MapCardActivity extends BaseActivity {
	public ImageView picture;
	public TextView title;
	public TextView vehicleText;
	public TextView addressText;
	public TextView phonetemptext;
	public RelativeLayout layout_phone;
	private ListEntryDetail.MapItem card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new MapCardView(this, this));
	}

	/** Reads the place and fills the card; the picture spans the screen at 3:4. */
	public void initData() {
		card = (ListEntryDetail.MapItem) getIntent().getSerializableExtra("mapitem");
		// Width is the picture width less 16 dp of margin; height is three quarters of it by
		// integer division, e.g. 704 px wide gives 528 px high.
		int width = DensityUtil.getPicWidth(this) - DensityUtil.dipToPx(this, 16);
		// The views are filled later from the handler's queue, using the size computed here.
		handler.post(new MapCardRunnable(this, width, width * 3 / 4));
	}

	public static ListEntryDetail.MapItem getCard(MapCardActivity a) { return a.card; }
	public static ImageView getImageView(MapCardActivity a) { return a.picture; }
	public static TextView getTitleView(MapCardActivity a) { return a.title; }
	public static TextView getSubtitleView(MapCardActivity a) { return a.vehicleText; }
	public static TextView getDescriptionView(MapCardActivity a) { return a.addressText; }
	public static TextView getPhoneView(MapCardActivity a) { return a.phonetemptext; }
	public static RelativeLayout getDialButton(MapCardActivity a) { return a.layout_phone; }
}
