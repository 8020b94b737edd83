/*
 * Applies a group change through the owner, then posts event 2105 on qxinevent_result with the
 * stored payload. The status is 0 on success or -1000 on failure.
 */
package unnamed;

class RequestResultTask implements Runnable
{
   final MicroMsgEngine owner;
   final PacketBuffer request;
   final Object payload;
   
   RequestResultTask(MicroMsgEngine owner,PacketBuffer request,Object payload)
   {
      this.owner = owner;
      this.request = request;
      this.payload = payload;
   }
   
   public void run()
   {
      boolean result = owner.handleGroupChange(request);
      EventCenter center = (EventCenter) ServiceLocator.get("EventCenter");
      center.post("qxinevent_result",2105,result ? 0 : -1000,0,payload);
   }
}
