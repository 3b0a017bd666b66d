package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.component.MyRoller;

public final class RollerContainerView extends LinearLayout
{

    /**
      * roller
      */
    public MyRoller roller;

    /**
     * Inflates the roller layout and keeps its MyRoller; the page layout argument is not stored.
     */
    public RollerContainerView(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        View.inflate(context, 0x7f030047, this);
        this.roller = (MyRoller)findViewById(0x7f0a0128);
    }
}
