/*
 * Advances a three-phase pulse on a NetWorkStateView each time a message arrives. It advances the
 * view's tick counter, then picks alpha levels from the tick modulo 3 for two mirrored rows of
 * three icons. The message contents are never read, and the handler does not repost itself, so the
 * pace is set by whoever sends the messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.views.NetWorkStateView;

public class NetWorkStateHandler extends Handler
{
    final NetWorkStateView networkView;

    public NetWorkStateHandler(NetWorkStateView networkStateView)
    {
        networkView = networkStateView;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // The tick is advanced before it is read below, so the phase chosen reflects the updated
        // count.
        NetWorkStateView.getAndIncrementTick(networkView);

        // Cycle the highlighted indicator in each group of three
        if (NetWorkStateView.getTick(networkView) % 3 == 0)
        {

            // Phase 0: icon 1 is at full 255, icon 2 at 180 and icon 3 at 120. The two later
            // phases shift the full-brightness slot one icon along, so the bright spot walks 1, 2,
            // 3 identically on both rows.
            NetWorkStateView.getLeftIcon1(networkView).setAlpha(255);
            NetWorkStateView.getLeftIcon2(networkView).setAlpha(180);
            NetWorkStateView.getLeftIcon3(networkView).setAlpha(120);
            NetWorkStateView.getRightIcon1(networkView).setAlpha(255);
            NetWorkStateView.getRightIcon2(networkView).setAlpha(180);
            NetWorkStateView.getRightIcon3(networkView).setAlpha(120);
        }
        else if (NetWorkStateView.getTick(networkView) % 3 == 1)
        {
            // Phase 1: icon 2 is brightest, icon 3 trails at 180 and icon 1 drops to the dimmest,
            // 120.
            NetWorkStateView.getLeftIcon1(networkView).setAlpha(120);
            NetWorkStateView.getLeftIcon2(networkView).setAlpha(255);
            NetWorkStateView.getLeftIcon3(networkView).setAlpha(180);
            NetWorkStateView.getRightIcon1(networkView).setAlpha(120);
            NetWorkStateView.getRightIcon2(networkView).setAlpha(255);
            NetWorkStateView.getRightIcon3(networkView).setAlpha(180);
        }
        else
        {
            // Remainder 2, and also any negative tick, since Java's % returns -1 or -2 for
            // negative values, which fail both tests above.
            NetWorkStateView.getLeftIcon1(networkView).setAlpha(180);
            NetWorkStateView.getLeftIcon2(networkView).setAlpha(120);
            NetWorkStateView.getLeftIcon3(networkView).setAlpha(255);
            NetWorkStateView.getRightIcon1(networkView).setAlpha(180);
            NetWorkStateView.getRightIcon2(networkView).setAlpha(120);
            NetWorkStateView.getRightIcon3(networkView).setAlpha(255);
        }
    }
}
