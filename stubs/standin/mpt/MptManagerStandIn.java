package standin.mpt;

import unnamed.ComponentContext;
import unnamed.MptListener;
import unnamed.MptManager;
import unnamed.TrackerListener;

/**
 * Stand-in for the secure-communication service (MptManager) of the security app
 * (com.tencent.qqpimsecure), which is not here. It keeps the listener it is given and reports
 * nothing. As its own activator it registers under MptManager's name (ServiceRegistry).
 */
public class MptManagerStandIn implements MptManager, TrackerListener {
    private MptListener listener;

    @Override
    public void setListener(MptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttached(ComponentContext cc) {
        cc.registerService(MptManager.class.getName(), this);
    }

    @Override
    public void onDetached(ComponentContext cc) {
        cc.unregisterService(MptManager.class.getName());
    }
}
