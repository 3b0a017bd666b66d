package unnamed;

import cn.ralrotra.client2543412.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the action dialog for a non-success result.
 */
final class ShowResultRunnable
    implements Runnable
{

    private String text;
    private ActionList result;
    private FetchRunnable task;

    ShowResultRunnable(FetchRunnable fetchrunnable, ActionList actionlist, String s)
    {
        task = fetchrunnable;
        result = actionlist;
        text = s;
    }

    @Override
    public final void run()
    {
        task.listView.showActionDialog(CListGridView.getActivity(task.listView), result);
        // The map is built and then dropped. Only the dialog above has an effect.
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);
        arraylist.add(hashmap);
    }
}
