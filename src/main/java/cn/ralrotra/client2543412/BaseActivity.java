package cn.ralrotra.client2543412;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import unnamed.TouchCloseListener;
import unnamed.SelectTabClickListener;
import unnamed.SelectItemClickListener;
import unnamed.ProgressiveAsyncTask;
import unnamed.ListItemView;
import unnamed.InnerItem;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.ActivityTouchListener;
import unnamed.ActionHandler;
import unnamed.ActionClickListener;
import android.widget.SlidingDrawer;
import android.widget.LinearLayout;
import android.widget.HorizontalScrollView;
import android.view.View;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.ImageAsyncLoader;
import unnamed.ModulePage;

/**
 * The host of every page that an action opens: a header with back and title over the content
 * layout. The extras of the starting intent pick the page.
 */
public class BaseActivity extends Activity {
	public LayoutRelative contentLayout;
	public ImageAsyncLoader imageLoader;
	public Bitmap defaultImage;
	public int screenWidth;
	public int screenHeight;
	public Bitmap defaultAvatar;
	/** A page's hooks on the results of the screens it opens and on this page's finish. */
	public unnamed.ActivityResultListener activityResultListener;
	public unnamed.ResultListener resultListener;
	public unnamed.ActivityFinishCallback finishCallback;
	/** A page's hook on this activity's end. */
	public unnamed.Destroyable destroyable;
	/** The page's hooks: shown again, reload and retry from the title bar. */
	public unnamed.ActionCallback backAction;
	public unnamed.ActionListener reloadAction;
	public unnamed.ActionListener retryAction;
	/** The page's saved-state hook (API form), and the file picker's path line. */
	public unnamed.StateSavable stateSaver;
	/** A Baidu map page's hooks on this activity's pause and restored state. */
	public unnamed.MapViewPauser mapPauser;
	public unnamed.MapViewStateRestorer mapRestorer;
	/** A content page's hook that fills the options menu each time it is shown. */
	public unnamed.MenuUpdater menuUpdater;
	public TextView pathView;
	private TextView titleView;
	public SlidingDrawer menu;
	public View overlayView;
	private HorizontalScrollView tabScroll;
	private LinearLayout tabs;
	private InnerItem innerItem;
	private boolean scrolling;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		contentLayout.setOndispatchTouchEvent(new ActivityTouchListener(this));
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (innerItem != null && innerItem.group != null && innerItem.group.actions.size() > 1) {
			showGroup();
		}
		MyApplication.currentActivity = this;
		if (getIntent().hasExtra("ModulePage")) {
			ModulePageView modulePage = new ModulePageView(this);
			contentLayout.addView(modulePage, new RelativeLayout.LayoutParams(-1, -1));
			modulePage.bind(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"),
					(ModulePage) getIntent().getSerializableExtra("ModulePage"));
		}
		unnamed.ActionItem shopAction = (unnamed.ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (shopAction != null && shopAction.type == 200010) {
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopShopHomeView(this, shopAction), -1, -1);
		}
		if (shopAction != null && shopAction.type == 3) {
			// An API form, or a form API's reply.
			cn.ralrotra.client2543412.view.ActionView form = new cn.ralrotra.client2543412.view.ActionView(this);
			contentLayout.addView(form, -1, -1);
			form.bind(this, shopAction, (unnamed.ActionModel) getIntent().getSerializableExtra("ApiFormShowList"), savedInstanceState);
		}
		if (getIntent().hasExtra("WeShopItemInfo")) {
			// An item of a shop.
			cn.ralrotra.client2543412.view.WeShopDetailPageView item = new cn.ralrotra.client2543412.view.WeShopDetailPageView(this);
			contentLayout.addView(item, -1, -1);
			item.setData(this, shopAction, (unnamed.ItemDetailResponse) getIntent().getSerializableExtra("WeShopItemInfo"));
		}
		if (shopAction != null && shopAction.type == 200002) {
			// An item's picture details.
			setHeader(getString(R.string.item_pictures), null);
			cn.ralrotra.client2543412.component.LayoutImageView pictures = new cn.ralrotra.client2543412.component.LayoutImageView(this);
			contentLayout.addView(pictures, -1, -2);
			pictures.setImageResource(this, (java.util.ArrayList) getIntent().getSerializableExtra("Pictures"));
		}
		if (shopAction != null && shopAction.type == 200012) {
			// All comments of an item.
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopCommentListView(this, shopAction), -1, -1);
		}
		if (shopAction != null && shopAction.type == 310) {
			// A list's items on the Baidu map.
			contentLayout.addView(new cn.ralrotra.client2543412.view.CListMapView(this, shopAction), -1, -1);
		}
		if (getIntent().hasExtra("LastMsgItemInfo")) {
			cn.ralrotra.client2543412.view.WeShopMessageLastListView lastList = new cn.ralrotra.client2543412.view.WeShopMessageLastListView(this);
			contentLayout.addView(lastList, -1, -1);
			lastList.setData(this, (unnamed.MessageResult) getIntent().getSerializableExtra("LastMsgItemInfo"));
		}
		if (getIntent().hasExtra("FriendDynamicList")) {
			cn.ralrotra.client2543412.view.WeShopFriendDynamicView dynamics = new cn.ralrotra.client2543412.view.WeShopFriendDynamicView(this);
			contentLayout.addView(dynamics, -1, -1);
			dynamics.setData(this, (unnamed.DynamicPageResult) getIntent().getSerializableExtra("FriendDynamicList"));
		}
		if (shopAction != null && shopAction.type == 240) {
			// The chat with the user in actionParam ("&toUID=..").
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopMessageHistroyListView(this, shopAction), -1, -1);
		}
		if (shopAction != null && (shopAction.type == 200005 || shopAction.actionType == 200005)) {
			// The city picker; a deeper level comes with its list, its level and the path so far.
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopSelectCityView(this, getIntent().getExtras()), -1, -1);
		}
		if (shopAction != null && shopAction.type == 233) {
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopLogisticView(this, shopAction), -1, -1);
		}
		if (shopAction != null && shopAction.type == 234) {
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopEvaluationView(this), -1, -1);
		}
		if (shopAction != null && shopAction.type == 292) {
			// A web page (actionParam) inside the page.
			setHeader(shopAction.title, null);
			cn.ralrotra.client2543412.view.InnerWebView web = new cn.ralrotra.client2543412.view.InnerWebView(this);
			contentLayout.addView(web, -1, -1);
			web.loadUrl(unnamed.ApiClient.resolveUrl(this, shopAction.actionParam, 0, 0));
		}
		if (shopAction != null && shopAction.type == 200020) {
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopLoginView(this), -1, -1);
		}
		if (shopAction != null && shopAction.type == 200009) {
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopUserInfoView(this), -1, -1);
		}
		if (shopAction != null && shopAction.type == 235) {
			setHeader(shopAction.title, null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopFinishView(this, shopAction), -1, -1);
		}
		if (getIntent().hasExtra("HomePage")) {
			cn.ralrotra.client2543412.view.WeShopPersonalCenterView home = new cn.ralrotra.client2543412.view.WeShopPersonalCenterView(this);
			contentLayout.addView(home, -1, -1);
			home.showHomePage(this, shopAction, (unnamed.HomePageResult) getIntent().getSerializableExtra("HomePage"));
		}
		if (getIntent().hasExtra("OrderInfo")) {
			cn.ralrotra.client2543412.view.WeShopMyOrderView orders = new cn.ralrotra.client2543412.view.WeShopMyOrderView(this);
			contentLayout.addView(orders, -1, -1);
			new unnamed.OrderListRefresher(orders).refreshOrders((unnamed.OrderInfo) getIntent().getSerializableExtra("OrderInfo"));
		}
		if (getIntent().hasExtra("ShopCartListInfo")) {
			setHeader(shopAction.title, null);
			cn.ralrotra.client2543412.view.WeShopCartView cart = new cn.ralrotra.client2543412.view.WeShopCartView(this);
			contentLayout.addView(cart, -1, -1);
			cart.bind(this, (unnamed.CartResult) getIntent().getSerializableExtra("ShopCartListInfo"));
		}
		if (getIntent().hasExtra("WsOrderInfo")) {
			setHeader(shopAction.title, null);
			cn.ralrotra.client2543412.view.WeShopOrderSubmitView order = new cn.ralrotra.client2543412.view.WeShopOrderSubmitView(this);
			contentLayout.addView(order, -1, -1);
			order.bind(this, (unnamed.OrderConfirmResult) getIntent().getSerializableExtra("WsOrderInfo"));
		}
		if (shopAction != null && shopAction.pageType == 210) {
			// The receiver addresses; the one chosen goes back as result 10002.
			setHeader(getString(R.string.weshop_receiver_title), null);
			contentLayout.addView(new cn.ralrotra.client2543412.view.WeShopReceiverView(this,
					(unnamed.ReceiverInfoResult) getIntent().getSerializableExtra("ReceiverInfo")), -1, -1);
		}
		if (getIntent().hasExtra("ListInfo")) {
			// The favourites' first page.
			cn.ralrotra.client2543412.view.CListView list = new cn.ralrotra.client2543412.view.CListView(this);
			contentLayout.addView(list, -1, -1);
			list.bind(this, shopAction, (unnamed.GalleryData) getIntent().getSerializableExtra("ListInfo"));
		} else if (shopAction != null && (shopAction.type == 7 || shopAction.type == 8)) {
			// A content grid, or one whose pictures have a text strip.
			cn.ralrotra.client2543412.view.CListGridView grid = shopAction.type == 7 ? new cn.ralrotra.client2543412.view.CListGridView(this)
					: new cn.ralrotra.client2543412.view.CListGridImgTxtView(this);
			contentLayout.addView(grid, -1, -1);
			grid.bind(this, shopAction);
		} else if (shopAction != null && shopAction.type == 9) {
			// A gallery of a list's items.
			cn.ralrotra.client2543412.view.CListGalleryView gallery = new cn.ralrotra.client2543412.view.CListGalleryView(this);
			contentLayout.addView(gallery, -1, -1);
			gallery.bind(this, shopAction, null);
		}
		if (getIntent().hasExtra("HtmlPageInfo")) {
			// A detail page, by its action's ViewType (as OpenDetailTask embeds it).
			unnamed.HtmlPageInfo info = (unnamed.HtmlPageInfo) getIntent().getSerializableExtra("HtmlPageInfo");
			if (shopAction.viewType == 2) {
				cn.ralrotra.client2543412.view.CommodityDetailPageView detail = new cn.ralrotra.client2543412.view.CommodityDetailPageView(this);
				contentLayout.addView(detail, -1, -1);
				detail.init(this, shopAction, info);
			} else if (shopAction.viewType == 3) {
				cn.ralrotra.client2543412.view.WeiboDetailPageView detail = new cn.ralrotra.client2543412.view.WeiboDetailPageView(this);
				contentLayout.addView(detail, -1, -1);
				detail.init(this, shopAction, info);
			} else if (shopAction.viewType == 301) {
				cn.ralrotra.client2543412.view.PersonDetailPageView detail = new cn.ralrotra.client2543412.view.PersonDetailPageView(this);
				contentLayout.addView(detail, -1, -1);
				detail.init(this, shopAction, info);
			} else {
				cn.ralrotra.client2543412.view.ContentShowView detail = new cn.ralrotra.client2543412.view.ContentShowView(this);
				contentLayout.addView(detail, -1, -1);
				detail.init(this, shopAction, info);
			}
		} else if (shopAction != null && shopAction.type == 270) {
			// The shake page.
			contentLayout.addView(new cn.ralrotra.client2543412.view.CShakeView(this, shopAction), -1, -1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateSaver != null) {
			stateSaver.saveState(outState);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapPauser != null) {
			mapPauser.pauseMapView();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mapRestorer != null) {
			mapRestorer.restoreState(savedInstanceState);
		}
	}

	/** Opens a link of the server page ("actionitems:<id>" opens that action group). */
	public void open(String url, InnerItem inner) {
		unnamed.ApiClient.handleUrl(this, url);
	}

	@Override
	protected void onDestroy() {
		if (destroyable != null) {
			destroyable.destroy();
		}
		super.onDestroy();
	}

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
	public void applyPageInfo(unnamed.GalleryData page) {
		setHeader(page.title, null);
	}

	/** A detail page's title goes to the header. */
	public void applyPageResult(unnamed.HtmlPageInfo page) {
		setHeader(page.title, null);
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		if (menuUpdater != null) {
			menuUpdater.updateMenu(menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}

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
		findViewById(R.id.header_menu).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.header_menu).setVisibility(View.VISIBLE);
		LinearLayout items = (LinearLayout) findViewById(R.id.menu_items);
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
		handler.postDelayed(new HideViewRunnable(this), 3000);
	}

	/**
	 * Shows the group's action at the index in this page, and scrolls its tab into view.
	 */
	public void select(int index, boolean animate) {
		dismissPopups();
		View tab = tabs.getChildAt(index);
		int distance = tab.getLeft() - tabScroll.getScrollX();
		if (animate && distance != 0 && !scrolling) {
			new ProgressiveAsyncTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -20 : 20 });
		}
		contentLayout.removeAllViews();
		ActionHandler.handle(this, (ActionItem) innerItem.group.actions.get(index), "", innerItem, contentLayout);
	}

	public void dismissPopups() {
		if (menu.isOpened()) {
			menu.close();
		}
	}

	public static void scrollStep(BaseActivity activity, int step) {
		activity.tabScroll.scrollBy(step, 0);
	}

	public static void setScrolling(BaseActivity activity, boolean value) {
		activity.scrolling = value;
	}
}
