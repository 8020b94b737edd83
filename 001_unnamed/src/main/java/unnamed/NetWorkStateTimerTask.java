package unnamed;

import com.tencent.qqphonebook.views.NetWorkStateView;

import java.util.TimerTask;

/**
 * The network-state view's timer: each run asks the view's handler to move the indicators on.
 */
public class NetWorkStateTimerTask extends TimerTask {
    final NetWorkStateView view;

    public NetWorkStateTimerTask(NetWorkStateView view) {
        this.view = view;
    }

    @Override
    public void run() {
        NetWorkStateView.getStateHandler(this.view).sendEmptyMessage(0);
    }
}
