/*
 * Fetches one page of the list on a background thread. It marks the view as loading, asks
 * ApiClient for the list using the view's action item, page and extra request data, and stores the
 * result on the view. A successful status goes on through postResult, and a failed status posts a
 * ShowResultRunnable. Any exception dismisses the progress dialog, clears the loading flag and
 * posts an ErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGridView;

public final class FetchRunnable
    implements Runnable
{

    final CListGridView listView;

    public FetchRunnable(CListGridView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void run()
    {
        CListGridView.setLoading(listView, true);
        try
        {
            CListGridView.setResult(listView, ApiClient.fetchList(CListGridView.getActivity(listView), CListGridView.getActionItem(listView), "", CListGridView.getPage(listView), 0, CListGridView.getRequestExtra(listView)));
            // Reached only after the request returns, so an exception leaves the first-load flag
            // as it was.
            CListGridView.setFirstLoad(listView, false);
            if(CListGridView.getResult(listView).status.success)
            {
                CListGridView.postResult(listView);
            } else
            {
                // Posted through the handler so the dialog is shown on the UI thread rather than
                // on this worker thread.
                CListGridView.getHandler(listView).post(new ShowResultRunnable(this, CListGridView.getResult(listView).status, CListGridView.getResult(listView).status.message));
            }
        }
        catch(Exception exception)
        {
            CListGridView.getProgressDialog(listView).dismiss();
            CListGridView.setLoading(listView, false);
            CListGridView.getHandler(listView).post(new ErrorDialogRunnable(this, exception));
        }
    }
}
