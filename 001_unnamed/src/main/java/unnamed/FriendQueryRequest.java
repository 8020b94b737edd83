/*
 * Request whose getCode sends the stored type, id and name with the inherited code through handler
 * 5's sendCSGetRecommendPacket and returns its result.
 */
package unnamed;

class FriendQueryRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final int type;
   final long id;
   final String name;
   
   FriendQueryRequest(MicroMsgEngine owner,int type,long id,String name)
   {
      this.owner = owner;
      this.type = type;
      this.id = id;
      this.name = name;
   }
   
   public int getCode()
   {
      QxinProtocolHandler handler = (QxinProtocolHandler) owner.engine.getHandler(5);
      return handler.sendCSGetRecommendPacket(code, type, id, name);
   }
}
