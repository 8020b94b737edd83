/*
 * Decides on a worker thread whether a finished call deserves the add-contact prompt, and if so
 * posts message 0 carrying the number to the CallFloatWindow handler.
 */
package unnamed;

import android.os.Message;
import android.provider.CallLog;

import java.util.List;

class CheckCallLogTask implements Runnable {

  CheckCallLogTask(final CallFloatWindow callFloatWindow, String phoneNumber) {
    owner = callFloatWindow;
    this.phoneNumber = phoneNumber;
  }

  final CallFloatWindow owner;
  final String phoneNumber;

  @Override
  public void run() {
    List list = ContactEngine.getInstance()
        .findContactsByNumber(phoneNumber, true, true);
    boolean localexit = list != null && list.size() > 0;
    Logger.debug("callState", "localexit", localexit);
    // Numbers that already match a local contact end the task here. The others wait 300 ms before
    // the call log is queried.
    if (!localexit) {
        try {
          Thread.sleep(300);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        List<CallLogEntry> calllist = new CallLogQuery().queryByNumber(phoneNumber);
        // Exactly one log entry means this number has a single logged call. The prompt then needs
        // that call to be not missed and to have lasted over 30 seconds, the unit of the Android
        // call-log duration.
        if (calllist != null && calllist.size() == 1) {
          CallLogEntry contactEntry = calllist.get(0);
         if (!(contactEntry.getType() == CallLog.Calls.MISSED_TYPE)
            && contactEntry.getDuration() > 30) {
            Logger.debug("callState", "send msg startShowDialog");
            Message message = owner.handler.obtainMessage(0);
            message.obj = phoneNumber;
            // Dropping any pending message 0 first means only the newest number reaches the
            // handler.
            owner.handler.removeMessages(0);
            owner.handler.sendMessage(message);
          }
        } else {
          Logger.debug("callState", "can not find calllog");
        }
      
    }
  }
}
