package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;

import java.util.ArrayList;

/**
 * Expandable list of shop categories; each group holds its child entries, and tapping a child
 * filters the owner's home view.
 */
final class ShopExpandableAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
   
    private BaseActivity activity;
    private ArrayList groups = new ArrayList();
    final ShopCategoryHost owner;

    /**
     * Both indexes must be in range, first for the group list and then for that group's children,
     * or get throws.
     */
    public final Object getChild(int groupId, int childId)
    {
        ArrayList temp = ((ExpandableGroup)groups.get(groupId)).children;
        return (ExpandableChild)temp.get(childId);
    }

    /**
     * The position is also the id, which is why hasStableIds reports false.
     */
    public final long getChildId(int groupId, int childId)
    {
        return childId;
    }

    public final int getChildrenCount(int groupId)
    {
        return ((ExpandableGroup)groups.get(groupId)).children.size();
    }

    public final View getChildView(int groupId, int childId, boolean flag, View view, ViewGroup viewgroup)
    {
        ChildViewHolder holder = null;
        // A recycled row already carries its holder as the tag from when it was first inflated.
        if(view == null)
        {
            holder = new ChildViewHolder(owner);
            view = inflater.inflate(2130903054, null);
            holder.label = (TextView)view.findViewById(2131361826);
            view.setTag(holder);
        } else
        {
            holder = (ChildViewHolder)view.getTag();
        }
        ExpandableChild expandablechild = (ExpandableChild)((ExpandableGroup)groups.get(groupId)).children.get(childId);
        if(expandablechild.name != null && !expandablechild.name.equals(""))
            holder.label.setText(expandablechild.name);
        else
            holder.label.setText("");
        // A new listener is attached on every bind, so a recycled row always acts on the child it
        // now shows.
        view.setOnClickListener(new ChildItemClickListener(this, expandablechild));
        return view;
    }

    public final Object getGroup(int i)
    {
        return (ExpandableGroup)groups.get(i);
    }

    public final int getGroupCount()
    {
        return groups.size();
    }

    public final long getGroupId(int i)
    {
        return i;
    }

    public final View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        GroupViewHolder groupviewholder = null;
        if(view == null)
        {
            groupviewholder = new GroupViewHolder(owner);
            view = inflater.inflate(2130903055, null);
            groupviewholder.title = (TextView)view.findViewById(2131361826);
            groupviewholder.indicator = (ImageView)view.findViewById(2131361861);
            view.setTag(groupviewholder);
        } else
        {
            groupviewholder = (GroupViewHolder)view.getTag();
        }
        ExpandableGroup expandablegroup = (ExpandableGroup)groups.get(i);
        // The indicator is made invisible, not gone, for a childless group, so the title keeps the
        // same position as in the other groups.
        if(expandablegroup.children.size() == 0)
            groupviewholder.indicator.setVisibility(View.INVISIBLE);
        else
            groupviewholder.indicator.setVisibility(View.VISIBLE);
        if(expandablegroup.name != null && !expandablegroup.name.equals(""))
            groupviewholder.title.setText(expandablegroup.name);
        else
            groupviewholder.title.setText("");
        return view;
    }

    public final boolean hasStableIds()
    {
        return false;
    }

    public final boolean isChildSelectable(int i, int j)
    {
        return true;
    }

    /**
     * groups is the caller's list itself, not a copy, so changes to that list show here once the
     * adapter is notified.
     */
    public ShopExpandableAdapter(ShopCategoryHost categoryhost, BaseActivity baseactivity, ArrayList arraylist)
    {
        super();
        owner = categoryhost;
        activity = baseactivity;
        groups = arraylist;
        inflater = LayoutInflater.from(this.activity);
    }
}
