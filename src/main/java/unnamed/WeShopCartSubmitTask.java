package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.WeShopCartView;

public final class WeShopCartSubmitTask extends AsyncTask
{
   private Context context;
   private ActionItem actionItem;
   private int launchMode;
   private InnerItem innerItem;
   private LoadingDialog progressDialog;
   private LayoutRelative container;
   private CartResult cartInfo;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;

   public WeShopCartSubmitTask(Context c, ActionItem item, int mode, InnerItem inner, LayoutRelative v, RelativeLayout.LayoutParams params)
   {
      context = c;
      actionItem = item;
      launchMode = mode;
      innerItem = inner;
      container = v;
      layoutParams = params;
      progressDialog = LoadingDialog.create(context);
      progressDialog.show();
   }

   @Override
   protected final Object doInBackground(Object[] params)
   {
      return loadCart();
   }
   
   @Override
   protected final void onPostExecute(Object result)
   {
      CartResult cartResult = (CartResult)result;
      if (cartResult != null)
      {
         if (cartResult.result.success)
         {
            // launchMode picks the outcome. 0 starts the activity and 1 starts it for result with
            // request code 60234. Other non-negative values build the intent without launching it,
            // and negative values add the view to the container.
            if (launchMode >= 0)
            {
               intent = new Intent(context, BaseActivity.class);
               intent.putExtra("ShopCartListInfo", cartInfo);
               intent.putExtra("ActionItem", actionItem);
               intent.putExtra("ZID", actionItem.zid);
               intent.putExtra("ActionID", actionItem.actionId);
               intent.putExtra("SourceID", actionItem.sourceId);
               intent.putExtra("ActionParam", actionItem.actionParam);
               intent.putExtra("InnerItem", innerItem);
               // Unless the action asks to keep history, setFlags replaces the intent's flags with
               // NO_HISTORY, so the launched screen drops out of the back stack once the user
               // leaves it.
               if (!actionItem.keepHistory)
                  intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               
               if (launchMode == 0)
                  context.startActivity(intent);
               else if (launchMode == 1)
                  ((Activity)context).startActivityForResult(intent, 60234);
            }
            else
            {
               WeShopCartView view = new WeShopCartView(context);
               view.setLayoutParams(layoutParams);
               // The context is cast to BaseActivity here, so inline mode needs a BaseActivity
               // caller.
               view.bind((BaseActivity)context, cartInfo);
               container.addView(view);
            }
         }
         else
         {
            ActionHandler.showError((Activity)context, cartResult.result.message, cartResult.result);
         }
      }
      else
      {
         ActionHandler.showError((Activity)context, context.getString(R.string.unknown_error), null);
      }
      progressDialog.dismiss();
      super.onPostExecute(cartResult);
   }
   
   private CartResult loadCart()
   {
      try
      {
         // On an exception cartInfo stays null and onPostExecute shows the unknown error.
         cartInfo = ApiClient.fetchCart(context);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      return cartInfo;
   }
}
