package com.taltania.lingshi.client1602659;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.TextView;
import android.view.View;

import com.taltania.lingshi.client1602659.view.BaseMenuBar;
import com.taltania.lingshi.client1602659.view.MainView;

import unnamed.ImageLoader;

/**
 * The frame every screen shares: a title bar (hidden until the screen calls initView and shows
 * it), the screen's own view in mainview, and the menu bar under it.
 */
public class BaseActivity extends Activity {
	public View titlebar;
	public TextView titleText;
	public View leftLayout;
	public ImageButton btn_left;
	public ImageButton btn_menu;
	public MainView mainview;
	public BaseMenuBar menuBar;
	public ProgressDialog progressDialog;
	public Handler handler = new Handler();
	public final ImageLoader imageDownload = new ImageLoader();
	/** Shown in place of a picture until it has loaded. */
	public Bitmap graybmp;
	public Bitmap graybmp32;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		mainview = (MainView) findViewById(R.id.mainview);
		menuBar = (BaseMenuBar) findViewById(R.id.menubar);
		graybmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		graybmp.eraseColor(Color.LTGRAY);
		graybmp32 = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
		graybmp32.eraseColor(Color.LTGRAY);
	}

	public void initView() {
		titlebar = findViewById(R.id.titlebar);
		titleText = (TextView) findViewById(R.id.titletext);
		leftLayout = findViewById(R.id.leftlayout);
		btn_left = (ImageButton) findViewById(R.id.btn_left);
		btn_menu = (ImageButton) findViewById(R.id.btn_menu);
	}
}
