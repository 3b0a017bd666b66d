/*
 * Colors the child text tagged mText with the pressed color on a touch down and restores the
 * normal color on a touch up; other actions change nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonTouchHandler
    implements android.view.View.OnTouchListener
{

    public ImgTxtButtonTouchHandler(ImgTxtButton button)
    {}

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
        } else
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
