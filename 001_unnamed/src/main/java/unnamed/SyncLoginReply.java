package unnamed;

/**
 * The decoded login reply (command 1015) handed from the receive side to the waiting
 * syncSendLoginPacket, whose SyncLoginReplyCallback copies each field into its out-parameters.
 */
class SyncLoginReply {
    final long uin;
    final long sessionHandle;
    final int subRet;
    final byte[] verifyCode;
    final String verifyMessage;
    final int verifyFlag;

    SyncLoginReply(long uin, long sessionHandle, int subRet, byte[] verifyCode, String verifyMessage, int verifyFlag) {
        this.uin = uin;
        this.sessionHandle = sessionHandle;
        this.subRet = subRet;
        this.verifyCode = verifyCode;
        this.verifyMessage = verifyMessage;
        this.verifyFlag = verifyFlag;
    }
}
