package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2543412.FileListActivity;

import java.io.File;

/**
 * The file picker's screen: the folder's path over its list, starting at external storage. The
 * first row goes up to the parent folder, a folder row opens it, and a file row returns its path
 * (extra "path") to the caller.
 */
public final class FileListLayout extends LinearLayout implements AdapterView.OnItemClickListener
{
	private FileListActivity activity;

	public FileListLayout(FileListActivity fileListActivity, Context context)
	{
		super(context);
		activity = fileListActivity;
		setOrientation(VERTICAL);
		activity.pathView = new TextView(context);
		addView(activity.pathView);
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		open(new File(Environment.getExternalStorageDirectory().getPath()));
	}

	private void open(File dir)
	{
		FileListActivity.loadDirectory(activity, dir.getPath(), dir.listFiles());
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		File file = new File((String) FileListActivity.getItems(activity).get(position));
		if (position == 0)
		{
			if (file.getParentFile() != null)
			{
				open(file.getParentFile());
			}
		}
		else if (file.isDirectory())
		{
			open(file);
		}
		else
		{
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
			activity.finish();
		}
	}
}
