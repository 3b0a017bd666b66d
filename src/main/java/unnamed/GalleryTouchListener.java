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
    public final boolean onTouch(View v, MotionEvent event)
    {
        // DOWN or MOVE marks this page's slot as touched and UP or CANCEL clears it; returning
        // false lets the gallery still handle the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
        {
            ModulePageLayout.getGalleryTouchStates(owner.pageLayout).set(owner.pageIndex, true);
        }
        else
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            ModulePageLayout.getGalleryTouchStates(owner.pageLayout).set(owner.pageIndex, false);
        }
        return false;
    }
}
