/*
 * Wraps the frame_image_container layout in a LinearLayout and exposes its FrameImageView as
 * frameImage.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.FrameImageView;
import cn.ralrotra.client2543412.component.ModulePageLayout;

public final class FrameImageRowView extends LinearLayout
{

    /**
      * frameImage
      */
    public FrameImageView frameImage;

    public FrameImageRowView(ModulePageLayout pageLayout, Context context)
    {
        super(context);
        // With this as the inflation root, the layout's views become children, so the lookup below
        // finds frame_image; pageLayout is not used.
        View.inflate(context, R.layout.frame_image_container, this);
        this.frameImage = (FrameImageView)findViewById(R.id.frame_image);
    }
}
