/*
 * Supplies rows for the logistics list from a list of LogisticInfo. A row layout is inflated only
 * when no tagged view can be reused, and its four widgets are cached in a LogisticViewHolder
 * stored as the view tag. Row 0 gets the selected background and white texts, and other rows get
 * the normal background and dark grey texts. The date line hides when an entry's label is empty,
 * and the time shows only its middle part.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

    private BaseActivity context;

    private List<LogisticInfo> items;
    
    private LayoutInflater inflater;

    private WeShopLogisticView view;

    public LogisticAdapter(WeShopLogisticView view, BaseActivity context, List<LogisticInfo> items) {
        this.view = view;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    /**
     * Only swaps the list reference, so the caller must call notifyDataSetChanged afterwards, as
     * LogisticParseRunnable does.
     */
    public final void setItems(List<LogisticInfo> items) {
        this.items = items;
    }

    /**
     * items must not be null, because the count is read straight from it.
     */
    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The position serves as the id, so after setItems the same id can refer to a different entry.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LogisticViewHolder viewHolder = null;
        // A view without a tag is not reused, because the holder can only come from the tag.
        if ((view == null) || (view.getTag() == null)) {
            viewHolder = new LogisticViewHolder(this.view);
            view = this.inflater.inflate(R.layout.logistic_information_page_item, null);
            viewHolder.dateView = ((TextView) view
                .findViewById(R.id.deliver_name));

            viewHolder.timeView = ((TextView) view
                .findViewById(R.id.information_time));

            viewHolder.messageView = ((TextView) view
                .findViewById(R.id.information_message));

            viewHolder.rootLayout = ((RelativeLayout) view
                .findViewById(R.id.information_page_item));

            view.setTag(viewHolder);
        } else {
            viewHolder = (LogisticViewHolder) view.getTag();
        }
        // The newest entry is highlighted
        if (position == 0) {
            viewHolder.rootLayout
                .setBackgroundResource(R.drawable.weshop_orders_logistic_information_page_selected);
            viewHolder.timeView.setTextColor(this.view.getResources().getColor(
                android.R.color.white));
            viewHolder.messageView.setTextColor(this.view.getResources()
                .getColor(android.R.color.white));
        } else {
            // Both branches set the background and colors because a recycled view may still carry
            // the highlight from row 0.
            viewHolder.rootLayout
                .setBackgroundResource(R.drawable.weshop_orders_logistic_information_page_normal);
            viewHolder.timeView.setTextColor(Color.parseColor("#444649"));
            viewHolder.messageView.setTextColor(Color.parseColor("#444649"));
        }
        LogisticInfo item = this.items.get(position);
        if (item.dateLabel.equals("")) {
            viewHolder.dateView.setVisibility(View.GONE);
        } else {
            viewHolder.dateView.setVisibility(View.VISIBLE);
            viewHolder.dateView.setText(item.dateLabel);
        }
        // Keeps the text after the first space, up to but not including the last colon. For a time
        // ending in " 14:05:30" the row shows "14:05".
        viewHolder.timeView.setText(item.time.substring(
            item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));

        viewHolder.messageView.setText(item.message);
        return view;
    }
}
