/*
 * On getCode, fetches the engine's handler 4 and returns -1 when it is absent. Otherwise it calls
 * createGroup on it as a GroupHandler with the list, key and 0L.
 */
package unnamed;

import java.util.ArrayList;

class ListStringQueryTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final ArrayList list;
    final String key;

    ListStringQueryTask(MicroMsgEngine owner, ArrayList list, String key) {
        super();
        this.owner = owner;
        this.list = list;
        this.key = key;
    }

    @Override
    public int getCode() {
        BaseHandler baseHandler = owner.engine.getHandler(4);

        if (null == baseHandler) {
            return -1;
        }

        GroupHandler groupHandler = (GroupHandler) baseHandler;
        return groupHandler.createGroup(code, list, key, 0L);
    }
}
