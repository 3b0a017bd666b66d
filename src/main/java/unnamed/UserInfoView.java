/*
 * The user info screen. It inflates its layout and shows the username and password stored in the
 * login preferences. It sets up one button whose listener logs in or out depending on the stored
 * login string, and when that string is empty the button is labelled as a login button.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {

    final UserInfoActivity activity;

    public UserInfoView(final UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.user_info, this);
        activity.setHeader(getResources().getString(R.string.user_info), null);
        SharedPreferences spt = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = spt.getString("username", "");
        String password = spt.getString("password", "");
        ((TextView)findViewById(R.id.userinfo_id)).setText(activity.getString(R.string.username_label) + "：" + username);
        // Registration and logout both save an empty password, so after either one the placeholder
        // text is shown.
        if("".equals(password))
            password = activity.getString(R.string.password_not_set);
        ((TextView)findViewById(R.id.userinfo_password)).setText(activity.getString(R.string.password_label) + "：" + password);
        TextView txtbtn = (TextView)findViewById(R.id.logout);
        String loginstr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if(loginstr.equals(""))
            txtbtn.setText(getResources().getString(R.string.userinfo_login));
        // The login string is passed as it was read here, so LogoutClickListener decides from this
        // value rather than from current preferences.
        txtbtn.setOnClickListener(new LogoutClickListener(this, activity ,loginstr));
    }
}
