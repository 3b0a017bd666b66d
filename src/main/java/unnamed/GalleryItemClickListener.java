package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    private CListGalleryView gallery;


    public GalleryItemClickListener(CListGalleryView paramCListGalleryView) {
        this.gallery = paramCListGalleryView;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Taps past the end of the loaded items are ignored.
        if ((CListGalleryView.getItems(this.gallery).size() > 0) && (CListGalleryView.getItems(this.gallery).size() > paramInt)) {
            ContentItem2 localContentItem2 = (ContentItem2) CListGalleryView.getItems(this.gallery).get(paramInt);
            if ((localContentItem2.actions != null) && (localContentItem2.actions.size() > 0)) {
                // The first action flagged as default wins. Without one, the first action is used.
                // Items with no actions do nothing.
                ActionItem localActionItem = (ActionItem) localContentItem2.actions.get(0);
                for (int i = 0; i < localContentItem2.actions.size(); i++) {
                    if (!((ActionItem) localContentItem2.actions.get(i)).isDefault)
                        continue;
                    localActionItem = (ActionItem) localContentItem2.actions.get(i);
                    break;
                }
                if (localActionItem != null) {
                    ActionHandler.handle(CListGalleryView.getHost(this.gallery), localActionItem, null);
                }
            }
        }
    }
}
