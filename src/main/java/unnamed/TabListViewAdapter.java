/*
 * Turns a list of ActionItem tabs into tab_item rows for a CListGridView. Each row is bound
 * through a TabGridViewHolder kept in the view's tag. It is coloured by whether its position
 * matches the view's selected tab, gets an icon for icon types 10 and 11, and is titled. Its title
 * gets a CardClickListener made from this adapter and the row's item.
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
import cn.ralrotra.client2543412.view.CListGridView;

import java.util.ArrayList;

public final class TabListViewAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private ArrayList items;
    /**
     * Package-visible so a CardClickListener created from this adapter can reach the list view.
     */
    final CListGridView listView;

    public TabListViewAdapter(CListGridView listView, ArrayList items)
    {
        super();
        this.listView = listView;
        this.items = items;
        // The inflater is taken once from the list view's activity and reused for every new row.
        inflater = (LayoutInflater)CListGridView.getActivity(listView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        ActionItem item = (ActionItem)items.get(position);
        // A null item skips all binding, and the passed view is returned as it is.
        if(null != item)
        {
            TabGridViewHolder holder;
            // A recycled view with no holder in its tag is treated like no view and inflated
            // again.
            if(null != view && null != view.getTag())
            {
                holder = (TabGridViewHolder)view.getTag();
            } else
            {
                holder = new TabGridViewHolder(this);
                view = inflater.inflate(R.layout.tab_item, null);
                holder.title = (TextView)view.findViewById(R.id.title);
                holder.icon = (ImageView)view.findViewById(R.id.icon);
                view.setTag(holder);
            }
            // The colour is set on every bind, so a recycled row doesn't keep the previous tab's
            // colour.
            if(CListGridView.getSelectedTab(listView) == position)
                holder.title.setTextColor(listView.getResources().getColor(R.color.tab_text_selected));
            else
                holder.title.setTextColor(listView.getResources().getColor(R.color.tab_text));
            // Only types 10 and 11 set an image; for any other type the icon is left as inflated
            // or as last bound.
            if(item.iconType == 10)
                holder.icon.setImageResource(R.drawable.tab_icon10);
            else
            if(item.iconType == 11)
                holder.icon.setImageResource(R.drawable.tab_icon11);
            holder.title.setText(item.title);
            // The listener is on the title, not the whole row, so only a tap on the text reaches
            // it.
            holder.title.setOnClickListener(new CardClickListener(this, item));
        }
        return view;
    }
}
