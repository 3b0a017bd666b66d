package unnamed;

import cn.ralrotra.client2543412.view.CListGridImgTxtView;
import cn.ralrotra.client2543412.view.CListGridView;

import java.util.Iterator;

/**
 * Merges a fetched result into the view's lists and grid adapter.
 */
public final class DataLoadRunnable
    implements Runnable
{

    private CListGridView listView;

    public DataLoadRunnable(CListGridView clistgridview)
    {
        listView = clistgridview;
    }

    @Override
    public final void run()
    {
        // Set by item clicks, so a drill-down replaces the lists. Paging leaves it false and
        // appends.
        if(CListGridView.isClearOnLoad(listView))
        {
            CListGridView.getContentItems(listView).clear();
            CListGridView.getGalleryEntries(listView).clear();
        }
        // Lists that are still non-empty after the optional clear mean an append, so tabs are
        // refreshed. Otherwise they are shown anew.
        if(CListGridView.getContentItems(listView).size() > 0 || CListGridView.getGalleryEntries(listView).size() > 0)
            CListGridView.refreshTabs(listView, CListGridView.getResult(listView).tabs);
        else
            listView.showTabs(CListGridView.getResult(listView).tabs);
        // Content items take precedence. Gallery entries are only merged when the result has no
        // content items.
        if(CListGridView.getResult(listView).items.size() > 0)
        {
            for(Iterator iterator = CListGridView.getResult(listView).items.iterator(); iterator.hasNext();)
                CListGridView.getContentItems(listView).add((ContentItem2)iterator.next());

            // Later pages keep the existing adapter and point it at the grown list. A failure
            // there, such as an adapter of another type, is silently ignored.
            if(CListGridView.getPage(listView) > 1)
            {
                try
                {
                    ContentGridAdapter contentgridadapter = (ContentGridAdapter)CListGridView.getGridView(listView).getAdapter();
                    contentgridadapter.items = CListGridView.getContentItems(listView);
                    contentgridadapter.notifyDataSetChanged();
                }
                catch(Exception exception) { }
            } else
            {
                // Page 1 builds a new adapter.
                CListGridView.getGridView(listView).setAdapter(new ContentGridAdapter(listView, CListGridView.getActivity(listView)));
            }
        } else
        if(CListGridView.getResult(listView).entries.size() > 0)
        {
            for(Iterator iterator1 = CListGridView.getResult(listView).entries.iterator(); iterator1.hasNext();)
                CListGridView.getGalleryEntries(listView).add((GalleryEntry)iterator1.next());

            if(CListGridView.getPage(listView) > 1)
            {
                if(CListGridView.getGridView(listView).getAdapter() instanceof ImgTxtGridAdapter)
                    ((ImgTxtGridAdapter)CListGridView.getGridView(listView).getAdapter()).notifyDataSetChanged();
                else
                try
                {
                    ImageGridAdapter imagegridadapter = (ImageGridAdapter)CListGridView.getGridView(listView).getAdapter();
                    imagegridadapter.items = CListGridView.getGalleryEntries(listView);
                    imagegridadapter.notifyDataSetChanged();
                }
                catch(Exception exception1) { }
            } else
            {
                // The image-and-text grid shows its entries with their text strip.
                if(listView instanceof CListGridImgTxtView)
                    CListGridView.getGridView(listView).setAdapter(new ImgTxtGridAdapter((CListGridImgTxtView)listView, CListGridView.getActivity(listView)));
                else
                    CListGridView.getGridView(listView).setAdapter(new ImageGridAdapter(listView, CListGridView.getActivity(listView)));
            }
        }
        // Runs even when the result had no items, so loading is always cleared and the dialog
        // dismissed.
        CListGridView.setLoading(listView, false);
        CListGridView.getActivity(listView).applyPageInfo(CListGridView.getResult(listView));
        CListGridView.getProgressDialog(listView).dismiss();
    }
}
