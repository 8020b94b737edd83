package unnamed;

import java.util.TimerTask;

import com.tencent.qqphonebook.common.service.CoreService;

/**
 * CoreService's hourly check: when the backup tip is due and contacts changed since the last one,
 * the contact backup starts.
 */
public class SyncTipsTask extends TimerTask {
    final CoreService service;

    public SyncTipsTask(CoreService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (CoreService.doCheckSyncTipsDue(service) && CoreService.doTakeContactChanges(service)) {
            AppContext.startSync(AppContext.context);
        }
    }
}
