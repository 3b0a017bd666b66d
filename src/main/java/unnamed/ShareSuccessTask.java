/*
 * Shows the status message of the share reply stored on ShareActivity. ShareRequestTask posts this
 * task when the reply is not successful.
 */
package unnamed;

import cn.ralrotra.client2543412.ShareActivity;

final class ShareSuccessTask implements Runnable {

    ShareSuccessTask(ShareRequestTask task) {
        this.task = task;
    }

    public final void run() {
        ShareActivity.showMessage(task.parent.activity, task.parent.activity, ShareActivity.getShareResult(task.parent.activity).status.message);
    }

    private ShareRequestTask task;
}
