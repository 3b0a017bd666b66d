package unnamed;

/**
 * Told the new count each time a count picker changes.
 */
public interface OnCountChangeListener
{
	void onCountChanged(int count);
}
