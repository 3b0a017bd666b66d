/*
 * Background job that loads one page for a gallery. It marks the gallery as fetching, stores the
 * result of ApiClient.fetchList for the current page and parameters, clears the pending request
 * and dismisses the loader. A status that is not a success is posted to the UI thread as a
 * GalleryFetchSuccessTask, and a success calls onFetched. Any exception dismisses the loader,
 * clears fetching and posts a FetchErrorTask.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGalleryView;

public final class GalleryFetchTask implements Runnable {

    final CListGalleryView gallery;


    public GalleryFetchTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        CListGalleryView.setFetching(this.gallery, true);
        try {
            CListGalleryView.setData(this.gallery, ApiClient.fetchList(CListGalleryView.getHost(this.gallery), CListGalleryView.getBaseUrl(this.gallery), "", CListGalleryView.getCurrentPage(this.gallery), 0, CListGalleryView.getParams(this.gallery)));
            CListGalleryView.setRequestPending(this.gallery, false);
            CListGalleryView.getLoadingDialog(this.gallery).dismiss();
            // A refusal is handled on the UI thread. A success goes straight to onFetched.
            if (!CListGalleryView.getData(this.gallery).status.success) {
                final ActionList actionList = CListGalleryView.getData(this.gallery).status;
                final String text = CListGalleryView.getData(this.gallery).status.message;

                this.gallery.handler.post(new GalleryFetchSuccessTask(this, actionList, text));
            } else {
                CListGalleryView.onFetched(this.gallery);
            }
        } catch (Exception e) {
            // Only this failure path clears fetching here, which lets a retry or a later page
            // request start another fetch.
            CListGalleryView.getLoadingDialog(this.gallery).dismiss();
            CListGalleryView.setFetching(this.gallery, false);
            this.gallery.handler.post(new FetchErrorTask(this, e));
        }
    }
}
