/*
 * A list adapter that renders ShareItem entries with the share_item layout. When getView receives
 * a recycled row, it reads the ShareItemHolder stored in the row's tag instead of searching the
 * views again. It then fills the icon and label from the item at that position. Item ids are
 * simply the positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {

    private ShareActivity shareActivity;
	
    public ShareItemAdapter(ShareActivity shareActivity, Context context, List items) {
        super();
        this.shareActivity = shareActivity;
        mContext = context;
        this.items = items;
        inflater = LayoutInflater.from(mContext);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ShareItemHolder holder;
        if(view == null)
        {
            holder = new ShareItemHolder(shareActivity);
            // Inflated without a parent, so the layout parameters on the row's root element in the
            // XML are not applied.
            view = inflater.inflate(R.layout.share_item, null);
            holder.icon  = (ImageView)view.findViewById(R.id.imgicon);
            holder.label = (TextView)view.findViewById(R.id.textlabel);
            view.setTag(holder);
        } else{holder = (ShareItemHolder)view.getTag();}
        // iconRes is an Integer that is unboxed here, so a null icon throws NullPointerException.
        holder.icon.setImageResource(((ShareItem) items.get(position)).iconRes);
        holder.label.setText(((ShareItem) items.get(position)).label);
        return view;
    }

    private Context mContext;

    private List  items;

    private LayoutInflater inflater;
}
