package unnamed;

/**
 * The "loading" cell at the end of a gallery's entries while its next page loads.
 */
public final class PlaceholderEntry extends GalleryEntry
{
	public PlaceholderEntry(String text)
	{
		title = text;
		imageUrl = "";
	}
}
