/*
 * Colors the child text tagged mText with the pressed color on a touch down and the normal color
 * on a touch up; the constructor's button is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener
    implements android.view.View.OnTouchListener
{

    public ImgTxtButtonTouchListener(ImgTxtButton button)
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
        // Returning false lets the touched view go on handling the event, including its click.
        return false;
    }
}
