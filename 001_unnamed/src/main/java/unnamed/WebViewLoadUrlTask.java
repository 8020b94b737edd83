/*
 * Runnable that loads its URL into the WebView held by MyWebView, so the load can be posted to
 * another thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MyWebView;

public class WebViewLoadUrlTask implements Runnable {
    final MyWebView webView;
    final String url;

    public WebViewLoadUrlTask(MyWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        MyWebView.getWebView(webView).loadUrl(url);
    }
}
