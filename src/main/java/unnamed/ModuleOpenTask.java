/*
 * AsyncTask that fetches a module page for an action item and then opens it. The constructor shows
 * a loading dialog, and doInBackground fetches the page into a field. onPostExecute reports a
 * missing page or failed status as an error, otherwise opens the page, then dismisses the dialog.
 * mode chooses how: 0 starts BaseActivity, 1 starts it for a result with request code 60234, and a
 * negative mode adds a ModulePageView to the given container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask {
   private Intent intent;
   private ActionItem item;
   private Context context;
   private int mode;
   private ModulePage page;
   private String param;
   private InnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private LoadingDialog progress;

   @Override
   protected final Object doInBackground(Object[] params) {
      return fetchModule();
   }

   @Override
   protected final void onPostExecute(Object result) {
      // Error reporting casts context to Activity, so the task needs an activity context.
      if (this.page != null) {
         // A status that is not a success carries a message, which is shown instead of the page.
         if (!this.page.status.success) {
            ActionHandler.showError((Activity)this.context, this.page.status.message, this.page.status);
         }
         else if (this.mode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("ModulePage", this.page);
            this.intent.putExtra("ActionItem", this.item);
            this.intent.putExtra("ZID", this.item.zid);
            this.intent.putExtra("ActionID", this.item.actionId);
            this.intent.putExtra("SourceID", this.item.sourceId);
            this.intent.putExtra("ActionParam", this.item.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            // With FLAG_ACTIVITY_NO_HISTORY the opened page is dropped from the back
            // stack once the user leaves it.
            if (!this.item.keepHistory) {
               this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            if (this.mode == 0)
               this.context.startActivity(this.intent);
            else if (this.mode == 1)
               ((Activity)this.context).startActivityForResult(this.intent, 60234);
         }
         else
         {
            // Negative mode embeds the page in place: the view gets the stored layout params and
            // is bound with the context cast to BaseActivity, so that context must be one.
            ModulePageView pageView = new ModulePageView(this.context);
            pageView.setLayoutParams(this.layoutParams);
            pageView.bind((BaseActivity)this.context, this.item, this.page);
            this.container.addView(pageView);
         }
      }
      else ActionHandler.showError((Activity)this.context, this.context.getString(R.string.server_error), null);
      // The dialog is dismissed on every path, after the page has been opened or the error shown.
      this.progress.dismiss();
      super.onPostExecute(result);
   }

   public ModuleOpenTask(Context context, ActionItem item, String param, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.item = item;
      this.mode = mode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      this.param = param;
      this.progress = LoadingDialog.create(context);
      this.progress.show();
   }

   private ModulePage fetchModule() {
      try {
         // The parameter string is actionParam with param appended; a failed fetch is printed and
         // leaves page null, which onPostExecute reports as a server error.
         this.page = ApiClient.fetchModulePage(this.context, this.item.moduleId, this.item.actionParam + this.param);
      }
      catch (Exception e) {
         e.printStackTrace();
      }

      return this.page;
   }
}
