package unnamed;

import cn.ralrotra.client2543412.ShareActivity;

final class ShareErrorTask implements Runnable {

    ShareErrorTask(ShareRequestTask sharerequesttask, Exception exception) {
        convertActivity = sharerequesttask;
        error = exception;
    }

    public final void run() {
        ShareActivity.showMessage(convertActivity.parent.activity, convertActivity.parent.activity, error.getMessage());
    }

    private ShareRequestTask convertActivity;

    private Exception error;
}
