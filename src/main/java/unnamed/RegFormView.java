package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.RegActivity;

public final class RegFormView extends RelativeLayout {

    final RegActivity regActivity;

    public RegFormView(RegActivity regActivity, Context activity) {
        super(activity);
        this.regActivity = regActivity;
        inflate(activity, 2130903227, this);
        EditText enittext = (EditText)findViewById(R.id.edit_name);
        EditText enittext1 = (EditText)findViewById(R.id.edit_password);
        EditText enittext2 = (EditText)findViewById(R.id.edit_tels);
        EditText enittext3 = (EditText)findViewById(R.id.edit_emails);
        ((TextView)findViewById(R.id.registbtn)).setOnClickListener(new RegSubmitListener(this, regActivity, enittext, enittext1, enittext2, enittext3));
        regActivity.setHeader(getResources().getString(2131165628), null);
    }
}
