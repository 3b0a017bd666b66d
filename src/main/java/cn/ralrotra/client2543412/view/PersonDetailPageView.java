/*
 * Builds a person page in code. A vertical header holds a row with the avatar, the name and a
 * 24×24 gender view, then the info and intro texts, a row of three count/label columns and two
 * buttons. Below it a ListView takes the remaining height, with a "more" text at the bottom. init
 * stores the activity, item and page result, registers back and reload hooks on the activity, and
 * posts the person data to the UI thread through the main-looper handler. reload shows the
 * progress dialog and runs the load runnable on a new thread. A refusal dismisses the dialog and
 * lists its actions, with the row after them loading again. Apart from the "more" text, the
 * widgets are left empty here and are reached through static getters.
 */
package cn.ralrotra.client2543412.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBackAction;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailRefreshAction;
import unnamed.PersonDetailUpdateRunnable;

/**
 * A person page: a header (avatar, name, gender, info, intro, three counts and two buttons) over
 * a list with its "more" link. A page handed in shows at once; the activity's reload loads it
 * again on a worker thread.
 */
public class PersonDetailPageView extends LinearLayout implements DialogInterface.OnClickListener {
	private BaseActivity activity;
	private ActionItem module;
	private HtmlPageInfo pageResult;
	/**
	 * The last refusal shown; onClick reads it to map a chosen row to its action.
	 */
	private ActionList refusal;
	private boolean loading;
	/**
	 * Bound to the main looper, so runnables posted from the worker thread update the widgets on
	 * the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	/**
	 * One runnable is reused; each reload starts a new Thread with it.
	 */
	private PersonDetailLoadRunnable loadRunnable = new PersonDetailLoadRunnable(this);
	private LinearLayout headerView;
	private ImageView avatarView;
	private View genderView;
	private TextView nameView, infoView, introView;
	/**
	 * Index 0, 1 and 2 back the First, Second and Third getters below; the same holds for
	 * countViews and labelViews.
	 */
	private LinearLayout[] statViews = new LinearLayout[3];
	private TextView[] countViews = new TextView[3];
	private TextView[] labelViews = new TextView[3];
	private Button firstButton, secondButton;
	private ListView listView;
	private TextView moreView;

	public PersonDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		headerView = new LinearLayout(context);
		headerView.setOrientation(VERTICAL);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout person = new LinearLayout(context);
		headerView.addView(person);
		avatarView = new ImageView(context);
		person.addView(avatarView);
		nameView = new TextView(context);
		person.addView(nameView);
		genderView = new View(context);
		// LayoutParams sizes are in pixels, so the gender view is 24 by 24 pixels on every screen
		// density.
		person.addView(genderView, new LayoutParams(24, 24));
		infoView = new TextView(context);
		headerView.addView(infoView);
		introView = new TextView(context);
		headerView.addView(introView);
		LinearLayout stats = new LinearLayout(context);
		headerView.addView(stats);
		// Builds the three columns, each with its count above its label.
		for (int i = 0; i < 3; i++) {
			statViews[i] = new LinearLayout(context);
			statViews[i].setOrientation(VERTICAL);
			countViews[i] = new TextView(context);
			labelViews[i] = new TextView(context);
			statViews[i].addView(countViews[i]);
			statViews[i].addView(labelViews[i]);
			stats.addView(statViews[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT));
		}
		LinearLayout buttons = new LinearLayout(context);
		headerView.addView(buttons);
		firstButton = new Button(context);
		buttons.addView(firstButton);
		secondButton = new Button(context);
		buttons.addView(secondButton);
		listView = new ListView(context);
		// Height 0 with weight 1 gives the list whatever height the header and the "more" text
		// leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		moreView = new TextView(context);
		moreView.setText(R.string.dynamic_more);
		addView(moreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void init(BaseActivity act, ActionItem item, HtmlPageInfo info) {
		activity = act;
		module = item;
		// Created anew on each init; reload and showActionList need init to have run first.
		progressDialog = LoadingDialog.create(act);
		act.backAction = new PersonDetailBackAction(this);
		act.reloadAction = new PersonDetailRefreshAction(this);
		pageResult = info;
		act.applyPageResult(info);
		// Needs info and info.detail to be non-null; the data is posted, so it shows only after
		// init returns.
		showPersonData(this, act, info.detail.personData);
	}

	/**
	 * The server's refusal: its actions, and a retry row unless it is the last word. Loading
	 * ends here.
	 */
	public void showActionList(Activity act, ActionList list) {
		loading = false;
		progressDialog.dismiss();
		// Stored before the dialog opens, so onClick resolves rows against this list.
		refusal = list;
		CharSequence[] labels = list.labels(act.getString(R.string.error_getdata_later));
		new AlertDialog.Builder(act).setTitle(list.message).setItems(labels, this).show();
	}

	/** A row of the refusal runs its action; the row after them loads the page again. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With two actions, rows 0 and 1 run those actions, and row 2, the retry row, reloads the
		// page.
		if (which < refusal.actions.size()) {
			ActionHandler.handle(activity, refusal.actions.get(which), null);
		} else {
			reload(this, activity);
		}
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView v) {
		return v.loadRunnable;
	}

	public static Dialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean value) {
		v.loading = value;
	}

	public static ActionItem getModule(PersonDetailPageView v) {
		return v.module;
	}

	public static HtmlPageInfo getPageResult(PersonDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(PersonDetailPageView v, HtmlPageInfo result) {
		v.pageResult = result;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	/** Called on the worker thread: the data shows on the UI thread. */
	public static void showPersonData(PersonDetailPageView v, BaseActivity act, PersonDetailData data) {
		// Each call posts a new runnable that carries its own data and activity.
		v.handler.post(new PersonDetailUpdateRunnable(v, data, act));
	}

	public static void reload(PersonDetailPageView v, BaseActivity act) {
		// The dialog is shown before the thread starts, so it is up before the load can finish.
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}

	public static int getScreenWidth(PersonDetailPageView v) {
		// Reads the activity stored by init, so it needs init first.
		return v.activity.screenWidth;
	}

	public static View getHeaderView(PersonDetailPageView v) {
		return v.headerView;
	}

	public static ImageView getAvatarView(PersonDetailPageView v) {
		return v.avatarView;
	}

	public static View getGenderView(PersonDetailPageView v) {
		return v.genderView;
	}

	public static TextView getNameView(PersonDetailPageView v) {
		return v.nameView;
	}

	public static TextView getInfoView(PersonDetailPageView v) {
		return v.infoView;
	}

	public static TextView getIntroView(PersonDetailPageView v) {
		return v.introView;
	}

	public static View getFirstStatView(PersonDetailPageView v) {
		return v.statViews[0];
	}

	public static View getSecondStatView(PersonDetailPageView v) {
		return v.statViews[1];
	}

	public static View getThirdStatView(PersonDetailPageView v) {
		return v.statViews[2];
	}

	public static TextView getFirstCountView(PersonDetailPageView v) {
		return v.countViews[0];
	}

	public static TextView getSecondCountView(PersonDetailPageView v) {
		return v.countViews[1];
	}

	public static TextView getThirdCountView(PersonDetailPageView v) {
		return v.countViews[2];
	}

	public static TextView getFirstLabelView(PersonDetailPageView v) {
		return v.labelViews[0];
	}

	public static TextView getSecondLabelView(PersonDetailPageView v) {
		return v.labelViews[1];
	}

	public static TextView getThirdLabelView(PersonDetailPageView v) {
		return v.labelViews[2];
	}

	public static Button getFirstButton(PersonDetailPageView v) {
		return v.firstButton;
	}

	public static Button getSecondButton(PersonDetailPageView v) {
		return v.secondButton;
	}

	public static ListView getListView(PersonDetailPageView v) {
		return v.listView;
	}

	public static View getMoreView(PersonDetailPageView v) {
		return v.moreView;
	}
}
