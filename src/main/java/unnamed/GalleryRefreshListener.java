/*
 * Callback that, on notifyBack, hands the gallery's last stored fetch data to its host's
 * applyPageInfo.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGalleryView;

public final class GalleryRefreshListener implements ActionCallback {

    private CListGalleryView gallery;


    public GalleryRefreshListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void notifyBack() {
        CListGalleryView.getHost(this.gallery).applyPageInfo(CListGalleryView.getData(this.gallery));
    }
}
