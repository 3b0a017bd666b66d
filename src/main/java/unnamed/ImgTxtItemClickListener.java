/*
 * Handles a tap on an image-and-text cell by restarting the list on that entry. It sets the page
 * back to 1, copies the entry's action parameter into the view's action item and sets
 * clear-on-load so the old entries are dropped. Then it shows the progress dialog and starts the
 * fetch task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGridImgTxtView;

final class ImgTxtItemClickListener
    implements View.OnClickListener
{

    private ImgTxtGridAdapter adapter;
    private GalleryEntry item;

    ImgTxtItemClickListener(ImgTxtGridAdapter adapter, GalleryEntry item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        CListGridImgTxtView.setPage(adapter.gridView, 1);
        // This changes the view's action item in place, so the next fetch and any later reload use
        // this parameter.
        CListGridImgTxtView.getActionItem(adapter.gridView).actionParam = item.actionParam;
        CListGridImgTxtView.setClearOnLoad(adapter.gridView, true);
        CListGridImgTxtView.getProgressDialog(adapter.gridView).show();
        (new Thread(CListGridImgTxtView.getFetchTask(adapter.gridView))).start();
    }
}
