package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-width picture of a module page's image block.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
