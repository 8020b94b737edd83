/*
 * Watches for content changes and, on each change, reads the latest call log entry through the
 * security engine's system DAO. It then schedules a CallLogNotifyTask on the second handler two
 * seconds later.
 */
package permission.hook;

import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.aresengine.AresEngineManager;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class CallLogObserver extends ContentObserver {

	CallLogObserver(CallMonitors.CallCollector context, Handler observerHandler, Handler handler) {
		super(observerHandler);
		this.context = context;
		this.handler = handler;
	}

    @Override
    public synchronized void onChange(boolean selfChange) {
        super.onChange(selfChange);
        
        CallLogEntity log = ManagerCreator.getManager(AresEngineManager.class).getAresEngineFactor().getSysDao()
                .getLastCallLog();
        if (log == null) {
        	return;
        }
        handler.postDelayed(new CallLogNotifyTask(this, log), 2000);
    }

    final Handler handler;
    final CallMonitors.CallCollector context;
}
