package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.PhoneGap;

final class IconClickListener2 implements  android.view.View.OnClickListener {

    IconClickListener2(IconLoadTask2 iconloadtask2) {
        convertActivity = iconloadtask2;
    }

    public final void onClick(View view) {
        if(convertActivity.items.size() <= 0) {
            return;
        } else {
        ActionHandler.handle(convertActivity.phoneGap, (ActionItem)convertActivity.items.get(0), null);
        convertActivity.phoneGap.handler.removeCallbacks(PhoneGap.getHideSplashTask(convertActivity.phoneGap));
        PhoneGap.getSplashLayoutOnClick(convertActivity.phoneGap).setVisibility(8);
        PhoneGap.getSplashLatch().countDown();
        return;
        }
    }

    private IconLoadTask2 convertActivity;
}
