/*
 * On getCode, sends a read report for the stored list through the engine's handler 2, cast to
 * QxinMsgHandler, and returns its result code.
 */
package unnamed;

import java.util.ArrayList;

class ExchangeQueryTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final ArrayList list;

    ExchangeQueryTask(MicroMsgEngine owner, ArrayList list) {
        super();
        this.owner = owner;
        this.list = list;
    }

    @Override
    public int getCode() {
        QxinMsgHandler msgHandler = (QxinMsgHandler) owner.engine.getHandler(2);
        return msgHandler.sendReadedReport(code, list);
    }
}
