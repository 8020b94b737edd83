/*
 * Routes events received by a MsgConvManagerImpl either to the owner's handler or back out as
 * private conversation events, filtered by the owner's managerType. Most public events become
 * handler messages. Many of them first remove any queued message with the same what, so only the
 * newest remains. Scroll events also require a supported chat type or a managed conversation id.
 * They are skipped when the bottom index equals the one last recorded in QxinStatus. Private
 * events are republished only for manager type 16.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel;

/*
 * 处理会话管理器收到的私有事件与公共事件
 */
class MsgConvEventListener extends LoadListener {
	final MsgConvManagerImpl owner;

	MsgConvEventListener(MsgConvManagerImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onPrivateEvent(int eventCode, int arg1, int arg2, Object listener) {
	// For a type-16 manager, every private event, whatever its code, produces one 500102 event.
	if(owner.managerType == 16)
		EventCenterHelper.getInstance().publishPrivateConvEvent(500102, 16, 0, null);

	}

	@Override
	public void onPublicEvent(int eventCode, int arg1, int arg2, Object listener) {
		Message msg;
		switch (eventCode) {
		case 5:
		case 6:
			if(owner.managerType == 7)
				EventCenterHelper.getInstance().publishPrivateConvEvent(500103, 0, 0, null);
			break;
		case 20:
			Logger.e("MsgConvManagerImpl", "onRecvPublicEvent|QXIN_MSG_DB_CHANGE");
			if(owner.managerType == 7){
				owner.handler.removeMessages(241);
				// Removing and re-posting 241 with a 500 ms delay collapses a burst of change
				// events into one handler run, 500 ms after the last event.
				owner.handler.sendEmptyMessageDelayed(241, 500);
			}
			break;

		case 100:
			Logger.e("MsgConvManagerImpl", "onRecvPublicEvent|EVTCODE_CALLER_DB_CHANGED");
			if(owner.managerType == 7){
				// 239 is not deduplicated: each event is counted by the handler, which uses that
				// count to coalesce the refresh.
				owner.handler.sendEmptyMessage(239);
			}
			break;

			// 当Caller界面向上拖动的时候，会调用
		case 101:
			// No break here, so 101 logs and then runs the 102 handling as well.
			Logger.e("MsgConvManagerImpl", "onRecvPublicEvent|EVTCODE_CALLER_CONV_SCROLLED_UP");
		case 102:
			// Here listener carries the chat type as an Integer; a null or a non-Integer value
			// throws on this cast or unboxing.
			int chatType = (Integer) listener;
			Logger.e("MsgConvManagerImpl", "onRecvPublicEvent|EVTCODE_CALLER_CONV_SCROLLED_X, topIndex = " + arg1
					+ ", bottomIndex = " + arg2 + ", chatType = " + chatType);
			if (owner.isChatTypeSupported(chatType)) {
				// Drops a negative top, a bottom of 0 or less, and a bottom equal to the last
				// stored convBottomIndex; for example, (0, 0) is ignored.
				if (arg1 >= 0 && arg2 > 0 && arg2 != QxinStatus.convBottomIndex) {
					owner.handler.removeMessages(65297);
					msg = owner.handler.obtainMessage(65297, arg1, arg2, listener);
					owner.handler.sendMessageDelayed(msg, 0);
				}
			}
			break;

			// 当Caller界面向上拖动的时候，会调用
		case 103:
			// As with 101, 103 falls through into the 104 handling.
			Logger.e("MsgConvManagerImpl", "onRecvPublicEvent|EVTCODE_CALLER_MSG_SCROLLED_UP");
		case 104:
			IdModel.Id mConvId = (IdModel.Id)listener;
			Logger.e("MsgConvManagerImpl", "onRecvPublicEvent|EVTCODE_CALLER_MSG_SCROLLED_X, topIndex = " + arg1
					+ ", bottomIndex = " + arg2 + ", convId = " + mConvId);
			if (mConvId != null && owner.isManagedId(mConvId)) {
				if (arg1 >= 0 && arg2 > 0 && arg2 != QxinStatus.msgBottomIndex) {
					owner.handler.removeMessages(65298);
					msg = owner.handler.obtainMessage(65298, arg1, arg2, listener);
					owner.handler.sendMessageDelayed(msg, 0);
				}
			}
			break;
			// 新增短息通知
		case 105:
			// arg1 is tested as a bit mask against managerType. For example, type 7 accepts arg1 4
			// (7 & 4 = 4) but rejects 8 (7 & 8 = 0).
			if ((owner.managerType & arg1) > 0) {
				owner.handler.removeMessages(65288);
				msg = owner.handler.obtainMessage(65288, arg1, arg2, listener);
				owner.handler.sendMessage(msg);
			}
			break;
		case 106:
			Logger.d("QxinStatus","onRecvPublicEvent MESSAGE_STATUS_CHANGE");
			// Status changes are not deduplicated, so every one reaches the handler.
			msg = owner.handler.obtainMessage(65289, arg1, arg2, listener);
			owner.handler.sendMessage(msg);
			break;
			// 会话修改通知
		case 107:
			owner.handler.removeMessages(65294);
			msg = owner.handler.obtainMessage(65294, arg1, arg2, listener);
			owner.handler.sendMessage(msg);
			break;
		case 108:
			if (owner.managerType == 7) {
				owner.handler.removeMessages(65295);
				msg = owner.handler.obtainMessage(65295, arg1, arg2, listener);
				owner.handler.sendMessage(msg);
			}
			break;
			// 消息列表修改回调
		case 109:
			Logger.e("MsgConvManagerImpl", "onRecvPublicEvent|EVTCODE_CALLER_MSGCONV_LIST_VIEW_CHANGED, arg1 = " + arg1);
			// The event is republished only when arg2 matches the manager: 0 for type 7, or 1 for
			// type 16.
			boolean isConversationScreen = ((owner.managerType == 7) && (arg2 == 0));
			isConversationScreen = isConversationScreen || ((owner.managerType == 16) && (1 == arg2));
			if (isConversationScreen) {
				EventCenterHelper.getInstance().publishPrivateConvEvent(500104, arg1, arg2, null);
			}
			break;
		}
	}
}
