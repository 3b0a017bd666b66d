package unnamed;

import android.os.Bundle;

/**
 * Puts a page's state into the host activity's saved state.
 */
public interface StateSavable
{
	void saveState(Bundle bundle);
}
