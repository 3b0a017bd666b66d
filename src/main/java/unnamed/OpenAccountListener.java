package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2543412.ManageAccountActivity;

final class OpenAccountListener implements android.content.DialogInterface.OnClickListener {

    OpenAccountListener(AccountHost accounthost) {
        host = accounthost;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(host.parent.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        host.parent.activity.startActivity(intent);
    }

    private AccountHost host;
}
