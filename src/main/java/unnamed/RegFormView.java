/*
 * The registration screen view. It inflates the form layout into itself and hands the name,
 * password, phone and email fields to a RegSubmitListener on the register button. It then sets the
 * activity header to the register title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.RegActivity;

public final class RegFormView extends RelativeLayout {

    final RegActivity regActivity;

    public RegFormView(RegActivity regActivity, Context context) {
        super(context);
        this.regActivity = regActivity;
        // Inflation must come before the findViewById calls below, because those look the fields
        // up among the inflated children.
        inflate(context, R.layout.reg_form, this);
        EditText nameField = (EditText)findViewById(R.id.edit_name);
        EditText passwordField = (EditText)findViewById(R.id.edit_password);
        EditText phoneField = (EditText)findViewById(R.id.edit_tels);
        EditText emailField = (EditText)findViewById(R.id.edit_emails);
        ((TextView)findViewById(R.id.registbtn)).setOnClickListener(new RegSubmitListener(this, regActivity, nameField, passwordField, phoneField, emailField));
        regActivity.setHeader(getResources().getString(R.string.register_title), null);
    }
}
