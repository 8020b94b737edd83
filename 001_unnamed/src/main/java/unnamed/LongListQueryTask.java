/*
 * On getCode, returns -1 if the engine's handler 4 is missing. Otherwise it calls sendAddMembers
 * on it as a GroupHandler with the stored value and list and returns that code.
 */
package unnamed;

import java.util.ArrayList;

class LongListQueryTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final long value;
    final ArrayList list;

    LongListQueryTask(MicroMsgEngine owner, long value, ArrayList list) {
        super();
        this.owner = owner;
        this.value = value;
        this.list = list;
    }

    @Override
    public int getCode() {
        BaseHandler baseHandler = owner.engine.getHandler(4);

        if (null == baseHandler) {
            return -1;
        }

        GroupHandler groupHandler = (GroupHandler) baseHandler;
        return groupHandler.sendAddMembers(code, value, list);
    }
}
