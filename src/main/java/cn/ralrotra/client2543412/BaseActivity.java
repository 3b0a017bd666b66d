/*
 * Builds every content screen the same way: onCreate inflates the shared header-and-content
 * layout, then reads the starting intent's extras and action type and adds the matching page view
 * into contentLayout. Page views talk back through the public hook fields (result, restart, save,
 * pause, restore, destroy, finish, menu and reload). Each lifecycle method forwards to its hook
 * only when that hook is non-null. When the intent carries a group of more than one action,
 * showGroup builds a tab strip and a drawer menu, and select swaps contentLayout's views for the
 * chosen action. The tab strip's scrolling is driven from outside through the static scrollStep
 * and setScrolling methods.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import java.util.ArrayList;

import cn.ralrotra.client2543412.component.LayoutImageView;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.ActionView;
import cn.ralrotra.client2543412.view.CListGalleryView;
import cn.ralrotra.client2543412.view.CListGridImgTxtView;
import cn.ralrotra.client2543412.view.CListGridView;
import cn.ralrotra.client2543412.view.CListMapView;
import cn.ralrotra.client2543412.view.CListView;
import cn.ralrotra.client2543412.view.CShakeView;
import cn.ralrotra.client2543412.view.CommodityDetailPageView;
import cn.ralrotra.client2543412.view.ContentShowView;
import cn.ralrotra.client2543412.view.InnerWebView;
import cn.ralrotra.client2543412.view.ModulePageView;
import cn.ralrotra.client2543412.view.PersonDetailPageView;
import cn.ralrotra.client2543412.view.WeShopCartView;
import cn.ralrotra.client2543412.view.WeShopCommentListView;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;
import cn.ralrotra.client2543412.view.WeShopEvaluationView;
import cn.ralrotra.client2543412.view.WeShopFinishView;
import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;
import cn.ralrotra.client2543412.view.WeShopLoginView;
import cn.ralrotra.client2543412.view.WeShopLogisticView;
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2543412.view.WeShopMessageLastListView;
import cn.ralrotra.client2543412.view.WeShopMyOrderView;
import cn.ralrotra.client2543412.view.WeShopOrderSubmitView;
import cn.ralrotra.client2543412.view.WeShopPersonalCenterView;
import cn.ralrotra.client2543412.view.WeShopReceiverView;
import cn.ralrotra.client2543412.view.WeShopSelectCityView;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;
import cn.ralrotra.client2543412.view.WeShopUserInfoView;
import cn.ralrotra.client2543412.view.WeiboDetailPageView;
import unnamed.ActionCallback;
import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.ActionModel;
import unnamed.ActivityFinishCallback;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.ApiClient;
import unnamed.CartResult;
import unnamed.Destroyable;
import unnamed.DynamicPageResult;
import unnamed.FinishClickListener;
import unnamed.GalleryData;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HomePageResult;
import unnamed.HtmlPageInfo;
import unnamed.ImageAsyncLoader;
import unnamed.InnerItem;
import unnamed.ItemDetailResponse;
import unnamed.ListItemView;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;
import unnamed.MenuUpdater;
import unnamed.MessageResult;
import unnamed.ModulePage;
import unnamed.OrderConfirmResult;
import unnamed.OrderInfo;
import unnamed.OrderListRefresher;
import unnamed.ProgressiveAsyncTask;
import unnamed.ReceiverInfoResult;
import unnamed.ResultListener;
import unnamed.SelectItemClickListener;
import unnamed.SelectTabClickListener;
import unnamed.StateSavable;
import unnamed.TouchCloseListener;

/**
 * The host of every page that an action opens: a header with back and title over the content
 * layout. The extras of the starting intent pick the page.
 */
public class BaseActivity extends Activity {
	/**
	 * Holds the current page's views; every page built in onCreate is added here, and select
	 * empties it before the chosen action fills it again.
	 */
	public LayoutRelative contentLayout;
	/**
	 * One loader per activity, created in onCreate.
	 */
	public ImageAsyncLoader imageLoader;
	/**
	 * The app icon, decoded once in onCreate; the same bitmap also serves as defaultAvatar and as
	 * MapCardActivity's placeholder.
	 */
	public Bitmap defaultImage;
	/**
	 * Display size in pixels, read once in onCreate; MapCardActivity sizes its picture from
	 * screenWidth.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * The very same Bitmap object as defaultImage, not a second decode.
	 */
	public Bitmap defaultAvatar;
	/** A page's hooks on the results of the screens it opens and on this page's finish. */
	public ActivityResultListener activityResultListener;
	/**
	 * Receives only the result code of each returned screen, after activityResultListener has been
	 * given the full result.
	 */
	public ResultListener resultListener;
	/**
	 * Called from finish, before the activity actually finishes.
	 */
	public ActivityFinishCallback finishCallback;
	/** A page's hook on this activity's end. */
	public Destroyable destroyable;
	/** The page's hooks: shown again, reload from the header's refresh, and retry. */
	public ActionCallback backAction;
	/**
	 * When this is non-null by the end of onCreate, the header's refresh button is shown and calls
	 * reloadPage on it.
	 */
	public ActionListener reloadAction;
	public ActionListener retryAction;
	/** The page's saved-state hook (API form), and the file picker's path line. */
	public StateSavable stateSaver;
	/** A Baidu map page's hooks on this activity's pause and restored state. */
	public MapViewPauser mapPauser;
	public MapViewStateRestorer mapRestorer;
	/** A content page's hook that fills the options menu each time it is shown. */
	public MenuUpdater menuUpdater;
	public TextView pathView;
	/**
	 * The header's title text; setHeader is the only method here that writes it.
	 */
	private TextView titleView;
	/**
	 * The drawer that lists the group's actions; dismissPopups closes it.
	 */
	public SlidingDrawer menu;
	/**
	 * The hint shown over the page by showGroup; a tap on it or the delayed runnable deals with
	 * it.
	 */
	public View overlayView;
	/**
	 * The tab strip's scroller and its row of tabs; the child at index i is the tab for group
	 * action i, which select relies on.
	 */
	private HorizontalScrollView tabScroll;
	private LinearLayout tabs;
	/**
	 * The InnerItem extra, null when the intent has none; select reads group.actions from it, so
	 * it only works for a page opened with a group.
	 */
	private InnerItem innerItem;
	/**
	 * True while a tab scroll animation is running, as set through setScrolling; select starts no
	 * second animation meanwhile.
	 */
	private boolean scrolling;
	/**
	 * Created with the activity on the main thread, so the hint's delayed runnable runs there.
	 */
	private Handler handler = new Handler();

	/**
	 * Runs the intent through a chain of checks, most of them separate ifs, so an intent that
	 * matches more than one adds more than one view to contentLayout, in this order. Only two
	 * groups are exclusive: ListInfo, type 7 or 8, and type 9 form one else-if chain, and
	 * HtmlPageInfo and type 270 form another.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base layout must be in place before any of the findViewById calls below.
		setContentView(R.layout.base);
		contentLayout = (LayoutRelative) findViewById(R.id.content);
		titleView = (TextView) findViewById(R.id.header_title);
		findViewById(R.id.header_back).setOnClickListener(new FinishClickListener(this));
		imageLoader = new ImageAsyncLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		defaultAvatar = defaultImage;
		menu = (SlidingDrawer) findViewById(R.id.menu);
		overlayView = findViewById(R.id.overlay);
		tabScroll = (HorizontalScrollView) findViewById(R.id.tab_scroll);
		tabs = (LinearLayout) findViewById(R.id.tabs);
		contentLayout.setTouchEventListener(new ActivityTouchListener(this));
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		// A group of one action needs no tabs, so only two or more actions turn on showGroup; it
		// runs before any page is added, so every page is built with the tabs already present.
		if (innerItem != null && innerItem.group != null && innerItem.group.actions.size() > 1) {
			showGroup();
		}
		if (getIntent().hasExtra("ModulePage")) {
			ModulePageView modulePage = new ModulePageView(this);
			contentLayout.addView(modulePage, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			modulePage.bind(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"),
					(ModulePage) getIntent().getSerializableExtra("ModulePage"));
		}
		// Most checks below key on this action; it is null when the extra is absent, which is why
		// each type check tests it first.
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (action != null && action.type == 200010) {
			setHeader(action.title, null);
			contentLayout.addView(new WeShopShopHomeView(this, action), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (action != null && action.type == 3) {
			// An API form, or a form API's reply.
			ActionView form = new ActionView(this);
			contentLayout.addView(form, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// savedInstanceState is handed straight to the form; it is null on a first start.
			form.bind(this, action, (ActionModel) getIntent().getSerializableExtra("ApiFormShowList"), savedInstanceState);
		}
		if (getIntent().hasExtra("WeShopItemInfo")) {
			// An item of a shop.
			WeShopDetailPageView item = new WeShopDetailPageView(this);
			contentLayout.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			item.setData(this, action, (ItemDetailResponse) getIntent().getSerializableExtra("WeShopItemInfo"));
		}
		if (action != null && action.type == 200002) {
			// An item's picture details.
			setHeader(getString(R.string.item_pictures), null);
			LayoutImageView pictures = new LayoutImageView(this);
			// Unlike the other pages, the picture view wraps its height instead of filling the
			// content area.
			contentLayout.addView(pictures, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			pictures.setImageResource(this, (ArrayList) getIntent().getSerializableExtra("Pictures"));
		}
		if (action != null && action.type == 200012) {
			// All comments of an item.
			setHeader(action.title, null);
			contentLayout.addView(new WeShopCommentListView(this, action), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (action != null && action.type == 310) {
			// A list's items on the Baidu map.
			contentLayout.addView(new CListMapView(this, action), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (getIntent().hasExtra("LastMsgItemInfo")) {
			WeShopMessageLastListView lastList = new WeShopMessageLastListView(this);
			contentLayout.addView(lastList, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			lastList.setData(this, (MessageResult) getIntent().getSerializableExtra("LastMsgItemInfo"));
		}
		if (getIntent().hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
			contentLayout.addView(dynamics, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			dynamics.setData(this, (DynamicPageResult) getIntent().getSerializableExtra("FriendDynamicList"));
		}
		if (action != null && action.type == 240) {
			// The chat with the user in actionParam ("&toUID=..").
			setHeader(action.title, null);
			contentLayout.addView(new WeShopMessageHistroyListView(this, action), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// Matches on either type or actionType, so an action with 200005 in either field reaches
		// the picker; the whole extras bundle is passed on.
		if (action != null && (action.type == 200005 || action.actionType == 200005)) {
			// The city picker; a deeper level comes with its list, its level and the path so far.
			setHeader(action.title, null);
			contentLayout.addView(new WeShopSelectCityView(this, getIntent().getExtras()), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (action != null && action.type == 233) {
			setHeader(action.title, null);
			contentLayout.addView(new WeShopLogisticView(this, action), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (action != null && action.type == 234) {
			setHeader(action.title, null);
			contentLayout.addView(new WeShopEvaluationView(this), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (action != null && action.type == 292) {
			// A web page (actionParam) inside the page.
			setHeader(action.title, null);
			InnerWebView web = new InnerWebView(this);
			contentLayout.addView(web, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			web.loadUrl(ApiClient.resolveUrl(this, action.actionParam, 0, 0));
		}
		if (action != null && action.type == 200020) {
			setHeader(action.title, null);
			contentLayout.addView(new WeShopLoginView(this), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (action != null && action.type == 200009) {
			setHeader(action.title, null);
			contentLayout.addView(new WeShopUserInfoView(this), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (action != null && action.type == 235) {
			setHeader(action.title, null);
			contentLayout.addView(new WeShopFinishView(this, action), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		if (getIntent().hasExtra("HomePage")) {
			WeShopPersonalCenterView home = new WeShopPersonalCenterView(this);
			contentLayout.addView(home, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			home.showHomePage(this, action, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
		}
		if (getIntent().hasExtra("OrderInfo")) {
			WeShopMyOrderView orders = new WeShopMyOrderView(this);
			contentLayout.addView(orders, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			new OrderListRefresher(orders).refreshOrders((OrderInfo) getIntent().getSerializableExtra("OrderInfo"));
		}
		if (getIntent().hasExtra("ShopCartListInfo")) {
			setHeader(action.title, null);
			WeShopCartView cart = new WeShopCartView(this);
			contentLayout.addView(cart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			cart.bind(this, (CartResult) getIntent().getSerializableExtra("ShopCartListInfo"));
		}
		if (getIntent().hasExtra("WsOrderInfo")) {
			setHeader(action.title, null);
			WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
			contentLayout.addView(order, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			order.bind(this, (OrderConfirmResult) getIntent().getSerializableExtra("WsOrderInfo"));
		}
		// This page is picked by pageType, not type.
		if (action != null && action.pageType == 210) {
			// The receiver addresses; the one chosen goes back as result 10002.
			setHeader(getString(R.string.weshop_receiver_title), null);
			contentLayout.addView(new WeShopReceiverView(this,
					(ReceiverInfoResult) getIntent().getSerializableExtra("ReceiverInfo")), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// ListInfo wins over types 7 and 8, which win over type 9, so at most one of these three
		// views is added.
		if (getIntent().hasExtra("ListInfo")) {
			// The favourites' first page.
			CListView list = new CListView(this);
			contentLayout.addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			list.bind(this, action, (GalleryData) getIntent().getSerializableExtra("ListInfo"));
		} else if (action != null && (action.type == 7 || action.type == 8)) {
			// A content grid, or one whose pictures have a text strip.
			CListGridView grid = action.type == 7 ? new CListGridView(this)
					: new CListGridImgTxtView(this);
			contentLayout.addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			grid.bind(this, action);
		} else if (action != null && action.type == 9) {
			// A gallery of a list's items.
			CListGalleryView gallery = new CListGalleryView(this);
			contentLayout.addView(gallery, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			gallery.bind(this, action, null);
		}
		// HtmlPageInfo takes precedence over type 270: an intent carrying both gets only the
		// detail page.
		if (getIntent().hasExtra("HtmlPageInfo")) {
			// A detail page, by its action's ViewType (as OpenDetailTask embeds it).
			HtmlPageInfo info = (HtmlPageInfo) getIntent().getSerializableExtra("HtmlPageInfo");
			// ViewType 2, 3 and 301 each have their own view; any other value, 0 included, falls
			// through to ContentShowView.
			if (action.viewType == 2) {
				CommodityDetailPageView detail = new CommodityDetailPageView(this);
				contentLayout.addView(detail, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				detail.init(this, action, info);
			} else if (action.viewType == 3) {
				WeiboDetailPageView detail = new WeiboDetailPageView(this);
				contentLayout.addView(detail, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				detail.init(this, action, info);
			} else if (action.viewType == 301) {
				PersonDetailPageView detail = new PersonDetailPageView(this);
				contentLayout.addView(detail, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				detail.init(this, action, info);
			} else {
				ContentShowView detail = new ContentShowView(this);
				contentLayout.addView(detail, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				detail.init(this, action, info);
			}
		} else if (action != null && action.type == 270) {
			// The shake page.
			contentLayout.addView(new CShakeView(this, action), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// This check runs after every page above is built, so only a page that set reloadAction
		// during onCreate gets the refresh button.
		if (reloadAction != null) {
			// The page can be fetched again: the header's refresh does it.
			View refresh = findViewById(R.id.header_refresh);
			refresh.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					reloadAction.reloadPage();
				}
			});
			refresh.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Forwards in a fixed order: the full result goes to activityResultListener first, then only
	 * the code goes to resultListener; either hook may be absent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
		if (resultListener != null) {
			resultListener.onResult(resultCode);
		}
	}

	/** The user comes back to the page: the page's hook hears of it. */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (backAction != null) {
			backAction.notifyBack();
		}
	}

	/**
	 * The platform saves the views' own state first; then the page adds its state to the same
	 * bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateSaver != null) {
			stateSaver.saveState(outState);
		}
	}

	/** The page in front is the one the app's dialogs open on. */
	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, so it follows whichever activity came to the front last; nothing
		// here clears it on pause.
		MyApplication.currentActivity = this;
	}

	/**
	 * Only the map hook hears of the pause; other pages get no notice here.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (mapPauser != null) {
			mapPauser.pauseMapView();
		}
	}

	/**
	 * The platform calls this after onStart, and only when there is a saved bundle to restore
	 * from.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mapRestorer != null) {
			mapRestorer.restoreState(savedInstanceState);
		}
	}

	/** Opens a link of the server page ("actionitems:<id>" opens that action group). */
	public void open(String url, InnerItem inner) {
		ApiClient.handleUrl(this, url);
	}

	/**
	 * The page's hook runs before the platform's own teardown in super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		if (destroyable != null) {
			destroyable.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Every call to finish on this activity passes through here, so the page's callback always
	 * runs before the activity closes.
	 */
	@Override
	public void finish() {
		if (finishCallback != null) {
			finishCallback.onFinish();
		}
		super.finish();
	}

	/** A touch on the page's own content closes the page's popups. */
	public void onPageTouched() {
		hidePopup();
	}

	/** A list page's title goes to the header. */
	public void applyPageInfo(GalleryData page) {
		setHeader(page.title, null);
	}

	/** A detail page's title goes to the header. */
	public void applyPageResult(HtmlPageInfo page) {
		setHeader(page.title, null);
	}

	/**
	 * Called each time the options menu is about to show, so the page can change the items every
	 * time.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menuUpdater != null) {
			menuUpdater.updateMenu(menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/** The view that holds focus in the window, as Activity answers on a device. */
	@Override
	public View getCurrentFocus() {
		return getWindow().getCurrentFocus();
	}

	/**
	 * Sets the header's title text; the pages built in onCreate, applyPageInfo and applyPageResult
	 * all go through it.
	 */
	public void setHeader(String title, Object right) {
		titleView.setText(title);
	}

	/** Closes the page's popups (the shop home's search listeners call it). */
	public void hidePopup() {
		dismissPopups();
	}

	/**
	 * A page opened from a group offers the group's other actions as tabs and in the menu; a hint
	 * over the page says so until it is tapped or times out.
	 */
	private void showGroup() {
		// The header's menu button is shown only for a page that belongs to a group.
		findViewById(R.id.header_menu).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.header_menu).setVisibility(View.VISIBLE);
		LinearLayout items = (LinearLayout) findViewById(R.id.menu_items);
		// Each action gets two views built at the same index i, a tab in the strip and a row in
		// the drawer, and each listener is given i; select later finds the tab again through
		// tabs.getChildAt(i).
		for (int i = 0; i < innerItem.group.actions.size(); i++) {
			String title = ((ActionItem) innerItem.group.actions.get(i)).title;
			ListItemView tab = new ListItemView(this, this);
			tab.titleView.setText(title);
			tab.itemView.setOnClickListener(new SelectTabClickListener(this, i));
			tab.itemView.setOnTouchListener(new TouchCloseListener(this));
			tabs.addView(tab);
			ListItemView row = new ListItemView(this, this);
			row.titleView.setText(title);
			row.itemView.setOnClickListener(new SelectItemClickListener(this, i));
			items.addView(row);
		}
		tabScroll.setVisibility(View.VISIBLE);
		menu.setVisibility(View.VISIBLE);
		overlayView.setVisibility(View.VISIBLE);
		overlayView.setOnClickListener(new HideViewClickListener(this));
		// The runnable fires after 3000 ms on the main thread, even if the overlay was already
		// tapped.
		handler.postDelayed(new HideViewRunnable(this), 3000);
	}

	/**
	 * Shows the group's action at the index in this page, and scrolls its tab into view.
	 */
	public void select(int index, boolean animate) {
		// Closes the drawer first, so choosing an action from it also closes it.
		dismissPopups();
		View tab = tabs.getChildAt(index);
		// Pixels from the strip's scroll position to the tab's left edge, negative when the tab
		// lies to the left. Tab at 300 with scroll at 120 gives 180, sent as [180, 20]; tab at 40
		// with scroll at 120 gives -80, sent as [80, -20].
		int distance = tab.getLeft() - tabScroll.getScrollX();
		// No animation when none is asked for, when the tab is already aligned, or while one is
		// still running.
		if (animate && distance != 0 && !scrolling) {
			new ProgressiveAsyncTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -20 : 20 });
		}
		// The old page's views are removed before the new action's handler adds its own into
		// contentLayout.
		contentLayout.removeAllViews();
		ActionHandler.handle(this, (ActionItem) innerItem.group.actions.get(index), "", innerItem, contentLayout);
	}

	/**
	 * Closes the drawer only if it is open; a closed drawer is left as it is.
	 */
	public void dismissPopups() {
		if (menu.isOpened()) {
			menu.close();
		}
	}

	/**
	 * Scrolls the tab strip sideways by step pixels, negative to the left.
	 */
	public static void scrollStep(BaseActivity activity, int step) {
		activity.tabScroll.scrollBy(step, 0);
	}

	/**
	 * Sets the flag that select checks before starting a tab animation.
	 */
	public static void setScrolling(BaseActivity activity, boolean value) {
		activity.scrolling = value;
	}
}
