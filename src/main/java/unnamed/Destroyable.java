package unnamed;

/**
 * A page's hook on its activity's end: it stops what the page started.
 */
public interface Destroyable
{
	void destroy();
}
