/*
 * Runnable posted to the gallery's handler when a fetch returns a status that is not a success; it
 * passes that status to the gallery's handleActions together with the host.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGalleryView;

final class GalleryFetchSuccessTask implements Runnable {
	
	private ActionList result;
	private String text;
	private GalleryFetchTask fetchTask;


	GalleryFetchSuccessTask(GalleryFetchTask fetchTask, ActionList result, String text) {
		this.fetchTask = fetchTask;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		this.fetchTask.gallery.handleActions(CListGalleryView.getHost(this.fetchTask.gallery), this.result);
	}

}
