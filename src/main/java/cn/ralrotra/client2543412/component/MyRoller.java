package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The strip of titled pictures of a module page's roller block.
 */
public class MyRoller extends Gallery {
	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
