/*
 * Robolectric tests of a form page that the server defines, opened from the home's "Feedback"
 * group. Each test fills inputs, picks a file, takes a photo, or submits. The entry stored by the
 * server's FormArea and the answer page are then checked. Views are found by their label text
 * inside the form layout. Started screens are matched by request code: 1 for the camera, 3 for the
 * file chooser. openForm must run first, because it sets the page that every other helper reads.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client2543412.view.ActionView;
import stubserver.FormArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiFormTest extends ServerTestCase {
	private BaseActivity page;

	/** From the home screen, taps the "Feedback" group, whose type-3 action opens form 1. */
	private void openForm() throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		tapGroup(home, "Feedback");
		page = follow(home);
	}

	private static BaseActivity follow(Activity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** The form's view with this text, or with offset 1 the input after that label. */
	private View field(String text, int offset) {
		// The form layout is the first child of the ActionView, which is itself the first child of
		// the page's content.
		LinearLayout form = (LinearLayout) ((ActionView) page.contentLayout.getChildAt(0)).getChildAt(0);
		for (int i = 0; i < form.getChildCount(); i++) {
			View v = form.getChildAt(i);
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
				// Offset 0 returns the labelled view itself, such as a check box or button. Offset
				// 1 returns the view after it. A missing label raises AssertionError.
				return form.getChildAt(i + offset);
			}
		}
		throw new AssertionError(text);
	}

	/** The screen the page started for a result under this request code. */
	private Intent startedFor(int requestCode) {
		// Drains the for-result queue and skips other request codes. The assertEquals also takes
		// the same intent off the plain started queue, so a later follow sees the next screen
		// instead.
		for (IntentForResult r; (r = shadowOf(page).getNextStartedActivityForResult()) != null;) {
			if (r.requestCode == requestCode) {
				assertEquals(r.intent, shadowOf(page).getNextStartedActivity());
				return r.intent;
			}
		}
		throw new AssertionError("not started: " + requestCode);
	}

	private void click(String text) {
		field(text, 0).performClick();
	}

	private JSONObject lastEntry() {
		for (StubServer.Area area : server.areas) {
			if (area instanceof FormArea) {
				// Returns the newest entry of the first FormArea. optJSONObject gives null when
				// there are no entries (index -1).
				return ((FormArea) area).entries.optJSONObject(((FormArea) area).entries.length() - 1);
			}
		}
		return null;
	}

	@Test
	public void aFilledFormReachesTheServerAndItsAnswerIsShown() throws Exception {
		openForm();
		((EditText) field("Your name", 1)).setText("Ann");
		((CheckBox) field("Red", 0)).setChecked(true);
		((CheckBox) field("Blue", 0)).setChecked(true);
		((CheckBox) field("Large", 0)).setChecked(true);
		// "L" is a part of "XL": each value is checked and unchecked on its own.
		click("Extra large");
		// Large was checked already: this click unchecks it and the next checks it again, after
		// Extra large. Sizes is therefore "XL,L,", with values in check order and each followed by
		// a comma.
		click("Large");
		click("Large");
		click(page.getString(R.string.choose_file));
		// The chooser's reply puts the chosen path under the "path" extra.
		shadowOf(page).receiveResult(startedFor(3), Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/cv.pdf"));
		click(page.getString(R.string.submit));
		BaseActivity answer = follow(page);
		JSONObject entry = lastEntry();
		assertEquals("Ann", entry.getString("Name"));
		assertEquals("red,blue,", entry.getString("Colours"));
		assertEquals("XL,L,", entry.getString("Sizes"));
		assertEquals("1", entry.getString("Topic"));
		assertEquals("/sdcard/cv.pdf", entry.getString("Attachment"));
		// The form also carries the user name of the stored demo login.
		assertEquals("demo", entry.getString("UserName"));
		assertTrue(texts(answer.getWindow().getDecorView()).contains("Colours you like: red,blue,"));
	}

	@Test
	public void thePickerBrowsesIntoAFolderAndReturnsTheFile() throws Exception {
		// Creates docs/note.txt under external storage so the picker has a folder to enter.
		File docs = new File(Environment.getExternalStorageDirectory(), "docs");
		docs.mkdirs();
		new File(docs, "note.txt").createNewFile();
		openForm();
		click(page.getString(R.string.choose_file));
		Intent pick = startedFor(3);
		FileListActivity picker = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		ListView list = picker.listView;
		// Starts at 1, skipping position 0, and clicks the row whose item is the docs folder's
		// path.
		for (int i = 1; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i).equals(docs.getPath())) {
				list.performItemClick(null, i, i);
			}
		}
		assertEquals(docs.getPath(), picker.pathView.getText().toString());
		// Inside docs the list has two rows, and row 1 is note.txt.
		assertEquals(2, picker.listView.getCount());
		picker.listView.performItemClick(null, 1, 1);
		assertTrue(picker.isFinishing());
		// Hands the picker's own result code and intent back to the form page.
		shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		View none = field(page.getString(R.string.form_no_file), 0);
		LinearLayout chosen = (LinearLayout) field(page.getString(R.string.form_no_file), 1);
		assertEquals(View.GONE, none.getVisibility());
		assertEquals("note.txt", ((TextView) chosen.getChildAt(0)).getText().toString());
		// The second child of the chosen-file row removes the file. The "no file" text returns,
		// and the submission sends an empty Attachment.
		chosen.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, none.getVisibility());
		assertEquals(View.GONE, chosen.getVisibility());
		click(page.getString(R.string.submit));
		follow(page);
		assertEquals("", lastEntry().getString("Attachment"));
	}

	@Test
	public void aTakenPictureShowsInTheFormUntilRemoved() throws Exception {
		// The camera needs mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		openForm();
		click(page.getString(R.string.form_camera));
		Intent camera = startedFor(1);
		// The page chose the photo's file through EXTRA_OUTPUT. Writing an 8x8 PNG there stands
		// for the camera's shot.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
		View row = field(page.getString(R.string.form_camera), 1);
		assertEquals(View.VISIBLE, row.getVisibility());
		ImageView image = (ImageView) ((LinearLayout) row).getChildAt(0);
		assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap() != null);
		click(page.getString(R.string.submit));
		follow(page);
		assertEquals(photo.getPath(), lastEntry().getString("Photo"));
		((LinearLayout) row).getChildAt(1).performClick();
		assertEquals(View.GONE, row.getVisibility());
		// After the remove button, the image view no longer holds a bitmap.
		assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	@Test
	public void theCameraWithoutStorageSaysSoAndStartsNothing() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		openForm();
		click(page.getString(R.string.form_camera));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message is the SDCardNotFound text followed by the storage state.
		assertEquals(page.getString(R.string.SDCardNotFound) + Environment.MEDIA_REMOVED,
				shadowOf(dialog).getMessage().toString());
		assertNull(shadowOf(page).peekNextStartedActivity());
	}
}
