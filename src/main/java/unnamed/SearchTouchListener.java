/*
 * On any touch, hides the activity popup and closes the category host, then collapses the search
 * box if it is blank. Collapsing sets the box back to wrap-content width, makes it unfocusable,
 * marks search inactive and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class SearchTouchListener implements View.OnTouchListener 
{
	public SearchTouchListener (WeShopShopHomeView view) 
	{
		shopView = view;
	}
	
	private WeShopShopHomeView shopView;

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		WeShopShopHomeView.getActivity(shopView).hidePopup();
		WeShopShopHomeView.getCategoryHost(shopView).close();
		// Whitespace-only text counts as blank after trim, so only real text keeps the box
		// expanded and focusable.
		if ("".equals(WeShopShopHomeView.getSearchEdit(shopView).getText().toString().trim()))
		{
			RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(shopView).getLayoutParams();
			param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;	
			WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(param); 
			WeShopShopHomeView.getSearchEdit(shopView).setFocusable(false);
			WeShopShopHomeView.setSearchActive(shopView, false);
			InputMethodManager m = (InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
			m.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(shopView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// False leaves the touch unconsumed, so the underlying view still gets it.
		return false;
	}

}
