package unnamed;

/**
 * Sees the result code that a screen opened from the host activity returns.
 */
public interface ResultListener
{
	void onResult(int resultCode);
}
