package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.component.MyGridImageTextItem;

public final class GridItemFocusListener
    implements android.view.View.OnFocusChangeListener
{

    public GridItemFocusListener(MyGridImageTextItem mygridimagetextitem)
    {}

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        // Focus switches the item's background between two color resources; the item argument is
        // not kept.
        if (flag)
        {
            view.setBackgroundColor(view.getResources().getColor(0x7f08005e));
        } else
        {
            view.setBackgroundColor(view.getResources().getColor(0x7f08005c));
        }
    }
}
