/*
 * An ImageView that crops its picture to fill the view. Once setTitle has stored non-empty text,
 * onDraw paints a band and the title over the bottom edge after the picture is drawn.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of an image module. With a title (ImageTitle) the title is written on a dark band
 * along the bottom of the picture.
 */
public class FrameImageView extends ImageView {
	/**
	 * Starts empty, so a view with no title draws only the picture; setTitle must not be given
	 * null, as onDraw calls equals on it.
	 */
	private String title = "";
	private final Paint bandPaint = new Paint();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
		bandPaint.setColor(0x99000000);
		textPaint.setColor(Color.WHITE);
		// 15 sp turned into pixels with the scaled density, so the title follows the user's font
		// size.
		textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setTitle(String title) {
		this.title = title;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (title.equals(""))
			return;
		// The band is twice the text size: a 30 px text size gives a 60 px band.
		float band = textPaint.getTextSize() * 2;
		canvas.drawRect(0, getHeight() - band, getWidth(), getHeight(), bandPaint);
		// The text starts half a text size in from the left, and its baseline sits a third of the
		// text size below the band's middle: height 300, band 60 and size 30 put it at 300 - 30 +
		// 10 = 280.
		canvas.drawText(title, textPaint.getTextSize() / 2, getHeight() - band / 2 + textPaint.getTextSize() / 3, textPaint);
	}
}
