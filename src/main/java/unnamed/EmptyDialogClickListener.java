package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.ShareActivity;

public final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public EmptyDialogClickListener(ShareActivity shareactivity) {
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
