package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.remote.PushService;

/**
 * The main process's binding to the remote PushService: it binds on demand, and its connection
 * keeps the service's binder in service and registers callback, the local side, on each connect.
 */
public class PushServiceManager {
    IRemoteBinder service;
    final PrivateMsgBridge callback;
    private final Context context;
    private final PushServiceConnection connection;
    private boolean bound;

    public PushServiceManager(Context context) {
        this.context = context;
        this.callback = new PrivateMsgBridge(this);
        this.connection = new PushServiceConnection(this);
    }

    boolean isFor(Context context) {
        return this.context == context;
    }

    public boolean isBound() {
        return bound;
    }

    /** process only names the caller in the log. */
    public void bind(String process) {
        Logger.d("PushService", "bind from ", process);
        bound = context.bindService(new Intent(context, PushService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /** Null until the service has connected, and again after it disconnects. */
    public IRemoteBinder getService() {
        return service;
    }
}
