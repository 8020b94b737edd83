package unnamed;

import android.os.Handler;
import android.os.Message;

class DormancyHandlerCallback implements Handler.Callback {
  final DormancyPlot plot;
  
  DormancyHandlerCallback(DormancyPlot paramDormancyPlot) {
    this.plot = paramDormancyPlot;
  }
  
  /**
   * What 0 runs a cycle, what 1 turns the toggle back on; anything else is consumed and ignored.
   */
  public boolean handleMessage(Message paramMessage) {
    if (paramMessage == null)
      return true; 
    switch (paramMessage.what) {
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
