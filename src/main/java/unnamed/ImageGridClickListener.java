package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGridView;

/**
 * Drills into a gallery entry by reloading the same list with its action parameter.
 */
final class ImageGridClickListener
    implements View.OnClickListener
{

    private ImageGridAdapter adapter;
    private GalleryEntry item;

    ImageGridClickListener(ImageGridAdapter adapter, GalleryEntry item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // Page 1 plus clear on load replaces the grid instead of appending to it.
        CListGridView.setPage(adapter.listView, 1);
        CListGridView.getActionItem(adapter.listView).actionParam = item.actionParam;
        CListGridView.setClearOnLoad(adapter.listView, true);
        CListGridView.getProgressDialog(adapter.listView).show();
        (new Thread(CListGridView.getFetchTask(adapter.listView))).start();
    }
}
