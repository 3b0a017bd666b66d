/*
 * Builds a full-screen FrameLayout that holds a message list over a text-and-send bar, with a
 * hidden photo panel stacked on top, and starts a background history load as soon as it is
 * constructed. The load task, scroll listener, send-button holder and activity listeners all get
 * this view and reach its state only through the static accessors. That makes the paging fields,
 * the message list and the earliest and latest time strings state shared between those helpers and
 * the UI thread. A loaded page is stored with setHistoryResult, and then onHistoryLoaded appends
 * its photos and posts the refresh, so the result must be set before onHistoryLoaded runs.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.ActivityFinishListener;
import unnamed.DialogDismissListener;
import unnamed.EmptyClickListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageAdapter;
import unnamed.MessageHistoryHolder;
import unnamed.MessageListRefresher;
import unnamed.MessageListResultListener;
import unnamed.MessageLoadTask;
import unnamed.MessageResult;

/**
 * The chat with one user (the action's param, "&toUID=.."): the history, 10 a page (WsMsgHistory),
 * oldest first; the top of the list or its "load more" row loads older pages. The input bar sends
 * a message (WsMsgAdd). A message's photo button slides in the photo panel. Leaving returns 60235.
 */
public class WeShopMessageHistroyListView extends FrameLayout {
	/** The text box and send button under the history. */
	public static class InputBar extends LinearLayout {
		/**
		 * Private, so other code reads and writes the typed text only through getMessage and
		 * setMessage.
		 */
		private EditText edit;
		/**
		 * Public so the outer view can attach the send listener in its constructor.
		 */
		public Button sendButton;

		public InputBar(Context context) {
			super(context);
			edit = new EditText(context);
			// Width 0 with weight 1 gives the text box all the width the button leaves over.
			addView(edit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			sendButton = new Button(context);
			sendButton.setText(R.string.send);
			addView(sendButton);
		}

		public String getMessage() {
			// Returns the current text, which is an empty string when nothing has been typed.
			return edit.getText().toString();
		}

		public void setMessage(String message) {
			edit.setText(message);
		}
	}

	public MessageAdapter messageAdapter;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created with no looper argument, so it binds to the thread that constructs the view, and
	 * everything posted to it runs there.
	 */
	private Handler handler = new Handler();
	private ListView listView;
	private InputBar inputBar;
	private MessageResult historyResult;
	private ArrayList messages = new ArrayList();
	/**
	 * Gathers photos from every loaded page; nothing in this class clears it.
	 */
	private List photoItems = new ArrayList();
	/**
	 * Pages count from 1, so the first load asks for page 1.
	 */
	private int pageIndex = 1;
	private int pageCount;
	private boolean loading;
	/**
	 * One task object is made per view; getLoadTask hands out this same Runnable for every later
	 * load.
	 */
	private MessageLoadTask loadTask = new MessageLoadTask(this);
	/**
	 * One shared formatter with a 24-hour date-and-time pattern, handed to helpers through
	 * getDateFormat.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String earliestTime;
	private String latestTime;
	private LinearLayout photoPanel;
	private ImageView photoView;
	private TextView photoNameView;
	private TextView photoTimeView;
	private TextView arrowView;
	private Button panelCloseView;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		listView = new ListView(activity);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		// Height 0 with weight 1 lets the list take whatever height the input bar leaves.
		page.addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		inputBar = new InputBar(activity);
		inputBar.sendButton.setOnClickListener(new MessageHistoryHolder(this));
		// The bar is added after the list, so it sits below it at the bottom of the page.
		page.addView(inputBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		photoPanel = new LinearLayout(activity);
		photoPanel.setOrientation(LinearLayout.VERTICAL);
		photoPanel.setBackgroundColor(0xeeffffff);
		// A click listener makes the panel clickable, so taps on it are consumed there and do not
		// reach the list underneath.
		photoPanel.setOnClickListener(new EmptyClickListener(this));
		photoView = new ImageView(activity);
		photoPanel.addView(photoView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		photoNameView = new TextView(activity);
		photoPanel.addView(photoNameView);
		photoTimeView = new TextView(activity);
		photoPanel.addView(photoTimeView);
		arrowView = new TextView(activity);
		arrowView.setText("\u25b2");
		photoPanel.addView(arrowView);
		panelCloseView = new Button(activity);
		panelCloseView.setText(R.string.close_dialog);
		photoPanel.addView(panelCloseView);
		// The panel starts GONE and takes no space until something makes it visible.
		photoPanel.setVisibility(View.GONE);
		// It is added after the page, so the FrameLayout draws it above the page at the top edge,
		// sized to its content.
		addView(photoPanel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// These two assignments replace any listeners the activity already held, so only this view
		// reacts to its results and finish.
		activity.resultListener = new MessageListResultListener(this);
		activity.finishCallback = new ActivityFinishListener(this);
		// Loading begins on a new thread as soon as the view is built, before it is attached.
		new Thread(loadTask).start();
	}

	/** On the loading thread: keeps the page's photos and shows the page on the UI thread. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// Reads historyResult, so setHistoryResult must already have stored this page; a null
		// result here would throw.
		v.photoItems.addAll(v.historyResult.photos);
		// View changes are posted to the handler rather than made on this thread.
		v.handler.post(new MessageListRefresher(v));
	}

	public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		// The OK button closes the dialog through DialogDismissListener.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView v) {
		return v.actionItem;
	}

	public static int getPageIndex(WeShopMessageHistroyListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageHistroyListView v, int index) {
		v.pageIndex = index;
	}

	/**
	 * Advances the page that the next load asks for; callers check it against pageCount.
	 */
	public static void incrementPageIndex(WeShopMessageHistroyListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int count) {
		v.pageCount = count;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	/**
	 * Flag that the helpers share to avoid starting a second load while one is running.
	 */
	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, MessageResult result) {
		v.historyResult = result;
	}

	public static MessageResult getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getEarliestTime(WeShopMessageHistroyListView v) {
		return v.earliestTime;
	}

	public static void setEarliestTime(WeShopMessageHistroyListView v, String time) {
		v.earliestTime = time;
	}

	public static String getLatestTime(WeShopMessageHistroyListView v) {
		return v.latestTime;
	}

	public static void setLatestTime(WeShopMessageHistroyListView v, String time) {
		v.latestTime = time;
	}

	public static InputBar getInputBar(WeShopMessageHistroyListView v) {
		return v.inputBar;
	}

	public static List getPhotoItems(WeShopMessageHistroyListView v) {
		return v.photoItems;
	}

	public static ImageView getPhotoView(WeShopMessageHistroyListView v) {
		return v.photoView;
	}

	public static TextView getPhotoNameView(WeShopMessageHistroyListView v) {
		return v.photoNameView;
	}

	public static TextView getPhotoTimeView(WeShopMessageHistroyListView v) {
		return v.photoTimeView;
	}

	public static View getPhotoPanel(WeShopMessageHistroyListView v) {
		return v.photoPanel;
	}

	public static View getPanelCloseView(WeShopMessageHistroyListView v) {
		return v.panelCloseView;
	}

	public static View getArrowView(WeShopMessageHistroyListView v) {
		return v.arrowView;
	}
}
