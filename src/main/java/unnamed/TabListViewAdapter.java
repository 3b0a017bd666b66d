package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.view.CListGridView;

import java.util.ArrayList;

/**
 * Tab strip adapter for CListGridView. Rows use a view holder kept in the view tag.
 */
public final class TabListViewAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private ArrayList items;
    final CListGridView listView;

    public TabListViewAdapter(CListGridView clistgridview, ArrayList arraylist)
    {
        super();
        listView = clistgridview;
        items = arraylist;
        // This string is the platform's layout inflater service name.
        inflater = (LayoutInflater)CListGridView.getActivity(clistgridview).getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ActionItem actionitem;
        actionitem = (ActionItem)items.get(i);
        if(null != actionitem)
        {
            TabGridViewHolder tabgridviewholder;
            // Only views tagged with a holder are reused. Untagged views get a fresh inflated row.
            if(null != view && null != view.getTag())
            {
                tabgridviewholder = (TabGridViewHolder)view.getTag();
            } else
            {
                tabgridviewholder = new TabGridViewHolder(this);
                view = inflater.inflate(0x7f03002c, null);
                tabgridviewholder.title = (TextView)view.findViewById(0x7f0a0055);
                tabgridviewholder.icon = (ImageView)view.findViewById(0x7f0a00d9);
                view.setTag(tabgridviewholder);
            }
            // The selected tab is matched by list position, so it must follow this adapter's item
            // order.
            if(CListGridView.getSelectedTab(listView) == i)
                tabgridviewholder.title.setTextColor(listView.getResources().getColor(0x7f080063));
            else
                tabgridviewholder.title.setTextColor(listView.getResources().getColor(0x7f080062));
            // Only icon types 10 and 11 set an image. Other types keep a recycled row's previous
            // icon.
            if(actionitem.iconType == 10)
                tabgridviewholder.icon.setImageResource(0x7f02000a);
            else
            if(actionitem.iconType == 11)
                tabgridviewholder.icon.setImageResource(0x7f020009);
            tabgridviewholder.title.setText(actionitem.title);
            // Clicks are bound to the title, not the row.
            tabgridviewholder.title.setOnClickListener(new CardClickListener(this, actionitem));
        }
        // A null item returns the given view unchanged, which may be null.
        return view;
    }
}
