/*
 * Tap handler for gallery cells: it runs the tapped item's action through ActionHandler on the
 * host, choosing the first action marked isDefault or else the first action. A position past the
 * loaded items, or an item without actions, does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    private CListGalleryView gallery;


    public GalleryItemClickListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CListGalleryView.getItems(this.gallery).size() > 0 && CListGalleryView.getItems(this.gallery).size() > position) {
            ContentItem2 item = (ContentItem2) CListGalleryView.getItems(this.gallery).get(position);
            if (item.actions != null && item.actions.size() > 0) {
                // For example, actions [A, B(default)] run B, while [A, B] with no default run A.
                ActionItem action = item.actions.get(0);
                for (int i = 0; i < item.actions.size(); i++) {
                    if (!item.actions.get(i).isDefault)
                        continue;
                    action = item.actions.get(i);
                    break;
                }
                if (action != null) {
                    ActionHandler.handle(CListGalleryView.getHost(this.gallery), action, null);
                }
            }
        }
    }
}
