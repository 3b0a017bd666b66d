package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.WeShopOrderSubmitView;

public final class WeShopOrderSubmitTask extends AsyncTask
{
   private Context context;
   private ActionItem actionItem;
   private int launchMode;
   private InnerItem innerItem;
   private LoadingDialog progressDialog;
   private LayoutRelative container;
   private OrderConfirmResult orderInfo;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;

   public WeShopOrderSubmitTask(Context c, ActionItem item, int mode, InnerItem inner, LayoutRelative v, RelativeLayout.LayoutParams params)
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
      return loadOrder();
   }
   
   @Override
   protected final void onPostExecute(Object result)
   {
      OrderConfirmResult orderResult = (OrderConfirmResult)result;
      if (orderResult != null)
      {
         if (orderResult.result.success)
         {
            // Mode 0 starts the screen and mode 1 starts it for result with code 60234. Any other
            // value of zero or more builds the intent but launches nothing, and a negative mode
            // shows the view inline.
            if (launchMode >= 0)
            {
               intent = new Intent(context, BaseActivity.class);
               intent.putExtra("WsOrderInfo", orderInfo);
               intent.putExtra("ActionItem", actionItem);
               intent.putExtra("ZID", actionItem.zid);
               intent.putExtra("ActionID", actionItem.actionId);
               intent.putExtra("SourceID", actionItem.sourceId);
               intent.putExtra("ActionParam", actionItem.actionParam);
               intent.putExtra("InnerItem", innerItem);
               // Without keepHistory, NO_HISTORY replaces the intent's flags, so the screen leaves
               // the back stack once the user moves away from it.
               if (!actionItem.keepHistory)
                  intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               
               if (launchMode == 0)
                  context.startActivity(intent);
               else if (launchMode == 1)
                  ((Activity)context).startActivityForResult(intent, 60234);
            }
            else
            {
               WeShopOrderSubmitView view = new WeShopOrderSubmitView(context);
               view.setLayoutParams(layoutParams);
               // Inline mode casts the context to BaseActivity, so the caller must be one.
               view.bind((BaseActivity)context, orderInfo);
               container.addView(view);
            }
         }
         else
         {
            ActionHandler.showError((Activity)context, orderResult.result.message, orderResult.result);
         }
      }
      else
      {
         ActionHandler.showError((Activity)context, context.getString(R.string.unknown_error), null);
      }
      progressDialog.dismiss();
      super.onPostExecute(orderResult);
   }
   
   private OrderConfirmResult loadOrder()
   {
      try
      {
         // actionParam and the shared parameters are appended straight after the extension with
         // nothing added between them. A failed request is printed and leaves orderInfo null,
         // which leads to the unknown-error path.
         orderInfo = new OrderConfirmResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + AppConfig.extension + actionItem.actionParam + AppConfig.getParams(context), 0, true, false));
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      return orderInfo;
   }
}
