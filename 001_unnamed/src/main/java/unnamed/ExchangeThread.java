/*
 * Background thread that calls registerUser for the contact id parsed from the message address, in
 * one of two modes chosen by the exchange flag. In exchange mode it sends the user's own info with
 * mode 2; otherwise it sends an empty info with mode 3. On success it updates the friend rank,
 * sets the flag and the message's exchange status to the same code (5 or 3), reports progress and
 * shows a result string through the item's send callback. On failure it shows a failure string.
 */
package unnamed;

import QXIN.UserInfo;

import com.tencent.qqphonebook.views.QHLayout.ListItemMsg;

import java.util.concurrent.atomic.AtomicReference;
import com.tencent.qqphonebook.R;

public class ExchangeThread extends Thread {
	final ListItemMsg item;
	final boolean exchange;

	public ExchangeThread(ListItemMsg item, String name, boolean exchange) {
		super(name);
		this.item = item;
		this.exchange = exchange;
	}

	@Override
	public void run() {
		long addrId = PhoneFormatter.parseContactId(ListItemMsg.getMessage(item).getAddress());
		if (exchange) {
			// Resolves the friend id for the current account so the outgoing info describes this
			// user.
			long myId = FriendEngine.getInstance().getFriendId(AccountInfo.getInstance().getQxinId());
			// idRef starts empty and is handed to registerUser; its value is later passed to
			// recordEvent.
			AtomicReference<Long> idRef = new AtomicReference<Long>();
			final UserInfo user = new UserInfoStore().toUserInfo(myId, UserInfoFactory.createMyIdInfo());
			ExchangeResult result = MicroMsgEngine.getDispatcher().registerUser(user, addrId, 2, idRef);
			if (result == ExchangeResult.SUCCEED) {
				// Code 5 is used for the rank update, the flag and the message status alike, which
				// keeps them consistent.
				FriendEngine.getInstance().updateFriendRank(addrId, 5, -1L);
				MicroMsgEngine.getDispatcher().hasFlag(ListItemMsg.getMessage(item).getMsgId(), 5);
				((QxinMessage) ListItemMsg.getMessage(item)).setExchangeStatus(5);
				MicroMsgEngine.getDispatcher().onProgress(ListItemMsg.getMessage(item).getUniqueId().getValue(),
						ListItemMsg.getMessage(item).getThreadId().getValue());
				MicroMsgEngine.getDispatcher().recordEvent(ListItemMsg.getMessage(item).getAddress(), 1, idRef.get());

				ListItemMsg.invokeSendCallback(item, R.string.qxin_exchange_sent);

				// Parses the address again, giving the same value as addrId, and pairs it with the
				// message's uuid for setFriendVisible.
				long addressId = PhoneFormatter.parseContactId(ListItemMsg.getMessage(item).getAddress());
				BaseMessage msg = (BaseMessage) ListItemMsg.getMessage(item);
				long fuuid = msg.getUuid();
				Logger.d("exCard", "handler:EX_CARD");

				FriendEngine.getInstance().setFriendVisible(fuuid, addressId);

				// The success path posts message 2 before the message 1 sent at the end, so the
				// same handler receives both, in that order.
				ListItemMsg.getInternalHandler(item).sendEmptyMessage(2);
			} else {
				ListItemMsg.invokeSendCallback(item, R.string.qxin_addnumber);
			}
		}
		else {
			AtomicReference<Long> idRef = new AtomicReference<Long>();
			final UserInfo user = UserInfoFactory.createEmptyUserInfo();
			ExchangeResult result = MicroMsgEngine.getDispatcher().registerUser(user, addrId, 3, idRef);
			if (result == ExchangeResult.SUCCEED) {
				DownloadTask friend = FriendEngine.getInstance().getFriend(addrId);
				// Here the rank update keys on the current size value of the friend returned for
				// addrId, not on addrId itself.
				FriendEngine.getInstance().updateFriendRank(friend.getCurrentSize(), 3, -1L);
				MicroMsgEngine.getDispatcher().hasFlag(ListItemMsg.getMessage(item).getMsgId(), 3);
				((QxinMessage) ListItemMsg.getMessage(item)).setExchangeStatus(3);
				MicroMsgEngine.getDispatcher().onProgress(ListItemMsg.getMessage(item).getUniqueId().getValue(),
						ListItemMsg.getMessage(item).getThreadId().getValue());

				ListItemMsg.invokeSendCallback(item, R.string.qxin_request_sent);
			} else {
				ListItemMsg.invokeSendCallback(item, R.string.qxin_send_failure);
			}
		}
		// Sent on every path, success or failure, in both modes.
		ListItemMsg.getInternalHandler(item).sendEmptyMessage(1);
	}

}
