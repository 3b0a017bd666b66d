/*
 * Shows the exception message from a failed share request on the share activity. ShareRequestTask
 * posts this task to the activity's handler.
 */
package unnamed;

import cn.ralrotra.client2543412.ShareActivity;

final class ShareErrorTask implements Runnable {

    ShareErrorTask(ShareRequestTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        ShareActivity.showMessage(task.parent.activity, task.parent.activity, error.getMessage());
    }

    private ShareRequestTask task;

    private Exception error;
}
