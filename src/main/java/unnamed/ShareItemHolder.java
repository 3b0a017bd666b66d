/*
 * Caches a share row's icon and label views in the row's tag, so ShareItemAdapter can refill
 * recycled rows without looking the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.ShareActivity;

public final class ShareItemHolder {

    ImageView icon;

    TextView label;

    ShareItemHolder(ShareActivity activity) {
    }
}
