/*
 * Stand-in for com.open.crop.CropImageView4, an outside crop view that no registry serves: a small
 * working replacement. It shows a drawable with a crop frame that a touch drag moves, and gives the
 * drawable's pixels under the frame.
 */
package com.open.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView4 extends View {

	private Drawable drawable;
	/** The crop frame, in the drawable's pixels. */
	private final Rect frame = new Rect();
	private final Paint framePaint = new Paint();
	private float lastX;
	private float lastY;

	public CropImageView4(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3);
		framePaint.setColor(Color.WHITE);
	}

	/** Shows the drawable at its own size, with a width x height frame on its centre. */
	public void setDrawable(Drawable drawable, int width, int height) {
		this.drawable = drawable;
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		frame.set(0, 0, width, height);
		frame.offset((drawable.getIntrinsicWidth() - width) / 2, (drawable.getIntrinsicHeight() - height) / 2);
		invalidate();
	}

	/** The drawable's pixels under the frame; where the frame leaves the drawable they are transparent. */
	public Bitmap getCroppedBitmap() {
		Bitmap cropped = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(cropped);
		canvas.translate(-frame.left, -frame.top);
		drawable.draw(canvas);
		return cropped;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (drawable == null) {
			return;
		}
		canvas.save();
		canvas.translate((getWidth() - drawable.getBounds().width()) / 2f, (getHeight() - drawable.getBounds().height()) / 2f);
		drawable.draw(canvas);
		canvas.drawRect(frame, framePaint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			int dx = Math.round(event.getX() - lastX);
			int dy = Math.round(event.getY() - lastY);
			frame.offset(dx, dy);
			lastX += dx;
			lastY += dy;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
