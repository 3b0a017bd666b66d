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
	
    public ShareItemAdapter(ShareActivity shareactivity, Context context, List list) {
        super();
        shareActivity = shareactivity;
        mContext = context;
        items = list;
        inflater = LayoutInflater.from(mContext);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ShareItemHolder hold;
        if(view == null)
        {
            hold = new ShareItemHolder(shareActivity);
            view = inflater.inflate(2130903150, null);
            hold.icon  = (ImageView)view.findViewById(R.id.imgicon);
            hold.label = (TextView)view.findViewById(R.id.textlabel);
            view.setTag(hold);
        } else{hold = (ShareItemHolder)view.getTag();}
        hold.icon.setImageResource(((ShareItem) items.get(i)).iconRes);
        hold.label.setText(((ShareItem) items.get(i)).label);
        return view;
    }

    private Context mContext;

    private List  items;

    private LayoutInflater inflater;
}
