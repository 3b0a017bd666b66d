/*
 * Inflates grid_container into this LinearLayout and exposes its MyGridView as grid.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.component.MyGridView;

public final class GridContainerView extends LinearLayout
{

    /**
      * grid
      */
    public MyGridView grid;

    public GridContainerView(ModulePageLayout pageLayout, Context context)
    {
        super(context);
        View.inflate(context, R.layout.grid_container, this);
        // The cast requires the grid id to be a MyGridView; pageLayout is not used.
        this.grid = (MyGridView)findViewById(R.id.grid);
    }
}
