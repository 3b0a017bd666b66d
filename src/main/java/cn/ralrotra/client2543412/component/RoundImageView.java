/*
 * Clips drawing to a circle centred in the view, with a radius of half the shorter side, then lets
 * ImageView draw. The one Path is reused on every draw.
 */
package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its picture cut to a circle (avatars).
 */
public class RoundImageView extends ImageView {
	private Path clip = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Reset before each draw so circles from earlier sizes don't build up in the path.
		clip.reset();
		// A 100 by 60 view gives a centre of (50, 30) and a radius of 30.
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// Clipped before super draws, so the picture is cut to the circle.
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
