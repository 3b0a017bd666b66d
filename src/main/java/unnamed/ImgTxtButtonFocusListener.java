/*
 * Sets the child text tagged mText to the pressed color on focus and restores the normal text
 * color when focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener
    implements View.OnFocusChangeListener
{

    public ImgTxtButtonFocusListener(ImgTxtButton button)
    {}

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        // The lookup by tag runs on every change; the button passed to the constructor is not
        // kept.
        if (hasFocus)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
        } else
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
        }
    }
}
