/*
 * Turns numeric controller events into messages on the controller's mHandler. The four database
 * and status events are coalesced: any pending message with the same what code is removed before a
 * new one is posted, so a burst of events produces one message. The first three are posted with a
 * 100 ms or 1000 ms delay, and the status change is posted at once. The four broadcast
 * conversation events are each forwarded as a separate message carrying eventFlag, flag and obj.
 * Codes not listed are ignored.
 */
package unnamed;

import android.os.Message;

class ControllerEventListener extends DigestRequestListener
{
  final DataLoaderController controller;

  ControllerEventListener(DataLoaderController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onEvent(int jEvent, int eventFlag, int flag, Object obj)
  {
    switch(jEvent){
    case 500100:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_SYS_DB_CHANGED --------------------------------");
      // Removing first makes each new event restart the 100 ms delay: events at 0 ms and 50 ms
      // yield one message 65488, at about 150 ms.
      controller.mHandler.removeMessages(65488);
      controller.mHandler.sendEmptyMessageDelayed(65488, 100);
      break;
    case 500101:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_QXIN_DB_CHANGED --------------------------------");
      controller.mHandler.removeMessages(65489);
      controller.mHandler.sendEmptyMessageDelayed(65489, 1000);
      break;
    case 500102:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_PRIVATES_DB_CHANGED --------------------------------");
      controller.mHandler.removeMessages(65490);
      controller.mHandler.sendEmptyMessageDelayed(65490, 1000);
      break;
    case 500103:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_QXIN_STATUS_CHANGED --------------------------------");
      // No delay here, but removing first still leaves at most one 65504 queued.
      controller.mHandler.removeMessages(65504);
      controller.mHandler.sendEmptyMessage(65504);
      break;
    case 500212:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_BROADCAST_CONV_PROPERTIES_CHANGED --------------------------------");
      // eventFlag and flag become arg1 and arg2. Nothing is removed first, so every broadcast
      // event is delivered.
      Message msg = controller.mHandler.obtainMessage(65508, eventFlag, flag, obj);
      controller.mHandler.sendMessage(msg);
      break;
    case 500213:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_BROADCAST_INSERT_CONV --------------------------------");
      msg = controller.mHandler.obtainMessage(65505, eventFlag, flag, obj);
      controller.mHandler.sendMessage(msg);
      break;
    case 500214:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_BROADCAST_DELETE_CONV --------------------------------");
      msg = controller.mHandler.obtainMessage(65506, eventFlag, flag, obj);
      controller.mHandler.sendMessage(msg);
      break;
    case 500216:
      Logger.e("DataLoaderController", "EVTCODE_PRIVATE_BROADCAST_DELETE_MULTI_CONVS --------------------------------");
      msg = controller.mHandler.obtainMessage(65507, eventFlag, flag, obj);
      controller.mHandler.sendMessage(msg);
      break;
    }

  }
}
