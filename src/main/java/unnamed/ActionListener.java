package unnamed;

/**
 * The page's reload hook: the host activity calls it to fetch the page again.
 */
public interface ActionListener
{
	void reloadPage();
}
