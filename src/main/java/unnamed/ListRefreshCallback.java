/*
 * An action callback that, when notified back, passes the list view's current result to its
 * activity's applyPageInfo again, the same step DataLoadRunnable ends with.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGridView;

public final class ListRefreshCallback
    implements ActionCallback
{

    private CListGridView listView;

    public ListRefreshCallback(CListGridView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void notifyBack()
    {
        CListGridView.getActivity(listView).applyPageInfo(CListGridView.getResult(listView));
    }
}
