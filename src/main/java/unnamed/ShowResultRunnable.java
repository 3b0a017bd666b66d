/*
 * FetchRunnable posts this when the fetched status reports failure. On the handler's thread it
 * asks the list view to show its action dialog for the returned ActionList in the hosting
 * activity.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowResultRunnable
    implements Runnable
{

    private String text;
    private ActionList result;
    private FetchRunnable task;

    ShowResultRunnable(FetchRunnable task, ActionList result, String text)
    {
        this.task = task;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run()
    {
        task.listView.showActionDialog(CListGridView.getActivity(task.listView), result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", text);
        list.add(map);
    }
}
