/*
 * Shows the form of one action: onCreate reads the ActionItem extra and puts an ActionLayout in
 * mainview. The fields are public so that the layout, the loaders from createLoadTask and the
 * listeners can share them. onActivityResult fills the file and photo fields that are sent with
 * the form. The answers of started screens also come back here, to close this screen, reload the
 * form or return home.
 */
package com.taltania.lingshi.client1602659;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionItemClickListener2;
import unnamed.ActionLayout;
import unnamed.ActionLoader2;
import unnamed.ActionResult;
import unnamed.FormSubmitClickListener;
import unnamed.ItemHolder;
import unnamed.PageResult;

/**
 * An action's form (type 3), described by /action/Show: lines and boxes of text, catalog lists
 * (one list's choice can refill another), an attached file and a camera photo. Its buttons send
 * the form with the server-resolved action they stand for (FormSubmitClickListener).
 */
public class ActionActivity extends BaseActivity {
	public ActionItem actionParams;
	public ActionResult actionResult;
	public LinearLayout contentLayout;
	/** Set when a load ends, with the form or with the server's refusal. */
	public boolean loaded = false;
	/** Set when a loader thread has ended. */
	public boolean finished = false;
	public boolean errorShown = false;
	/** The form's fields, each with its input view; read when the form is sent. */
	public final ArrayList<ItemHolder> fields = new ArrayList<ItemHolder>();
	/** The attached file's path, null when none; the views showing it chosen or not. */
	public String selection;
	public TextView selectionView;
	public View selectionEmptyView;
	/** The photo taken (JPEG bytes), null when none; the views of its panel. */
	public byte[] panelValue;
	public View panelInputView;
	public View panelLabelView;
	public ImageView panelContentView;
	public View panelResetButton;
	private boolean innerMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		actionParams = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Empties mainview first, so the form layout is its only child.
		mainview.removeAllViews();
		mainview.addView(new ActionLayout(this, this));
	}

	/** A new loader of the form; each runs on a thread of its own. */
	public static ActionLoader2 createLoadTask(ActionActivity a) {
		return new ActionLoader2(a);
	}

	public static boolean isInnerMode(ActionActivity a) {
		return a.innerMode;
	}

	public static void setInnerMode(ActionActivity a, boolean innerMode) {
		a.innerMode = innerMode;
	}

	/** The server refused the form: its message with its actions, reload (unless barred) and close. */
	public static void showRefusal(ActionActivity a, PageResult result) {
		// The rows are the result's actions, then reload unless the result is the last page, then
		// close; the listener is built for exactly these rows.
		a.failureDialog(result, R.string.reload, R.string.close,
				items -> new ActionItemClickListener2(a, result, items)).show();
	}

	/**
	 * 1: the camera's photo; 3: the file chosen in FileListActivity (its path as the intent's
	 * action); 60234: the answer of a started action, by its UIControl (1 close, 2 reload the
	 * form, 6 close passing 2 on, 7 home, 8 home reloaded).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The panel's views must exist, so a photo result for a form without a photo panel is
		// ignored.
		if (requestCode == 1 && resultCode == RESULT_OK && panelContentView != null) {
			File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separatorChar
					+ "Android/data/" + getPackageName() + "/files/camera.jpg");
			// If the read returns null, the panel stays as it was.
			panelValue = FormSubmitClickListener.readFile(file);
			if (panelValue != null) {
				panelContentView.setImageBitmap(BitmapFactory.decodeByteArray(panelValue, 0, panelValue.length));
				panelContentView.setVisibility(View.VISIBLE);
				panelResetButton.setVisibility(View.VISIBLE);
				// The photo and its reset button take the place of the input and the label.
				panelInputView.setVisibility(View.GONE);
				panelLabelView.setVisibility(View.GONE);
			}
		} else if (requestCode == 3 && resultCode == RESULT_OK && data != null && selectionView != null) {
			selection = data.getAction();
			// Only the name is shown, so a path ending in /docs/a.pdf shows a.pdf; selection keeps
			// the full path.
			selectionView.setText(new File(selection).getName());
			selectionView.setVisibility(View.VISIBLE);
			selectionEmptyView.setVisibility(View.GONE);
		} else if (requestCode == 60234) {
			// Result codes not listed leave the screen as it is.
			switch (resultCode) {
			case 1:
				finish();
				break;
			case 2:
				// Reload: loaded is cleared while a new loader thread starts. progressDialog must
				// already have been created.
				progressDialog.show();
				loaded = false;
				new Thread(createLoadTask(this)).start();
				break;
			case 6:
				setResult(2);
				finish();
				break;
			case 7:
			case 8:
				Intent intent = new Intent(this, main.class);
				// CLEAR_TOP with SINGLE_TOP brings the existing main screen forward and finishes
				// the screens above it in its task. It hands that screen the intent instead of
				// creating a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				if (resultCode == 8)
					intent.putExtra("RELOAD", true);
				startActivity(intent);
				break;
			}
		}
	}
}
