/*
 * Toggles the soft keyboard for the shop home's activity when the timer fires.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask 
{
	public ShowKeyboardTask (WeShopShopHomeView view) 
	{
		shopView = view;
	}

	private WeShopShopHomeView shopView;

	public final void run()
	{
		InputMethodManager m = (InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
	    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so the
	    // result depends on the keyboard's state when the timer fires.
	    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
		
	}

}
