/*
 * Handles a tap on a tab title: it makes that tab's ActionItem the selected item on the
 * image-and-text view, then reloads that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGridImgTxtView;

final class TabItemClickListener
    implements View.OnClickListener
{

    private ActionItem item;
    private TabListAdapter adapter;

    TabItemClickListener(TabListAdapter adapter, ActionItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        CListGridImgTxtView.setSelectedItem(adapter.gridView, item);
        CListGridImgTxtView.reload(adapter.gridView);
    }
}
