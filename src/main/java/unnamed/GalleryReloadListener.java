/*
 * ActionListener that forwards each reloadPage request to CListGalleryView.reloadGallery for the
 * gallery it was built with.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGalleryView;

public final class GalleryReloadListener implements ActionListener {

    private CListGalleryView gallery;


    public GalleryReloadListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void reloadPage() {
        CListGalleryView.reloadGallery(this.gallery);
    }
}
