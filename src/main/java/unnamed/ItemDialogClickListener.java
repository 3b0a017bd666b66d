package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.CListGridView;

/**
 * Handles a choice in the action dialog.
 */
public final class ItemDialogClickListener
    implements DialogInterface.OnClickListener
{

    private Context context;
    private CListGridView listView;
    private CharSequence items[];
    private ActionList result;

    public ItemDialogClickListener(CListGridView clistgridview, ActionList actionlist, Context ctx, CharSequence choices[])
    {
        listView = clistgridview;
        result = actionlist;
        context = ctx;
        items = choices;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The first actions.size() entries run actions. The entry right after them fetches again
        // unless the result is the last page. With 3 actions, 0 to 2 run actions and 3 fetches.
        // Any other index does nothing.
        if(i < result.actions.size())
            ActionHandler.handle(context, (ActionItem)result.actions.get(i), null);
        else
        if(i == result.actions.size() && !result.lastPage)
            (new Thread(CListGridView.getFetchTask(listView))).start();
        else
        {
            CharSequence choices[] = items;
        }
    }
}
