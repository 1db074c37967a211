/*
 * Robolectric tests for collecting pages from SubPageActivity and listing them in CollectActivity.
 * The collect helper opens a page and checks that its collect button starts disabled. It then
 * feeds a title through the page's chrome client, clicks collect and checks the toast that
 * follows.
 */
package com.telrono.liblightapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrono.liblightapp.bases.BrowserActivity;
import com.telrono.liblightapp.database.CollectDbHelper;
import com.telrono.liblightapp.widgets.LIBWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

	@Before
	public void forgetEarlierRuns() {
		// Both values are static, so they are cleared before each test to keep one test's pages
		// out of the next.
		BrowserActivity.openCount = 0;
		CollectDbHelper.instance = null;
	}

	private static void collect(String url, String title, String toast) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class).putExtra("url", url);
		SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
		WebView web = ((LIBWebView) page.findViewById(R.id.libwebview)).getWebView();
		View button = page.findViewById(R.id.btn_collect);
		assertFalse(button.isEnabled());
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
		button.performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void collectedPagesAreListedOnceAndOpenFromTheList() {
		collect("a.cn", "A", "收藏成功");
		collect("b.cn", "B", "收藏成功");
		// Collecting a.cn a second time is refused with a different toast, so the list holds two
		// rows, not three.
		collect("a.cn", "A", "已收藏");
		// The collect steps must leave no cursor unclosed.
		assertFalse(ShadowCloseGuard.getErrors().toString().contains("Cursor"));
		CollectActivity list = Robolectric.setupActivity(CollectActivity.class);
		// The ListView is the activity's whole content view, so it is the first child of
		// android.R.id.content.
		ListView rows = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, rows.getCount());
		// Rows appear in the order the pages were collected.
		assertEquals("A", ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString());
		assertEquals("B", ((TextView) rows.getAdapter().getView(1, null, rows)).getText().toString());
		rows.performItemClick(null, 1, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(SubPageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://b.cn", intent.getStringExtra("url"));
	}

	@Test
	public void emptyCollectionToasts() {
		// When nothing has been collected, opening the list shows a toast.
		Robolectric.setupActivity(CollectActivity.class);
		assertEquals("暂无收藏", ShadowToast.getTextOfLatestToast());
	}
}
