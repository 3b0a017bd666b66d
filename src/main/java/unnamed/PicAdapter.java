/*
 * Keeps the evaluation's pictures in order and draws each one as a vertical cell: a thumbnail
 * decoded from the file that the evaluation view maps to its id, above a status line. add appends
 * an item and redraws the list, and itemAt hands back the item stored at a position.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * The evaluation's pictures: each one small, over its upload progress, "uploaded" or "failed".
 */
public final class PicAdapter extends BaseAdapter {
    private WeShopEvaluationView view;
    private Context context;
    /**
     * Grown only through add, and each addition triggers a redraw.
     */
    private ArrayList<PicItem> items = new ArrayList<PicItem>();

    public PicAdapter(WeShopEvaluationView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void add(PicItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public PicItem itemAt(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Every call builds a fresh cell and ignores convertView, so each redraw decodes the picture
     * file again.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        PicItem item = items.get(position);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of the width and height, so a 4000x3000 photo becomes a 500x375
        // bitmap, shown in a 96dp square.
        options.inSampleSize = 8;
        image.setImageBitmap(BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(view, item.id), options));
        cell.addView(image, DensityUtil.dip2px(context, 96), DensityUtil.dip2px(context, 96));
        TextView state = new TextView(context);
        // A failed upload stays marked failed, whatever its progress says.
        if (item.error == 1) {
            state.setText(R.string.evaluation_upload_failed);
        } else if (item.progress == 100) {
            state.setText(R.string.evaluation_uploaded);
        } else {
            state.setText(context.getString(R.string.evaluation_uploading, item.progress));
        }
        cell.addView(state);
        return cell;
    }
}
