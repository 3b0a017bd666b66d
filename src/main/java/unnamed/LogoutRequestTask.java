/*
 * Sends the logout request on a worker thread. It calls the WsUserLogout endpoint with the app
 * parameters, then posts LogoutSuccessTask or LogoutFailTask to the activity handler, so the
 * outcome is shown on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2543412.OptionListActivity;

final class LogoutRequestTask implements Runnable {

    LogoutRequestTask(LogoutDialogListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try
        {
            OptionListActivity activity = parent.host.parent.activity;
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + AppConfig.extension;
            ActionList status = new ActionList(HttpClient.request(activity, url + "?" + AppConfig.getParams(activity), 0, true, false));
            // Both an unsuccessful status and any exception, including a network failure, lead to
            // LogoutFailTask, which also dismisses the progress dialog.
            if(status.success)
            {
                parent.host.parent.activity.handler.post(new LogoutSuccessTask(this));
            } else
            {
                parent.host.parent.activity.handler.post(new LogoutFailTask(this));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            parent.host.parent.activity.handler.post(new LogoutFailTask(this));
        }
    }

    final LogoutDialogListener parent;
}
