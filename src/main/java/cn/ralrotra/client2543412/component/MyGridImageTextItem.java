package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.GridItemFocusListener;

/**
 * A picture-and-text grid cell whose background shows when it has the focus.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnFocusChangeListener(new GridItemFocusListener(this));
	}
}
