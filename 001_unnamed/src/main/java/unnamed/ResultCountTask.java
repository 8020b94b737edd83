/*
 * On getCode, requests a session key through the engine's handler 1, cast to ContactRecordHolder,
 * and returns its code.
 */
package unnamed;

class ResultCountTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    ResultCountTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getCode() {
        ContactRecordHolder qxinInnerHandler = (ContactRecordHolder) owner.engine.getHandler(1);
        return qxinInnerHandler.requestSessionKey(code);
    }
}
