/*
 * Builds one gallery page and registers it in two per-page state lists held by the
 * ModulePageLayout, one for touch and one for being at the first item. Its touch and selection
 * listeners then update this page's slot in those lists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.component.MyGallery;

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

    public GalleryPageView(ModulePageLayout pageLayout, Context context)
    {
        super(context);
        this.pageLayout = pageLayout;
        View.inflate(context, R.layout.gallery_page, this);
        this.gallery = (MyGallery)findViewById(R.id.gallery);
        this.indicatorLayout = (RelativeLayout)findViewById(R.id.page_indicator);
        this.indicatorLayout.setVisibility(View.GONE);
        this.gallery.setSpacing(-1);
        // Both lists grow by one together and pageIndex comes from the touch list's new size, so
        // it indexes either list; with two galleries already registered, this page gets index 2.
        ModulePageLayout.getGalleryTouchStates(pageLayout).add(false);
        ModulePageLayout.getGalleryAtStartStates(pageLayout).add(true);
        this.pageIndex = ModulePageLayout.getGalleryTouchStates(pageLayout).size() - 1;
        // The listeners are attached after pageIndex is set because they read it on every event.
        this.gallery.setOnTouchListener(new GalleryTouchListener(this, pageLayout));
        this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, pageLayout));
    }
}
