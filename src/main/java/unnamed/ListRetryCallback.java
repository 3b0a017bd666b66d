/*
 * An action listener whose reloadPage request reloads the list view it was built for through
 * CListGridView.reload.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGridView;

public final class ListRetryCallback
    implements ActionListener
{

    private CListGridView listView;

    public ListRetryCallback(CListGridView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void reloadPage()
    {
        CListGridView.reload(listView);
    }
}
