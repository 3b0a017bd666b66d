/*
 * Plain holder for an option menu entry's title and action code; the activity argument is not
 * stored.
 */
package unnamed;

import cn.ralrotra.client2543412.OptionListActivity;

public final class OptionItem
{
	String title = "";
	int action = 0;

	public OptionItem(OptionListActivity optionListActivity, String title, int action)
	{
		this.title = title;
		this.action = action;
	}
}
