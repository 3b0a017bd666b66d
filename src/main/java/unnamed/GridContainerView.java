package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.component.MyGridView;

public final class GridContainerView extends LinearLayout
{

    /**
      * grid
      */
    public MyGridView grid;

    /**
     * Inflates the grid layout into this view and keeps its grid; the page layout argument is not
     * stored.
     */
    public GridContainerView(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        View.inflate(context, 0x7f030044, this);
        this.grid = (MyGridView)findViewById(0x7f0a0125);
    }
}
