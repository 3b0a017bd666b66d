package unnamed;

/**
 * Told by the host activity just before it finishes, so a page can set its result in time.
 */
public interface ActivityFinishCallback
{
	void onFinish();
}
