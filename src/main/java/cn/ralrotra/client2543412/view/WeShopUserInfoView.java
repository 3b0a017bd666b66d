/*
 * Builds the shop user centre in code as one vertical column: the avatar, the user name, a
 * spinner, a row of five order-status buttons each over a hidden count label, and a hidden shop
 * panel. The constructor starts the avatar load on the handler when a user is logged in, and
 * fetches the order counts on a new thread. It then installs the activity's result listener and
 * calls it at once, so the shop panel is first filled the same way it is on a later return. Helper
 * classes reach the view's widgets and state only through the static accessors.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;
import unnamed.FirstDetailClickListener;
import unnamed.FirstEntryClickListener;
import unnamed.LoginResult;
import unnamed.OrderCountFetchTask;
import unnamed.OrderStatusClickListener;
import unnamed.PrimaryActionClickListener;
import unnamed.SecondDetailClickListener;
import unnamed.SecondEntryClickListener;
import unnamed.ShopSection;
import unnamed.ThirdDetailClickListener;
import unnamed.ThirdEntryClickListener;
import unnamed.UserAvatarLoader;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;

/**
 * The shop user centre: the avatar and name, five order-status buttons with their counts
 * (wsordernumber), each opening the order list (232), and the user's shop panel (WsUserInfo):
 * the shop's name, its own entry (the shop home) and up to three entries and three details.
 */
public class WeShopUserInfoView extends LinearLayout {
	/**
	 * The order here fixes the count indices: getFirstCountView is index 0 (to pay) and
	 * getFifthCountView is index 4 (refund).
	 */
	private static final int[] STATUS_TEXTS = { R.string.weshop_order_to_pay, R.string.weshop_order_to_ship,
			R.string.weshop_order_to_receive, R.string.weshop_order_to_review, R.string.weshop_order_refund };
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * This is read once, when the view is built, so a later login does not reach this view; null
	 * leaves the name empty and skips the avatar load.
	 */
	private LoginResult.UserInfo userInfo = MyApplication.userInfo;
	private ImageView userImageView;
	private View loadingView;
	/**
	 * There are five labels to match the five status texts; they start GONE.
	 */
	private TextView[] countViews = new TextView[5];
	/**
	 * Helpers read and write this through getActionType and setActionType; the constructor sets it
	 * to 200009 before the first shop load.
	 */
	private int actionType;
	private UserInfoResult.ShopInfo shopInfo;
	private LinearLayout shopPanel;
	private TextView shopNameView;
	private Button primaryButton;
	private Button[] entryButtons = new Button[3];
	private Button[] detailButtons = new Button[3];

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		userImageView = new ImageView(activity);
		addView(userImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		TextView nameView = new TextView(activity);
		nameView.setText(userInfo == null ? "" : userInfo.name);
		addView(nameView);
		loadingView = new ProgressBar(activity);
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout statusRow = new LinearLayout(activity);
		// The bound of 5 must equal the lengths of STATUS_TEXTS and countViews, or indexing either
		// array throws.
		for (int i = 0; i < 5; i++) {
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(VERTICAL);
			Button status = new Button(activity);
			status.setText(STATUS_TEXTS[i]);
			// Each status button gets the view and 232 but not its own index, so the listener is
			// not told which status was tapped.
			status.setOnClickListener(new OrderStatusClickListener(this, 232));
			cell.addView(status);
			countViews[i] = new TextView(activity);
			countViews[i].setVisibility(GONE);
			cell.addView(countViews[i]);
			// Zero width with weight 1 gives all five cells an equal share of the row's width.
			statusRow.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(statusRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		shopPanel = new LinearLayout(activity);
		shopPanel.setOrientation(VERTICAL);
		// The panel starts hidden, and showShop does not change its visibility; it is exposed
		// through getShopPanel.
		shopPanel.setVisibility(GONE);
		shopNameView = new TextView(activity);
		shopPanel.addView(shopNameView);
		primaryButton = new Button(activity);
		primaryButton.setText(R.string.weshop_open_shop);
		shopPanel.addView(primaryButton);
		for (int i = 0; i < 3; i++) {
			entryButtons[i] = new Button(activity);
			shopPanel.addView(entryButtons[i]);
		}
		for (int i = 0; i < 3; i++) {
			detailButtons[i] = new Button(activity);
			shopPanel.addView(detailButtons[i]);
		}
		addView(shopPanel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		if (userInfo != null) {
			handler.post(new UserAvatarLoader(this));
		}
		// The fetch runs off the UI thread, so it has to touch widgets through the handler from
		// getHandler, which is bound to the looper of the thread that built the view.
		new Thread(new OrderCountFetchTask(this)).start();
		// The shop panel loads the way it reloads on the return from a user-info page (200009).
		activity.activityResultListener = new UserInfoResultListener(this);
		// This is set before the direct call below, so its value is in place when the listener
		// runs.
		actionType = 200009;
		// Request code 60234 is the one ActionHandler uses when it opens a screen for its result,
		// so this call runs the same path as a real return, with result 0 and no intent.
		activity.activityResultListener.onActivityResult(60234, 0, null);
	}

	/** The shop's name, its entry to the shop home and the entries and details that it has. */
	public void showShop(ShopSection shop, String name) {
		shopNameView.setText(name);
		primaryButton.setOnClickListener(new PrimaryActionClickListener(this, shop));
		View.OnClickListener[] entries = { new FirstEntryClickListener(this, shop), new SecondEntryClickListener(this, shop),
				new ThirdEntryClickListener(this, shop) };
		View.OnClickListener[] details = { new FirstDetailClickListener(this, shop), new SecondDetailClickListener(this, shop),
				new ThirdDetailClickListener(this, shop) };
		for (int i = 0; i < 3; i++) {
			// If entryBlock has two items, entry buttons 0 and 1 show their titles and button 2 is
			// hidden; extra items beyond three are never shown.
			showItem(entryButtons[i], shop.entryBlock.items, i, entries[i]);
			showItem(detailButtons[i], shop.detailBlock.items, i, details[i]);
		}
	}

	private static void showItem(Button button, java.util.List items, int index, View.OnClickListener listener) {
		// Visibility is set on every call, so a button shown for a longer list is hidden again
		// when a shorter list arrives.
		button.setVisibility(index < items.size() ? VISIBLE : GONE);
		if (index < items.size()) {
			// The list is raw, so each element is cast; anything other than a ShopItemInfo throws
			// ClassCastException.
			button.setText(((unnamed.ShopItemInfo) items.get(index)).title);
			button.setOnClickListener(listener);
		}
	}

	/** Loads the order counts again. */
	public static void refresh(WeShopUserInfoView v) {
		// The spinner is shown again before the new fetch starts, and each call starts a new
		// thread.
		v.loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountFetchTask(v)).start();
	}

	/** The server's message in an alert, from any thread. */
	public static void showMessage(final WeShopUserInfoView v, final BaseActivity activity, final String message) {
		// The dialog is posted to the view's handler, so background threads can call this method;
		// the activity passed in owns the dialog.
		v.handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.confirm, null).show();
			}
		});
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopUserInfoView v) {
		return v.handler;
	}

	public static View getLoadingView(WeShopUserInfoView v) {
		return v.loadingView;
	}

	public static TextView getFirstCountView(WeShopUserInfoView v) {
		return v.countViews[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView v) {
		return v.countViews[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView v) {
		return v.countViews[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView v) {
		return v.countViews[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView v) {
		return v.countViews[4];
	}

	public static void setActionType(WeShopUserInfoView v, int type) {
		v.actionType = type;
	}

	public static int getActionType(WeShopUserInfoView v) {
		return v.actionType;
	}

	public static LoginResult.UserInfo getUserInfo(WeShopUserInfoView v) {
		return v.userInfo;
	}

	public static ImageView getUserImageView(WeShopUserInfoView v) {
		return v.userImageView;
	}

	/**
	 * Nothing in this class reads the stored value except getShopInfo.
	 */
	public static void setShopInfo(WeShopUserInfoView v, UserInfoResult.ShopInfo info) {
		v.shopInfo = info;
	}

	public static UserInfoResult.ShopInfo getShopInfo(WeShopUserInfoView v) {
		return v.shopInfo;
	}

	public static View getShopPanel(WeShopUserInfoView v) {
		return v.shopPanel;
	}
}
