/*
 * Robolectric tests of the browser screens HomeActivity and SubPageActivity. They cover url
 * loading and prefixing, the url entry, swipes that show and hide the toolbar, back handling, the
 * more menu, the activity stack and sharing with its toasts. The helpers open an activity with a
 * url extra, reach its inner web view, take the next started activity and read the latest popup.
 */
package com.telrono.liblightapp.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.telrono.liblightapp.CollectActivity;
import com.telrono.liblightapp.HomeActivity;
import com.telrono.liblightapp.R;
import com.telrono.liblightapp.SplashActivity;
import com.telrono.liblightapp.SubPageActivity;
import com.telrono.liblightapp.widgets.LIBWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	@Before
	public void forgetEarlierPages() {
		// openCount is static, so each test clears it first.
		BrowserActivity.openCount = 0;
	}

	private static <T extends Activity> ActivityController<T> open(Class<T> cls, String url) {
		// setup drives the activity through create, start and resume, so the page has already
		// asked for its url when it is returned.
		return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("url", url)).setup();
	}

	private static WebView web(Activity page) {
		return ((LIBWebView) page.findViewById(R.id.libwebview)).getWebView();
	}

	/**
	 * Each call takes one start from the app's queue; null means nothing more was started.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * The latest popup is the one the preceding click opened: the url entry, the more menu or the
	 * share picker.
	 */
	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void assertOpens(Class<?> cls, String url) {
		Intent intent = next();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		assertEquals(url, intent.getStringExtra("url"));
	}

	@Test
	public void pageLoadsItsUrlWithTheUrlBarAndBackButton() {
		// With no url, home loads its default page, shows that url in the bar and hides the back
		// button.
		HomeActivity home = open(HomeActivity.class, null).get();
		assertEquals("http://www.15.cc", shadowOf(web(home)).getLastLoadedUrl());
		assertEquals("http://www.15.cc", ((TextView) home.findViewById(R.id.tv_url)).getText().toString());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.ib_back).getVisibility());
		SubPageActivity sub = open(SubPageActivity.class, "a.cn").get();
		assertEquals("http://a.cn", shadowOf(web(sub)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, sub.findViewById(R.id.ib_back).getVisibility());
		assertEquals("https://b.cn", shadowOf(web(open(SubPageActivity.class, "https://b.cn").get())).getLastLoadedUrl());
	}

	@Test
	public void linkAndUrlHandedToHomeOpenNewPages() {
		ActivityController<HomeActivity> home = open(HomeActivity.class, null);
		// The web view client consumes the link by returning true and opens it as a new
		// SubPageActivity instead of loading it in place.
		assertTrue(shadowOf(web(home.get())).getWebViewClient().shouldOverrideUrlLoading(web(home.get()), "http://a.cn/2"));
		assertOpens(SubPageActivity.class, "http://a.cn/2");
		// An empty url in a new intent to home opens nothing; a non-empty one is passed on as
		// given, with no scheme added yet.
		home.newIntent(new Intent().putExtra("url", ""));
		assertNull(next());
		home.newIntent(new Intent().putExtra("url", "c.cn"));
		assertOpens(SubPageActivity.class, "c.cn");
	}

	@Test
	public void urlEntryOpensWhatIsEnteredButNotNothing() {
		HomeActivity home = open(HomeActivity.class, null).get();
		// Tapping the url bar opens the entry, filled with the current url.
		home.findViewById(R.id.tv_url).performClick();
		EditText entry = (EditText) popup().findViewById(R.id.et_url);
		assertEquals("http://www.15.cc", entry.getText().toString());
		// A single space trims to empty, so go opens nothing.
		entry.setText(" ");
		popup().findViewById(R.id.btn_go).performClick();
		assertNull(next());
		home.findViewById(R.id.tv_url).performClick();
		// The entry found earlier is still the live one, which shows that the same popup is
		// reused.
		entry.setText("c.cn");
		popup().findViewById(R.id.btn_go).performClick();
		assertOpens(SubPageActivity.class, "c.cn");
	}

	/**
	 * Sends a down and an up 100 ms apart at x 50; CustomWebView looks only at their y values.
	 */
	private static void swipe(View view, float fromY, float toY) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	@Test
	public void swipesShowAndHideTheToolbarAndRefreshReloads() {
		HomeActivity home = open(HomeActivity.class, null).get();
		View toolBar = home.findViewById(R.id.toolbar);
		assertEquals(View.GONE, toolBar.getVisibility());
		// Moving from y 100 to 400 is a swipe down, code 4, and shows the toolbar.
		swipe(web(home), 100, 400);
		assertEquals(View.VISIBLE, toolBar.getVisibility());
		// A one-pixel move is under the touch slop and reports idle; neither it nor the unknown
		// code 1 hides the toolbar.
		swipe(web(home), 400, 401);
		home.onGesture(1);
		assertEquals(View.VISIBLE, toolBar.getVisibility());
		// Moving from y 400 to 100 is a swipe up, code 3, and hides the toolbar.
		swipe(web(home), 400, 100);
		assertEquals(View.GONE, toolBar.getVisibility());
		home.findViewById(R.id.btn_refresh).performClick();
		assertEquals(1, shadowOf(web(home)).getReloadInvocations());
	}

	@Test
	public void backAsksTwiceOnHomeAndWalksHistoryOnASubPage() {
		// Back on home does not finish at once; it toasts a prompt to press back again.
		open(HomeActivity.class, null).get().onBackPressed();
		assertEquals("再按一次退出轻应用", ShadowToast.getTextOfLatestToast());
		SubPageActivity sub = open(SubPageActivity.class, "a.cn").get();
		// Two history entries make canGoBack true, so the first back steps back in the page
		// instead of finishing it.
		shadowOf(web(sub)).pushEntryToHistory("http://a.cn");
		shadowOf(web(sub)).pushEntryToHistory("http://a.cn/2");
		sub.onBackPressed();
		assertEquals(1, shadowOf(web(sub)).getGoBackInvocations());
		assertFalse(sub.isFinishing());
		// After one goBack only one entry remains, so canGoBack is false and back finishes the
		// page.
		sub.onBackPressed();
		assertTrue(sub.isFinishing());
	}

	/**
	 * Clicks a button on the page, then the child at the given index of the popup that button
	 * opened.
	 */
	private static void pick(Activity page, int button, int item) {
		page.findViewById(button).performClick();
		((ViewGroup) popup()).getChildAt(item).performClick();
	}

	@Test
	public void moreMenuItemsLeadWhereTheySay() {
		HomeActivity home = open(HomeActivity.class, null).get();
		// Items 0, 1 and 2 are home, collects and open in browser. Home restarts at
		// SplashActivity, and open in browser sends a VIEW intent for the current url.
		pick(home, R.id.btn_more, 0);
		assertOpens(SplashActivity.class, null);
		pick(home, R.id.btn_more, 1);
		assertOpens(CollectActivity.class, null);
		pick(home, R.id.btn_more, 2);
		Intent view = next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.15.cc", view.getDataString());
	}

	@Test
	public void stackHoldsOpenPagesFromTheLastHome() throws Exception {
		open(SubPageActivity.class, "a.cn");
		HomeActivity home = open(HomeActivity.class, null).get();
		ActivityController<SubPageActivity> sub = open(SubPageActivity.class, "b.cn");
		// The stack is a private field of RKApplication, so it is read by reflection.
		Field stack = RKApplication.class.getDeclaredField("activityStack");
		stack.setAccessible(true);
		// The sub page opened before home is missing: the stack starts at the last HomeActivity.
		assertEquals(Arrays.asList(home, sub.get()), stack.get(home.getApplication()));
		// Destroying a page removes it from the stack.
		sub.destroy();
		assertEquals(Arrays.asList(home), stack.get(home.getApplication()));
	}

	@Test
	public void shareSendsTitleAndUrlAndToastsTheEnd() {
		SubPageActivity sub = open(SubPageActivity.class, "a.cn").get();
		// The title fed through the chrome client becomes the first part of the share text: title,
		// a space, then the url.
		shadowOf(web(sub)).getWebChromeClient().onReceivedTitle(web(sub), "A");
		// Picker item 0 is TYPE_SINA, so the text goes to the SinaWeibo platform.
		pick(sub, R.id.btn_share, 0);
		// The end of a share is posted to the handler as a message, so the looper is run before
		// the toast is checked.
		ShadowLooper.idleMainLooper();
		assertEquals("A http://a.cn", ShareSDK.getPlatform(sub, SinaWeibo.NAME).shared.text);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// The loading dialog is closed once the share has ended.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Calling onError directly posts -1, which shows the failure toast.
		new ShareActionListener(sub).onError(null, 9, new Exception());
		ShadowLooper.idleMainLooper();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}
}
