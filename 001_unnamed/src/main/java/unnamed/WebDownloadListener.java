package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.tencent.qqphonebook.ui.setting.MyWebView;

/**
 * A download started from a page in the in-app browser is handed to the system (the browser or a
 * download manager) as a view of its URL.
 */
public class WebDownloadListener implements DownloadListener {
    final MyWebView webView;

    public WebDownloadListener(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        try {
            webView.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.warn("MyWebView", "no activity for download ", url);
        }
    }
}
