/*
 * Request whose getCode passes both stored strings, in order, with the inherited code to handler
 * 3's activateWithMobileKey and returns its result.
 */
package unnamed;

class ComparisonRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final String first;
   final String second;
   
   ComparisonRequest(MicroMsgEngine owner,String first,String second)
   {
      this.owner = owner;
      this.first = first;
      this.second = second;
   }
   
   public int getCode()
   {
      QxinActiveHandler handler = (QxinActiveHandler) owner.engine.getHandler(3);
      return handler.activateWithMobileKey(code, first, second);
   }
}
