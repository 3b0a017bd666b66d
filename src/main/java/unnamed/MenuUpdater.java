/*
 * Hands a menu to the content view and reloads it, passing true when the view's OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client2543412.view.ContentShowView;

public class MenuUpdater
{
	public final ContentShowView contentView;

	public MenuUpdater(final ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	public void updateMenu(Menu menu)
	{
		this.contentView.mMenu = menu;
		this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
	}
}
