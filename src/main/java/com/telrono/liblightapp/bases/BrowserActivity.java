/*
 * Shared web-browser screen behind HomeActivity and SubPageActivity. onCreate reads the target url
 * from the intent, builds the toolbar, web view, ad and buttons, and loads the page. The web view
 * and toolbar then call back here for titles, gestures, refresh, saving, sharing and navigation.
 * collectItem holds the current page's title and url and feeds saving, sharing and opening in an
 * outside browser. Subclasses supply the intent for new pages and the home action.
 */
package com.telrono.liblightapp.bases;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.mobads.AdView;
import com.telrono.liblightapp.CollectActivity;
import com.telrono.liblightapp.R;
import com.telrono.liblightapp.ScanActivity;
import com.telrono.liblightapp.database.CollectDbHelper;
import com.telrono.liblightapp.util.AppInfo;
import com.telrono.liblightapp.util.StringUtils;
import com.telrono.liblightapp.model.CollectItem;
import com.telrono.liblightapp.widgets.ActivityCallback;
import com.telrono.liblightapp.widgets.BackPressCallback;
import com.telrono.liblightapp.widgets.CustomWebView;
import com.telrono.liblightapp.widgets.LIBWebView;
import com.telrono.liblightapp.widgets.LoadingDialog;
import com.telrono.liblightapp.widgets.MoreMenu;
import com.telrono.liblightapp.widgets.RKWebToolBar;
import com.telrono.liblightapp.widgets.ShareListener;
import com.telrono.liblightapp.widgets.ShareType;
import com.telrono.liblightapp.widgets.ToolBarListener;
import com.telrono.liblightapp.widgets.UrlInputPopup;
import com.telrono.liblightapp.widgets.WebEventListener;

public abstract class BrowserActivity extends BaseActivity implements
		View.OnClickListener, ToolBarListener, ShareListener, WebEventListener,
		ActivityCallback, BackPressCallback {
	protected LIBWebView webView;
	private MoreMenu moreMenu;
	/**
	 * Created on the first share and reused for every platform.
	 */
	private ShareActionListener shareListener;
	RKWebToolBar toolBar;
	LoadingDialog loadingDialog;
	/**
	 * ShareHandler hides the loading dialog and toasts the outcome of a share.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ShareHandler(this);
	/**
	 * Works with lastBackTime for the double-back exit; 0 means no first press is pending.
	 */
	private int backPressCount = 0;
	private String url;
	/**
	 * Static, so shared by every browser screen: incremented in onCreate and decremented in
	 * onDestroy, it counts live instances, and initViews hides the back button when it is 1.
	 */
	public static int openCount = 0;
	private ImageButton backButton;
	private UrlInputPopup urlInputPopup;
	TextView urlView;
	private ImageButton scanButton;
	CollectItem collectItem;
	/**
	 * Gesture code that onGesture treats as hiding the toolbar.
	 */
	public static int toolbarHideCode = 3;
	private long lastBackTime;

	private void readUrlFromIntent() {
		Intent intent = getIntent();
		this.url = intent.getStringExtra("url");
		if (this.url == null)
			this.url = getString(R.string.page_url);
		else if (!this.url.startsWith("http:") && !this.url.startsWith("https:"))
			this.url = "http://" + this.url;

		String appName = AppInfo.getAppName(this);
		// The app name and this url become defaults, so getTitle returns the app name until
		// onReceivedTitle sets a page title.
		this.collectItem = new CollectItem(appName, this.url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		loadAd();

		this.toolBar = ((RKWebToolBar) findViewById(R.id.toolbar));
		this.toolBar.setOnClickListener(this);
		this.toolBar.setContainer(findViewById(R.id.container));
		this.toolBar.setCallBack(this);
		// The toolbar starts hidden; gesture 4 or onShowToolBar shows it.
		this.toolBar.setToolBarVisible(false);

		this.webView = ((LIBWebView) findViewById(R.id.libwebview));
		this.webView.requestFocusFromTouch();
		this.webView.setOnReceivedTitleListener(this);

		CustomWebView customWebView = this.webView.getWebView();
		customWebView.setGestureListener(this);
		customWebView.setWebViewClient(new BrowserWebViewClient(this));
		customWebView.setVerticalScrollBarEnabled(false);

		WebSettings webSettings = customWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Every request carries the user agent LightApp instead of the web view's default.
		webSettings.setUserAgentString("LightApp");

		this.backButton = ((ImageButton) findViewById(R.id.ib_back));
		this.backButton.setOnClickListener(this);
		// onCreate has already incremented openCount, so the first browser screen sees 1 and shows
		// no back button.
		this.backButton.setVisibility(openCount == 1 ? View.INVISIBLE : View.VISIBLE);

		this.urlView = ((TextView) findViewById(R.id.tv_url));
		this.urlView.setOnClickListener(this);
		this.scanButton = ((ImageButton) findViewById(R.id.ib_scan));
		this.scanButton.setOnClickListener(this);
		
		// Loading comes last, after every listener is attached.
		this.webView.loadUrl(this.url);
		this.urlView.setText(this.url);
	}

	@Override
	public void onGesture(int gesture) {
		// Only toolbarHideCode (3) and 4 act; other gestures are ignored.
		if (gesture == toolbarHideCode)
			this.toolBar.setToolBarVisible(false);
		else if (gesture == 4)
			this.toolBar.setToolBarVisible(true);
	}

	@Override
	public void onShare(ShareType shareType) {
		ShareSDK.initSDK(this);
		if (shareListener == null) {
			shareListener = new ShareActionListener(this);
		}

		// The dialog is made once and shown before each share; ShareHandler or the next onResume
		// hides it.
		if (this.loadingDialog == null) {
			this.loadingDialog = new LoadingDialog(this, "正在分享");
			this.loadingDialog.setCancelOnTouch(true);
		}
		this.loadingDialog.show();

		switch (shareType) {
		case TYPE_SINA:
			shareToSinaWeibo();
			break;
		case TYPE_WECHAT:
			shareToWechatMoments();
			break;
		case TYPE_QZONE:
			shareToQzone();
			break;
		case TYPE_QQWEIBO:
			shareToTencentWeibo();
			break;
		}
	}

	@Override
	public void openUrl(String pageUrl) {
		// Each link opens a new screen of the subclass's chosen class instead of navigating in
		// place.
		Intent intent = newPageIntent();
		intent.putExtra("url", pageUrl);
		startActivity(intent);
	}

	public abstract Intent newPageIntent();

	@Override
	public void onReceivedTitle(String title) {
		// Saving is enabled only once a title arrives. The title and the web view's current url
		// then replace the defaults, so later saves and shares name the page being shown, which
		// can differ from the starting url after following links.
		this.toolBar.setCollectButtonEnable(true);
		this.collectItem.setTitle(title);
		this.collectItem.setUrl(this.webView.getWebView().getUrl());
	}

	@Override
	public void onRefresh() {
		this.webView.reload();
	}

	@Override
	public void onCollect() {
		// CollectDbHelper skips a url that is already saved and toasts the outcome.
		CollectDbHelper.addCollect(this, this.collectItem);
	}

	@Override
	public void onMore() {
		if (this.moreMenu == null) {
			this.moreMenu = new MoreMenu(this, findViewById(R.id.container));
			this.moreMenu.setListener(this);
		}
		this.moreMenu.show();
	}

	@Override
	public void onExit() {
		// Finishes every activity in the application's list, then ends the process.
		RKApplication application = (RKApplication) getApplication();
		application.exitApp();
	}

	@Override
	public void onHome() {
		openSplash();
	}

	@Override
	public void onShowCollects() {
		Intent intent = new Intent();
		intent.setClass(this, CollectActivity.class);
		startActivity(intent);
	}

	@Override
	public void onOpenInBrowser() {
		// Before any title arrives, this is the starting url from the intent.
		Uri uri = Uri.parse(this.collectItem.getUrl());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	@Override
	public void onShowToolBar() {
		this.toolBar.setToolBarVisible(true);
	}

	@Override
	public void onIdle() {
	}

	/**
	 * The first press sets the count, stamps the time and shows a toast. The next press resets the
	 * count and exits only if it comes under 2000 ms later. Example: presses at 0 and 1500 ms
	 * exit; at 0 and 2500 ms the second press only resets, so a third press shows the toast again.
	 */
	public void exitOnDoubleBack() {
        if (backPressCount == 0) {
        	++backPressCount;
        	lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出" + AppInfo.getAppName(this), Toast.LENGTH_SHORT).show();
        }else {
        	backPressCount = 0;
            if (System.currentTimeMillis() - lastBackTime < 2000) {
            	finish();
            	System.exit(0);
            }
        }
	}

	private void loadAd() {
		RelativeLayout adPanel = (RelativeLayout) findViewById(R.id.ad);
		AdView adView = new AdView(this);
		adPanel.addView(adView);
		adView.setListener(new AdListener(this));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The back button steps back in page history first and falls through to the screen's back
		// behavior only when there is no history.
		if (id == R.id.ib_back) {
			if(webView.canGoBack())
				webView.goBack();
			else
				onBackPressed();
		} else if (id == R.id.ib_scan) {
			Intent intent = new Intent(this,ScanActivity.class);
			startActivity(intent);
		} else if (id == R.id.tv_url) {
			// The url popup is made once, then shown prefilled with the displayed url; it reports
			// back to this activity as its listener.
			if(urlInputPopup == null){
				urlInputPopup = new UrlInputPopup(this, findViewById(R.id.container));
				urlInputPopup.setListener(this);
			}
			urlInputPopup.show(urlView.getText().toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Counted before initViews so the back-button check includes this screen; the url is read
		// before initViews because initViews loads it.
		openCount++;
		setContentView(R.layout.layout_home_lib);
		readUrlFromIntent();
		initViews();
	}

	@Override
	protected void onDestroy() {
		openCount--;
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String url = intent.getStringExtra("url");
		if(!StringUtils.isEmpty(url)){
			Intent newIntent = newPageIntent();
			newIntent.putExtra("url", url);
			startActivity(newIntent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides a share dialog that was still showing when the screen went to the background.
		if (this.loadingDialog != null)
			this.loadingDialog.hide();
	}

	public abstract void openSplash();

	private void shareToQzone() {
		QZone.ShareParams sp = new QZone.ShareParams();
		// Each share sends the title and url joined by a space; Qzone also gets a title with a
		// label in front and links the title to the url.
		sp.title = "分享：" + collectItem.getTitle() + " " + collectItem.getUrl();
		sp.titleUrl = collectItem.getUrl(); // 标题的超链接
		sp.text = collectItem.getTitle() + " " + collectItem.getUrl();
		sp.site = AppInfo.getAppName(this);
		sp.siteUrl = "http://www.15.cc";

		Platform qzone = ShareSDK.getPlatform(this,
				QZone.NAME);
		qzone.setPlatformActionListener(shareListener);
		qzone.share(sp);
	}

	private void shareToWechatMoments() {
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.title = collectItem.getTitle();
		sp.text = collectItem.getTitle() + " " + collectItem.getUrl();
		sp.shareType = 4;
		// The launcher icon is decoded on every share and sent as the image.
		Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		sp.imageData = shareBitmap;
		sp.url = collectItem.getUrl();
		Platform moment = ShareSDK.getPlatform(this,
				WechatMoments.NAME);
		moment.setPlatformActionListener(shareListener);
		moment.share(sp);
	}

	private void shareToSinaWeibo() {
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.text = collectItem.getTitle() + " " + collectItem.getUrl();

		Platform weibo = ShareSDK.getPlatform(this,
				SinaWeibo.NAME);
		weibo.setPlatformActionListener(shareListener);
		weibo.share(sp);
	}
	
	private void shareToTencentWeibo() {
		TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
		sp.text = collectItem.getTitle() + " " + collectItem.getUrl();

		Platform weibo = ShareSDK.getPlatform(this,TencentWeibo.NAME);
		weibo.setPlatformActionListener(shareListener);
		weibo.share(sp);
	}

}
