/*
 * Full-screen in-app browser: it loads the "url" extra into a WebView and provides back, forward,
 * refresh and close buttons. A network URL gets an extended user agent, JavaScript and, on most
 * device types, zoom, and is loaded through a posted task. Any other URL is loaded directly with
 * default settings. The static isShowing flag is set when the screen opens and cleared when the
 * back key closes it.
 */
package com.tencent.qqphonebook.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageButton;

import unnamed.WebDownloadListener;
import unnamed.WebViewLoadUrlTask;
import unnamed.WebViewClientImpl;
import unnamed.WebViewNavClickListener;
import unnamed.FullScreenDialogBuilder;
import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.DeviceType;

public class MyWebView extends Activity {

    private WebView webView;

    private ImageButton backButton;

    private ImageButton forwardButton;

    private ImageButton refreshButton;

    private ImageButton closeButton;

    /**
     * Set true in every onCreate; the only reset in this class is the back-key exit in onKeyDown.
     */
    public static boolean isShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, so any value other than 0 selects the second message.
        int type = this.getIntent().getIntExtra("type", -1);
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(2130903048);
        if (type == 0)
            builder.setMessage(this.getResources().getString(2131165892));
        else
            builder.setMessage(this.getResources().getString(2131166159));
        isShowing = true;
        this.setContentView(builder.build());
        this.webView = ((WebView) this.findViewById(2131427367));
        if (this.webView != null) {
            this.webView.setDownloadListener(new WebDownloadListener(this));
            String url = this.getIntent().getStringExtra("url");
            if (URLUtil.isNetworkUrl(url)) {
                String ua = this.webView.getSettings().getUserAgentString();
                String senderUA = AppUtils.getUserAgentSuffix(this, webView.getSettings().getDefaultFontSize());
                // The suffix built from the default font size is appended after a space to the
                // WebView's own user agent.
                this.webView.getSettings().setUserAgentString(ua + " " + senderUA);
                // Posting the load with no delay makes it run after onCreate returns, so the
                // JavaScript, zoom and client settings made on the lines below are already in
                // place when the page starts loading.
                this.webView.postDelayed(new WebViewLoadUrlTask(this, url), 0L);
                this.webView.getSettings().setJavaScriptEnabled(true);
                if (DeviceUtils.getDeviceType() != DeviceType.OPHONE) {
                    this.webView.getSettings().setSupportZoom(true);
                    this.webView.getSettings().setBuiltInZoomControls(true);
                }
                this.webView.setWebViewClient(new WebViewClientImpl(this, null));
            } else {
                // Non-network URLs, such as local files, are loaded at once without the user
                // agent, JavaScript or client setup above.
                this.webView.loadUrl(url);
            }
        }
        this.backButton = ((ImageButton) this.findViewById(2131427368));
        this.forwardButton = ((ImageButton) this.findViewById(2131427369));
        this.refreshButton = ((ImageButton) this.findViewById(2131427370));
        this.closeButton = ((ImageButton) this.findViewById(2131427371));
        // One listener instance serves all four buttons.
        WebViewNavClickListener listener = new WebViewNavClickListener(this, null);
        this.backButton.setOnClickListener(listener);
        this.forwardButton.setOnClickListener(listener);
        this.refreshButton.setOnClickListener(listener);
        this.closeButton.setOnClickListener(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Only the first, non-repeated back press is handled: it steps back in page history, or
        // closes the screen when there is none; either way the key is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                isShowing = false;
                this.finish();
            }
        } else
            ret = super.onKeyDown(keyCode, event);
        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions thrown during touch dispatch are dropped, and the event is always reported as
        // handled.
        try {
            super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static accessor so listener and task classes can reach the private WebView.
     */
    public static WebView getWebView(MyWebView mywebview) {
        return mywebview.webView;
    }
}
