package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.ModulePageView;

//对话框条目点击事件
public final class ModulePageItemClickListener implements DialogInterface.OnClickListener{
	private Context context;
	private CharSequence[] itemLabels;
	private ModulePageView modulePageView;
	private ActionList pageResult;
	
	public ModulePageItemClickListener(ModulePageView modulePageView, ActionList pageResult, Context context, CharSequence[] itemLabels){
		this.modulePageView = modulePageView;
		this.pageResult = pageResult;
		this.context = context;
		this.itemLabels = itemLabels;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Indices below the item count run that action. The index equal to the count is the retry
		// entry, used only when lastPage is false. Any other index does nothing.
		if(which < pageResult.actions.size()){
			ActionHandler.handle(context, pageResult.actions.get(which), null);
		}else if(which == pageResult.actions.size() && !pageResult.lastPage){
			new Thread(ModulePageView.getLoadRunnable(modulePageView)).start();
		}

	}
}
