/*
 * Inflates roller_container into this LinearLayout and exposes its MyRoller as roller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.component.MyRoller;

public final class RollerContainerView extends LinearLayout
{

    /**
      * roller
      */
    public MyRoller roller;

    public RollerContainerView(ModulePageLayout pageLayout, Context context)
    {
        super(context);
        View.inflate(context, R.layout.roller_container, this);
        // The cast requires the roller id to be a MyRoller; pageLayout is not used.
        this.roller = (MyRoller)findViewById(R.id.roller);
    }
}
