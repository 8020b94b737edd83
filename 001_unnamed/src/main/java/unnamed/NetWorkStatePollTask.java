/*
 * Timer task that, on every run, sends an empty message with what 0 to the network state view's
 * handler.
 */
package unnamed;

import com.tencent.qqphonebook.views.otherview.NetWorkStateView;

import java.util.TimerTask;

public class NetWorkStatePollTask extends TimerTask {
    final NetWorkStateView view;
    
    
    public NetWorkStatePollTask(NetWorkStateView view) {
        this.view = view;
    }

    @Override
    public void run() {
        NetWorkStateView.getHandler(view).sendEmptyMessage(0);
    }
}
