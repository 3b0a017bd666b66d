/*
 * Starts the phone login on click. It hides the soft keyboard using the code field's window token,
 * then runs PhoneLoginTask on a new thread, which reaches the login view through this listener's
 * loginView field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener {
    final WeShopLoginView loginView;

    public LoginClickListener2(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View clickedView) {
        WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(
            WeShopLoginView.getCodeEdit(this.loginView).getWindowToken(), 0);
        new Thread(new PhoneLoginTask(this)).start();
    }
}
