package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGridView;

final class CardClickListener implements View.OnClickListener {

    private ActionItem item;
    private TabListViewAdapter adapter;


    CardClickListener(TabListViewAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item is stored as selected first. reload takes no item, so it acts on
        // whatever is selected.
        CListGridView.setSelectedItem(this.adapter.listView, this.item);
        CListGridView.reload(this.adapter.listView);
    }
}
