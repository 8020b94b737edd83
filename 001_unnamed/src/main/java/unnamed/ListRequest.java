/*
 * Request whose getCode sends the stored list with the inherited code through handler 5's
 * sendCSGetPSigBatch and returns its result.
 */
package unnamed;

import java.util.ArrayList;

class ListRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final ArrayList list;
   
   ListRequest(MicroMsgEngine owner,ArrayList list)
   {
      this.owner = owner;
      this.list = list;
   }
   
   public int getCode()
   {
      QxinProtocolHandler handler = (QxinProtocolHandler) owner.engine.getHandler(5);
      return handler.sendCSGetPSigBatch(code, list);
   }
}
