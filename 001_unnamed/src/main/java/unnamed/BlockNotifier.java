package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.tmsecure.module.aresengine.TelephonyEntity;

/**
 * The status-bar notification of the interception: counts the blocked SMS (type 2) and calls
 * (type 1) since the interception centre was last opened, suggests black-listing a suspicious
 * caller and reports ring-once calls. Each opens InterruptCenterActivity (extra from_status_bar).
 */
public class BlockNotifier {
    public static final int TYPE_CALL = 1;
    public static final int TYPE_SMS = 2;
    private static final int ID_BLOCKED = 4001;
    private static final int ID_BLACK_LIST = 4002;
    private static final int ID_SHORT_CALL = 4003;

    private static BlockNotifier instance;

    private final String tag = "BlockNotifier";
    private int blockedSms;
    private int blockedCalls;
    private boolean showIcon;

    private BlockNotifier() {
        showIcon = SettingsFacade.getInstance().isShowBlockIcon();
    }

    public static synchronized BlockNotifier getInstance() {
        if (instance == null)
            instance = new BlockNotifier();
        return instance;
    }

    /** One item of type was blocked. */
    public void notifyBlocked(int type, TelephonyEntity data) {
        handleEvent(type, data);
    }

    /**
     * data non-null: one more blocked item of type, shown with a ticker; null: no unread item
     * of type is left.
     */
    public synchronized void handleEvent(int type, TelephonyEntity data) {
        Logger.info(tag, "handleEvent|type = " + type + ", data = " + (data != null ? data.phonenum : null));
        if (type == TYPE_SMS)
            blockedSms = data != null ? blockedSms + 1 : 0;
        else if (type == TYPE_CALL)
            blockedCalls = data != null ? blockedCalls + 1 : 0;
        refresh(data != null);
    }

    /** Shows or hides the interception icon kept in the status bar. */
    public synchronized void updateBlockIcon(boolean show, boolean alert) {
        showIcon = show;
        refresh(alert);
    }

    /** The interception centre was opened: the blocked counts are seen. */
    public synchronized void clear() {
        blockedSms = 0;
        blockedCalls = 0;
        manager().cancel(ID_BLACK_LIST);
        manager().cancel(ID_SHORT_CALL);
        refresh(false);
    }

    public void notifyBlackList(String number) {
        Context context = AppContext.context;
        show(ID_BLACK_LIST, context.getString(R.string.confirm_add_blacklist, number), "tab_black_contact", true, false);
    }

    public void notifyShortCall(String number) {
        Context context = AppContext.context;
        show(ID_SHORT_CALL, context.getString(R.string.block_message, number), "tab_call", true, false);
    }

    private void refresh(boolean alert) {
        int total = blockedSms + blockedCalls;
        if (total == 0 && !showIcon) {
            manager().cancel(ID_BLOCKED);
            return;
        }
        Context context = AppContext.context;
        String text = context.getString(R.string.block_message, String.valueOf(total));
        show(ID_BLOCKED, text, blockedSms == 0 && blockedCalls > 0 ? "tab_call" : null, alert, total == 0);
    }

    private void show(int id, String text, String tab, boolean alert, boolean ongoing) {
        Context context = AppContext.context;
        Intent intent = new Intent(context, InterruptCenterActivity.class);
        intent.putExtra("from_status_bar", true);
        if (tab != null)
            intent.putExtra("tab_name", tab);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pending)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (alert)
            builder.setTicker(text);
        manager().notify(id, builder.build());
    }

    private NotificationManager manager() {
        return (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
