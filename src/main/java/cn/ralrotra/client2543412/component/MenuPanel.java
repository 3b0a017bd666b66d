package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The image viewer's menu: a list that its button shows and hides, and that touches elsewhere hide.
 */
public class MenuPanel extends ListView {
	public MenuPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void toggle() {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
