/*
 * On getCode, sends the stored key for verify-code checking through handler 0, as an
 * OldQxinHandler, and returns the resulting code.
 */
package unnamed;

class ModelQueryTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final String key;

    ModelQueryTask(MicroMsgEngine owner, String key) {
        super();
        this.owner = owner;
        this.key = key;
    }

    @Override
    public int getCode() {
        OldQxinHandler qxinHandler = (OldQxinHandler) owner.engine.getHandler(0);
        return qxinHandler.sendCheckVerifyCode(code, key);
    }
}
