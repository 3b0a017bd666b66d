package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Adapter for the tab strip. Rows use a view holder kept in the view tag.
 */
public final class TabListAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private ArrayList items;
    final CListGridImgTxtView gridView;

    public TabListAdapter(CListGridImgTxtView gridimgtxtview, ArrayList arraylist)
    {
        super();
        gridView = gridimgtxtview;
        items = arraylist;
        // This string is the platform's layout inflater service name.
        inflater = (LayoutInflater)CListGridImgTxtView.getActivity(gridimgtxtview).getSystemService("layout_inflater");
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
            TabViewHolder tabviewholder;
            // Only views tagged with a holder are reused. An untagged view gets a fresh inflated
            // row.
            if(null != view && null != view.getTag())
            {
                tabviewholder = (TabViewHolder)view.getTag();
            } else
            {
                tabviewholder = new TabViewHolder(this);
                view = inflater.inflate(0x7f03002c, null);
                tabviewholder.title = (TextView)view.findViewById(0x7f0a0055);
                tabviewholder.icon = (ImageView)view.findViewById(0x7f0a00d9);
                view.setTag(tabviewholder);
            }
            // The selected tab is compared by list position, so it must match this adapter's item
            // order.
            if(CListGridImgTxtView.getSelectedTab(gridView) == i)
                tabviewholder.title.setTextColor(gridView.getResources().getColor(0x7f080063));
            else
                tabviewholder.title.setTextColor(gridView.getResources().getColor(0x7f080062));
            // Only icon types 10 and 11 set an image. Any other type keeps whatever icon a
            // recycled row already had.
            if(actionitem.iconType == 10)
                tabviewholder.icon.setImageResource(0x7f02000a);
            else
            if(actionitem.iconType == 11)
                tabviewholder.icon.setImageResource(0x7f020009);
            tabviewholder.title.setText(actionitem.title);
            // Clicks are bound to the title, not the whole row.
            tabviewholder.title.setOnClickListener(new TabItemClickListener(this, actionitem));
        }
        // A null item returns the given view unchanged, which may be null.
        return view;
    }
}
