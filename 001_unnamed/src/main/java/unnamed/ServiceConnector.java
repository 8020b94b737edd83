/*
 * Binds to PushService with a caller-chosen action through a connection it owns, and exposes the
 * remote interface held in service. isBound is true only once that field is non-null, and nothing
 * in this class assigns it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.remote.PushService;

public class ServiceConnector {
    private final ConnectorServiceConnection connection;
    private final Context context;
    IRemoteBinder service;

    public ServiceConnector(Context context) {
        this.context = context;
        this.connection = new ConnectorServiceConnection(this);
    }

    public IRemoteBinder getService() {
        return this.service;
    }

    public boolean isBound() {
        return this.service != null;
    }

    public void bind(String action) {
        Intent intent = new Intent(this.context, PushService.class);
        intent.setAction(action);
        // BIND_AUTO_CREATE starts the service if needed; binding is asynchronous, so getService
        // can still return null right after this.
        this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
    }

    final IRemoteCallback callback = new ConnectorCallback(this);
}
