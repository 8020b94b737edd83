/*
 * Handles one start request per message on the given looper: arg1 carries the service start id and
 * obj the Intent, whose action either shows the call float window for the extra number or removes
 * it. The service is then stopped for that start id.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.common.service.SaveStrangerCallService;

/**
 * 消息处理
 */
public final class CallServiceHandler extends Handler {
    final SaveStrangerCallService service; // 电话服务

    /**
     * 构造函数
     */
    public CallServiceHandler(SaveStrangerCallService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    /**
     * 消息处理
     * 
     * @param msg 消息
     */
    @Override
    public void handleMessage(Message msg) {

        // 启动id
        int startId = msg.arg1;

        // 获取intent
        Intent intent = (Intent) msg.obj;
        // A null Intent skips all work but still reaches the stopSelf below, so the start id is
        // always released.
        if (intent != null) {
            try {
                String action = intent.getAction();

                // log
                Logger.info("callState", "SaveStrangerCallService onStart");

                if ("com.tencent.qqphonebook.action_show_add_contact".equals(action)) {
                    String number = intent.getStringExtra("extra_number");
                    CallFloatWindow.getInstance().showIfNeeded(number);
                } else if ("com.tencent.qqphonebook.action_hide_add_contact"
                        .equals(action)) {
                    CallFloatWindow.getInstance().removeFloatView();
                }
            } catch (Throwable e) {
                // Stopping before rethrowing releases this start id even when the window call
                // fails; the rethrow skips the later stopSelf.
                service.stopSelf(startId);
                throw e;
            }
        }

        service.stopSelf(startId);

    }

}
