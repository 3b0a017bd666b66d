/*
 * Inflates list_container into this LinearLayout and exposes its MyListView as list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.component.MyListView;

public final class ListContainerView extends LinearLayout
{

    /**
      * list
      */
    public MyListView list;

    public ListContainerView(ModulePageLayout pageLayout, Context context)
    {
        super(context);
        View.inflate(context, R.layout.list_container, this);
        // The cast requires the list id to be a MyListView; pageLayout is not used.
        this.list = (MyListView)findViewById(R.id.list);
    }
}
