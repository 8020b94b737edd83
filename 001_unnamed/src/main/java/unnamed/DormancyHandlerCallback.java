/*
 * Routes looper messages to the plot: what 0 runs handleCycle and what 1 runs handleWake; a null
 * message or any other code is consumed and ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class DormancyHandlerCallback implements Handler.Callback {
  final DormancyPlot plot;
  
  DormancyHandlerCallback(DormancyPlot plot) {
    this.plot = plot;
  }
  
  public boolean handleMessage(Message msg) {
    if (msg == null)
      return true; 
    switch (msg.what) {
      default:
        return true;
      case 0:
        this.plot.handleCycle();
        return true;
      case 1:
        break;
    } 
    this.plot.handleWake();
    return true;
  }
}
