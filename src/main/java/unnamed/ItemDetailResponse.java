/*
 * The constructor parses the whole reply in one pass into the nested holders. StatusInfo must be
 * present, because getJSONObject throws and the exception reaches the caller. A missing ShopInfo,
 * Item or Comments block leaves its holder at default values. Each missing array leaves its list
 * empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of WsItemDetails: the shop, the item (pictures, price, favourites, buy action), its latest
 * comments, the detail rows, the two links and the pictures of the picture-detail page.
 */
public final class ItemDetailResponse implements Serializable
{
	public static final class ShopInfo implements Serializable
	{
		public long shopId;
		public boolean cartEnabled;
	}

	public static final class Item implements Serializable
	{
		public long itemId;
		public long groupId;
		public String title;
		public Money price;
		public boolean favorited;
		public int favoriteCount;
		/**
		 * Holds FavoriteUser objects, filled from FavoriteUsers.
		 */
		public ArrayList favoriteUsers = new ArrayList();
		/**
		 * Holds the plain URL strings of the item's Pictures array.
		 */
		public ArrayList pictureUrls = new ArrayList();
		public ActionItem buyAction;
	}

	public static final class Comments implements Serializable
	{
		public ActionItem moreAction;
		/**
		 * Stays null when the reply has no Comments block, unlike the other lists, which start out
		 * empty.
		 */
		public ArrayList list;
	}

	public ActionList status;
	public ShopInfo shopInfo = new ShopInfo();
	public Item item = new Item();
	public Comments comments = new Comments();
	public ArrayList items = new ArrayList();
	public ArrayList links = new ArrayList();
	public ArrayList pictures = new ArrayList();

	public ItemDetailResponse(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		JSONObject shop = o.optJSONObject("ShopInfo");
		if (shop != null)
		{
			shopInfo.shopId = shop.optLong("ShopID");
			shopInfo.cartEnabled = shop.optBoolean("CartEnabled");
		}
		JSONObject i = o.optJSONObject("Item");
		if (i != null)
		{
			item.itemId = i.optLong("ItemID");
			item.groupId = i.optLong("GroupID");
			item.title = i.optString("Title");
			// Once an Item block is present, Price is required: getJSONObject throws if it is
			// missing, and the whole parse fails.
			item.price = new Money(i.getJSONObject("Price"));
			item.favorited = i.optBoolean("Favorited");
			item.favoriteCount = i.optInt("FavoriteCount");
			JSONArray users = i.optJSONArray("FavoriteUsers");
			for (int k = 0; users != null && k < users.length(); k++)
			{
				item.favoriteUsers.add(new FavoriteUser(users.getJSONObject(k)));
			}
			JSONArray urls = i.optJSONArray("Pictures");
			for (int k = 0; urls != null && k < urls.length(); k++)
			{
				item.pictureUrls.add(urls.getString(k));
			}
			// An ActionItem is always built here, from null when the block has no BuyAction.
			item.buyAction = new ActionItem(i.optJSONObject("BuyAction"));
		}
		JSONObject c = o.optJSONObject("Comments");
		if (c != null)
		{
			// As with BuyAction, an ActionItem is built even when MoreAction is absent.
			comments.moreAction = new ActionItem(c.optJSONObject("MoreAction"));
			comments.list = CommentData.list(c.optJSONArray("List"));
		}
		JSONArray array = o.optJSONArray("Items");
		for (int k = 0; array != null && k < array.length(); k++)
		{
			items.add(new DetailItem(array.getJSONObject(k)));
		}
		array = o.optJSONArray("Links");
		for (int k = 0; array != null && k < array.length(); k++)
		{
			links.add(new LinkItem(array.getJSONObject(k)));
		}
		// This top-level Pictures array is a different array from the item's Pictures, and its
		// entries become SourceItem objects, not strings.
		array = o.optJSONArray("Pictures");
		for (int k = 0; array != null && k < array.length(); k++)
		{
			pictures.add(new SourceItem(array.getJSONObject(k)));
		}
	}
}
