/*
 * The register button handler. It reads and trims the four form fields, requires a non-empty name
 * and password, and starts RegRequestTask on a new thread with the values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2543412.RegActivity;

final class RegSubmitListener implements android.view.View.OnClickListener {

    RegSubmitListener(RegFormView form, RegActivity activity, EditText nameText, EditText passText, EditText phoneText, EditText emailText) {
        super();
        this.form = form;
        this.nameText = nameText;
        this.passText = passText;
        this.phoneText = phoneText;
        this.emailText = emailText;
    }

    public final void onClick(View view) {
        // Trimming means input of "  bob " is sent as "bob", and a name of only spaces counts as
        // empty.
        String userName = nameText.getText().toString().trim();
        String password = passText.getText().toString().trim();
        String phone = phoneText.getText().toString().trim();
        String email = emailText.getText().toString().trim();
        // An empty name or password ends the click silently. Phone and email may be empty, and
        // RegRequestTask then leaves them out of the request.
        if(userName == null || password == null || userName.equals("") || password.equals(""))
            return;
        (new Thread(new RegRequestTask(this, userName, password, phone, email))).start();
    }

    private EditText nameText;

    private EditText passText;

    private EditText emailText;

    private EditText phoneText;

    final RegFormView form;
}
