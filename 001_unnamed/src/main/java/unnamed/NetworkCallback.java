/*
 * Network sender of type 2 that feeds results into owner.floatConfig and then submits a fresh
 * request built from it to owner.contactCache. Each packet, reliable or unreliable callback
 * therefore leads to one new submission.
 */
package unnamed;

class NetworkCallback implements NetworkSender
{
   final MicroMsgEngine owner;
   
   NetworkCallback(MicroMsgEngine owner)
   {
      this.owner = owner;
   }
   
   public int getType()
   {
      return 2;
   }
   
   public void sendPacket(int pid, int cookie, byte[] data, int result, String stringValue)
   {
      owner.floatConfig.applyPacket(result, true, pid, cookie);
      AsyncBufferRequest request = owner.floatConfig.createRequest(owner.engine);
      owner.contactCache.submit(request);
   }
   
   public void sendReliable(boolean connected, int seqNo, int type, byte[] buffer, int ret, String str)
   {
      // With no buffer the result is not applied, but a new request is still built and submitted.
      if(null == buffer)
      {
         AsyncBufferRequest request = owner.floatConfig.createRequest(owner.engine);
         owner.contactCache.submit(request);
      }
      else
      {
         owner.floatConfig.applyReliable(ret,connected,seqNo,type,str);
         AsyncBufferRequest request = owner.floatConfig.createRequest(owner.engine);
         owner.contactCache.submit(request);
      }
   }
   
   public void sendUnreliable(boolean connected, int seqNo, int type, byte[] buffer, int ret, String str)
   {
      if(null == buffer)
      {
         AsyncBufferRequest request = owner.floatConfig.createRequest(owner.engine);
         owner.contactCache.submit(request);
      }
      else
      {
         owner.floatConfig.applyUnreliable(ret, connected, seqNo, type, str);
         AsyncBufferRequest request = owner.floatConfig.createRequest(owner.engine);
         owner.contactCache.submit(request);
      }
   }
   
   /**
    * Payload callbacks are ignored: nothing is applied and nothing is submitted.
    */
   public void sendPayload(int seqNo, byte[] buffer, int ret, String str)
   {
   }
}
