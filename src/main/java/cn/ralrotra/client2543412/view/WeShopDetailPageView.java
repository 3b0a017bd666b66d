/*
 * Builds an item page in code from an ItemDetailResponse: a picture gallery, the title and price,
 * a count picker that drives the total price, the buy, share and favourite controls, and three tab
 * panels, of which setTab leaves one visible. setData must run once after construction, because it
 * creates the child views and sets most fields; before it runs, most accessors return null. The
 * listener and task classes get this view and use the static getters and setters to read and
 * change its state, such as the reply target, the adapters, the auto-scroll flags and the running
 * tasks. setData ends by giving the activity a back action, calling its notifyBack at once, and
 * setting a cancel callback as the activity's destroyable.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollTask;
import unnamed.CheckedPurchaseClickListener;
import unnamed.DetailItem;
import unnamed.DetailPageClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FavoriteUserAdapter;
import unnamed.FirstItemClickListener;
import unnamed.ItemAdapter;
import unnamed.ItemDetailResponse;
import unnamed.LinkItem;
import unnamed.LoadDataAction;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.OnCountChangeListener;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.PurchaseClickListener;
import unnamed.SearchClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopCartCountTask;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;
import unnamed.TaskCancelCallback;

/**
 * An item of a shop (WsItemDetails): its pictures, title, price and a count with the total, buy,
 * share and favourite buttons, then three tabs: the latest comments with the comment box, the
 * users who favourited it, and its details and links.
 */
public class WeShopDetailPageView extends ScrollView {
	/** The item's pictures; the auto-scroll thread moves it through the UI thread. */
	public static class DetailGallery extends Gallery {
		public DetailGallery(Context context) {
			super(context);
		}

		/**
		 * Posts to the view's own message queue, so the auto-scroll thread can call it and the
		 * selection still changes on the UI thread. It stops at the last picture and does not
		 * wrap. With 3 pictures at position 2, nothing happens.
		 */
		public void scrollToNext() {
			post(new Runnable() {
				public void run() {
					if (getSelectedItemPosition() < getCount() - 1) {
						setSelection(getSelectedItemPosition() + 1, true);
					}
				}
			});
		}

		/**
		 * The backward twin of scrollToNext, also posted to the UI thread. It stops at position 0,
		 * so a call on the first picture does nothing.
		 */
		public void scrollToPrevious() {
			post(new Runnable() {
				public void run() {
					if (getSelectedItemPosition() > 0) {
						setSelection(getSelectedItemPosition() - 1, true);
					}
				}
			});
		}
	}

	/** A count from 1 up, with a minus and a plus button; each change is told to the listener. */
	public static class CountPicker extends LinearLayout implements View.OnClickListener {
		/**
		 * Starts at 1 and never drops below it, because minus returns early at 1. Nothing here
		 * sets an upper bound.
		 */
		private int count = 1;
		private TextView countText;
		private Button minus;
		private OnCountChangeListener listener;

		public CountPicker(Context context) {
			super(context);
			minus = new Button(context);
			minus.setText("-");
			minus.setOnClickListener(this);
			addView(minus);
			countText = new TextView(context);
			countText.setText("1");
			addView(countText);
			Button plus = new Button(context);
			plus.setText("+");
			plus.setOnClickListener(this);
			addView(plus);
		}

		/**
		 * Both buttons share this handler, and it tells them apart by identity with minus. Any
		 * other view, which means plus, adds one. For example, minus at 3 gives 2, and the
		 * listener gets 2.
		 */
		public void onClick(View v) {
			// At 1, minus changes nothing and the listener is not called.
			if (v == minus && count == 1) {
				return;
			}
			count += v == minus ? -1 : 1;
			countText.setText(String.valueOf(count));
			if (listener != null) {
				listener.onCountChanged(count);
			}
		}

		public int getCount() {
			return count;
		}

		public void setOnCountChangeListener(OnCountChangeListener listener) {
			this.listener = listener;
		}
	}

	/** A list that shows all its rows inside the page's scroll. */
	public static class FullListView extends ListView {
		public FullListView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			// Inside a ScrollView a list would measure too short, so it is given a very large
			// AT_MOST height and grows to fit all its rows. The shift by 2 keeps the size within
			// the bits MeasureSpec uses for size; the top two bits hold the mode.
			super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}
	}

	private BaseActivity activity;
	private ActionItem action;
	private ItemDetailResponse detail;
	/**
	 * Bound to the looper of the thread that builds the view.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private ShopCartCountTask cartCountTask;
	private TextView cartCountView;
	private LoginCheckTask loginCheckTask;
	private DetailGallery gallery;
	/**
	 * Stays null when the item has one picture or none, because setData starts the thread only for
	 * two or more.
	 */
	private Thread autoScrollThread;
	private boolean userScrolled;
	private boolean scrollingBackward;
	private CountPicker countPicker;
	private TextView totalPriceText;
	private ImageView favoriteButton;
	private TextView favoriteCountText;
	private View favoriteSection;
	private GridView favoriteGrid;
	private TextView moreFavoritesView;
	private FavoriteUserAdapter favoriteAdapter;
	private EditText commentInput;
	private FullListView commentListView;
	private ItemAdapter commentAdapter;
	/**
	 * The reply target of a comment. Only the static setters write these three fields, and nothing
	 * in this class reads them.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;
	/**
	 * Index 0 is comments, 1 is favourites and 2 is details. setTab expects all three slots of
	 * both arrays to be filled.
	 */
	private TextView[] tabs = new TextView[3];
	private View[] panels = new View[3];

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ActionItem action, ItemDetailResponse detail) {
		this.activity = activity;
		this.action = action;
		this.detail = detail;
		// Created here but not shown; other classes reach it through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		activity.setHeader(detail.item.title, null);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		addView(page, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A 4:3 gallery sized from the screen width, for example 1080 wide gives 810 high.
		// PictureAdapter uses the same ratio for each page.
		int height = activity.screenWidth * 3 / 4;
		gallery = new DetailGallery(activity);
		gallery.setAdapter(new PictureAdapter());
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		page.addView(gallery, LayoutParams.MATCH_PARENT, height);
		// The gallery pictures come from item.pictureUrls. The pictures button below checks
		// detail.pictures, which is a separate list.
		if (detail.item.pictureUrls.size() > 1) {
			autoScrollThread = new Thread(new AutoScrollTask(this));
			autoScrollThread.start();
		}
		if (detail.pictures.size() > 0) {
			page.addView(button(R.string.item_pictures, new PicturesClickListener(this)));
		}
		page.addView(text(detail.item.title));
		page.addView(text(detail.item.price.format()));
		countPicker = new CountPicker(activity);
		countPicker.setOnCountChangeListener(new PriceChangeListener(this));
		page.addView(countPicker);
		// totalPriceText starts empty. The call below fills it.
		totalPriceText = text("");
		page.addView(totalPriceText);
		// The picker tells its listener only on taps, so this runs the same listener once by hand
		// with 1, the picker's starting count. It must come after totalPriceText is assigned.
		new PriceChangeListener(this).onCountChanged(1);
		LinearLayout buttons = new LinearLayout(activity);
		buttons.addView(button(R.string.buy_now, new CheckedPurchaseClickListener(this)));
		// The cart badge: the count of the user's cart, hidden while it is 0 (ShopCartCountTask).
		cartCountView = text("");
		cartCountView.setVisibility(View.GONE);
		buttons.addView(cartCountView);
		buttons.addView(button(R.string.share, new ShareClickListener(this)));
		favoriteButton = new ImageView(activity);
		// The starting icon follows item.favorited.
		favoriteButton.setImageResource(detail.item.favorited ? R.drawable.icon_fav_on : R.drawable.icon_fav_off);
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		buttons.addView(favoriteButton);
		favoriteCountText = text("");
		buttons.addView(favoriteCountText);
		page.addView(buttons);
		// Fills favoriteCountText from item.favoriteCount. It must come after that view is
		// created.
		refreshFavoriteCount(this);
		LinearLayout tabBar = new LinearLayout(activity);
		int[] titles = { R.string.item_comments, R.string.item_favorites, R.string.item_details };
		// Width 0 with weight 1 each splits the tab bar into three equal parts.
		for (int i = 0; i < 3; i++) {
			tabs[i] = text(activity.getString(titles[i]));
			tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// In this method only tabs 1 and 2 get a click listener; tab 0 gets none.
		tabs[1].setOnClickListener(new TabOneClickListener(this));
		tabs[2].setOnClickListener(new TabTwoClickListener(this));
		page.addView(tabBar);
		// Tab 0: the latest comments and the comment box.
		LinearLayout comments = new LinearLayout(activity);
		comments.setOrientation(LinearLayout.VERTICAL);
		commentListView = new FullListView(activity);
		comments.addView(commentListView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// When the list is null or empty, the list view is hidden and commentAdapter stays null
		// until setCommentAdapter is called.
		if (detail.comments.list != null && detail.comments.list.size() > 0) {
			commentAdapter = new ItemAdapter(this, detail.comments.list);
			commentListView.setAdapter(commentAdapter);
		} else {
			commentListView.setVisibility(View.GONE);
		}
		comments.addView(button(R.string.item_more_comments, new PurchaseClickListener(this)));
		commentInput = new EditText(activity);
		commentInput.setHint(R.string.item_comment_hint);
		comments.addView(commentInput, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		comments.addView(button(R.string.item_comment_send, new SearchClickListener(this)));
		panels[0] = comments;
		// Tab 1: who favourited the item: the section of the users' grid and its "more".
		LinearLayout favorites = new LinearLayout(activity);
		LinearLayout section = new LinearLayout(activity);
		section.setOrientation(LinearLayout.VERTICAL);
		favorites.addView(section, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		favoriteGrid = new GridView(activity);
		// Six columns in an 80 dp high grid.
		favoriteGrid.setNumColumns(6);
		section.addView(favoriteGrid, LayoutParams.MATCH_PARENT, unnamed.DensityUtil.dip2px(activity, 80));
		moreFavoritesView = text(activity.getString(R.string.item_more_favorites));
		// The "more" text shows only when favoriteCount is above 6. For example, 7 shows it and 6
		// hides it.
		moreFavoritesView.setVisibility(detail.item.favoriteCount > 6 ? View.VISIBLE : View.GONE);
		section.addView(moreFavoritesView);
		favoriteSection = section;
		// With no favourite users, the grid gets no adapter and favoriteAdapter stays null.
		if (detail.item.favoriteUsers.size() > 0) {
			favoriteAdapter = new FavoriteUserAdapter(this, detail.item.favoriteUsers);
			favoriteGrid.setAdapter(favoriteAdapter);
		}
		panels[1] = favorites;
		// Tab 2: the detail rows (the third opens its link) and the two links.
		LinearLayout details = new LinearLayout(activity);
		details.setOrientation(LinearLayout.VERTICAL);
		// Each row shows the title, a space, then the value. Only the row at index 2 is clickable,
		// so with fewer than three items no row is.
		for (int i = 0; i < detail.items.size(); i++) {
			DetailItem item = (DetailItem) detail.items.get(i);
			TextView row = text(item.title + " " + item.value);
			if (i == 2) {
				row.setOnClickListener(new DetailPageClickListener(this));
			}
			details.addView(row);
		}
		// Only the first two links are shown, each with its own listener. Any further links are
		// left out.
		for (int i = 0; i < detail.links.size() && i < 2; i++) {
			TextView link = text(((LinkItem) detail.links.get(i)).title);
			link.setOnClickListener(i == 0 ? new FirstItemClickListener(this) : new SecondItemClickListener(this));
			details.addView(link);
		}
		panels[2] = details;
		// All three panels are added to the page. setTab(0) then hides panels 1 and 2, and it can
		// only run once the panels and tabs exist.
		for (int i = 0; i < 3; i++) {
			page.addView(panels[i], LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		setTab(0);
		activity.backAction = new LoadDataAction(this, detail);
		activity.backAction.notifyBack();
		activity.destroyable = new TaskCancelCallback(this);
	}

	/** Shows the tab's panel: 0 comments, 1 favourites, 2 details. */
	public void setTab(int index) {
		// Marks the chosen tab selected, blue and opaque, and the others grey. An index outside 0
		// to 2 hides all three panels.
		for (int i = 0; i < 3; i++) {
			panels[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
			tabs[i].setSelected(i == index);
			tabs[i].setTextColor(i == index ? 0xFF1565C0 : 0xFF757575);
		}
	}

	private TextView text(CharSequence value) {
		TextView view = new TextView(activity);
		view.setText(value);
		// setPadding takes pixels, so this is 8 px on every side, not dp.
		view.setPadding(8, 8, 8, 8);
		return view;
	}

	private Button button(int title, View.OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(title);
		button.setOnClickListener(listener);
		return button;
	}

	/** The item's pictures, one a page of the gallery. */
	private class PictureAdapter extends BaseAdapter {
		public int getCount() {
			return detail.item.pictureUrls.size();
		}

		public Object getItem(int position) {
			return detail.item.pictureUrls.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Ignores the recycled view and builds a new ImageView on each call. Each image is screen
		 * width by three quarters of it, the same size as the gallery. The URL is resolved for
		 * that size and loaded with the activity's default image.
		 */
		public View getView(int position, View view, ViewGroup parent) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			int width = activity.screenWidth;
			image.setLayoutParams(new Gallery.LayoutParams(width, width * 3 / 4));
			activity.imageLoader.display(activity, unnamed.ApiClient.resolveUrl(activity, (String) getItem(position), width, width * 3 / 4),
					image, activity.defaultImage, width, width * 3 / 4, null, 0);
			return image;
		}
	}

	/**
	 * v is not used. The OK button has a null listener, so it only closes the alert.
	 */
	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	/**
	 * Reads detail and favoriteCountText, so it needs setData to have run.
	 */
	public static void refreshFavoriteCount(WeShopDetailPageView v) {
		v.favoriteCountText.setText(String.valueOf(v.detail.item.favoriteCount));
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static ItemDetailResponse getDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	public static Handler getHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopDetailPageView v) {
		return v.progressDialog;
	}

	public static TextView getCartCountView(WeShopDetailPageView v) {
		return v.cartCountView;
	}

	/**
	 * Null until setCartCountTask stores one.
	 */
	public static ShopCartCountTask getCartCountTask(WeShopDetailPageView v) {
		return v.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView v, ShopCartCountTask task) {
		v.cartCountTask = task;
	}

	public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView v) {
		return v.loginCheckTask;
	}

	public static void setLoginCheckTask(WeShopDetailPageView v, LoginCheckTask task) {
		v.loginCheckTask = task;
	}

	public static DetailGallery getGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	public static Thread getAutoScrollThread(WeShopDetailPageView v) {
		return v.autoScrollThread;
	}

	public static void setUserScrolled(WeShopDetailPageView v, boolean value) {
		v.userScrolled = value;
	}

	public static boolean isScrollingBackward(WeShopDetailPageView v) {
		return v.scrollingBackward;
	}

	public static void setScrollingBackward(WeShopDetailPageView v, boolean value) {
		v.scrollingBackward = value;
	}

	public static TextView getTotalPriceText(WeShopDetailPageView v) {
		return v.totalPriceText;
	}

	public static CountPicker getCountPicker(WeShopDetailPageView v) {
		return v.countPicker;
	}

	/**
	 * The unit price as a raw double, not the formatted text shown on the page.
	 */
	public static double getUnitPrice(WeShopDetailPageView v) {
		return v.detail.item.price.value;
	}

	public static View getFavoriteSection(WeShopDetailPageView v) {
		return v.favoriteSection;
	}

	public static GridView getFavoriteGrid(WeShopDetailPageView v) {
		return v.favoriteGrid;
	}

	public static ImageView getFavoriteButton(WeShopDetailPageView v) {
		return v.favoriteButton;
	}

	public static View getMoreFavoritesView(WeShopDetailPageView v) {
		return v.moreFavoritesView;
	}

	public static FavoriteUserAdapter getFavoriteAdapter(WeShopDetailPageView v) {
		return v.favoriteAdapter;
	}

	public static void setFavoriteAdapter(WeShopDetailPageView v, FavoriteUserAdapter adapter) {
		v.favoriteAdapter = adapter;
	}

	public static EditText getCommentInput(WeShopDetailPageView v) {
		return v.commentInput;
	}

	/**
	 * Looks up the system service again on each call.
	 */
	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ItemAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView v, ItemAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static ListView getCommentListView(WeShopDetailPageView v) {
		return v.commentListView;
	}

	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView v, long id) {
		v.replyUserId = id;
	}

	/** The commented object: the item. */
	public static long getTargetId(WeShopDetailPageView v) {
		return v.detail.item.itemId;
	}

	/** Shared: the action that opened this item. */
	public static ActionItem getShareAction(WeShopDetailPageView v) {
		return v.action;
	}
}
