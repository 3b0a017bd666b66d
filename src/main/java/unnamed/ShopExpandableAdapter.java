/*
 * Feeds an expandable category list: groups holds ExpandableGroup entries, each with a children
 * list of ExpandableChild. Rows are inflated from shop_category_group and shop_category_child,
 * with holders kept in view tags so recycled rows skip findViewById. Each child row gets a
 * ChildItemClickListener that uses owner to close the picker and reload the home view with that
 * child's id. Ids are just positions and hasStableIds is false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;

import java.util.ArrayList;

final class ShopExpandableAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
   
    private BaseActivity activity;
    /**
     * The empty list is replaced by the constructor argument.
     */
    private ArrayList groups = new ArrayList();
    /**
     * Read by ChildItemClickListener to reach dismiss and homeView.
     */
    final ShopCategoryHost owner;

    public final Object getChild(int groupPosition, int childPosition)
    {
        return ((ExpandableGroup)groups.get(groupPosition)).children.get(childPosition);
    }

    public final long getChildId(int groupPosition, int childPosition)
    {
        // The position serves as id, valid only while the list stays unchanged.
        return childPosition;
    }

    public final int getChildrenCount(int groupPosition)
    {
        return ((ExpandableGroup)groups.get(groupPosition)).children.size();
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent)
    {
        ChildViewHolder holder = null;
        // A null view means no recycled row, so a new one is inflated and its holder attached.
        if(view == null)
        {
            holder = new ChildViewHolder(owner);
            view = inflater.inflate(R.layout.shop_category_child, null);
            holder.label = (TextView)view.findViewById(R.id.name);
            view.setTag(holder);
        } else
        {
            holder = (ChildViewHolder)view.getTag();
        }
        ExpandableChild child = (ExpandableChild)((ExpandableGroup)groups.get(groupPosition)).children.get(childPosition);
        // A null or empty name sets empty text, so a recycled row never keeps an earlier name.
        if(child.name != null && !child.name.equals(""))
            holder.label.setText(child.name);
        else
            holder.label.setText("");
        // A fresh listener on each bind makes a click use the child shown now, not the one the
        // recycled row first held.
        view.setOnClickListener(new ChildItemClickListener(this, child));
        return view;
    }

    public final Object getGroup(int groupPosition)
    {
        return groups.get(groupPosition);
    }

    public final int getGroupCount()
    {
        return groups.size();
    }

    public final long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
    {
        GroupViewHolder holder = null;
        if(view == null)
        {
            holder = new GroupViewHolder(owner);
            view = inflater.inflate(R.layout.shop_category_group, null);
            holder.title = (TextView)view.findViewById(R.id.name);
            holder.indicator = (ImageView)view.findViewById(R.id.indicator);
            view.setTag(holder);
        } else
        {
            holder = (GroupViewHolder)view.getTag();
        }
        ExpandableGroup group = (ExpandableGroup)groups.get(groupPosition);
        // A group with no children hides the indicator but keeps its space, as INVISIBLE does.
        if(group.children.size() == 0)
            holder.indicator.setVisibility(View.INVISIBLE);
        else
            holder.indicator.setVisibility(View.VISIBLE);
        // Same empty-text rule as child rows, for recycled group rows.
        if(group.name != null && !group.name.equals(""))
            holder.title.setText(group.name);
        else
            holder.title.setText("");
        return view;
    }

    public final boolean hasStableIds()
    {
        return false;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    public ShopExpandableAdapter(ShopCategoryHost owner, BaseActivity activity, ArrayList groups)
    {
        super();
        this.owner = owner;
        this.activity = activity;
        this.groups = groups;
        inflater = LayoutInflater.from(this.activity);
    }
}
