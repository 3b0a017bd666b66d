package unnamed;

/**
 * Sees each scroll of a page's list.
 */
public interface ListScrollListener
{
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
