package unnamed;

/**
 * The "loading" row at the end of a gallery's items while its next page loads.
 */
public final class PlaceholderItem extends ContentItem2
{
	public PlaceholderItem(String text)
	{
		title = text;
		imageUrl = "";
	}
}
