package cn.ralrotra.client2543412.component;

import android.widget.ImageView;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * A picture cell of a content grid; it can take focus when asked to.
 */
public class MyGridImageView extends ImageView {
	public MyGridImageView(BaseActivity activity, boolean focusable) {
		super(activity);
		setFocusable(focusable);
	}
}
