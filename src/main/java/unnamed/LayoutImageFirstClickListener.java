/*
 * Starts the activity in the prepared Intent when the layout image is clicked, passing the id of
 * the source item at index 0 as SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.LayoutImageView;

import java.util.List;

public final class LayoutImageFirstClickListener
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

    public LayoutImageFirstClickListener(LayoutImageView source, Intent intent, List sourceItems, BaseActivity activity)
    {
        this.intent = intent;
        this.sourceItems = sourceItems;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The list needs at least one item at click time; each click rewrites SourceID in the same
        // Intent object.
        this.intent.putExtra("SourceID", ((SourceItem)this.sourceItems.get(0)).id);
        this.activity.startActivity(this.intent);
    }
}
