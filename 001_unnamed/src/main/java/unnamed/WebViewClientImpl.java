package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.qqphonebook.ui.setting.MyWebView;

/**
 * Keeps links opened from a page inside the in-app browser, so its back and forward buttons walk
 * that history.
 */
public class WebViewClientImpl extends WebViewClient {
    final MyWebView webView;

    public WebViewClientImpl(MyWebView webView, WebViewNavAccess marker) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
