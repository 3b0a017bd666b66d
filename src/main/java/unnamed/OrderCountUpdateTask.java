/*
 * Applies fetched order counts on the handler's thread: hides the loading view, then sets each of
 * five count badges from the matching field of the result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
	/**
	 * Kept only to reach the view held by the fetch task.
	 */
	private OrderCountFetchTask task;
	private OrderCountResult result;

	OrderCountUpdateTask(OrderCountFetchTask task, OrderCountResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopUserInfoView.getLoadingView(task.view).setVisibility(View.GONE);
		// A positive count shows its badge with the number, e.g. firstCount 3 shows "3"; zero or a
		// negative value hides it with GONE, so it takes no space.
		if (result.firstCount > 0) {
			WeShopUserInfoView.getFirstCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFirstCountView(task.view).setText(String.valueOf(result.firstCount));
		} else {
			WeShopUserInfoView.getFirstCountView(task.view).setVisibility(View.GONE);
		}
		// Same rule for the second badge, and likewise for the three that follow.
		if (result.secondCount > 0) {
			WeShopUserInfoView.getSecondCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getSecondCountView(task.view).setText(String.valueOf(result.secondCount));
		} else {
			WeShopUserInfoView.getSecondCountView(task.view).setVisibility(View.GONE);
		}
		if (result.thirdCount > 0) {
			WeShopUserInfoView.getThirdCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getThirdCountView(task.view).setText(String.valueOf(result.thirdCount));
		} else {
			WeShopUserInfoView.getThirdCountView(task.view).setVisibility(View.GONE);
		}
		if (result.fourthCount > 0) {
			WeShopUserInfoView.getFourthCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFourthCountView(task.view).setText(String.valueOf(result.fourthCount));
		} else {
			WeShopUserInfoView.getFourthCountView(task.view).setVisibility(View.GONE);
		}
		if (result.fifthCount > 0) {
			WeShopUserInfoView.getFifthCountView(task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFifthCountView(task.view).setText(String.valueOf(result.fifthCount));
		} else {
			WeShopUserInfoView.getFifthCountView(task.view).setVisibility(View.GONE);
		}
	}
}
