package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2543412.AlbumActivity;
import cn.ralrotra.client2543412.R;

public final class AlbumPagerAdapter extends BaseAdapter
{
   private AlbumActivity activity;
   private Context context;
   private String[] paths;
   private LayoutInflater inflater;
   /**
    * Holds the view being filled by the current getView call; it is reassigned on each call and is
    * not tied to any one position.
    */
   private ImageView imageView;

   public AlbumPagerAdapter(AlbumActivity a, Context c, String[] images)
   {
      activity = a;
      context = c;
      paths = images;
      inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }
   
   @Override
   public final int getCount()
   {
      return paths.length;
   }

   @Override
   public final Object getItem(int position)
   {
      return paths[position];
   }

   @Override
   public final long getItemId(int position)
   {
      // Every item reports id 0, so ids cannot tell items apart.
      return 0;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent)
   {
      String filePath = paths[position];
      // For an empty path, nothing is loaded: the row is inflated when none is passed in.
      if (!filePath.equals(""))
      {
         // A recycled row is reused only when its tag holds an ImageView. Otherwise a new row is
         // inflated and its ImageView is cached in the tag, which saves the findViewById lookup
         // next time.
         if (convertView == null || convertView.getTag() == null)
         {
            convertView = inflater.inflate(R.layout.albumimage, null);
            imageView = (ImageView)convertView.findViewById(R.id.image_view);
            convertView.setTag(imageView);
         }
         else
            imageView = (ImageView)convertView.getTag();

         // Both dimensions come from the activity, so every image is laid out at the same fixed
         // size that the URL and the loader also request.
         imageView.getLayoutParams().width = activity.imageWidth;
         imageView.getLayoutParams().height = activity.imageHeight;
                  
         String url = ApiClient.resolveUrl(context, filePath, activity.imageWidth, activity.imageHeight);
         activity.imageLoader.display(context, url, imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
      }
      else if (convertView == null)
         convertView = inflater.inflate(R.layout.albumimage, null);
      
      return convertView;
   }
}
