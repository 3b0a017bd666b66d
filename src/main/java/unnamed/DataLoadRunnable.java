/*
 * Applies the result that FetchRunnable stored on the CListGridView to the grid, so it has to run
 * after that result is set. It can empty both backing lists first. It then refreshes or first
 * shows the tabs and appends either the content items or the gallery entries. For page 1 it
 * installs a new adapter; for later pages it notifies the adapter already in place. Last, it
 * clears the loading flag, passes the result to the activity's applyPageInfo and dismisses the
 * progress dialog, which the scroll and click listeners show before they start a fetch.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGridImgTxtView;
import cn.ralrotra.client2543412.view.CListGridView;

import java.util.Iterator;

public final class DataLoadRunnable
    implements Runnable
{

    private CListGridView listView;

    public DataLoadRunnable(CListGridView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void run()
    {
        // Item clicks set clear-on-load and scroll paging unsets it, so a click replaces the rows
        // and paging appends to them.
        if(CListGridView.isClearOnLoad(listView))
        {
            CListGridView.getContentItems(listView).clear();
            CListGridView.getGalleryEntries(listView).clear();
        }
        // If either list still holds rows, the tabs on screen are refreshed; an empty grid has
        // them shown anew.
        if(CListGridView.getContentItems(listView).size() > 0 || CListGridView.getGalleryEntries(listView).size() > 0)
            CListGridView.refreshTabs(listView, CListGridView.getResult(listView).tabs);
        else
            listView.showTabs(CListGridView.getResult(listView).tabs);
        // Content items win: gallery entries in the result are used only when the result has no
        // content items.
        if(CListGridView.getResult(listView).items.size() > 0)
        {
            for(Iterator<ContentItem2> iterator = CListGridView.getResult(listView).items.iterator(); iterator.hasNext();)
                CListGridView.getContentItems(listView).add(iterator.next());

            // A new adapter built for page 1 reads the current list reference; later pages keep
            // the installed adapter and only reload it.
            if(CListGridView.getPage(listView) > 1)
            {
                try
                {
                    ContentGridAdapter adapter = (ContentGridAdapter)CListGridView.getGridView(listView).getAdapter();
                    adapter.items = CListGridView.getContentItems(listView);
                    adapter.notifyDataSetChanged();
                }
                catch(Exception exception) { }
            } else
            {
                CListGridView.getGridView(listView).setAdapter(new ContentGridAdapter(listView, CListGridView.getActivity(listView)));
            }
        } else
        if(CListGridView.getResult(listView).entries.size() > 0)
        {
            for(Iterator<GalleryEntry> iterator = CListGridView.getResult(listView).entries.iterator(); iterator.hasNext();)
                CListGridView.getGalleryEntries(listView).add(iterator.next());

            if(CListGridView.getPage(listView) > 1)
            {
                // The image-and-text adapter holds the gallery list reference it took at
                // construction, so a notify is enough here.
                if(CListGridView.getGridView(listView).getAdapter() instanceof ImgTxtGridAdapter)
                    ((ImgTxtGridAdapter)CListGridView.getGridView(listView).getAdapter()).notifyDataSetChanged();
                else
                try
                {
                    ImageGridAdapter adapter = (ImageGridAdapter)CListGridView.getGridView(listView).getAdapter();
                    adapter.items = CListGridView.getGalleryEntries(listView);
                    adapter.notifyDataSetChanged();
                }
                catch(Exception exception) { }
            } else
            {
                // The image-and-text grid shows its entries with their text strip.
                if(listView instanceof CListGridImgTxtView)
                    CListGridView.getGridView(listView).setAdapter(new ImgTxtGridAdapter((CListGridImgTxtView)listView, CListGridView.getActivity(listView)));
                else
                    CListGridView.getGridView(listView).setAdapter(new ImageGridAdapter(listView, CListGridView.getActivity(listView)));
            }
        }
        // This runs whether or not the result held any rows, so an empty page also ends the
        // loading state.
        CListGridView.setLoading(listView, false);
        CListGridView.getActivity(listView).applyPageInfo(CListGridView.getResult(listView));
        CListGridView.getProgressDialog(listView).dismiss();
    }
}
