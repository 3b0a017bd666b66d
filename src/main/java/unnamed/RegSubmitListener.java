package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2543412.RegActivity;

final class RegSubmitListener implements android.view.View.OnClickListener {

    RegSubmitListener(RegFormView regformview, RegActivity regactivity, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3) {
        super();
        form = regformview;
        nameText = edittext;
        passText = edittext1;
        phoneText = edittext2;
        emailText = edittext3;
    }

    public final void onClick(View txtbtn) {
        String getuser = nameText.getText().toString().trim();
        String getpass = passText.getText().toString().trim();
        String gettels = phoneText.getText().toString().trim();
        String getemails = emailText.getText().toString().trim();
        if(getuser == null || getpass == null || getuser.equals("") || getpass.equals(""))
            return;
        (new Thread(new RegRequestTask(this, getuser, getpass, gettels, getemails))).start();
    }

    private EditText nameText;

    private EditText passText;

    private EditText emailText;

    private EditText phoneText;

    final RegFormView form;
}
