/*
 * On getCode, casts the owner engine's handler 5 to QxinProtocolHandler and returns what
 * setUserInfo gives for the inherited code and the stored UserRecord.
 */
package unnamed;

class BuddyInfoRequestTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final UserRecord request;

    BuddyInfoRequestTask(MicroMsgEngine owner, UserRecord request) {
        super();
        this.owner = owner;
        this.request = request;
    }

    @Override
    public int getCode() {
        QxinProtocolHandler protocolHandler = (QxinProtocolHandler) owner.engine.getHandler(5);
        return protocolHandler.setUserInfo(code, request);
    }
}
