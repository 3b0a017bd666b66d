/*
 * On click, asks a camera app to capture a photo into one fixed file under the app's external data
 * folder. If external storage is not mounted, it instead shows a cancelable dialog that ends with
 * the current storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener
		implements View.OnClickListener
{
	private ActionView view;


	public CameraCaptureClickListener(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED))
		{
			File myDir = Environment.getExternalStorageDirectory();

			// The path is the external root, then Android/data/<package>/files/camera.jpg, so
			// every capture targets the same file.
			String path = myDir.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getOwner(view).getPackageName()
					+ "/files/"
					+ "camera.jpg";
			File file = new File(path);

			try
			{
				// The empty file and its folders are created first; a failure is only logged, and
				// the camera intent is still sent.
				if (!file.exists())
				{
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			}
			catch (IOException e)
			{
				ApiClient.log("ZhuiDebug", "Could not create file.", e);
			}

			ApiClient.debug("ZhuiDebug", path);

			Uri avatarUri = Uri.fromFile(file);
			Intent openCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, avatarUri);
			// The result comes back to the owner activity's result callback under request code 1.
			ActionView.getOwner(view).startActivityForResult(
					openCameraIntent, 1);
		}
		else
		{
			final AlertDialog dialog = new AlertDialog.Builder(
					ActionView.getOwner(view))
					.setMessage(
							ActionView.getOwner(view).getString(
									R.string.SDCardNotFound) + status)
					.setCancelable(true).create();
			dialog.show();
		}
	}
};
