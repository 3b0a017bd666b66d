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

/**
 * Loads a module page off the UI thread, then opens it as a new activity or embeds it in a
 * container, depending on mode.
 */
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
   protected final Object doInBackground(Object[] paramArrayOfObject) {
      return fetchModule();
   }

   @Override
   protected final void onPostExecute(Object paramObject) {
      ModulePage localModulePage = (ModulePage)paramObject;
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
            // 1073741824 is FLAG_ACTIVITY_NO_HISTORY, so the opened page is dropped from the back
            // stack once the user leaves it.
            if (!this.item.keepHistory) {
               this.intent.setFlags(1073741824);
            }
            // Mode 0 starts the page. Mode 1 starts it for a result under request code 60234.
            if (this.mode == 0)
               this.context.startActivity(this.intent);
            else if (this.mode == 1)
               ((Activity)this.context).startActivityForResult(this.intent, 60234);
         }
         else
         {
            // A negative mode embeds the page as a view inside the given container, using the
            // given layout params.
            ModulePageView localModulePageView = new ModulePageView(this.context);
            localModulePageView.setLayoutParams(this.layoutParams);
            localModulePageView.bind((BaseActivity)this.context, this.item, this.page);
            this.container.addView(localModulePageView);
         }
      }
      else ActionHandler.showError((Activity)this.context, this.context.getString(R.string.server_error), null);
      this.progress.dismiss();
      super.onPostExecute(localModulePage);
   }

   /**
    * The loading dialog is shown at construction, so this task must be created on the UI thread.
    * onPostExecute always dismisses it.
    */
   public ModuleOpenTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams) {
      this.context = paramContext;
      this.item = paramActionItem;
      this.mode = paramInt;
      this.innerItem = paramInnerItem;
      this.container = paramLayoutRelative;
      this.layoutParams = paramLayoutParams;
      this.param = paramString;
      this.progress = LoadingDialog.create(paramContext);
      this.progress.show();
   }

   /**
    * Any failure is printed and leaves page null, which onPostExecute reports as a server error.
    * The param is appended to the item's action param, and a null param appends the text "null".
    */
   private ModulePage fetchModule() {
      try {
         this.page = ApiClient.fetchModulePage(this.context, this.item.moduleId, this.item.actionParam + this.param);
      }
      catch (Exception localException) {
         localException.printStackTrace();
      }

      return this.page;
   }
}
