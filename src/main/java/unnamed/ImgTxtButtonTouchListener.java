package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener
    implements android.view.View.OnTouchListener
{

    public ImgTxtButtonTouchListener(ImgTxtButton imgtxtbutton)
    {}

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // DOWN (0) applies the same color as focus gain and UP (1) the unfocused one; returning
        // false lets the view still handle the touch.
        if (motionevent.getAction() == 0)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006f));
        } else
        if (motionevent.getAction() == 1)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006e));
        }
        return false;
    }
}
