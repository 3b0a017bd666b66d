package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {

    final UserInfoActivity activity;

    public UserInfoView(final UserInfoActivity activity, Context activiti) {
        super(activiti);
        this.activity = activity;
        inflate(activiti, 2130903064, this);
        activity.setHeader(getResources().getString(2131165352), null);
        SharedPreferences spt = activity.getSharedPreferences("login", 0);
        String username = spt.getString("username", "");
        String password = spt.getString("password", "");
        ((TextView)findViewById(R.id.userinfo_id)).setText(activity.getString(2131165353) + "：" + username);
        if("".equals(password))
            password = activity.getString(2131165406);
        ((TextView)findViewById(R.id.userinfo_password)).setText(activity.getString(2131165355) + "：" + password);
        TextView txtbtn = (TextView)findViewById(R.id.logout);
        String loginstr = activity.getSharedPreferences("login", 0).getString("loginstr", "");
        if(loginstr.equals(""))
            txtbtn.setText(getResources().getString(2131165229));
        txtbtn.setOnClickListener(new LogoutClickListener(this, activity ,loginstr));
    }
}
