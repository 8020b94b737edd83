/*
 * Value holder for an id with its type and timestamp; instances come only from create, since the
 * constructor is private.
 */
package unnamed;

import QXIN.ID_TYPE;

class TypedId
{
   public ID_TYPE type;
   public long id;
   public long time;
   
   private TypedId() {}
   
   public static TypedId create(ID_TYPE type,long id,long timestamp)
   {
      TypedId result = new TypedId();
      result.type = type;
      result.id = id;
      result.time = timestamp;
      
      return result;
   }
}
