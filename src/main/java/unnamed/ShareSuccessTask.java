package unnamed;

import cn.ralrotra.client2543412.ShareActivity;

final class ShareSuccessTask implements Runnable {

    ShareSuccessTask(ShareRequestTask sharerequesttask) {
        convertActivity = sharerequesttask;
    }

    public final void run() {
        ShareActivity.showMessage(convertActivity.parent.activity, convertActivity.parent.activity, ShareActivity.getShareResult(convertActivity.parent.activity).status.message);
    }

    private ShareRequestTask convertActivity;
}
