package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's shop in the user centre: its name, the entry block (the shop's own action and up to
 * three entries) and the detail block (up to three more).
 */
public final class ShopSection
{
	/** An action and its items (ShopItemInfo). */
	public static final class Block
	{
		public ActionItem action;
		public ArrayList items = new ArrayList();

		Block(JSONObject o)
		{
			action = new ActionItem(o.optJSONObject("Action") == null ? new JSONObject() : o.optJSONObject("Action"));
			JSONArray array = o.optJSONArray("Items");
			for (int i = 0; array != null && i < array.length(); i++)
			{
				items.add(new ShopItemInfo(array.optJSONObject(i)));
			}
		}
	}

	public String name;
	public Block entryBlock;
	public Block detailBlock;

	public ShopSection(JSONObject o)
	{
		name = o.optString("Name");
		entryBlock = new Block(o.optJSONObject("EntryBlock"));
		detailBlock = new Block(o.optJSONObject("DetailBlock"));
	}
}
