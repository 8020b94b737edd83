package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.common.service.CoreService;

/**
 * CoreService's main-thread handler: 67, sent 8 s after onCreate, registers the listeners, starts
 * the IM engine and the sync tips and makes the secure engine; 10008, sent once the secure engine
 * is made, marks the service ready.
 */
public class CoreServiceHandler extends Handler {
    final CoreService service;

    public CoreServiceHandler(CoreService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 67:
                CoreService.doRegisterListeners(service);
                CoreService.doStartNetworkService(service);
                CoreService.doStartSyncTimer(service);
                CoreService.doInitSecureEngine(service);
                break;
            case 10008:
                CoreService.updateReady(true);
                break;
            default:
                break;
        }
    }
}
