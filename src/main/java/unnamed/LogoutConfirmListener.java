package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {

    LogoutConfirmListener(LogoutClickListener logoutclicklistener) {
        parent = logoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        AppConfig.loginStr = "";
        SharedPreferences.Editor localEditor = parent.host.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("loginstr", "");
        localEditor.putString("username", "");
        localEditor.putString("password", "");
        localEditor.commit();
        parent.host.activity.setResult(1);
        SharedPreferences 	myAppPreferences = parent.host.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2543412_preferences", 0);
        PrefsEditor 		myAppPrefsEditor = new PrefsEditor(myAppPreferences);
        myAppPrefsEditor.putString("TSID", "");
        myAppPrefsEditor.putBoolean("haveSend", false);
        parent.host.activity.finish();
    }

    private LogoutClickListener parent;
}
