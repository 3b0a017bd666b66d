/*
 * Turns the picker's list of path strings into plain TextView rows, reusing a recycled row when
 * one is given. Row 0 always reads ".." whatever path it holds; FileListLayout treats that row as
 * the way up to the parent folder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2543412.FileListActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The rows of the file picker: ".." for the folder itself (first row), then each entry's name,
 * a folder's ending in "/".
 */
public final class FileListAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<String> paths;

	public FileListAdapter(FileListActivity activity, Context ctx, ArrayList<String> items)
	{
		context = ctx;
		paths = items;
	}

	@Override
	public final int getCount()
	{
		return paths.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return paths.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
		File file = new File(paths.get(position));
		// isDirectory checks the file system on every bind; for example, "/sdcard/Music" shows as
		// "Music/".
		row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
		// The padding is 16 raw pixels, not dp, on every side.
		row.setPadding(16, 16, 16, 16);
		return row;
	}
}
