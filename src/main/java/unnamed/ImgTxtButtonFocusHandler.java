/*
 * Sets the child text tagged mText to the pressed color when the button gains focus and back to
 * the normal color when it loses it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonFocusHandler
    implements View.OnFocusChangeListener
{

    public ImgTxtButtonFocusHandler(ImgTxtButton button)
    {}

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        // The TextView is looked up by tag on each call, so the button layout must hold a view
        // tagged mText.
        if (hasFocus)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
        } else
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
        }
    }
}
