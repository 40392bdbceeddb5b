/*
 * A Gallery whose step methods may be called from any thread. Each call only posts a Runnable, and
 * the bounds check and setSelection run later on the UI thread against the position current at
 * that time.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The gallery of carousel modules and the gallery list. Its carousels are moved by threads, so
 * each step is posted to the UI thread; a step past either end stays where it is.
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		post(new Runnable() {
			@Override
			public void run() {
				if (getSelectedItemPosition() + 1 < getCount())
					setSelection(getSelectedItemPosition() + 1, true);
			}
		});
	}

	public void scrollToPrevious() {
		post(new Runnable() {
			@Override
			public void run() {
				if (getSelectedItemPosition() > 0)
					setSelection(getSelectedItemPosition() - 1, true);
			}
		});
	}
}
