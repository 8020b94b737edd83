/*
 * When its code is requested, logs a line and takes the owner engine's handler 5 as a
 * QxinProtocolHandler. It returns what sendCSSetUserInfo gives for the inherited code, the
 * UserRecord and the raw data.
 */
package unnamed;

class BuddyInfoFetchTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final UserRecord request;
    final byte[] data;

    BuddyInfoFetchTask(MicroMsgEngine owner, UserRecord request, byte[] data) {
        super();
        this.owner = owner;
        this.request = request;
        this.data = data;
    }

    @Override
    public int getCode() {
        Logger.d("fid", "syncFetchUserInfoInNetwork|requestBuddyInfo");
        QxinProtocolHandler protocolHandler = (QxinProtocolHandler) owner.engine.getHandler(5);
        return protocolHandler.sendCSSetUserInfo(code, request, data);
    }
}
