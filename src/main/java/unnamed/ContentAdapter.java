/*
 * Feeds a list of action items into list rows, each showing an icon, a title and an optional badge
 * and carrying a click listener. Rows are inflated once and reused through a holder kept in the
 * view tag. Before the activity's image loader fetches an icon, its URL is changed to match the
 * screen density. When buildCode is 26, every row opens its item through ItemClickHandler;
 * otherwise the last row becomes a fixed options entry that starts the options screen.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.main;

import java.util.ArrayList;

public final class ContentAdapter extends BaseAdapter
		{
			final main activity;
			Context context;
			/**
			 * Holds ActionItem elements, which getView casts by position.
			 */
			private ArrayList items;
			private LayoutInflater inflater;

			public ContentAdapter(main activity, Context context,
					final ArrayList data)
			{
				super();
				this.activity = activity;
				this.context = context;
				this.items = data;
				this.inflater = (LayoutInflater)context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

			public final int getCount()
			{
				return this.items.size();
			}

			public final Object getItem(final int index)
			{
				return this.items.get(index);
			}

			public final long getItemId(final int index)
			{
				return index;
			}

			public final View getView(final int position,
					final View convertView, final ViewGroup parent)
			{
				final ActionItem item = (ActionItem) this.items.get(position);
				View view;
				ItemViewHolder holder;

				// A recycled row is reused only if its tag is an ItemViewHolder. Otherwise a new
				// row is inflated and its child views are cached in a new holder.
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof ItemViewHolder)
				{
					view = convertView;
					holder = (ItemViewHolder) convertView.getTag();
				}
				else
				{
					holder = new ItemViewHolder(this);
					view = this.inflater
							.inflate(R.layout.list_item_icon_text, null);
					view.findViewById(R.id.separator);
					holder.icon = (ImageView) view
							.findViewById(R.id.icon);
					holder.title = (TextView) view
							.findViewById(R.id.text);
					holder.badge = (TextView) view
							.findViewById(R.id.badge);
					view.setTag(holder);
				}

				DisplayMetrics metric = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

				// pick the icon size that matches the screen density
				String iconurl = item.iconUrl;
				// The URL's "32x32" segment is swapped for a size matched to the exact density;
				// for example, 1.5 turns it into "96x96". Any other density, such as 3.0, falls
				// back to "64x64".
				if (metric.density == 0.75) {
					iconurl = iconurl.replace("32x32", "48x48");
				} else if (metric.density == 1) {
					iconurl = iconurl.replace("32x32", "64x64");
				} else if (metric.density == 1.5) {
					iconurl = iconurl.replace("32x32", "96x96");
				} else if (metric.density == 2) {
					iconurl = iconurl.replace("32x32", "128x128");
				} else {
					iconurl = iconurl.replace("32x32", "64x64");
				}


				holder.title.setText(item.title);

				if (MyApplication.buildCode == 26) {
					activity.imageLoader.display(this.context, ApiClient.resolveUrl(this.context, iconurl, 0, 0), holder.icon, null, 0, 0, null, 0);

					// The badge shows the shared cart count only when the activity allows badges,
					// the item's type is 250 and the count is positive. Hiding it otherwise also
					// resets reused rows.
					if (main.showBadge(activity) && item.type == 250 && MyApplication.cartCount > 0) {
						holder.badge.setVisibility(View.VISIBLE);
						holder.badge.setText(MyApplication.cartCount + "");
					} else {
						holder.badge.setVisibility(View.GONE);
					}

					// A new listener is attached on each bind, so a reused row opens its current
					// item.
					view.setOnClickListener(new ItemClickHandler(this, item));
				} else {
					// the last entry opens the options screen
					if (position != items.size()-1) {
						activity.imageLoader.display(this.context, ApiClient.resolveUrl(this.context, iconurl, 0, 0), holder.icon, null, 0, 0, null, 0);

						view.setOnClickListener(new ItemOpenClickListener(this, item));
					} else {
						// The item's own icon and title are replaced by fixed resources, so in
						// this mode the last data item is never shown as itself.
						holder.icon.setImageResource(R.drawable.more_icon);
						holder.title.setText(activity.getResources().getString(R.string.Options));
						view.setOnClickListener(new OptionsClickListener(this));
					}
				}

				return view;
			}


		};
