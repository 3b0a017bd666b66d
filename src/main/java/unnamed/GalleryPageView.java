package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.component.MyGallery;

/**
 * One gallery page that registers a touch slot and an at-start slot with its ModulePageLayout,
 * both found by pageIndex.
 */
public final class GalleryPageView extends LinearLayout
{

    /**
      * initialized
      */
    boolean initialized = true;

    /**
      * pageLayout
      */
    final ModulePageLayout pageLayout;

    /**
      * pageIndex
      */
    int pageIndex;

    /**
      * gallery
      */
    public MyGallery gallery;

    /**
      * indicatorLayout
      */
    private RelativeLayout indicatorLayout;

    public GalleryPageView(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        this.pageLayout = modulepagelayout;
        View.inflate(context, 0x7f030043, this);
        this.gallery = (MyGallery)findViewById(0x7f0a0122);
        this.indicatorLayout = (RelativeLayout)findViewById(0x7f0a0123);
        this.indicatorLayout.setVisibility(8);
        this.gallery.setSpacing(-1);
        // Both lists grow together, one entry per page; touch starts false and at-start true.
        // pageIndex is read after the add, so a size of 3 gives slot 2.
        ModulePageLayout.getGalleryTouchStates(modulepagelayout).add(Boolean.valueOf(false));
        ModulePageLayout.getGalleryAtStartStates(modulepagelayout).add(Boolean.valueOf(true));
        this.pageIndex = -1 + ModulePageLayout.getGalleryTouchStates(modulepagelayout).size();
        this.gallery.setOnTouchListener(new GalleryTouchListener(this, modulepagelayout));
        this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, modulepagelayout));
    }
}
