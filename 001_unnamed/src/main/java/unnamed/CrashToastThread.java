/*
 * Shows a long toast about a background error on its own thread, with an extra note when external
 * storage is not mounted.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread {
    final CrashHandler owner;

    CrashToastThread(CrashHandler crashHandler, String name) {
        super(name);
        this.owner = crashHandler;
    }

    @Override
    public void run() {
        // A Toast needs a Looper on the calling thread; loop() then handles the toast's messages
        // and blocks this thread.
        Looper.prepare();
        String message = "后台程序出错了!";
        if (!StorageUtil.isExternalStorageMounted()) {
            message = message + " (SD卡不可用，无法输入日志。)";
        }
        Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
