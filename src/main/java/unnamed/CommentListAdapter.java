/*
 * Adapts a raw list of CommentData to rows of the comment_item layout, keeping each row's
 * CommentViewHolder in its tag so recycled rows skip the view lookups. The reply and delete views
 * are hidden once, when a row is inflated, so recycled rows stay that way. Avatars load through
 * the activity's image loader as size-by-size squares.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutImageView;
import cn.ralrotra.client2543412.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * The rows of the all-comments screen: avatar, name, gender, text, pictures and time.
 */
public final class CommentListAdapter extends BaseAdapter
{
	private WeShopCommentListView view;
	private BaseActivity activity;
	private ArrayList comments;
	private int size;

	public CommentListAdapter(WeShopCommentListView view, ArrayList comments)
	{
		this.view = view;
		this.activity = WeShopCommentListView.getActivity(view);
		this.comments = comments;
		// The avatar edge that DensityUtil.dip2px returns for 40, computed once and used as both
		// the width and the height of each avatar request.
		this.size = DensityUtil.dip2px(activity, 40.0F);
	}

	@Override
	public final int getCount()
	{
		return comments.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View row, ViewGroup parent)
	{
		CommentViewHolder holder;
		if (row == null)
		{
			row = LayoutInflater.from(activity).inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder(view);
			holder.avatarImage = (ImageView) row.findViewById(R.id.avatar);
			holder.nameText = (TextView) row.findViewById(R.id.name);
			holder.genderImage = (ImageView) row.findViewById(R.id.gender);
			holder.contentText = (TextView) row.findViewById(R.id.content);
			holder.timeText = (TextView) row.findViewById(R.id.time);
			holder.picturesView = (LayoutImageView) row.findViewById(R.id.pictures);
			row.findViewById(R.id.reply).setVisibility(View.GONE);
			row.findViewById(R.id.delete).setVisibility(View.GONE);
			row.setTag(holder);
		}
		else
		{
			holder = (CommentViewHolder) row.getTag();
		}
		// comments is a raw list, so each element is cast to CommentData, and any other element
		// type would throw ClassCastException here.
		CommentData comment = (CommentData) comments.get(position);
		// Only a non-empty avatarUrl is resolved and loaded, with defaultAvatar passed to the
		// loader.
		if (!"".equals(comment.avatarUrl))
		{
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, comment.avatarUrl, size, size), holder.avatarImage, activity.defaultAvatar, size, size, null, 0);
		}
		holder.nameText.setText(comment.userName);
		// A gender of 0 hides the icon. A gender of 1 shows the male icon, and any other value
		// shows the female icon.
		holder.genderImage.setVisibility(comment.gender == 0 ? View.GONE : View.VISIBLE);
		holder.genderImage.setImageResource(comment.gender == 1 ? R.drawable.icon_male : R.drawable.icon_female);
		holder.contentText.setText(comment.content);
		holder.timeText.setText(comment.time);
		// The picture strip shows only for a non-null, non-empty pictures list, because
		// CommentData leaves pictures null when the reply has none.
		holder.picturesView.setVisibility(comment.pictures != null && comment.pictures.size() > 0 ? View.VISIBLE : View.GONE);
		if (comment.pictures != null && comment.pictures.size() > 0)
		{
			holder.picturesView.setImageResource(activity, comment.pictures);
		}
		return row;
	}
}
