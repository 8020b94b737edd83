/*
 * Handler that submits a fresh request from owner.floatConfig on each message, then posts message
 * 0 to owner.handler one second later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler
{
   final MicroMsgEngine owner;
   
   RefreshHandler(MicroMsgEngine owner)
   {
      this.owner = owner;
   }
   
   public void handleMessage(Message msg)
   {
      AsyncBufferRequest request = owner.floatConfig.createRequest(owner.engine);
      owner.contactCache.submit(request);
      
      owner.handler.sendEmptyMessageDelayed(0, 1000);
   }
}
