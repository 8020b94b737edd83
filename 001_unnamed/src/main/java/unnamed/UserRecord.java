/*
 * Converts to and from QXIN UserInfo, and builds a record from a RecommendItem that supplies only
 * the infos map.
 */
package unnamed;

import QXIN.IdInfo;
import QXIN.RecommendItem;
import QXIN.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户数据
 */
public class UserRecord
{
   public QxinId id;
   public long timeStamp;
   public long ability;
   public Map infos;

   public static UserRecord fromUserInfo(UserInfo ui)
   {
       UserRecord r = new UserRecord();
       r.id = QxinId.fromIdInfo(ui.getId());
       r.timeStamp = ui.timeStamp;
       r.ability = ui.ability;
       r.infos = ui.getInfos();

       return r;
   }

   public UserInfo toUserInfo()
   {
       UserInfo ui = new UserInfo();

       IdInfo regId = new IdInfo();
       // A null id leaves the outgoing IdInfo at its defaults rather than failing.
       if (id != null)
       {
           regId.uuid = id.getUuid();
           regId.id = id.getId();
           regId.setType(id.getType().value());
       }

       ui.id = regId;
       ui.ability = ability;
       ui.timeStamp = timeStamp;

       // A null map becomes an empty HashMap, so the outgoing infos field is never null.
       ui.infos = (infos == null ? new HashMap() : infos);
       ui.setInfos(ui.infos);

       return ui;
   }

   /**
    * Only infos is filled; id stays null, and timeStamp and ability stay 0.
    */
   public static UserRecord fromRecommendItem(RecommendItem ri)
   {
       UserRecord ui = new UserRecord();
       ui.infos = ri.getInfos();
       return ui;
   }
}
