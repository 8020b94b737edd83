/*
 * Returns -1 when the engine has no handler 4. Otherwise it calls setMyAttr on it as a
 * GroupHandler with the inherited code, the stored value and the ShieldMode, and returns the
 * result.
 */
package unnamed;

class LongRecordQueryTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final long value;
    final ShieldMode query;

    LongRecordQueryTask(MicroMsgEngine owner, long value, ShieldMode query) {
        super();
        this.owner = owner;
        this.value = value;
        this.query = query;
    }

    @Override
    public int getCode() {
        BaseHandler baseHandler = owner.engine.getHandler(4);

        if (null == baseHandler) {
            return -1;
        }

        GroupHandler groupHandler = (GroupHandler) baseHandler;
        return groupHandler.setMyAttr(code, value, query);
    }
}
