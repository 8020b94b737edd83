/*
 * Request whose getCode sends the stored text with the inherited code through handler 5's setPSig
 * and returns its result.
 */
package unnamed;

class StringRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final String text;
   
   StringRequest(MicroMsgEngine owner,String text)
   {
      this.owner = owner;
      this.text = text;
   }
   
   public int getCode()
   {
      QxinProtocolHandler handler = (QxinProtocolHandler) owner.engine.getHandler(5);
      return handler.setPSig(code, text);
   }
}
