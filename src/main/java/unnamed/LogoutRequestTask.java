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
            String url = AppConfig.getServerUrl(mycontext, "") + "/weshop/login/WsUserLogout." + AppConfig.pageExt;
            String localtime = AppConfig.getCommonParams(mycontext);
            ActionList actionlist = new ActionList(HttpClient.request(mycontext, url + "?" + localtime, 0, true, false).getChild("StatusInfo"));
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
        }
    }

    final LogoutDialogListener parent;
}
