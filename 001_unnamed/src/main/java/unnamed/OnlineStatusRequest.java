/*
 * Request whose getCode activates through handler 3 using code 0, the terminal info and the parsed
 * partner id. It passes tag 0 when enabled and tag 1 when not.
 */
package unnamed;

import QXIN.ID_TYPE;

class OnlineStatusRequest extends ErrorCodeHolder
{
   final MicroMsgEngine owner;
   final boolean enabled;
   
   OnlineStatusRequest(MicroMsgEngine owner,boolean enabled)
   {
      this.owner = owner;
      this.enabled = enabled;
   }
   
   public int getCode()
   {
      int tag = enabled ? 0 : 1;
      QxinActiveHandler handler = (QxinActiveHandler) owner.engine.getHandler(3);
      return handler.activateWithTerminal(0, null, ID_TYPE.ID_MB, owner.buildTerminalInfo(),ConvertUtil.parseLong(AppServerConfig.getPartnerId()), tag);
   }
}
