package unnamed;

import cn.ralrotra.client2543412.ShareActivity;

public final class ShareItem {

    public ShareItem(ShareActivity shareactivity, Integer integer, String s, int i) {
        iconRes = integer;
        label = s;
        type = i;
    }

    Integer iconRes;

    String  label;

    int     type;
}
