/*
 * On getCode, requests a verify-code refresh through the engine's handler 0, cast to
 * OldQxinHandler, and returns its code.
 */
package unnamed;

class ModelCountTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    ModelCountTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getCode() {
        OldQxinHandler qxinHandler = (OldQxinHandler) owner.engine.getHandler(0);
        return qxinHandler.sendRefreshVerifyCode(code);
    }
}
