/*
 * Inflates a layout found by name and sizes it to the page content width, with a height of 5/8 of
 * that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.component.ModulePageLayout;

public final class SizedInflatedView extends LinearLayout
{

    /**
      * inflatedView
      */
    public View inflatedView;

    public SizedInflatedView(ModulePageLayout pageLayout, Context context, String layoutName)
    {
        super(context);
        inflatedView = View.inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
        // View.inflate with a root returns that root, so these params size this container; a 720
        // px width gives 5 * 720 / 8 = 450 px.
        inflatedView.setLayoutParams(new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(pageLayout), (5 * ModulePageLayout.getContentWidth(pageLayout)) / 8));
    }
}
