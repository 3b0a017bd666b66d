/*
 * Inflates the list-item layout into itself and exposes its row and title views as public fields,
 * so callers can reach them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;

public final class ListItemView extends LinearLayout
{
  public View itemView;
  public TextView titleView;

  public ListItemView(BaseActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.list_item_view, this);
    this.itemView = findViewById(R.id.list_item);
    this.titleView = (TextView)findViewById(R.id.list_item_title);
  }
}
