/*
 * Lets the user take evaluation pictures with the camera, shows them in a three-column grid and
 * starts a PicUploadTask for each new one. The constructor makes this view the activity's
 * activityResultListener, so the camera result comes back to onActivityResult. onClick asks for a
 * photo saved under the file for lastId + 1, and onActivityResult then increments lastId to that
 * same number, so each PicItem id matches its file. Tapping an item whose error is 1 starts its
 * upload again at that position.
 */
package cn.ralrotra.client2543412.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActivityResultListener;
import unnamed.PicAdapter;
import unnamed.PicItem;
import unnamed.PicUploadTask;
import unnamed.UploadResult;

/**
 * An evaluation's pictures: each one taken with the camera uploads at once (PicUpload) with its
 * progress; a failed one is marked, and a tap on it uploads it again.
 */
public class WeShopEvaluationView extends LinearLayout implements ActivityResultListener, View.OnClickListener,
		AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private PicAdapter picAdapter;
	private ArrayList<UploadResult> uploadResults = new ArrayList<UploadResult>();
	/**
	 * Starts at 0, so the first picture goes to evaluation1.jpg.
	 */
	private int lastId;

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		activity.activityResultListener = this;
		setOrientation(VERTICAL);
		Button add = new Button(activity);
		add.setText(R.string.evaluation_add_picture);
		add.setOnClickListener(this);
		addView(add, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		picAdapter = new PicAdapter(this, activity);
		grid.setAdapter(picAdapter);
		grid.setOnItemClickListener(this);
		addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** Takes the next picture with the camera, into its own file. */
	public void onClick(View v) {
		// The request code must match the one checked in onActivityResult. A cancelled capture
		// leaves lastId unchanged, so the next try reuses the same file name.
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(getImagePath(this, lastId + 1)))), 60234);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == Activity.RESULT_OK) {
			// The new item is appended, so its position is getCount() - 1, and that position is
			// handed to the upload task.
			picAdapter.add(new PicItem(++lastId, 1));
			new PicUploadTask(this, picAdapter.getCount() - 1).execute();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (picAdapter.itemAt(position).error == 1) {
			new PicUploadTask(this, position).execute();
		}
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static PicAdapter getPicAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static String getImagePath(WeShopEvaluationView v, int id) {
		// A file in the app's external files directory, for example id 3 gives evaluation3.jpg.
		return new File(v.activity.getExternalFilesDir(null), "evaluation" + id + ".jpg").getPath();
	}

	/** The replies of the uploads, a null for each failed one. */
	public static List<UploadResult> getUploadResults(WeShopEvaluationView v) {
		return v.uploadResults;
	}
}
