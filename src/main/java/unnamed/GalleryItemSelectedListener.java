/*
 * Records in the page layout whether this page's gallery has its first item selected, writing into
 * the slot the owning GalleryPageView reserved.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.component.ModulePageLayout;

final class GalleryItemSelectedListener
    implements AdapterView.OnItemSelectedListener
{

    /**
      * 源组件
      */
    private GalleryPageView owner;

    GalleryItemSelectedListener(GalleryPageView pageView, ModulePageLayout layout)
    {
        this.owner = pageView;

    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Position 0 stores true and any other position stores false; onNothingSelected leaves the
        // slot unchanged.
        if (position == 0)
        {
            ModulePageLayout.getGalleryAtStartStates(owner.pageLayout).set(owner.pageIndex, true);
        } else
        {
            ModulePageLayout.getGalleryAtStartStates(owner.pageLayout).set(owner.pageIndex, false);
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {}
}
