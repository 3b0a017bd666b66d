package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.ModulePageLayout;

public final class ModuleTouchHandler
    implements TouchCallback
{

    /**
      * pageLayout
      */
    private ModulePageLayout pageLayout;

    /**
      * activity
      */
    private BaseActivity activity;

    public ModuleTouchHandler(ModulePageLayout pageLayout, BaseActivity activity)
    {
        this.pageLayout = pageLayout;
        this.activity = activity;
    }

    @Override
    public final void onTouch(MotionEvent event)
    {
        // Every touch notifies the activity, then contentLayout is disabled while isGalleryTouching
        // holds and re-enabled otherwise, so it follows each event.
        activity.onPageTouched();
        if (ModulePageLayout.isGalleryTouching(pageLayout))
        {
            activity.contentLayout.setTouchable(false);
            return;
        } else
        {
            activity.contentLayout.setTouchable(true);
            return;
        }
    }
}
