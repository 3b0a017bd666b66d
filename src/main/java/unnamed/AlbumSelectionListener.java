package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener
{
   private AlbumLayout view;

   AlbumSelectionListener(AlbumLayout layout, AlbumActivity activity) 
   {
      view = layout;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View v, int position, long id)
   {
      if (position == 0)
         view.activity.contentLayout.setTouchable(true);
      else
         view.activity.contentLayout.setTouchable(false);
      // Positions are zero-based, so selecting position 2 of five images shows "3/5".
      AlbumActivity.getTitleView(view.activity).setText((position + 1) + "/" + AlbumActivity.getImageNames(view.activity).length);
   }

   @Override
   public final void onNothingSelected(AdapterView parent)
   {
   }
}
