/*
 * Hosts a WebView that opens the URL passed in the "url" intent extra, with back, forward, refresh
 * and close buttons that all share one ToolbarClickListener. onCreate sets up the page and the
 * buttons. The back key steps back through WebView history before it finishes the activity. The
 * static isActive flag is set on creation and cleared when back closes the screen, and getWebView
 * gives helper classes access to this instance's WebView.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.tencent.qqphonebook.R;

import unnamed.ToolbarClickListener;
import unnamed.AppUtils;
import unnamed.CustomWebViewClient;
import unnamed.DeviceUtils;
import unnamed.DeviceType;
import unnamed.CustomWebChromeClient;
import unnamed.LoadUrlRunnable;

public class MyWebView extends Activity {
	private WebView webView;
	private ImageButton backButton;
	private ImageButton forwardButton;
	private ImageButton refreshButton;
	private ImageButton closeButton;

	/**
	 * Static, so it is shared by all instances; in this class it is set true in onCreate and set
	 * false only on the back-key exit path.
	 */
	public static boolean isActive = false;

	public static WebView getWebView(MyWebView activity) {
		return activity.webView;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus changes are deliberately ignored.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isActive = true;
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.mywebview);
		webView = (WebView) findViewById(R.id.webview);
		if (webView != null) {
			String url = getIntent().getStringExtra("url");
			// Only http and https URLs get the extended user agent, JavaScript, zoom and the
			// custom clients; any other value, including a missing extra, goes straight to
			// loadUrl.
			if (URLUtil.isNetworkUrl(url)) {
				String developUserAgent = webView.getSettings()
						.getUserAgentString();
				// Appends a suffix, built from the default font size, to the stock user agent
				// rather than replacing it.
				developUserAgent += " "
						+ AppUtils.getUserAgentSuffix(MyWebView.this, webView.getSettings()
								.getDefaultFontSize());
				webView.getSettings().setUserAgentString(developUserAgent);
				webView.loadUrl(url);
				webView.post(new LoadUrlRunnable(this, url));
				webView.getSettings().setJavaScriptEnabled(true);
				// Zoom controls stay off when the device type is OPHONE.
				if (DeviceUtils.getDeviceType() != DeviceType.OPHONE) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
				}
				webView.setWebViewClient(new CustomWebViewClient(MyWebView.this, null));
				webView.setWebChromeClient(new CustomWebChromeClient(
						MyWebView.this));
			} else
				webView.loadUrl(url);

		}
		backButton = (ImageButton) findViewById(R.id.back);
		forwardButton = (ImageButton) findViewById(R.id.forward);
		refreshButton = (ImageButton) findViewById(R.id.refresh);
		closeButton = (ImageButton) findViewById(R.id.close);
		ToolbarClickListener listener = new ToolbarClickListener(MyWebView.this, null);
		backButton.setOnClickListener(listener);
		forwardButton.setOnClickListener(listener);
		refreshButton.setOnClickListener(listener);
		closeButton.setOnClickListener(listener);
	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		boolean result = false;
		// Acts only on the first press of back; repeats from a held key fall through to the
		// default handling.
		if (keyCoder == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.canGoBack())
				webView.goBack();
			else {
				isActive = false;
				finish();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCoder, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		// Turned on here and off in onStop, so platform notifications are enabled only while the
		// activity is visible.
		WebView.enablePlatformNotifications();
		super.onResume();
	}

	@Override
	protected void onStop() {
		WebView.disablePlatformNotifications();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any exception from normal touch dispatch is swallowed, and the event is always reported
		// as handled.
		try {
			super.dispatchTouchEvent(ev);
		} catch (Exception e) {
		}
		return true;
	}
}
