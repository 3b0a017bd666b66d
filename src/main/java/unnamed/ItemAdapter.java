package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.LayoutImageView;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Adapter for the comment rows. It keeps the list it is given, not a copy, so callers that edit
 * that list and then call notifyDataSetChanged see the change.
 */
public final class ItemAdapter extends BaseAdapter
{
  final WeShopDetailPageView page;
  private LayoutInflater inflater;
  private int height;
  ArrayList items;

  public ItemAdapter(WeShopDetailPageView paramWeShopDetailPageView, ArrayList paramArrayList)
  {
    this.page = paramWeShopDetailPageView;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.page));
    this.items = paramArrayList;
    // avatar size: 40dp in pixels
    this.height = DensityUtil.dip2px(WeShopDetailPageView.getActivity(paramWeShopDetailPageView), 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The row position is the id, so ids shift whenever entries are inserted or removed.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A null entry skips all binding, and paramView is returned as passed.
    CommentData localCommentData = (CommentData)this.items.get(paramInt);
    if (localCommentData != null)
    {
      CommentItemHolder localHolder;
      // Child views are looked up only when a row view is first inflated. A recycled view brings
      // its holder back through the tag.
      if (paramView == null)
      {
        paramView = this.inflater.inflate(2130903168, null);
        localHolder = new CommentItemHolder(this);
        localHolder.avatarImage = ((ImageView)paramView.findViewById(2131361890));
        localHolder.nameText = ((TextView)paramView.findViewById(2131361826));
        localHolder.genderImage = ((ImageView)paramView.findViewById(2131362344));
        localHolder.contentText = ((TextView)paramView.findViewById(2131361891));
        localHolder.timeText = ((TextView)paramView.findViewById(2131361825));
        localHolder.replyImage = ((ImageView)paramView.findViewById(2131361991));
        localHolder.deleteText = ((TextView)paramView.findViewById(2131362345));
        localHolder.pictureView = ((LayoutImageView)paramView.findViewById(2131361830));
        paramView.setTag(localHolder);
      }
      else
      {
        localHolder = (CommentItemHolder)paramView.getTag();
      }
      // Every field sets its visibility in both branches because a recycled row may still show the
      // previous comment. 0 is VISIBLE and 8 is GONE.
      if ((localCommentData.pictures != null) && (localCommentData.pictures.size() > 0))
      {
        localHolder.pictureView.setVisibility(0);
        localHolder.pictureView.setImageResource(WeShopDetailPageView.getActivity(this.page), localCommentData.pictures);
      }
      else
      {
        localHolder.pictureView.setVisibility(8);
      }
      // avatarUrl, userName, content and time must not be null, since equals is called on them. An
      // empty string hides the matching view.
      if (!localCommentData.avatarUrl.equals(""))
      {
        localHolder.avatarImage.setVisibility(0);
        // height is used for both the requested thumbnail size and the display size, so the avatar
        // is square.
        WeShopDetailPageView.getActivity(this.page).imageLoader.display(WeShopDetailPageView.getActivity(this.page), ApiClient.resolveUrl(WeShopDetailPageView.getActivity(this.page), localCommentData.avatarUrl, this.height, this.height), localHolder.avatarImage, WeShopDetailPageView.getActivity(this.page).defaultImage, this.height, this.height, null, 0);
      }
      else
      {
        localHolder.avatarImage.setVisibility(8);
      }
      if (!localCommentData.userName.equals(""))
      {
        localHolder.nameText.setVisibility(0);
        localHolder.nameText.setText(localCommentData.userName);
      }
      else
      {
        localHolder.nameText.setVisibility(8);
      }
      // A gender of 0 hides the icon. A gender of 1 picks one image, and any other non-zero value
      // picks the other.
      if (localCommentData.gender != 0)
      {
        localHolder.genderImage.setVisibility(0);
        if (localCommentData.gender == 1)
          localHolder.genderImage.setImageResource(2130837725);
        else
          localHolder.genderImage.setImageResource(2130837670);
      }
      else
      {
        localHolder.genderImage.setVisibility(8);
      }
      if (!localCommentData.content.equals(""))
      {
        localHolder.contentText.setVisibility(0);
        localHolder.contentText.setText(localCommentData.content);
      }
      else
      {
        localHolder.contentText.setVisibility(8);
      }
      if (!localCommentData.time.equals(""))
      {
        localHolder.timeText.setVisibility(0);
        localHolder.timeText.setText(localCommentData.time);
      }
      else
      {
        localHolder.timeText.setVisibility(8);
      }
      if (localCommentData.canDelete)
        localHolder.deleteText.setVisibility(0);
      else
        localHolder.deleteText.setVisibility(8);
      // Listeners are rebuilt on every bind so that a recycled row acts on its current comment and
      // position, not the ones it was created for.
      localHolder.deleteText.setOnClickListener(new CommentDeleteClickListener(this, localCommentData, paramInt));
      localHolder.replyImage.setOnClickListener(new CommentReplyClickListener(this, localCommentData, paramInt));
      localHolder.avatarImage.setOnClickListener(new AvatarClickListener(this, localCommentData));
    }
    return paramView;
  }
}
