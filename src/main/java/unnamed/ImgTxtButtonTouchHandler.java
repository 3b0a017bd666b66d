package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.ImgTxtButton;

public final class ImgTxtButtonTouchHandler
    implements android.view.View.OnTouchListener
{

    public ImgTxtButtonTouchHandler(ImgTxtButton imgtxtbutton)
    {}

    @Override
    public final boolean onTouch(View selfView, MotionEvent motionevent)
    {
        // DOWN (0) and UP (1) switch the "mText" descendant's color; other actions leave it, and
        // returning false keeps the touch flowing to the view.
        if (motionevent.getAction() == 0)
        {
            ((TextView)selfView.findViewWithTag("mText")).setTextColor(selfView.getResources().getColor(0x7f08006f));
        } else
        if (motionevent.getAction() == 1)
        {
            ((TextView)selfView.findViewWithTag("mText")).setTextColor(selfView.getResources().getColor(0x7f08006e));
        }
        return false;
    }
}
