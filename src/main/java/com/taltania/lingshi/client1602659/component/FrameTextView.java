/*
 * A TextView styled by applyStyle from a ModuleStyle and a ColorSchema. applyStyle picks the
 * background, the text colour and a frame colour, then invalidates. onDraw then strokes a
 * one-pixel rectangle over the text whenever that colour is non-zero.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/**
 * The text of a text module: its background and text colour follow the module's style, and a
 * divider style draws a frame around it.
 */
public class FrameTextView extends TextView {
	/** 0 draws no frame. */
	private int frameColor = 0;
	private final Paint framePaint = new Paint();

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(1);
	}

	/**
	 * mode 1 draws the cell in the alternate row colour of styles 8 and 9, mode 2 in the other.
	 */
	public void applyStyle(ModuleStyle style, int mode, ColorSchema schema) {
		int background = style.backgroundStyle;
		// Any other style, including 0 and indexes past the schema's table, leaves the background
		// as it was.
		if (background == 8)
			setBackgroundColor(mode == 1 ? schema.rowColorOdd : schema.rowColorEven);
		else if (background == 9)
			setBackgroundColor(mode == 1 ? schema.altRowColorOdd : schema.altRowColorEven);
		else if (background > 0 && background < schema.backgrounds.length)
			setBackgroundColor(schema.backgrounds[background]);
		// Text colour is chosen apart from the background branch, so styles 8 and 9 also index
		// textColors when that table is long enough.
		if (background > 0 && background < schema.textColors.length)
			setTextColor(schema.textColors[background]);
		else
			setTextColor(schema.textColor);
		// Divider style 1 frames in the light divider colour, every other non-zero style in the
		// normal one.
		if (style.dividerStyle == 0)
			frameColor = 0;
		else
			frameColor = style.dividerStyle == 1 ? schema.lightDividerColor : schema.dividerColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (frameColor == 0)
			return;
		framePaint.setColor(frameColor);
		// Ending at width - 1 and height - 1 keeps the one-pixel stroke inside the view's bounds.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
	}
}
