/*
 * On getCode, converts the stored ExChangeInfo into an ExChangeNotice and sends it, with the
 * callback id, through handler 2 as a QxinMsgHandler.
 */
package unnamed;

import QXIN.ExChangeInfo;

class ExchangeCardSendTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final ExChangeInfo info;
    final QxinId callback;

    ExchangeCardSendTask(MicroMsgEngine owner, ExChangeInfo info, QxinId callback) {
        super();
        this.owner = owner;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public int getCode() {
        QxinMsgHandler msgHandler = (QxinMsgHandler) owner.engine.getHandler(2);
        ExChangeNotice notice = ExChangeNotice.fromExChangeInfo(info);
        // The send result overwrites the inherited code field as well as being returned.
        code = msgHandler.sendExChangeCard(code, notice, callback);
        return code;
    }
}
