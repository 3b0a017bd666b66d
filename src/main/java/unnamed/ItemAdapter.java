/*
 * Supplies the rows of the page's comment list from a list of CommentData. Each row view inflates
 * the comment_item layout once and keeps its child views in a CommentItemHolder stored as the
 * view's tag. Each bind sets every field's visibility from the comment, then attaches fresh
 * delete, reply and avatar listeners that carry the comment and its position. The list is held by
 * reference, so code that changes it, like SearchSuccessTask, calls notifyDataSetChanged to
 * refresh the rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutImageView;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
  final WeShopDetailPageView page;
  private LayoutInflater inflater;
  private int avatarSize;
  /**
   * Package-visible and read directly by getCount and getItem, so a position past its end makes
   * ArrayList.get throw.
   */
  ArrayList items;

  public ItemAdapter(WeShopDetailPageView page, ArrayList items)
  {
    this.page = page;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.page));
    this.items = items;
    // avatar size: 40dp in pixels
    this.avatarSize = DensityUtil.dip2px(WeShopDetailPageView.getActivity(page), 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so an entry's id changes when comments are inserted at the
    // front, as SearchSuccessTask does.
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    // A null entry skips all binding, and view is returned as passed.
    CommentData comment = (CommentData)this.items.get(position);
    if (comment != null)
    {
      CommentItemHolder holder;
      if (view == null)
      {
        // With a null root, the layout_ attributes of the row's top element are not applied here;
        // the list supplies the row's own layout parameters.
        view = this.inflater.inflate(R.layout.comment_item, null);
        holder = new CommentItemHolder(this);
        holder.avatarImage = (ImageView)view.findViewById(R.id.avatar);
        holder.nameText = (TextView)view.findViewById(R.id.name);
        holder.genderImage = (ImageView)view.findViewById(R.id.gender);
        holder.contentText = (TextView)view.findViewById(R.id.content);
        holder.timeText = (TextView)view.findViewById(R.id.time);
        holder.replyImage = (ImageView)view.findViewById(R.id.reply);
        holder.deleteText = (TextView)view.findViewById(R.id.delete);
        holder.pictureView = (LayoutImageView)view.findViewById(R.id.pictures);
        view.setTag(holder);
      }
      else
      {
        holder = (CommentItemHolder)view.getTag();
      }
      // Every field sets its visibility in both branches because a recycled row may still show the
      // previous comment.
      if ((comment.pictures != null) && (comment.pictures.size() > 0))
      {
        holder.pictureView.setVisibility(View.VISIBLE);
        holder.pictureView.setImageResource(WeShopDetailPageView.getActivity(this.page), comment.pictures);
      }
      else
      {
        holder.pictureView.setVisibility(View.GONE);
      }
      // equals is called on the comment's strings, so avatarUrl, userName, content and time must
      // be non-null for a row to bind.
      if (!comment.avatarUrl.equals(""))
      {
        holder.avatarImage.setVisibility(View.VISIBLE);
        // avatarSize is used for both the requested thumbnail size and the display size, so the
        // avatar is square.
        WeShopDetailPageView.getActivity(this.page).imageLoader.display(WeShopDetailPageView.getActivity(this.page), ApiClient.resolveUrl(WeShopDetailPageView.getActivity(this.page), comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarImage, WeShopDetailPageView.getActivity(this.page).defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        holder.avatarImage.setVisibility(View.GONE);
      }
      if (!comment.userName.equals(""))
      {
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(comment.userName);
      }
      else
      {
        holder.nameText.setVisibility(View.GONE);
      }
      // Gender 1 shows the male icon, any other non-zero value shows the female icon, and 0 hides
      // the icon.
      if (comment.gender != 0)
      {
        holder.genderImage.setVisibility(View.VISIBLE);
        if (comment.gender == 1)
          holder.genderImage.setImageResource(R.drawable.icon_male);
        else
          holder.genderImage.setImageResource(R.drawable.icon_female);
      }
      else
      {
        holder.genderImage.setVisibility(View.GONE);
      }
      if (!comment.content.equals(""))
      {
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setText(comment.content);
      }
      else
      {
        holder.contentText.setVisibility(View.GONE);
      }
      if (!comment.time.equals(""))
      {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(comment.time);
      }
      else
      {
        holder.timeText.setVisibility(View.GONE);
      }
      // Only comments flagged canDelete show the delete text, but its listener below is attached
      // either way.
      if (comment.canDelete)
        holder.deleteText.setVisibility(View.VISIBLE);
      else
        holder.deleteText.setVisibility(View.GONE);
      // Listeners are recreated on every bind, replacing those from the row's previous comment, so
      // a recycled row never acts on old data.
      holder.deleteText.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
      holder.replyImage.setOnClickListener(new CommentReplyClickListener(this, comment, position));
      holder.avatarImage.setOnClickListener(new AvatarClickListener(this, comment));
    }
    return view;
  }
}
