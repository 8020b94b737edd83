/*
 * Drives two self-rescheduling polls through the service's handler. Message 0 repeats every minute
 * while the gallery is active, and message 1 repeats every minute until the sync tank reports
 * finished. Each stops the service when its condition ends or its counter reaches its limit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.common.service.SectionService;

/**
 * 消息处理
 */
public class SectionHandler extends Handler {

    final SectionService service;

    /**
     * 构造函数
     */
    public SectionHandler(SectionService service, Looper mLooper) {
        super(mLooper);
        this.service = service;
    }

    /**
     * 消息处理逻辑
     * 
     * @param msg 消息
     */
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
        case 0: {
            // Once the default count reaches 60, the service stops instead of scheduling another
            // minute.
            if (!SectionService.isGalleryActive(this.service)
                    || SectionService.getDefaultCount(this.service) >= 60) {
                // stopSelf without a start id stops the service regardless of other pending
                // starts.
                service.stopSelf();
                break;
            }

            // 递增计数
            SectionService.nextDefaultCount(this.service);
            SectionService.getHandler(this.service).sendEmptyMessageDelayed(
                    0, 60000L);

            break;
        }
        case 1: {
            // Stops only once the sync count exceeds 60, whereas case 0 stops when its count
            // equals 60.
            if (SyncTank.getInstance(AppContext.context).isFinished()
                    || SectionService.getSyncCount(this.service) > 60) {
                service.stopSelf();
                break;
            }

            // 递增同步次数
            SectionService.nextSyncCount(this.service);
            SectionService.getHandler(this.service).sendEmptyMessageDelayed(
                    1, 60000L);

            break;
        }
        }

    }

}
