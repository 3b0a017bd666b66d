/*
 * Receives touches through TouchEventListener.handleTouch and returns nothing, so whether the
 * touch is consumed is not decided here. It hides the activity popup and, when the search box is
 * blank, collapses it, makes it unfocusable, marks search inactive and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

/**
 * Collapses a blank search box and hides the keyboard. Unlike SearchTouchListener, it does not
 * close the category popup.
 */
public final class SearchTouchEventHandler implements TouchEventListener
{
	public SearchTouchEventHandler(WeShopShopHomeView view) 
	{
		shopView = view;
	}
	
	private WeShopShopHomeView shopView;
	

	@Override
	public final void handleTouch(MotionEvent event)
	{
		WeShopShopHomeView.getActivity(shopView).hidePopup();
		// Trimming makes whitespace-only text count as blank, so only a box with real text stays
		// expanded.
		if ("".equals(WeShopShopHomeView.getSearchEdit(shopView).getText().toString().trim()))
		{
			RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(shopView).getLayoutParams();
			param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;	
			WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(param); 
			WeShopShopHomeView.getSearchEdit(shopView).setFocusable(false);
			WeShopShopHomeView.setSearchActive(shopView, false);
			InputMethodManager m = (InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
			// The search box's window token is used, so the keyboard is hidden even if another
			// view has focus.
			m.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(shopView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
