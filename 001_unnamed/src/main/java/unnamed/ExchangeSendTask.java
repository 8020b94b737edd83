/*
 * Sends a text message through handler 2 and, only when the result is positive, passes the sender
 * id, group id, message id and the message's error code to the owner's checkRange.
 */
package unnamed;

class ExchangeSendTask extends ErrorCodeHolder {
    final MicroMsgEngine owner;

    final MsgItem request;
    final MessageItem message;

    ExchangeSendTask(MicroMsgEngine owner, MsgItem request, MessageItem message) {
        super();
        this.owner = owner;
        this.request = request;
        this.message = message;
    }

    @Override
    public int getCode() {
        QxinMsgHandler msgHandler = (QxinMsgHandler) owner.engine.getHandler(2);
        // Stored in code so that both the positive check and the return value use the send result.
        code = msgHandler.sendTextMessage(code, request);

        if (code > 0) {
            owner.checkRange(request.getSender().getIdAsLong(), request.getGroupId(), 6, request.getMsgId(), 255, message.getErrorCode());
        }

        return code;
    }
}
