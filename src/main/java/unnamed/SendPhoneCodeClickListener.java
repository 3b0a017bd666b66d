/*
 * Checks the phone field and requests a login code. An empty field, or a length other than 11,
 * shows a long toast and sends nothing. Otherwise SendPhoneCodeTask runs on a new thread, and a
 * 60-second CountdownTask starts on the send button at once.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLoginView;

public final class SendPhoneCodeClickListener
    implements android.view.View.OnClickListener {
    final WeShopLoginView loginView;

    public SendPhoneCodeClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View clickedView) {
        if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0)
            Toast.makeText(WeShopLoginView.getHostActivity(this.loginView),
                R.string.weshop_login_code_phone_empty, Toast.LENGTH_LONG).show();
        else {
            // Only the character count is checked: 10 characters is rejected, and any 11
            // characters pass.
            if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11) {
                Toast.makeText(WeShopLoginView.getHostActivity(this.loginView),
                    R.string.weshop_login_code_phone_valid, Toast.LENGTH_LONG).show();
                return;
            }
            // The countdown starts without waiting for the request, so the button stays disabled
            // even when sending fails.
            new Thread(new SendPhoneCodeTask(this)).start();

            // Count down 60 seconds before the code can be requested again
            new CountdownTask(this.loginView).execute(60);
        }
    }
}
