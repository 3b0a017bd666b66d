/*
 * Runs a fresh shop search when the keyboard's search action fires, and ignores every other editor
 * action. It marks the search as new, deactivates and collapses the search box, hides the
 * keyboard, starts again at page 0, and passes the box text as keywords to shopView.search. The
 * box is then cleared and made unfocusable.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener 
{
	public SearchEditorActionListener(WeShopShopHomeView view) 
	{
		shopView = view;
	}
	
	private WeShopShopHomeView shopView;

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		if(actionId==EditorInfo.IME_ACTION_SEARCH)
		{
			// The new-search flag is cleared by SearchSuccessRunnable once the results are shown
			// in an existing adapter.
			WeShopShopHomeView.setNewSearch(shopView, true);
			WeShopShopHomeView.setSearchActive(shopView, false);
			InputMethodManager m = (InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
			m.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(shopView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Page 0 is set before search is called, so the request asks for the first page.
			WeShopShopHomeView.setCurrentPage(shopView, 0);
			if (!WeShopShopHomeView.getSearchEdit(shopView).getText().equals(""))
			{
				WeShopShopHomeView.setKeywords(shopView, WeShopShopHomeView.getSearchEdit(shopView).getText().toString());
			}
			else
			{
				WeShopShopHomeView.setKeywords(shopView, "");
			}
			// The search gets its keywords as an argument, so resetting the stored keywords
			// afterwards does not change this request.
			shopView.search(WeShopShopHomeView.getCategoryId(shopView), "", WeShopShopHomeView.getKeywords(shopView));
			WeShopShopHomeView.setKeywords(shopView, "");
			RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(shopView).getLayoutParams();
			// Collapsing the width to wrap-content, clearing the text and removing focusability is
			// the same collapse the touch handlers apply to a blank box.
			param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEdit(shopView).setText("");
			WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(param); 
			WeShopShopHomeView.getSearchEdit(shopView).setFocusable(false);
			// False lets the editor's default handling of the action go on.
			return false;
		}
		return false;
	}

}
