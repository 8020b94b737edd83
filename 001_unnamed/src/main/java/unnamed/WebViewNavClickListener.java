/*
 * Routes the browser toolbar buttons. Back and forward move through history only when that is
 * possible, reload reloads the page, and close finishes the MyWebView screen. Other view ids are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.MyWebView;
import com.tencent.qqphonebook.R;

public class WebViewNavClickListener implements View.OnClickListener {
    final MyWebView webView;

    private WebViewNavClickListener(MyWebView webView) {
        this.webView = webView;
    }

    /**
     * The marker argument is not used; it only selects this public constructor over the private
     * one.
     */
    public WebViewNavClickListener(MyWebView webView, WebViewNavAccess marker) {
        this(webView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.webbackward:
            if (MyWebView.getWebView(webView).canGoBack()) {
                MyWebView.getWebView(webView).goBack();
            }
            break;
        case R.id.webforward:
            if (MyWebView.getWebView(webView).canGoForward()) {
                MyWebView.getWebView(webView).goForward();
            }
            break;
        case R.id.webreload:
            MyWebView.getWebView(webView).reload();
            break;
        case R.id.webclose:
            webView.finish();
            break;

        default:
            break;
        }
    }
}
