/*
 * Request whose getCode sends the stored byte array with the inherited code through handler 5's
 * sendCSRoundPacket and returns its result.
 */
package unnamed;

class DataUploadRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final byte[] data;
   
   DataUploadRequest(MicroMsgEngine owner,byte[] data)
   {
      this.owner = owner;
      this.data = data;
   }
   
   public int getCode()
   {
      QxinProtocolHandler handler = (QxinProtocolHandler) owner.engine.getHandler(5);
      return handler.sendCSRoundPacket(code, data);
   }
}
