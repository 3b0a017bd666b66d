/*
 * Covers the conversation list, a chat's history and sending, and the friend dynamics feed, all
 * paged from the stub server's MessagesArea. openGroup logs in, puts the home screen in touch mode
 * and builds the page the group starts. openAliceChat and openChat go one level further, into the
 * chat with the first row's user. Tests change the area's JSON or the server's users map, or stop
 * and restart the server, so that the next page loads, is refused or fails. They then check that
 * each page is added once and that failures reach the user as alerts.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;

import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2543412.view.WeShopMessageLastListView;
import stubserver.MessagesArea;
import stubserver.StubServer;
import unnamed.MessageInfo;
import unnamed.MessageItem;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ServerTestCase {

	/** Logs in, taps the home group with the title and opens the page it starts. */
	private BaseActivity openGroup(String title) throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		// As on a phone: a list's selection is then only where it scrolls to.
		((Instrumentation) ReflectionHelpers.getField(home, "mInstrumentation")).setInTouchMode(true);
		tapGroup(home, title);
		// Waits for the group's start, then builds the started page with create, start and resume
		// done.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * Looks the area up on each call, so it follows a server replaced during a test; with no
	 * messages area the test fails.
	 */
	private MessagesArea area() {
		for (StubServer.Area area : server.areas) {
			if (area instanceof MessagesArea) {
				return (MessagesArea) area;
			}
		}
		throw new AssertionError();
	}

	/** Taps the first row (Alice) of the conversation list: her chat opens for its result. */
	private Intent openAliceChat(BaseActivity page, ListView list) {
		// The click goes to the row view the adapter builds, not through the list, and the chat
		// must be started for a result with request code 60234.
		list.getAdapter().getView(0, null, list).performClick();
		ShadowActivity.IntentForResult chat = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(60234, chat.requestCode);
		return chat.intent;
	}

	@Test
	public void conversationsShowPageAndARowOpensTheChat() throws Exception {
		BaseActivity page = openGroup("Messages");
		WeShopMessageLastListView view = (WeShopMessageLastListView) page.contentLayout.getChildAt(0);
		ListView list = WeShopMessageLastListView.getMessageListView(view);
		// The first page holds 20 conversations, newest first.
		assertEquals(20, WeShopMessageLastListView.getMessages(view).size());
		assertTrue(texts(list).startsWith("Alice (1)\nChat line 24\n2024-05-02 12:55:00\nYusuf (1)\nHello from Yusuf\n"));
		// Selecting the last row brings the list to its end, which loads the next page and brings
		// two more conversations, 22 in all.
		list.setSelection(list.getCount() - 1);
		waitFor(() -> WeShopMessageLastListView.getMessages(view).size() == 22);
		Intent chat = openAliceChat(page, list);
		// The chat's ActionItem names the other user's ID for the server; Alice is user 2.
		assertEquals("&toUID=2", ((unnamed.ActionItem) chat.getSerializableExtra("ActionItem")).actionParam);
		// The chat returns 60235: the list reloads from page 1.
		shadowOf(page).receiveResult(chat, 60235, null);
		// The list is emptied as soon as the result arrives, before page 1 comes back with 20.
		assertEquals(0, WeShopMessageLastListView.getMessages(view).size());
		waitFor(() -> WeShopMessageLastListView.getMessages(view).size() == 20);
	}

	/** Twenty more users who each wrote once, before the others: the conversations take three pages. */
	private void addConversations() throws Exception {
		// IDs 24 to 43 give 20 users; their message IDs run from 47 to 66, and the day of the
		// month is id minus 14, so 10 to 29.
		for (int id = 24; id < 44; id++) {
			area().data.getJSONArray("Users").put(new JSONObject().put("ID", id).put("UserName", "User " + id).put("AvatarUrl", "/img/news.png"));
			area().data.getJSONArray("Messages").put(new JSONObject().put("ID", id + 23).put("From", id).put("To", 1).put("Content", "Hi")
					.put("Time", "2024-04-" + (id - 14) + " 08:00:00").put("Read", true).put("PhotoID", 0));
		}
	}

	/** A finger drags the list a little back and then down to its end. */
	private static void dragToEnd(BaseActivity page, ListView list) {
		Rect shown = new Rect();
		list.getGlobalVisibleRect(shown);
		drag(page, shown.centerX(), shown.top + 10, 300, 0);
		drag(page, shown.centerX(), shown.bottom - 10, -3000, 0);
	}

	@Test
	public void conversationsLoadEachPageOnceAndAFailedPageAgain() throws Exception {
		addConversations();
		BaseActivity page = openGroup("Messages");
		WeShopMessageLastListView view = (WeShopMessageLastListView) page.contentLayout.getChildAt(0);
		ListView list = WeShopMessageLastListView.getMessageListView(view);
		// With no server the next page fails; once it is back, the end of the list loads that page.
		server.stop();
		dragToEnd(page, list);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The new server starts from its own data, so the extra conversations are added to it
		// again before the retry.
		server = new StubServer().start();
		addConversations();
		dragToEnd(page, list);
		// 40 conversations means the failed page was asked for again once the server was back.
		waitFor(() -> WeShopMessageLastListView.getMessages(view).size() == 40);
		// The server refuses the last page (the login is gone); with the login back it loads.
		JSONObject user = (JSONObject) server.users.remove("demo-login");
		dragToEnd(page, list);
		waitFor(() -> "Not logged in".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		server.users.put("demo-login", user);
		dragToEnd(page, list);
		// 20 + 20 + 2 = 42 over three pages, and 42 distinct names show that no page was added
		// twice.
		waitFor(() -> WeShopMessageLastListView.getMessages(view).size() == 42);
		HashSet<String> names = new HashSet<String>();
		for (Object message : WeShopMessageLastListView.getMessages(view)) {
			names.add(((MessageInfo) message).name);
		}
		assertEquals(42, names.size());
	}

	/** Alice's chat, opened from the conversations, with its first page shown. */
	private BaseActivity openChat() throws Exception {
		BaseActivity lastList = openGroup("Messages");
		Intent intent = openAliceChat(lastList, WeShopMessageLastListView.getMessageListView((WeShopMessageLastListView) lastList.contentLayout.getChildAt(0)));
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The chat's first page is shown once its list has an adapter.
		waitFor(() -> WeShopMessageHistroyListView.getListView((WeShopMessageHistroyListView) page.contentLayout.getChildAt(0)).getAdapter() != null);
		return page;
	}

	@Test
	public void chatShowsHistoryLoadsOlderPagesAndSends() throws Exception {
		BaseActivity page = openChat();
		WeShopMessageHistroyListView chat = (WeShopMessageHistroyListView) page.contentLayout.getChildAt(0);
		ListView list = WeShopMessageHistroyListView.getListView(chat);
		// A "load more" row over the newest 10, oldest first; times under 20 minutes apart hide.
		assertEquals(11, list.getCount());
		// The newest line is at the bottom.
		assertTrue(texts(list).endsWith("Chat line 23\nChat line 24\n"));
		// A finger scrolls to the top twice in a row: the next older page loads once.
		Rect shown = new Rect();
		list.getGlobalVisibleRect(shown);
		// Two drags to the top in a row, yet only one older page of 10 may load: 21 rows with the
		// load-more row.
		drag(page, shown.centerX(), shown.top + 10, 3000, 0);
		drag(page, shown.centerX(), shown.top + 10, 3000, 0);
		// Waiting until loading has stopped means any second load would also have landed before
		// the rows are counted.
		waitFor(() -> !WeShopMessageHistroyListView.isLoading(chat));
		assertEquals(21, list.getCount());
		// Row 8 shows its time, so the gap before it is 20 minutes or more.
		assertEquals("2024-05-02 10:55:00\nChat line 12\n", texts(list.getAdapter().getView(8, null, list)));
		// Row 0 is the load-more row; clicking it loads the 4 oldest messages, making 25 rows with
		// the chat's first message on top.
		list.getAdapter().getView(0, null, list).performClick();
		waitFor(() -> list.getCount() == 25);
		assertEquals("2024-05-01 08:00:00\nHello from Alice\n", texts(list.getAdapter().getView(0, null, list)));
		// 25 distinct contents means no message appears twice across the pages.
		HashSet<String> contents = new HashSet<String>();
		for (Object message : WeShopMessageHistroyListView.getMessages(chat)) {
			contents.add(((MessageItem) message).content);
		}
		assertEquals(25, contents.size());

		WeShopMessageHistroyListView.getInputBar(chat).setMessage("See you at noon");
		// The sent message is appended as row 25 and the box is cleared; the server stores it
		// last, addressed to user 2.
		WeShopMessageHistroyListView.getInputBar(chat).sendButton.performClick();
		waitFor(() -> list.getCount() == 26);
		assertTrue(texts(list.getAdapter().getView(25, null, list)).contains("See you at noon"));
		assertEquals("", WeShopMessageHistroyListView.getInputBar(chat).getMessage());
		JSONArray messages = area().data.getJSONArray("Messages");
		JSONObject sent = messages.getJSONObject(messages.length() - 1);
		assertEquals("See you at noon", sent.getString("Content"));
		assertEquals(2, sent.getLong("To"));
		// An empty message: the server refuses and says why; nothing is added.
		WeShopMessageHistroyListView.getInputBar(chat).sendButton.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("The message is empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(26, list.getCount());
		// With no server the send fails and says so; the text stays in the box.
		server.stop();
		WeShopMessageHistroyListView.getInputBar(chat).setMessage("Are you there?");
		touch(page, WeShopMessageHistroyListView.getInputBar(chat).sendButton);
		waitFor(() -> "Network error. Please check your connection.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals("Are you there?", WeShopMessageHistroyListView.getInputBar(chat).getMessage());
		// Finishing the chat sets result 60235, the code that makes the conversation list reload
		// in the first test.
		page.finish();
		assertEquals(60235, shadowOf(page).getResultCode());
	}

	@Test
	public void aRefusedOlderPageLoadsOnTheNextScroll() throws Exception {
		BaseActivity page = openChat();
		WeShopMessageHistroyListView chat = (WeShopMessageHistroyListView) page.contentLayout.getChildAt(0);
		ListView list = WeShopMessageHistroyListView.getListView(chat);
		Rect shown = new Rect();
		list.getGlobalVisibleRect(shown);
		// Without the login the server refuses the older page.
		JSONObject user = (JSONObject) server.users.remove("demo-login");
		drag(page, shown.centerX(), shown.top + 10, 3000, 0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Not logged in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		server.users.put("demo-login", user);
		// The list is dragged away from the top and back; with the login restored, the older page
		// loads and gives 21 rows, as an ordinary first load does.
		drag(page, shown.centerX(), shown.bottom - 10, -3000, 0);
		drag(page, shown.centerX(), shown.top + 10, 3000, 0);
		waitFor(() -> list.getCount() == 21);
		assertEquals("2024-05-02 10:55:00\nChat line 12\n", texts(list.getAdapter().getView(8, null, list)));
	}

	/**
	 * Each poll moves the main looper's clock forward 200 ms, so work posted with a delay runs
	 * between checks of the condition.
	 */
	private static void waitDelayed(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return condition.call();
		});
	}

	@Test
	public void friendDynamicsShowTheirKindsRefreshAndLoadMore() throws Exception {
		BaseActivity page = openGroup("Friends");
		WeShopFriendDynamicView view = (WeShopFriendDynamicView) page.contentLayout.getChildAt(0);
		ListView list = (ListView) view.getChildAt(0);
		assertEquals(20, WeShopFriendDynamicView.getItems(view).size());
		HashSet<String> kinds = new HashSet<>();
		// Rows 1 to 5 each carry a tag of a different class.
		for (int i = 1; i <= 5; i++) {
			kinds.add(list.getAdapter().getView(i, null, list).getTag().getClass().getSimpleName());
		}
		assertEquals(5, kinds.size());
		// Row 2's counters each read one.
		assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("Dynamic 2\n1 comments\n1 replies\n1 shares\n1 likes\n"));
		// Pull down: page 1 again, with what the server has now.
		area().data.getJSONArray("Dynamics").getJSONObject(0).put("Content", "Fresh news");
		long t = SystemClock.uptimeMillis();
		// A down at y 10 and an up at y 600 300 ms later, with no move in between, is the pull
		// that fetches page 1 again and shows the changed content.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 600, 0));
		waitDelayed(() -> texts(list).contains("Fresh news"));
		// The end of the list loads the next pages; an album without pictures is left out.
		list.setSelection(list.getCount() - 1);
		// The next page brings the items from 20 to 39 and the one after to 44, after which the
		// footer reports no more pages.
		waitDelayed(() -> WeShopFriendDynamicView.getItems(view).size() == 39);
		list.setSelection(list.getCount() - 1);
		waitDelayed(() -> WeShopFriendDynamicView.getItems(view).size() == 44);
		assertTrue(WeShopFriendDynamicView.getFooter(view).noMore);
	}
}
