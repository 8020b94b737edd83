/*
 * Links the push service's binder to PushServiceManager. On connect it stores the service
 * interface and registers the manager's callback with it; on disconnect it clears the stored
 * service, so callers see null. A RemoteException during registration is only printed, which
 * leaves the service set but without the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

class PushServiceConnection
    implements ServiceConnection
{

    final PushServiceManager model;

    PushServiceConnection(PushServiceManager pushServiceManager)
    {
        model = pushServiceManager;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        Logger.d("PushService", new Object[] {
            "onServiceConnected"
        });
        model.service = PushServiceStub.asInterface(ibinder);
        if(model.service != null)
            try
            {
                model.service.registerCallback(model.callback);
            }
            catch(RemoteException remoteexception)
            {
                remoteexception.printStackTrace();
            }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname)
    {
        Logger.d("PushService", new Object[] {
            "onServiceDisconnected"
        });
        model.service = null;
    }
}
