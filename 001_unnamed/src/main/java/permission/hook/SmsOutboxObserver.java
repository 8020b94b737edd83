/*
 * Observes SMS changes and, when the engine's system DAO returns an outbox message for the
 * argument 10, hands it to the sink's notifyDataReached. If there is no message, the observer
 * stays registered and does nothing.
 */
package permission.hook;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.aresengine.AresEngineManager;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

class SmsOutboxObserver extends ContentObserver {

    SmsOutboxObserver(SmsMonitors.SmsOutboxSink listener, Handler handler) {
        super(handler);
        this.listener= listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        SmsEntity outboxSms = ManagerCreator.getManager(AresEngineManager.class).getAresEngineFactor().getSysDao().getLastOutBoxSms(10);
        if (outboxSms != null) {
        	ContentResolver resolver = listener.context.getContentResolver();
        	// stop observing while notifying so our own changes are not reported again
        	resolver.unregisterContentObserver(this);
        	
        	listener.notifyDataReached(outboxSms);

        	resolver.registerContentObserver(Uri.parse("content://sms"), true, this);
        }
    }

    final SmsMonitors.SmsOutboxSink listener;
}
