/*
 * On getCode, returns -1 when the engine has no handler 4; otherwise it asks that handler, as a
 * GroupHandler, for the group with the stored value via getOneGroup.
 */
package unnamed;

class LongCountTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final long value;

    LongCountTask(MicroMsgEngine owner, long value) {
        super();
        this.owner = owner;
        this.value = value;
    }

    @Override
    public int getCode() {
        BaseHandler baseHandler = owner.engine.getHandler(4);

        if (null == baseHandler) {
            return -1;
        }

        GroupHandler groupHandler = (GroupHandler) baseHandler;
        return groupHandler.getOneGroup(code, value);
    }
}
