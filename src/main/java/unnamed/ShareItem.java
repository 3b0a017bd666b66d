/*
 * Holds one share option: its icon resource, its label, and the share type number that
 * ShareRequestTask sends to the server.
 */
package unnamed;

import cn.ralrotra.client2543412.ShareActivity;

public final class ShareItem {

    public ShareItem(ShareActivity activity, Integer iconRes, String label, int type) {
        this.iconRes = iconRes;
        this.label = label;
        this.type = type;
    }

    Integer iconRes;

    String  label;

    int     type;
}
