/*
 * Runs the resend countdown on the login screen's send-code button. onPreExecute disables the
 * button, and doInBackground publishes one value per second from the given start down to 0. Each
 * update rewrites the button text from a template, and onPostExecute re-enables the button and
 * restores the send label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask<Integer, Integer, Void> {

    private WeShopLoginView view;

    CountdownTask(WeShopLoginView view) {
        this.view = view;
    }
    
    /**
     * Needs at least one argument, and seconds[0] is the start. With 60 it publishes 60, 59 and so
     * on down to 0, which is 61 updates with a one-second sleep after each. An interrupt is only
     * printed, and the loop carries on.
     */
    private Void countDown(Integer... seconds) {
        for(int i = seconds[0]; i >= 0; i--) {
            publishProgress(i);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
    }

    protected final Void doInBackground(Integer[] params) {
        return countDown(params);
    }

    /**
     * Each "#" in the reget-code template becomes the published count, so the update for 42 shows
     * 42 in its place.
     */
    protected final void onProgressUpdate(Integer[] values) {
        WeShopLoginView.getSendCodeButton(this.view).setText(
            WeShopLoginView.getHostActivity(this.view).getString(
                R.string.weshop_login_reget_code)
                .replace("#", String.valueOf(values[0])));
    }

    @Override
    protected final void onPostExecute(Void unused) {
        WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.view).setText(
            R.string.weshop_login_send_code);
    }
}
