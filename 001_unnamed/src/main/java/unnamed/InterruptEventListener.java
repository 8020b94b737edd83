/*
 * Reacts to global events named "globalevent_tms" and ignores any other name. Codes 18 and 22 post
 * empty message 0 to the activity's handler, codes 17 and 21 post message 1, and other codes do
 * nothing. For codes 18 and 17 this happens only when arg1 is 1. In that case the block is first
 * recorded in report settings with the current time.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;

import java.util.Date;

public class InterruptEventListener implements EventListener {
  final InterruptCenterActivity activity;

  public InterruptEventListener(InterruptCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEvent(String eventName, int eventCode, int arg1, int arg2, Object obj) {
    if ("globalevent_tms".equals(eventName)) {
      switch (eventCode) {
        case 18:
          Logger.info("InterruptCenterActivity", "GlobalEvent.MsgCode.TMS_BLOCKED_SMS");
          // arg1 of 1 gates both the report and the refresh; any other value only logs.
          if (arg1 == 1) {
            ReportSettings.getInstance().recordEvent(10047, ReportKey.INTERCEPT_BLOCK_SMS, 1,
                new Date().getTime(), false);
            InterruptCenterActivity.getHandler(activity).sendEmptyMessage(0);
          }
          break;
        case 17:
          Logger.info("InterruptCenterActivity", "GlobalEvent.MsgCode.TMS_BLOCKED_CALL");
          if (arg1 == 1) {
            ReportSettings.getInstance().recordEvent(10048, ReportKey.INTERCEPT_BLOCK_CALL, 1,
                new Date().getTime(), false);
            InterruptCenterActivity.getHandler(activity).sendEmptyMessage(1);
          }
          break;
        case 22:
          Logger.info("InterruptCenterActivity", "GlobalEvent.MsgCode.TMS_SMSLOG_UPDATED");
          // Log updates refresh with no arg1 check and no report.
          InterruptCenterActivity.getHandler(activity).sendEmptyMessage(0);
          break;
        case 21:
          Logger.info("InterruptCenterActivity", "GlobalEvent.MsgCode.TMS_CALLLOG_UPDATED");
          InterruptCenterActivity.getHandler(activity).sendEmptyMessage(1);
          break;
      }
    }
  }

}
