/*
 * Performs a local logout after the user confirms. It clears the in-memory login string and blanks
 * the stored login string, username and password. It then sets result 1, resets TSID and haveSend
 * in the second preferences file, and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {

    LogoutConfirmListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.loginStr = "";
        SharedPreferences.Editor editor = parent.host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are stored before the activity
        // finishes and before UserInfoView next reads them.
        editor.commit();
        parent.host.activity.setResult(1);
        SharedPreferences 	myAppPreferences = parent.host.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE);
        PrefsEditor 		myAppPrefsEditor = new PrefsEditor(myAppPreferences);
        myAppPrefsEditor.putString("TSID", "");
        myAppPrefsEditor.putBoolean("haveSend", false);
        parent.host.activity.finish();
    }

    private LogoutClickListener parent;
}
