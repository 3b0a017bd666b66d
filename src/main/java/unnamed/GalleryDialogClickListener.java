package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.CListGalleryView;

/**
 * A choice in a gallery list's refusal dialog: a row runs its action, the row after them asks for
 * the page again.
 */
public final class GalleryDialogClickListener implements DialogInterface.OnClickListener
{
	private CListGalleryView gallery;
	private ActionList result;
	private Context context;

	public GalleryDialogClickListener(CListGalleryView view, ActionList list, Context ctx)
	{
		gallery = view;
		result = list;
		context = ctx;
	}

	public final void onClick(DialogInterface dialog, int i)
	{
		if (i < result.actions.size())
		{
			ActionHandler.handle(context, result.actions.get(i), null);
		}
		else
		{
			new Thread(CListGalleryView.getFetchTask(gallery)).start();
		}
	}
}
