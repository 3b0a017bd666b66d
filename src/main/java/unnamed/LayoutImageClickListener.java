/*
 * Starts the activity described by a prepared Intent when the layout image is clicked, passing the
 * id of the source item at index 0 as SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.LayoutImageView;

import java.util.List;

public final class LayoutImageClickListener
    implements android.view.View.OnClickListener
{

    /**
      * intent
      */
    private Intent intent;

    /**
      * sourceItems
      */
    private List sourceItems;

    /**
      * activity
      */
    private BaseActivity activity;

    public LayoutImageClickListener(LayoutImageView source, Intent intent, List sourceItems, BaseActivity activity)
    {
        this.intent = intent;
        this.sourceItems = sourceItems;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The list needs at least one item at click time; the extra is written into the same
        // Intent on each click, replacing the earlier value.
        this.intent.putExtra("SourceID", ((SourceItem)this.sourceItems.get(0)).id);
        this.activity.startActivity(this.intent);
    }
}
