package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;

public final class ListItemView extends LinearLayout
{
  public View itemView;
  public TextView titleView;

  /**
   * Inflates the layout into itself and keeps the item and title child views. The activity
   * argument is unused.
   */
  public ListItemView(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903201, this);
    this.itemView = findViewById(2131362480);
    this.titleView = ((TextView)findViewById(2131362479));
  }
}
