// Stand-in for the Mms app's com.android.mms.transaction.TransactionService: sends the MMS messages
// waiting in the outbox to the carrier's MMS centre and fetches the messages that received
// notifications point at. The MMS centre comes from the MMS APN (com.android.mms.MmsConfig).
// Its callers reach the error handler (errorHandler), the connectivity type and network feature to
// use and the ones to try, the data SIM's slot and the ConnectivityManager. The host app's
// TransactionServiceHandler and MmsNetworkSwitcher (its pieces) are looked up by name so this class
// builds on its own.
package com.android.mms.transaction;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.util.Log;

import com.android.mms.MmsConfig;
import com.android.mms.util.DownloadManager;
import com.android.mms.util.SendingProgressTokenManager;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.AcknowledgeInd;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.NotifyRespInd;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.google.android.mms.pdu.SendConf;
import com.google.android.mms.pdu.SendReq;
import com.google.android.mms.util.SqliteWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TransactionService extends Service {
    private static final String TAG = "TransactionService";

    public static final int NOTIFICATION_TRANSACTION = 0;
    public static final int RETRIEVE_TRANSACTION = 1;

    static final String HANDLER_CLASS = "unnamed.TransactionServiceHandler";
    static final String SWITCHER_CLASS = "unnamed.MmsNetworkSwitcher";

    private static final Uri MMS_URI = Uri.parse("content://mms");
    private static final Uri OUTBOX_URI = Uri.parse("content://mms/outbox");
    private static final Uri INBOX_URI = Uri.parse("content://mms/inbox");
    private static final Uri SENT_URI = Uri.parse("content://mms/sent");
    private static final int MESSAGE_BOX_FAILED = 5;
    /** startUsingNetworkFeature answers: the network is up, or it is being brought up. */
    private static final int APN_ALREADY_ACTIVE = 0;
    private static final int APN_REQUEST_STARTED = 1;
    private static final long CONNECT_WAIT = 30000;

    private static final String[] FEATURES = {"enableMMS", "enableHIPRI"};
    private static final int[] TYPES = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_MMS};

    /** Main-thread handler the connectivity errors go to (message 3). */
    public Handler errorHandler;

    private HandlerThread workerThread;
    private Handler worker;
    private ConnectivityManager connectivity;
    private int connectivityType = TYPES[0];
    private String networkFeature = FEATURES[0];
    private volatile boolean connectivityFailed;
    private Object switcher;

    public static void setConnectivityType(TransactionService service, int connectivityType) {
        service.connectivityType = connectivityType;
    }

    public static void setConnectivityFailed(TransactionService service, boolean failed) {
        service.connectivityFailed = failed;
    }

    public static void setNetworkFeature(TransactionService service, String feature) {
        service.networkFeature = feature;
    }

    public static String[] getNetworkFeatures() {
        return FEATURES;
    }

    public static int[] getNetworkTypes() {
        return TYPES;
    }

    public static int getDataSimSlot(TransactionService service) {
        int slot = SubscriptionManager.getSlotIndex(SubscriptionManager.getDefaultDataSubscriptionId());
        return slot < 0 ? 0 : slot;
    }

    public static int getConnectivityType(TransactionService service) {
        return service.connectivityType;
    }

    public static String getNetworkFeature(TransactionService service) {
        return service.networkFeature;
    }

    public static ConnectivityManager getConnectivityManager(TransactionService service) {
        return service.connectivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        workerThread = new HandlerThread(TAG);
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
        Object handler = create(HANDLER_CLASS, new Class<?>[] {TransactionService.class, Looper.class}, this, getMainLooper());
        errorHandler = handler instanceof Handler ? (Handler) handler : new Handler(getMainLooper());
        switcher = create(SWITCHER_CLASS, new Class<?>[] {TransactionService.class}, this);
        callSwitcher("callResetTryStartFlags");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.post(new Runnable() {
            public void run() {
                try {
                    handle(intent);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        workerThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void handle(Intent intent) {
        MmsConfig config = MmsConfig.load(this);
        if (config.getMmscUrl() == null) {
            // no MMS APN: the host app guides the user to the APN settings
            errorHandler.obtainMessage(3, -1, 0).sendToTarget();
            return;
        }
        connectivityFailed = false;
        if (!beginConnectivity()) {
            return;
        }
        try {
            String uri = intent == null ? null : intent.getStringExtra("uri");
            int type = intent == null ? -1 : intent.getIntExtra("type", -1);
            if (uri != null && (type == NOTIFICATION_TRANSACTION || type == RETRIEVE_TRANSACTION)) {
                retrieve(Uri.parse(uri), type == NOTIFICATION_TRANSACTION, config);
            } else {
                sendPending(config);
            }
        } finally {
            endConnectivity();
        }
    }

    /** Brings up the MMS network; true when it can be used. */
    private boolean beginConnectivity() {
        if (callSwitcher("callApplyNetworkOption", FEATURES[0], TYPES[0]) == null) {
            connectivityType = TYPES[0];
            networkFeature = FEATURES[0];
        }
        int result;
        try {
            result = connectivity.startUsingNetworkFeature(connectivityType, networkFeature);
        } catch (UnsupportedOperationException e) {
            // The platform no longer lets apps pick the MMS route: the current data network is used.
            return true;
        } catch (RuntimeException e) {
            result = -1;
        }
        Object tried = callSwitcher("callStartMmsConnectivity", result);
        if (tried instanceof Integer) {
            result = (Integer) tried;
        }
        if (result == APN_ALREADY_ACTIVE) {
            return true;
        }
        if (result == APN_REQUEST_STARTED) {
            long end = System.currentTimeMillis() + CONNECT_WAIT;
            while (System.currentTimeMillis() < end && !connectivityFailed) {
                NetworkInfo info = connectivity.getNetworkInfo(connectivityType);
                if (info != null && info.isConnected()) {
                    return true;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        Log.w(TAG, "MMS connectivity failed: " + result);
        callSwitcher("callOnConnectivityFailed", result);
        return false;
    }

    private void endConnectivity() {
        try {
            connectivity.stopUsingNetworkFeature(connectivityType, networkFeature);
        } catch (RuntimeException e) {
            // nothing was started
        }
    }

    private void sendPending(MmsConfig config) {
        List<Long> ids = new ArrayList<Long>();
        Cursor c = SqliteWrapper.query(this, getContentResolver(), OUTBOX_URI, new String[] {"_id"}, null, null, "date");
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    ids.add(c.getLong(0));
                }
            } finally {
                c.close();
            }
        }
        for (long id : ids) {
            if (connectivityFailed) {
                break;
            }
            send(id, config);
        }
    }

    private void send(long id, MmsConfig config) {
        Uri uri = ContentUris.withAppendedId(MMS_URI, id);
        long token = SendingProgressTokenManager.get(id);
        progress(token, -1);
        PduPersister persister = PduPersister.getPduPersister(this);
        try {
            SendReq req = (SendReq) persister.load(uri);
            byte[] pdu = new PduComposer(this, req).make();
            if (pdu == null) {
                throw new MmsException("Cannot compose " + uri);
            }
            GenericPdu answer = parse(http(config, config.getMmscUrl(), pdu));
            if (!(answer instanceof SendConf)) {
                throw new MmsException("No send confirmation for " + uri);
            }
            SendConf conf = (SendConf) answer;
            ContentValues values = new ContentValues(2);
            values.put("resp_st", conf.getResponseStatus());
            if (conf.getResponseStatus() != PduHeaders.RESPONSE_STATUS_OK) {
                values.put("msg_box", MESSAGE_BOX_FAILED);
                SqliteWrapper.update(this, getContentResolver(), uri, values, null, null);
                failed(token);
                return;
            }
            if (conf.getMessageId() != null) {
                values.put("m_id", PduPersister.toIsoString(conf.getMessageId()));
            }
            SqliteWrapper.update(this, getContentResolver(), uri, values, null, null);
            persister.move(uri, SENT_URI);
            progress(token, 100);
            callSwitcher("callMarkTryStarted");
        } catch (IOException | MmsException | RuntimeException e) {
            Log.e(TAG, "Sending " + uri + " failed", e);
            ContentValues values = new ContentValues(1);
            values.put("msg_box", MESSAGE_BOX_FAILED);
            SqliteWrapper.update(this, getContentResolver(), uri, values, null, null);
            failed(token);
        } finally {
            SendingProgressTokenManager.remove(id);
        }
    }

    private void failed(long token) {
        progress(token, -2);
        callSwitcher("callMarkTryRetried");
        MessagingNotification.notifySendFailed(this, true);
    }

    private void progress(long token, int progress) {
        if (token > 0) {
            Intent intent = new Intent("com.android.mms.PROGRESS_STATUS");
            intent.putExtra("progress", progress);
            intent.putExtra("token", token);
            sendBroadcast(intent);
        }
    }

    private void retrieve(Uri uri, boolean fromPush, MmsConfig config) {
        PduPersister persister = PduPersister.getPduPersister(this);
        DownloadManager downloads = DownloadManager.getInstance();
        NotificationInd ind;
        try {
            ind = (NotificationInd) persister.load(uri);
        } catch (MmsException | RuntimeException e) {
            Log.e(TAG, "No notification at " + uri, e);
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (fromPush && !prefs.getBoolean("pref_key_mms_auto_retrieval", true)) {
            // the user fetches it later; the MMS centre is told so
            downloads.markState(uri, DownloadManager.STATE_UNSTARTED);
            acknowledge(config, ind.getTransactionId(), PduHeaders.STATUS_DEFERRED);
            MessagingNotification.updateNewMessageIndicator(this, true, false);
            return;
        }
        downloads.markState(uri, DownloadManager.STATE_DOWNLOADING);
        Uri message;
        RetrieveConf conf;
        try {
            GenericPdu answer = parse(http(config, new String(ind.getContentLocation()), null));
            if (!(answer instanceof RetrieveConf)) {
                throw new MmsException("No message at " + new String(ind.getContentLocation()));
            }
            conf = (RetrieveConf) answer;
            message = persister.persist(conf, INBOX_URI, true, false, null);
        } catch (IOException | MmsException | RuntimeException e) {
            Log.e(TAG, "Retrieving " + uri + " failed", e);
            downloads.markState(uri, DownloadManager.STATE_TRANSIENT_FAILURE);
            callSwitcher("callMarkTryRetried");
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put("ct_l", new String(ind.getContentLocation()));
        SqliteWrapper.update(this, getContentResolver(), message, values, null, null);
        // the fetched message takes the place of its notification
        SqliteWrapper.delete(this, getContentResolver(), uri, null, null);
        callSwitcher("callMarkTryStarted");
        try {
            GenericPdu ack = fromPush
                    ? new NotifyRespInd(PduHeaders.CURRENT_MMS_VERSION, ind.getTransactionId(), PduHeaders.STATUS_RETRIEVED)
                    : conf.getTransactionId() == null ? null
                    : new AcknowledgeInd(PduHeaders.CURRENT_MMS_VERSION, conf.getTransactionId());
            if (ack != null) {
                http(config, config.getMmscUrl(), new PduComposer(this, ack).make());
            }
        } catch (IOException | MmsException | RuntimeException e) {
            Log.w(TAG, "Acknowledging " + uri + " failed", e);
        }
        MessagingNotification.updateNewMessageIndicator(this, true, false);
    }

    private void acknowledge(MmsConfig config, byte[] transactionId, int status) {
        try {
            NotifyRespInd resp = new NotifyRespInd(PduHeaders.CURRENT_MMS_VERSION, transactionId, status);
            http(config, config.getMmscUrl(), new PduComposer(this, resp).make());
        } catch (IOException | MmsException | RuntimeException e) {
            Log.w(TAG, "Notify response failed", e);
        }
    }

    private static GenericPdu parse(byte[] data) {
        return data == null || data.length == 0 ? null : new PduParser(data, false).parse();
    }

    /** GETs url, or POSTs pdu to it when there is one, through the APN's proxy if it has one. */
    private static byte[] http(MmsConfig config, String url, byte[] pdu) throws IOException {
        URL u = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) (config.isProxySet()
                ? u.openConnection(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(config.getProxyAddress(), config.getProxyPort())))
                : u.openConnection());
        try {
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(60000);
            conn.setRequestProperty("Accept", "*/*, application/vnd.wap.mms-message, application/vnd.wap.sic");
            if (pdu != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/vnd.wap.mms-message");
                conn.setFixedLengthStreamingMode(pdu.length);
                OutputStream out = conn.getOutputStream();
                out.write(pdu);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    private static Object create(String className, Class<?>[] types, Object... args) {
        try {
            return Class.forName(className).getConstructor(types).newInstance(args);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** Calls one of the network switcher's static call* methods; null when there is no switcher. */
    private Object callSwitcher(String name, Object... args) {
        if (switcher == null) {
            return null;
        }
        for (Method m : switcher.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length + 1) {
                Object[] all = new Object[args.length + 1];
                all[0] = switcher;
                System.arraycopy(args, 0, all, 1, args.length);
                try {
                    Object r = m.invoke(null, all);
                    return r == null ? Boolean.TRUE : r;
                } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                    Log.w(TAG, "Network switcher failed in " + name, e);
                    return null;
                }
            }
        }
        return null;
    }
}
