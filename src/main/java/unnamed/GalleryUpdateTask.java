/*
 * Merges a fetched page of gallery data into the gallery's item and entry lists and their list
 * adapter. On a reset both lists are cleared; otherwise a trailing placeholder is removed from
 * each. The page is then appended, items taking precedence over entries. A new adapter is
 * installed when the current page is 1 or less, and the existing one is refreshed on later pages.
 * Page info is applied to the host and fetching is cleared last, so another page can then be
 * requested.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdateTask implements Runnable {

    private CListGalleryView gallery;


    public GalleryUpdateTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        if (CListGalleryView.isReset(this.gallery)) {
            CListGalleryView.getItems(this.gallery).clear();
            CListGalleryView.getEntries(this.gallery).clear();
        } else {
            // A trailing PlaceholderItem is removed before the new items are appended, so it never
            // ends up between pages; with a max page of 1 the adapter is also refreshed at once.
            if ((CListGalleryView.getItems(this.gallery).size() > 0) && (CListGalleryView.getItems(this.gallery).get(CListGalleryView.getItems(this.gallery).size() - 1) instanceof PlaceholderItem)) {
                CListGalleryView.getItems(this.gallery).remove(CListGalleryView.getItems(this.gallery).size() - 1);
                if (CListGalleryView.getMaxPage(this.gallery) == 1) {
                    GalleryAdapter adapter = (GalleryAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(this.gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            // Same rule for a trailing PlaceholderEntry, refreshed through the EntryAdapter.
            if ((CListGalleryView.getEntries(this.gallery).size() > 0) && (CListGalleryView.getEntries(this.gallery).get(CListGalleryView.getEntries(this.gallery).size() - 1) instanceof PlaceholderEntry)) {
                CListGalleryView.getEntries(this.gallery).remove(CListGalleryView.getEntries(this.gallery).size() - 1);
                if (CListGalleryView.getMaxPage(this.gallery) == 1) {
                    EntryAdapter adapter = (EntryAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.entries = CListGalleryView.getEntries(this.gallery);
                    adapter.notifyDataSetChanged();
                }

            }

        }

        // The emptiness check runs before appending, so after a reset or on an empty gallery the
        // page goes to loadPage; otherwise only its number is recorded.
        if ((CListGalleryView.getItems(this.gallery).size() <= 0) && (CListGalleryView.getEntries(this.gallery).size() <= 0))
            this.gallery.loadPage(CListGalleryView.getData(this.gallery).pageNo);
        else
            CListGalleryView.setPageNo(this.gallery, CListGalleryView.getData(this.gallery).pageNo);

        // Entries are read only when the page has no items; a page with neither leaves the lists
        // and adapter unchanged.
        if (CListGalleryView.getData(this.gallery).items.size() > 0) {
            Iterator iterator = CListGalleryView.getData(this.gallery).items.iterator();
            while (iterator.hasNext())
                CListGalleryView.getItems(this.gallery).add((ContentItem2) iterator.next());
            // If the installed adapter is not a GalleryAdapter, the cast throws and the exception
            // is dropped: the items stay appended but the view is not refreshed.
            if (CListGalleryView.getCurrentPage(this.gallery) > 1) {
                try {
                    GalleryAdapter adapter = (GalleryAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {

                CListGalleryView.getListView(this.gallery).setAdapter(new GalleryAdapter(this.gallery, CListGalleryView.getHost(this.gallery)));
            }
        } else if (CListGalleryView.getData(this.gallery).entries.size() > 0) {
            Iterator iterator = CListGalleryView.getData(this.gallery).entries.iterator();
            while (iterator.hasNext())
                CListGalleryView.getEntries(this.gallery).add((GalleryEntry) iterator.next());
            if (CListGalleryView.getCurrentPage(this.gallery) > 1) {
                try {
                    EntryAdapter adapter = (EntryAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.entries = CListGalleryView.getEntries(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getListView(this.gallery).setAdapter(new EntryAdapter(this.gallery, CListGalleryView.getHost(this.gallery)));
            }
        }

        CListGalleryView.getHost(this.gallery).applyPageInfo(CListGalleryView.getData(this.gallery));
        CListGalleryView.setFetching(this.gallery, false);
    }
}
