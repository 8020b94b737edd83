package unnamed;

import BELNONOR.CategoryInfo;
import BELNONOR.CategoryRequest;
import BELNONOR.CategoryResponse;
import BELNONOR.SMSRequest;
import BELNONOR.SMSResponse;
import BELNONOR.SmsInfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

/**
 * Cloud SMS templates: the categories and each category's messages, kept in CloudSmsDao and
 * refreshed from the config server (servant "cloudsms", CategoryRequest/SMSRequest out under
 * "req", CategoryResponse/SMSResponse back under "resp", posted as CmdSender posts). Answers reach
 * the registered CategoryListener/SmsListener, from a worker thread, with status 0 (list), 1
 * (message tip: nothing new) or 2 (retry tip: no answer).
 */
public class SmsCategoryManager {

    /** SMSRequest command: the newest page of a category. */
    public static final int CMD_NEWER = 1;
    /** SMSRequest command: the page after beginid. */
    public static final int CMD_OLDER = 2;

    private static final int NEED_NUM_FIRST = 10;
    private static final int NEED_NUM = 10;
    /** The anchor of a list with nothing loaded yet. */
    private static final int OLDEST_SMS_ID = -1;
    /** A category's messages are fetched again when stored longer than this. */
    private static final long REFRESH_INTERVAL = 24L * 60 * 60 * 1000;
    private static final String KEY_CATEGORY_VERSION = "cloudsms_category_vertime";

    private static SmsCategoryManager instance;

    private final ArrayList categoryListeners = new ArrayList();
    private final ArrayList smsListeners = new ArrayList();

    public static synchronized SmsCategoryManager getInstance() {
        if (instance == null) {
            instance = new SmsCategoryManager();
        }
        return instance;
    }

    /** Rows read for a category's first page. */
    public int getNeedNumFirst() {
        return NEED_NUM_FIRST;
    }

    /** Rows read for each further page. */
    public int getNeedNum() {
        return NEED_NUM;
    }

    /** A first or newer page shorter than this is the whole list. */
    public int getNewerCount() {
        return NEED_NUM_FIRST;
    }

    /** A further page shorter than this is the last one. */
    public int getOlderCount() {
        return NEED_NUM;
    }

    public int getOldestSmsId() {
        return OLDEST_SMS_ID;
    }

    public void addCategoryListener(CategoryListener l) {
        synchronized (categoryListeners) {
            if (!categoryListeners.contains(l)) {
                categoryListeners.add(l);
            }
        }
    }

    public void removeCategoryListener(CategoryListener l) {
        synchronized (categoryListeners) {
            categoryListeners.remove(l);
        }
    }

    public void addSmsListener(SmsListener l) {
        synchronized (smsListeners) {
            if (!smsListeners.contains(l)) {
                smsListeners.add(l);
            }
        }
    }

    public void removeSmsListener(SmsListener l) {
        synchronized (smsListeners) {
            smsListeners.remove(l);
        }
    }

    /** The stored categories; null when none are stored. */
    public ArrayList loadLocalCategories() {
        return CloudSmsDao.getInstance().loadCategories();
    }

    /** The stored first page of a category; null when none is stored. */
    public ArrayList loadLocalSms(int classId) {
        return CloudSmsDao.getInstance().loadSmsList(classId);
    }

    /** The stored page of a category after the given row; null when none remains. */
    public ArrayList loadLocalSmsRange(int classId, int afterId) {
        return CloudSmsDao.getInstance().loadSmsListAfter(classId, afterId);
    }

    /** Asks the server for the categories; it sends the whole list only when one changed since the stored version. */
    public void refreshCategories() {
        fetchCategories(ConfigManager.getInstance().getStore().getInt(KEY_CATEGORY_VERSION, 0));
    }

    /** Asks the server for all categories again (the retry of an empty screen). */
    public void updateCategory() {
        fetchCategories(0);
    }

    /** Asks the server for a category's newest messages again (the retry of an empty list). */
    public void updateSmsForClass(int classId, boolean force) {
        loadNewerFromNetwork(classId, force);
    }

    /**
     * Fetches a category's newest page and stores it in place of the stored messages; without
     * force only when the stored copy is older than a day.
     */
    public void loadNewerFromNetwork(final int classId, boolean force) {
        long updated = CloudSmsDao.getInstance().getCategoryUpdateTime(classId);
        if (!force && System.currentTimeMillis() - updated < REFRESH_INTERVAL) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                SMSResponse resp = requestSms(new SMSRequest(CMD_NEWER, classId, 0,
                        Math.max(0, CloudSmsDao.getInstance().getCategoryVersion(classId)), NEED_NUM_FIRST));
                if (resp == null) {
                    notifySms(null, true, 0, 0, 2);
                    return;
                }
                ArrayList received = resp.getSmsvec();
                if (received == null || received.isEmpty()) {
                    notifySms(loadLocalSms(classId), true, 0, 0, 1);
                    return;
                }
                CloudSmsDao dao = CloudSmsDao.getInstance();
                dao.deleteSmsByClass(classId);
                for (Object o : received) {
                    dao.saveSms(classId, (SmsInfo) o);
                }
                dao.updateCategoryVersion(classId, resp.getVertime());
                dao.updateCategoryTime(classId, System.currentTimeMillis());
                ArrayList stored = loadLocalSms(classId);
                notifySms(stored, true, stored == null ? 0 : stored.size(), 0, 0);
            }
        }, "cloudsms-newer").start();
    }

    /** Fetches the page after anchorId and appends it to the stored messages. */
    public void loadOlderFromNetwork(final int classId, final int anchorId) {
        new Thread(new Runnable() {
            public void run() {
                SMSResponse resp = requestSms(new SMSRequest(CMD_OLDER, classId, anchorId, 0, NEED_NUM));
                ArrayList received = resp == null ? null : resp.getSmsvec();
                if (received != null) {
                    for (Object o : received) {
                        CloudSmsDao.getInstance().saveSms(classId, (SmsInfo) o);
                    }
                }
                notifySms(received, false, received == null ? 0 : received.size(), anchorId, resp == null ? 2 : 0);
            }
        }, "cloudsms-older").start();
    }

    /** Shows that a request is under way: the text in the empty view, the progress bar shown. */
    public void setErrorText(Context context, TextView emptyText, View bottomBar, int resId) {
        emptyText.setText(resId);
        emptyText.setOnClickListener(null);
        bottomBar.setVisibility(View.VISIBLE);
    }

    /** No answer came: the empty view shows the text and retries when tapped. */
    public void showRetryTip(View.OnClickListener retry, TextView emptyText, View bottomBar, int resId) {
        bottomBar.setVisibility(View.GONE);
        emptyText.setText(resId);
        emptyText.setOnClickListener(retry);
    }

    /** Nothing new came: the message is shown and the progress bar hidden. */
    public void showMessageTip(String message, TextView emptyText, View bottomBar, Context context) {
        bottomBar.setVisibility(View.GONE);
        emptyText.setText(message);
        emptyText.setOnClickListener(null);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void fetchCategories(final int version) {
        new Thread(new Runnable() {
            public void run() {
                UniPacket packet = CmdSender.newPacket("cloudsms", "getCategory");
                packet.put("req", new CategoryRequest(version, NEED_NUM_FIRST));
                UniPacket reply = CmdSender.post(packet);
                Object resp = reply == null ? null : reply.get("resp");
                if (!(resp instanceof CategoryResponse)) {
                    notifyCategories(loadLocalCategories(), 2);
                    return;
                }
                CategoryResponse categories = (CategoryResponse) resp;
                ArrayList received = categories.getClassvec();
                if (received == null || received.isEmpty()) {
                    // The stored categories are current.
                    notifyCategories(loadLocalCategories(), 1);
                    return;
                }
                CloudSmsDao dao = CloudSmsDao.getInstance();
                // Clears the stored categories before the new set is written.
                dao.countCategories();
                for (Object o : received) {
                    dao.saveCategory((CategoryInfo) o);
                }
                ConfigManager.getInstance().getStore().setInt(KEY_CATEGORY_VERSION, categories.getVertime());
                notifyCategories(loadLocalCategories(), 0);
            }
        }, "cloudsms-category").start();
    }

    private SMSResponse requestSms(SMSRequest request) {
        UniPacket packet = CmdSender.newPacket("cloudsms", "getSms");
        packet.put("req", request);
        UniPacket reply = CmdSender.post(packet);
        Object resp = reply == null ? null : reply.get("resp");
        return resp instanceof SMSResponse ? (SMSResponse) resp : null;
    }

    private void notifyCategories(ArrayList categories, int status) {
        Object[] listeners;
        synchronized (categoryListeners) {
            listeners = categoryListeners.toArray();
        }
        for (Object l : listeners) {
            ((CategoryListener) l).onCategoryResult(categories, status);
        }
    }

    private void notifySms(ArrayList messages, boolean refresh, int loaded, int anchorId, int status) {
        Object[] listeners;
        synchronized (smsListeners) {
            listeners = smsListeners.toArray();
        }
        for (Object l : listeners) {
            ((SmsListener) l).onSmsResult(messages, refresh, loaded, anchorId, status);
        }
    }
}
