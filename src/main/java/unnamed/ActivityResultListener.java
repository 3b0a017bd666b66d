package unnamed;

import android.content.Intent;

/**
 * Sees the results that come back to the host activity from the screens a page opened.
 */
public interface ActivityResultListener
{
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
