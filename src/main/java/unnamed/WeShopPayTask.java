package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.WeShopPayActivity;

public final class WeShopPayTask extends AsyncTask
{
   private Context context;
   private ActionItem payInfo;
   private LoadingDialog progressDialog;

   public WeShopPayTask(Context c, ActionItem info)
   {
      context = c;
      payInfo = info;
      progressDialog = LoadingDialog.create(context);
      progressDialog.show();
   }

   @Override
   protected final Object doInBackground(Object[] params)
   {
      // Both ids stay 0 unless they are found.
      long toUid = 0, tid = 0;
      // Splitting "TID=12&toUID=34" on & and then on = gives tid 12 and toUid 34. A piece
      // containing neither name is ignored, and a later match overwrites an earlier one.
      String[] params1 = payInfo.actionParam.split("&");
      for (int i = 0; i < params1.length; i++)
      {
         if (params1[i].indexOf("TID") >= 0)
         {
            String[] params2 = params1[i].split("=");
            tid = Long.parseLong(params2[1]);
         }
         else if (params1[i].indexOf("toUID") >= 0)
         {
            String[] params2 = params1[i].split("=");
            toUid = Long.parseLong(params2[1]);
         }
      }
      Intent intent = new Intent(context, WeShopPayActivity.class);
      intent.putExtra("TID", tid);
      intent.putExtra("toUID", toUid);
      intent.putExtra("PayTypeList", payInfo.payTypeList);
      // The pay activity receives 60235 as an extra, while the request code used for this launch
      // is 60234.
      intent.putExtra("ResultCode", 60235);
      ((BaseActivity)context).startActivityForResult(intent, 60234);
      return null;
   }
   
   @Override
   protected final void onPostExecute(Object result) 
   {
      progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
