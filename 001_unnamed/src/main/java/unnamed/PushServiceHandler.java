/*
 * Dispatches messages for a push service on the looper given to the constructor. Messages 66, 67
 * and 68 each store a different status on the service and then post message 65, carrying false,
 * through the service's handler. Message 65 reads the current filter settings and that status and
 * passes them, with the Boolean from the message, to the service's refresh. Message 64 asks the
 * service to try starting its filter, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.component.remote.PushService;

public final class PushServiceHandler extends Handler {
    final PushService service;

    public PushServiceHandler(PushService pushService, Looper looper) {
        super(looper);
        this.service = pushService;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 64:
                Logger.debug("PushService", "MSG_ID_TMS_START");
                this.service.tryStartTmsFilter();
                break;
            case 65:
                Logger.info("PushService", "MSG_ID_TMS_REFRESH");
                // obj must be a non-null Boolean, or the cast or unboxing throws; the 66 to 68
                // branches always send false.
                boolean booleanValue = ((Boolean) message.obj).booleanValue();
                SettingsFacade instance = SettingsFacade.getInstance();
                this.service.refreshTmsStatus(instance.isOpen(), instance.getFilterMode(), instance.getCustomFilterMode(), booleanValue, BackStageManager.isNotifyDisabled(), PushService.getTmsStatus(this.service));
                break;
            case 66:
                Logger.info("PushService", "MSG_ID_TMS_QQSECURE_ADDED");
                // The status is stored before the refresh is posted, so the refresh runs later, on
                // this looper, after the new status is in place.
                PushService.setTmsStatus(this.service, 11);
                Message obtainMessage = PushService.getHandler(this.service).obtainMessage(65, Boolean.valueOf(false));
                PushService.getHandler(this.service).sendMessage(obtainMessage);
                break;
            case 67:
                Logger.info("PushService", "MSG_ID_TMS_QQSECURE_REPLACED");
                PushService.setTmsStatus(this.service, 12);
                obtainMessage = PushService.getHandler(this.service).obtainMessage(65, Boolean.valueOf(false));
                PushService.getHandler(this.service).sendMessage(obtainMessage);
                break;
            case 68:
                Logger.info("PushService", "MSG_ID_TMS_QQSECURE_REMOVED");
                PushService.setTmsStatus(this.service, 13);
                obtainMessage = PushService.getHandler(this.service).obtainMessage(65, Boolean.valueOf(false));
                PushService.getHandler(this.service).sendMessage(obtainMessage);
                break;
            default:
                break;
        }
    }
}
