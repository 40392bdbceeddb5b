/*
 * Every screen's onCreate runs this first: it sets the shared base layout, finds mainview and the
 * menu bar, and makes two gray placeholders. Subclasses then fill mainview, and the title-bar
 * fields stay null until initView is called. The static accessors and the two dialog helpers let
 * other classes show progress, post to the UI thread, and handle a failed load or the back key in
 * one way.
 */
package com.taltania.lingshi.client1602659;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.view.View;

import com.taltania.lingshi.client1602659.view.BaseMenuBar;
import com.taltania.lingshi.client1602659.view.MainView;

import java.util.function.Function;

import unnamed.ImageLoader;
import unnamed.PageResult;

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
	/**
	 * Created along with the activity, so its posts run on the main thread's looper; a subclass
	 * may replace it.
	 */
	public Handler handler = new Handler();
	public final ImageLoader imageDownload = new ImageLoader();
	/** Shown in place of a picture until it has loaded. */
	public Bitmap graybmp;
	public Bitmap graybmp32;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because the findViewById calls below search this layout.
		setContentView(R.layout.base);
		mainview = (MainView) findViewById(R.id.mainview);
		menuBar = (BaseMenuBar) findViewById(R.id.menubar);
		// Placeholders of 64x64 and 32x32 filled light gray, one pair per activity.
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

	public static Handler getHandler(BaseActivity a) {
		return a.handler;
	}

	public static ProgressDialog getProgressDialog(BaseActivity a) {
		return a.progressDialog;
	}

	public static void setProgressDialog(BaseActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	/**
	 * The dialog of a failed load, not yet shown: the server's message over its actions, then
	 * reloadLabel unless the server bars a reload (isLastPage), then lastLabel (0: none). A tap goes
	 * to the listener made for these rows.
	 */
	public AlertDialog.Builder failureDialog(PageResult result, int reloadLabel, int lastLabel,
			Function<CharSequence[], DialogInterface.OnClickListener> listener) {
		int size = result.actions.size();
		// One row per action, one for reload unless isLastPage, and one for lastLabel unless it is
		// 0. With 2 actions, not the last page and a lastLabel: 4 rows, reload at index 2 and
		// lastLabel at 3. On the last page with lastLabel 0, only the 2 actions remain.
		CharSequence[] rows = new CharSequence[size + (result.isLastPage ? 0 : 1) + (lastLabel == 0 ? 0 : 1)];
		for (int i = 0; i < size; i++)
			rows[i] = result.actions.get(i).title;
		if (!result.isLastPage)
			rows[size] = getString(reloadLabel);
		if (lastLabel != 0)
			rows[rows.length - 1] = getString(lastLabel);
		// The listener is made from the finished rows, so it can map a tapped index back to its
		// row.
		return new AlertDialog.Builder(this).setTitle(result.message).setItems(rows, listener.apply(rows));
	}

	/** Back in a screen that is one web view: its history first; with none left, asks before leaving the app. */
	public void goBackOrAskExit(WebView webView, DialogInterface.OnClickListener exit,
			DialogInterface.OnClickListener stay) {
		// The exit dialog's buttons do only what the given listeners do.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, exit)
					.setNegativeButton(R.string.cancel, stay)
					.show();
		}
	}
}
