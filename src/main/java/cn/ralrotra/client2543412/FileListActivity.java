/*
 * Shows a directory listing inside BaseActivity's contentLayout through a FileListLayout.
 * loadDirectory puts the path in pathView, builds the items with the path first and one entry per
 * file after it, and binds them to a FileListAdapter. Any failure shows a toast with the
 * exception's message.
 */
package cn.ralrotra.client2543412;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

public class FileListActivity extends BaseActivity {
    public ListView listView;
    private ArrayList items = null;    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new FileListLayout(this,this));
    }
    
   /**
    * pathView and listView must be set before this call. A null files array ends up in the catch.
    */
   public static void loadDirectory(FileListActivity activity, String path, File[] files) {
        try {
        	activity.pathView.setText(path);
        	// Index 0 is always the directory path itself, so file entries start at index 1.
        	activity.items = new ArrayList();
        	activity.items.add(path);
        	for(File file : files) {
        		activity.items.add(file.getPath());
        	}
            activity.listView.setAdapter(new FileListAdapter(activity,activity,activity.items));
        } catch (Exception e) {
        	Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
   
   	public static ArrayList getItems(FileListActivity activity) {
   		return activity.items;
   	}
}
