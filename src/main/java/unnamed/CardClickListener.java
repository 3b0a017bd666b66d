package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGridView;

final class CardClickListener implements View.OnClickListener {

    private ActionItem item;
    private TabListViewAdapter holder;


    CardClickListener(TabListViewAdapter paramCardViewHolder, ActionItem param) {
        this.holder = paramCardViewHolder;
        this.item = param;
    }

    @Override
    public final void onClick(View paramView) {
        // The item is stored as selected first. handleSelectedItem takes no item, so it acts on
        // whatever is selected.
        CListGridView.setSelectedItem(this.holder.listView, this.item);
        CListGridView.handleSelectedItem(this.holder.listView);
    }
}
