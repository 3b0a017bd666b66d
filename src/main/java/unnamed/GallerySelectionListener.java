/*
 * Selection hook for the gallery. The host's content layout accepts touches only while position 0
 * is selected. Selecting the last loaded item starts a background fetch of the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.view.CListGalleryView;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

    private GalleryData data;
    private CListGalleryView gallery;


    public GallerySelectionListener(CListGalleryView gallery, GalleryData data) {
        this.gallery = gallery;
        this.data = data;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The page layer takes touches only while the first item is selected.
        if (position == 0)
            CListGalleryView.getHost(this.gallery).contentLayout.setTouchable(true);
        else
            CListGalleryView.getHost(this.gallery).contentLayout.setTouchable(false);
        // The trigger is data.items.size() times the current page minus one, e.g. 10 and page 2
        // give position 19. Fetching is set before the thread starts, so a repeat selection cannot
        // launch a second fetch.
        if (this.data.items.size() * CListGalleryView.getCurrentPage(this.gallery) - 1 == position
                && CListGalleryView.getCurrentPage(this.gallery) < CListGalleryView.getMaxPage(this.gallery) && !CListGalleryView.isFetching(this.gallery)) {
            CListGalleryView.setReset(this.gallery, false);
            CListGalleryView.prepareNextPage(this.gallery);
            CListGalleryView.setFetching(this.gallery, true);
            new Thread(CListGalleryView.getFetchTask(this.gallery)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
