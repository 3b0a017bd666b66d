/*
 * Swaps a view's background between the focused and normal grid item colors as focus changes; the
 * item given to the constructor is not kept, and the callback's view is used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.MyGridImageTextItem;

public final class GridItemFocusListener
    implements android.view.View.OnFocusChangeListener
{

    public GridItemFocusListener(MyGridImageTextItem item)
    {}

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.grid_item_bg_focused));
        } else
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.grid_item_bg));
        }
    }
}
