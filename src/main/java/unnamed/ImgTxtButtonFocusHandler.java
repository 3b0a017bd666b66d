package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonFocusHandler
    implements View.OnFocusChangeListener
{

    public ImgTxtButtonFocusHandler(ImgTxtButton imgtxtbutton)
    {}

    @Override
    public final void onFocusChange(View view, boolean isFocused)
    {
        // Same two colors as on focus change, applied to the descendant tagged "mText", which must
        // exist under the view.
        if (isFocused)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006f));
        } else
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006e));
        }
    }
}
