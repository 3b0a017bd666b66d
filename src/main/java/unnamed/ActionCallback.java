package unnamed;

/**
 * The page's hook for being shown again: the host activity calls it when the user comes back to
 * the page.
 */
public interface ActionCallback
{
	void notifyBack();
}
