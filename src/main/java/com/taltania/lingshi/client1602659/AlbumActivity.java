/*
 * Sets up the album screen by putting an AlbumLayout in mainview. The picture list, gallery,
 * position text and adapter are private fields. Other classes reach them only through the static
 * getters and setters, which take the activity as their first argument.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/**
 * An album: the pictures of the "piclist" extra one at a time in a gallery, with "i/N" under
 * them.
 */
public class AlbumActivity extends BaseActivity {
	private boolean innerMode = false;
	/**
	 * Stays null until setPicList is called.
	 */
	private String[] picList;
	private Gallery gallery;
	private TextView numberView;
	private AlbumImageAdapter albumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// Empties mainview, so the album layout is its only child.
		mainview.removeAllViews();
		mainview.addView(new AlbumLayout(this, this));
	}

	/** Hosted in ContentActivityGroup, whose menu bar is used instead of ours. */
	public static boolean isInnerMode(AlbumActivity activity) {
		return activity.innerMode;
	}

	public static void setInnerMode(AlbumActivity activity, boolean innerMode) {
		activity.innerMode = innerMode;
	}

	/** The pictures' URLs. */
	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	public static void setPicList(AlbumActivity activity, String[] picList) {
		activity.picList = picList;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	/** Shows which picture is shown, as "i/N". */
	public static TextView getNumberView(AlbumActivity activity) {
		return activity.numberView;
	}

	public static void setNumberView(AlbumActivity activity, TextView numberView) {
		activity.numberView = numberView;
	}

	public static AlbumImageAdapter getAlbumAdapter(AlbumActivity activity) {
		return activity.albumAdapter;
	}

	public static void setAlbumAdapter(AlbumActivity activity, AlbumImageAdapter adapter) {
		activity.albumAdapter = adapter;
	}
}
