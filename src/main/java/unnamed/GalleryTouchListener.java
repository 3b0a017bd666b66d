package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.component.ModulePageLayout;

final class GalleryTouchListener
    implements android.view.View.OnTouchListener
{

    /**
      * 源组件
      */
    private GalleryPageView owner;

    GalleryTouchListener(GalleryPageView pageView, ModulePageLayout layout)
    {
        this.owner = pageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionevent)
    {
        // Action 0 (DOWN) or 2 (MOVE) marks this page's slot as touched and 1 (UP) or 3 (CANCEL)
        // clears it; returning false lets the gallery still handle the event.
        if (motionevent.getAction() == 0 || motionevent.getAction() == 2)
        {
            ModulePageLayout.getGalleryTouchStates(owner.pageLayout).set(owner.pageIndex, true);
        }
        else
        if (motionevent.getAction() == 1 || motionevent.getAction() == 3)
        {
            ModulePageLayout.getGalleryTouchStates(owner.pageLayout).set(owner.pageIndex, false);
        }
        return false;
    }
}
