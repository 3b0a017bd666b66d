package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener
    implements View.OnFocusChangeListener
{

    public ImgTxtButtonFocusListener(ImgTxtButton imgtxtbutton)
    {}

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        // Focus gain and loss swap the text color of the descendant tagged "mText", which must
        // exist; the button argument is unused.
        if (flag)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006f));
        } else
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006e));
        }
    }
}
