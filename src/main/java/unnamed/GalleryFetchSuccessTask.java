package unnamed;

import cn.ralrotra.client2543412.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread with the action list and title captured from a fetch.
 */
final class GalleryFetchSuccessTask implements Runnable {
	
	private ActionList result;
	private String text;
	private GalleryFetchTask fetchTask;


	GalleryFetchSuccessTask(GalleryFetchTask gfTask, ActionList parList, String parText) {
		this.fetchTask = gfTask;
		this.result = parList;
		this.text = parText;
	}

	@Override
	public final void run() {
		// Passes the fetched action list to the gallery, together with its host activity.
		this.fetchTask.gallery.handleActions(CListGalleryView.getHost(this.fetchTask.gallery), this.result);

		ArrayList<HashMap<String, ?>> list = new ArrayList<HashMap<String, ?>>(); 

		HashMap<String, String> t_item = new HashMap<String, String>();
		t_item.put("text", this.text);
		list.add(t_item);
	}

}
