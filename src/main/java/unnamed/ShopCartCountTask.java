package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;

public final class ShopCartCountTask extends AsyncTask
{
   private Context context;
   private CartCountResult cartResult;
   private TextView countView;
   private ContentAdapter adapter;

   public ShopCartCountTask(Context context, TextView countView, ContentAdapter adapter)
   {
      this.context = context;
      this.countView = countView;
      this.adapter = adapter;
   }

   @Override
   protected final Object doInBackground(Object[] params)
   {
      return loadCartCount();
   }
   
   @Override
   protected final void onPostExecute(Object result)
   {
      CartCountResult countResult = (CartCountResult)result;
      if (countResult != null)
      {
         if (countResult.result.success)
         {
            // cartResult is the same object that loadCartCount returned, so reading it here
            // matches reading countResult.
            MyApplication.cartCount = cartResult.count;
            if (countView != null && adapter == null)
            {
               // A count of 3 shows the badge with "3"; 0 or less hides it entirely.
               if (cartResult.count > 0)
               {
                  countView.setVisibility(View.VISIBLE);
                  countView.setText(cartResult.count + "");
               }
               else
                  countView.setVisibility(View.GONE);
            }
            // When an adapter was given, the badge is left untouched and the list bound to the
            // adapter is redrawn instead.
            if (adapter != null)
               adapter.notifyDataSetChanged();
         }
         else
         {
            ActionHandler.showError((Activity)context, countResult.result.message, countResult.result);
         }
      }
      else
      {
         ActionHandler.showError((Activity)context, context.getString(R.string.unknown_error), null);
      }
      super.onPostExecute(countResult);
   }
   
   private CartCountResult loadCartCount()
   {
      try
      {
         // A thrown exception is only printed, which leaves cartResult null so that onPostExecute
         // reports the unknown error.
         cartResult = new CartCountResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + AppConfig.extension + "?" + AppConfig.getParams(context), 0, true, false));
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      return cartResult;
   }
}
