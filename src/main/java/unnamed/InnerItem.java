package unnamed;

import java.io.Serializable;

/**
 * Carried with an opened action: the group it was opened from, so the page can offer the group's
 * other actions.
 */
public final class InnerItem implements Serializable
{
	public boolean inGroup;
	public ItemGroup group;
	public ActionItem parent;

	public InnerItem(boolean inGroup, ItemGroup group, ActionItem parent)
	{
		this.inGroup = inGroup;
		this.group = group;
		this.parent = parent;
	}
}
