/*
 * Request whose getCode hands the stored list and the inherited code to handler 0's deleteFriends
 * and returns that call's result unchanged.
 */
package unnamed;

import java.util.ArrayList;

class BatchSubmitRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final ArrayList list;
   
   BatchSubmitRequest(MicroMsgEngine owner,ArrayList list)
   {
      this.owner = owner;
      this.list = list;
   }
   
   public int getCode()
   {
      OldQxinHandler handler = (OldQxinHandler) owner.engine.getHandler(0);
      return handler.deleteFriends(code, list);
   }
}
