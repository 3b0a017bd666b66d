/*
 * Builds and binds feed rows for a list of DynamicItem objects. getItemViewType maps each item's
 * type to one of five layouts. getView builds a row of that layout once, stores its views in the
 * matching holder as the row's tag, and on each call binds the item by the tag's class. Every row
 * shares a header (round avatar, name, time), a content text, an image strip and a comment count,
 * and the holders add the pictures and texts of their type. Pixel sizes are fixed in the
 * constructor from dp.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutImageView;
import cn.ralrotra.client2543412.component.RoundImageView;
import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

import java.util.List;

/**
 * The rows of the friend dynamics feed, one kind per DynamicItem type (1 to 5), each kept in its
 * FriendDynamic*Holder.
 */
public final class FriendDynamicAdapter extends BaseAdapter
{
	/**
	 * Every adapter method reads this list directly, so its current contents define the rows.
	 */
	public List data;
	private WeShopFriendDynamicView view;
	private BaseActivity activity;
	private int avatarSize;
	private int imageSize;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List data)
	{
		this.view = view;
		this.activity = activity;
		this.data = data;
		// Avatars are 40 dp square and feed pictures 60 dp; the single photo of types 1 and 5 uses
		// twice that, 120 dp.
		avatarSize = DensityUtil.dip2px(activity, 40F);
		imageSize = DensityUtil.dip2px(activity, 60F);
	}

	@Override
	public final int getCount()
	{
		return data.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final int getViewTypeCount()
	{
		// There are five layouts, one per DynamicItem type, which must match the 0 to 4 range that
		// getItemViewType returns.
		return 5;
	}

	@Override
	public final int getItemViewType(int position)
	{
		// The type is shifted to start from 0 and then clamped: type 3 gives 2, type 0 or below
		// gives 0 (the type 1 layout), and 9 gives 4 (the type 5 layout).
		return Math.max(0, Math.min(4, ((DynamicItem) data.get(position)).type - 1));
	}

	private TextView text(LinearLayout parent)
	{
		TextView text = new TextView(activity);
		parent.addView(text);
		return text;
	}

	private ImageView image(LinearLayout parent, int size)
	{
		ImageView image = new ImageView(activity);
		// CENTER_CROP fills the square, so pictures of any shape fit the fixed cell.
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		parent.addView(image, size, size);
		return image;
	}

	private LinearLayout box(LinearLayout parent, boolean vertical)
	{
		LinearLayout box = new LinearLayout(activity);
		box.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		parent.addView(box);
		return box;
	}

	/** Shows the picture at the index of the item's images, or hides the view when there is none. */
	private void show(ImageView image, DynamicItem item, int index, int size)
	{
		// Visibility is set on every bind because rows are reused; a row that showed five pictures
		// must hide the extra ones for an item with two.
		image.setVisibility(index < item.images.size() ? View.VISIBLE : View.GONE);
		if (index < item.images.size())
		{
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, (String) item.images.get(index), size, size), image, activity.defaultImage, size, size, null, 0);
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		DynamicItem item = (DynamicItem) data.get(position);
		int kind = getItemViewType(position);
		// ListView hands back only a recycled view of the same view type, so a reused row already
		// carries the holder for this kind.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null)
		{
			row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.VERTICAL);
			LinearLayout top = box(row, false);
			RoundImageView avatar = new RoundImageView(activity);
			top.addView(avatar, avatarSize, avatarSize);
			TextView name = text(top);
			TextView time = text(top);
			LinearLayout textBox = box(row, true);
			TextView content = text(textBox);
			LinearLayout images = box(row, false);
			// Views the branches below add to the row itself come after this comment line; views
			// put into textBox or images do not.
			TextView comment = text(row);
			if (kind == 0)
			{
				FriendDynamicItemHolder h = new FriendDynamicItemHolder(view);
				h.avatar = avatar; h.nameText = name; h.timeText = time; h.contentText = content; h.commentText = comment; h.imageContainer = images;
				h.photoImage = image(images, imageSize * 2);
				h.extraText = text(row);
				row.setTag(h);
			} else if (kind == 1)
			{
				FriendDynamicImagesHolder h = new FriendDynamicImagesHolder(view);
				h.avatar = avatar; h.nameText = name; h.timeText = time; h.contentText = content; h.commentText = comment; h.imageContainer = images;
				// There are five fixed slots, so an item with more than five images shows only the
				// first five.
				h.image1 = image(images, imageSize); h.image2 = image(images, imageSize); h.image3 = image(images, imageSize);
				h.image4 = image(images, imageSize); h.image5 = image(images, imageSize);
				LinearLayout counts = box(row, false);
				h.replyText = text(counts); h.shareText = text(counts); h.likeText = text(counts);
				row.setTag(h);
			} else if (kind == 2)
			{
				FriendDynamicLayoutHolder h = new FriendDynamicLayoutHolder(view);
				h.avatar = avatar; h.nameText = name; h.timeText = time; h.contentText = content; h.commentText = comment; h.imageContainer = images;
				h.image1 = image(images, imageSize); h.image2 = image(images, imageSize); h.image3 = image(images, imageSize);
				h.linkContainer = box(row, false);
				// The link text is the container's only child; at bind time getChildAt(0) finds it
				// again, since the holder does not keep it.
				text(h.linkContainer);
				row.setTag(h);
			} else if (kind == 3)
			{
				FriendDynamicPhotoHolder h = new FriendDynamicPhotoHolder(view);
				h.avatar = avatar; h.nameText = name; h.timeText = time; h.contentText = content; h.commentText = comment; h.imageContainer = images;
				h.textContainer = textBox;
				h.photoImage = image(images, imageSize);
				// The album grid sits beside the single photo in the image strip and is shown only
				// when the item has detail content.
				h.photoGrid = new LayoutImageView(activity);
				images.addView(h.photoGrid);
				row.setTag(h);
			} else
			{
				FriendDynamicTextHolder h = new FriendDynamicTextHolder(view);
				h.avatar = avatar; h.nameText = name; h.timeText = time; h.contentText = content; h.commentText = comment; h.imageContainer = images;
				h.textContainer = textBox;
				h.photoImage = image(images, imageSize * 2);
				// Unlike type 1, the extra text goes inside the text box under the content, not at
				// the end of the row.
				h.extraText = text(textBox);
				row.setTag(h);
			}
		}
		// The binding is chosen by the tag's class rather than by kind; the two match because the
		// tag was made for this view type.
		Object tag = row.getTag();
		RoundImageView avatar;
		if (tag instanceof FriendDynamicItemHolder)
		{
			FriendDynamicItemHolder h = (FriendDynamicItemHolder) tag;
			avatar = h.avatar;
			bind(item, h.nameText, h.timeText, h.contentText, h.commentText);
			show(h.photoImage, item, 0, imageSize * 2);
			h.extraText.setText(item.extra);
		} else if (tag instanceof FriendDynamicImagesHolder)
		{
			FriendDynamicImagesHolder h = (FriendDynamicImagesHolder) tag;
			avatar = h.avatar;
			bind(item, h.nameText, h.timeText, h.contentText, h.commentText);
			ImageView[] pictures = { h.image1, h.image2, h.image3, h.image4, h.image5 };
			for (int i = 0; i < pictures.length; i++)
			{
				show(pictures[i], item, i, imageSize);
			}
			h.replyText.setText(activity.getString(R.string.dynamic_replies, item.replies));
			h.shareText.setText(activity.getString(R.string.dynamic_shares, item.shares));
			h.likeText.setText(activity.getString(R.string.dynamic_likes, item.likes));
		} else if (tag instanceof FriendDynamicLayoutHolder)
		{
			FriendDynamicLayoutHolder h = (FriendDynamicLayoutHolder) tag;
			avatar = h.avatar;
			bind(item, h.nameText, h.timeText, h.contentText, h.commentText);
			show(h.image1, item, 0, imageSize);
			show(h.image2, item, 1, imageSize);
			show(h.image3, item, 2, imageSize);
			((TextView) h.linkContainer.getChildAt(0)).setText(item.extra);
		} else if (tag instanceof FriendDynamicPhotoHolder)
		{
			FriendDynamicPhotoHolder h = (FriendDynamicPhotoHolder) tag;
			avatar = h.avatar;
			bind(item, h.nameText, h.timeText, h.contentText, h.commentText);
			show(h.photoImage, item, 0, imageSize);
			// detail.content is null when the Detail had no Content array, and then the grid is
			// hidden so the previous item's album does not show.
			h.photoGrid.setVisibility(item.detail.content == null ? View.GONE : View.VISIBLE);
			if (item.detail.content != null)
			{
				h.photoGrid.setImageResource(activity, item.detail.content);
			}
		} else
		{
			FriendDynamicTextHolder h = (FriendDynamicTextHolder) tag;
			avatar = h.avatar;
			bind(item, h.nameText, h.timeText, h.contentText, h.commentText);
			show(h.photoImage, item, 0, imageSize * 2);
			h.extraText.setText(item.extra);
		}
		// Each row's avatar is requested at avatarSize square, with the default avatar as the
		// placeholder.
		activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, item.avatarUrl, avatarSize, avatarSize), avatar, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
		return row;
	}

	private void bind(DynamicItem item, TextView name, TextView time, TextView content, TextView comment)
	{
		name.setText(item.name);
		time.setText(item.time);
		content.setText(item.content);
		// The count is filled into a string resource, so the wording comes from the resources with
		// the number inserted.
		comment.setText(activity.getString(R.string.dynamic_comments, item.comments));
	}
}
