/*
 * Runs three message codes for a DeskTopCallWindow on the handler's thread. 101 refreshes the
 * layout, and hides the panel first when it is not shown. 103 stores a pending position from arg1
 * and refreshes. 102 creates a report collector on first use, starts it, and records a pull event
 * by where the dial was opened. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

class DeskTopCallHandler extends Handler {
  final DeskTopCallWindow panelRef;

  DeskTopCallHandler(DeskTopCallWindow panel) {
    this.panelRef = panel;
  }
  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 101:
        // 重新显示或隐藏布局
        if (!this.panelRef.shown)
          this.panelRef.setPanelVisible(false);

        this.panelRef.refreshLayout();
        break;
      case 103:
        // 更新待处理位置并刷新布局
        if (message.arg1 > 0)
          this.panelRef.pendingPosition = message.arg1;
        else
          this.panelRef.pendingPosition = -1;

        this.panelRef.refreshLayout();
        break;
      case 102:
        // The collector is created once and reused by later 102 messages.
        if (this.panelRef.reportCollector == null)
          this.panelRef.reportCollector = new ReportCollector(this.panelRef.context);
        this.panelRef.reportCollector.start(true);

        // 记录下拉来源
        if (this.panelRef.dialService.isDesktop(this.panelRef.context)) {
          // Desktop is checked before lock screen, so at most one pull event is recorded; neither
          // is recorded when both checks fail.
          ReportSettings.getInstance().recordEvent(10929, ReportKey.DESKTOP_DIAL_PULL, 1, (new Date()).getTime(), false);
        } else if (this.panelRef.dialService.isLockScreen(this.panelRef.context)) {
          ReportSettings.getInstance().recordEvent(10901, ReportKey.LOCKSCREEN_DIAL_PULL, 1, (new Date()).getTime(), false);
        }
        break;
      default:
        break;
    }
  }
}
