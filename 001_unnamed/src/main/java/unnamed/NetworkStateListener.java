package unnamed;

import com.tencent.qqphonebook.common.service.CoreService;

/**
 * CoreService's network listener: once a network is up again, the IM engine is started.
 */
public class NetworkStateListener {
    final CoreService service;

    public NetworkStateListener(CoreService service) {
        this.service = service;
    }

    public void onNetworkChanged(boolean connected) {
        if (connected) {
            CoreService.doStartNetworkService(service);
        }
    }
}
