package unnamed;

import android.os.Binder;

import com.tencent.qqphonebook.common.service.CoreService;

/**
 * What CoreService hands to a client that binds it in this process: the service itself.
 */
public class CoreServiceBinder extends Binder {
    final CoreService service;

    public CoreServiceBinder(CoreService service, Object unused) {
        this.service = service;
    }
}
