/*
 * Handles a choice in the action dialog shown for an ActionList result: a listed action or a
 * refetch.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.CListGridView;

public final class ItemDialogClickListener
    implements DialogInterface.OnClickListener
{

    private Context context;
    private CListGridView listView;
    private CharSequence items[];
    private ActionList result;

    public ItemDialogClickListener(CListGridView listView, ActionList result, Context context, CharSequence items[])
    {
        this.listView = listView;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // An index below the action count runs that action through ActionHandler. The index just
        // past the actions refetches, but only when the list isn't on its last page. With three
        // actions, index 3 refetches and index 4 or higher does nothing.
        if(which < result.actions.size())
            ActionHandler.handle(context, result.actions.get(which), null);
        else
        if(which == result.actions.size() && !result.lastPage)
            (new Thread(CListGridView.getFetchTask(listView))).start();
    }
}
