package unnamed;

/**
 * A page an embedded web view went to, with the two flags its client gives (false, true).
 */
public final class HistoryEntry
{
	public final String url;
	public final boolean posted;
	public final boolean visited;

	public HistoryEntry(String url, boolean posted, boolean visited)
	{
		this.url = url;
		this.posted = posted;
		this.visited = visited;
	}
}
