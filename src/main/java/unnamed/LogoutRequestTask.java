package unnamed;

import cn.ralrotra.client2543412.OptionListActivity;

final class LogoutRequestTask implements Runnable {

    LogoutRequestTask(LogoutDialogListener logoutdialoglistener) {
        parent = logoutdialoglistener;
    }

    public final void run() {
        try
        {
            OptionListActivity mycontext = parent.host.parent.activity;
            String url = AppConfig.getBaseUrl(mycontext, "") + "/weshop/login/WsUserLogout." + AppConfig.extension;
            String localtime = AppConfig.getParams(mycontext);
            ActionList actionlist = new ActionList(HttpClient.request(mycontext, url + "?" + localtime, 0, true, false));
            if(actionlist.success)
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
