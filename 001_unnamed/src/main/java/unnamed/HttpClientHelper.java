/*
 * Builds Apache HttpClient instances from shared parameters and optional proxy settings, and
 * forwards request outcomes to a ResponseListener. createClient reads the proxy fields set through
 * the setters, and dispatchResult maps result code 1 to onSuccess and 2 to onFailure.
 */
package unnamed;

import android.os.Bundle;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientHelper {
    protected HttpParams httpParams;
    protected ResponseListener listener;
    private String proxyHost;
    private int proxyPort;
    private boolean useProxy;

    public HttpClientHelper() {
        super();
        this.httpParams = null;
        this.useProxy = false;
        this.proxyHost = null;
        this.proxyPort = 0;
        this.listener = null;
    }

    /**
     * Other codes, or a null listener, drop the result without notice.
     */
    protected void dispatchResult(int what, Bundle bundle) {
        if(this.listener != null) {
            if(what == 1) {
                this.listener.onSuccess(bundle);
            }
            else if(what == 2) {
                this.listener.onFailure(bundle);
            }
        }
    }

    /**
     * Only this flag turns the proxy on; setProxy alone has no effect, and the host is used as is
     * once enabled.
     */
    public void setUseProxy(boolean useProxy) {
        this.useProxy = useProxy;
    }

    public void setProxy(String proxyHost, int port) {
        this.proxyHost = proxyHost;
        this.proxyPort = port;
    }

    protected HttpClient createClient() {
        // The params object is created once and shared by every client from this helper, and the
        // fixed values below overwrite earlier settings on each call.
        if(this.httpParams == null) {
            this.httpParams = new BasicHttpParams();
        }

        // Timeouts are in milliseconds: 10 s to connect and 20 s waiting for data.
        HttpConnectionParams.setConnectionTimeout(this.httpParams, 10000);
        HttpConnectionParams.setSoTimeout(this.httpParams, 20000);
        HttpConnectionParams.setSocketBufferSize(this.httpParams, 4096);
        HttpClientParams.setRedirecting(this.httpParams, true);
        HttpClient client = new DefaultHttpClient(this.httpParams);
        if(this.useProxy) {
            HttpHost proxy = new HttpHost(this.proxyHost, this.proxyPort);
            // The default-proxy route key sends every request from this client through the given
            // host and port.
            client.getParams().setParameter("http.route.default-proxy", proxy);
        }

        return client;
    }
}
