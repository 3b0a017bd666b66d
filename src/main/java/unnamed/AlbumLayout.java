package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.AlbumActivity;
import cn.ralrotra.client2543412.R;

public final class AlbumLayout extends RelativeLayout
{
   final AlbumActivity activity;

   public AlbumLayout(AlbumActivity a, Context context)
   {
      super(context);
      activity = a;
      
      inflate(context, R.layout.album, this);
      
      AlbumActivity.setImageNames(a, a.getIntent().getStringArrayExtra("piclist"));
      AlbumActivity.setGallery(a, (Gallery)findViewById(R.id.gallery));
      AlbumActivity.setTitleView(a, (TextView)findViewById(R.id.cardTitle));
      // Starts the counter at the first image, e.g. "1/4" for four pictures; the selection
      // listener rewrites it as the gallery moves.
      AlbumActivity.getTitleView(a).setText("1/" + AlbumActivity.getImageNames(a).length);
      AlbumActivity.setAdapter(a, new AlbumPagerAdapter(a, a, AlbumActivity.getImageNames(a)));
      AlbumActivity.getGallery(a).setSpacing(-1);
      AlbumActivity.getGallery(a).setAdapter(AlbumActivity.getAdapter(a));
      AlbumActivity.getGallery(a).setOnItemSelectedListener(new AlbumSelectionListener(this, a));
      
      a.setHeader(null, null);
   }
}
