/*
 * Request whose getCode sends the stored list through handler 5's checkUserActived and returns
 * that call's result.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Calls checkUserActived with code 0 instead of the inherited code.
 */
class ListDeleteRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final ArrayList list;
   
   ListDeleteRequest(MicroMsgEngine owner,ArrayList list)
   {
      this.owner = owner;
      this.list = list;
   }
   
   public int getCode()
   {
      QxinProtocolHandler handler = (QxinProtocolHandler) owner.engine.getHandler(5);
      return handler.checkUserActived(0, list);
   }
}
