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

    public SizedInflatedView(ModulePageLayout modulepagelayout, Context context, String s)
    {
        super(context);
        inflatedView = View.inflate(context, DensityUtil.getLayoutId(context, s), this);
        // View.inflate with a root returns that root, so these params size this view: full content
        // width, height 5/8 of it, e.g. 640 by 400.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(modulepagelayout), (5 * ModulePageLayout.getContentWidth(modulepagelayout)) / 8);
        inflatedView.setLayoutParams(layoutparams);
    }
}
