/*
 * Handles the messages queued for a MsgConvManagerImpl on the looper it is given, mostly turning
 * them into conversation events through EventCenterHelper. Many cases first remove queued messages
 * with the same what, so a burst produces one event. Database-change notices go through a two-step
 * debounce that counts requests in owner.loadState and publishes only once no further change is
 * pending. Other cases insert or refresh conversations on the owner, retry a pending list load, or
 * record scroll positions in QxinStatus before announcing them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

class PrivateMessageHandler extends Handler {
	final MsgConvManagerImpl owner;


		public PrivateMessageHandler(MsgConvManagerImpl owner,
			Looper mLooper) {
		super(mLooper);
		this.owner = owner;
	}

		@Override
		public void handleMessage(Message msg) {
            switch (msg.what) {
                case 240:
                	Logger.e("MsgConvManagerImpl","mPrivateHandler|MSG_ID_SYSDB_CHANGED, get mPendingSysDbChangedRequest = ",owner.loadState);
                	// loadState above 1 means more 239 counts arrived after this check was
                	// scheduled. It is reset to 1, and the other queued 240s are replaced by one
                	// more 500 ms wait. For example, three quick changes raise it to 3, so the
                	// first 240 postpones and the next one publishes.
                	if (owner.loadState > 1) {
                		// more requests arrived meanwhile: delay once more
                		owner.loadState = 1;
                		owner.handler.removeMessages(240);
                		owner.handler.sendEmptyMessageDelayed(240, 500L);
                		Logger.e("MsgConvManagerImpl","mPrivateHandler|MSG_ID_SYSDB_CHANGED, delayed again!!");
                	} else if (owner.handler.hasMessages(240) 
                			|| owner.handler.hasMessages(239)) {
                		// At 1 or below, a 240 or 239 that is still queued means a later pass will
                		// run, so this pass publishes nothing.
                		Logger.e("MsgConvManagerImpl","mPrivateHandler|MSG_ID_SYSDB_CHANGED, IGNORE !!");
                	} else {
                		Logger.e("MsgConvManagerImpl","mPrivateHandler|post EVTCODE_PRIVATE_SYS_DB_CHANGED ----------");
                		Logger.e("MsgConvManagerImpl","do MSG_ID_SYSDB_CHANGED, curr_time = ",System.currentTimeMillis());
                		owner.loadState = 0; // reset pending request counter
                		EventCenterHelper.getInstance().publishPrivateConvEvent(500100, 1, 0, null);
                	}
                	break;
                case 239:
                	Logger.e("MsgConvManagerImpl","mPrivateHandler|MSG_ID_COUNT_SYSDB_CHANGE, curr_time = ",System.currentTimeMillis(),
                			"mPendingSysDbChangedRequest = ",owner.loadState);
                	// Each change notice counts once and schedules its own 240 check; earlier 240s
                	// are left queued, and the 240 branch clears them when it postpones.
                	++owner.loadState;
                	Logger.e("MsgConvManagerImpl","mPrivateHandler|MSG_ID_COUNT_SYSDB_CHANGE, increase mPendingSysDbChangedRequest = ",owner.loadState);
                	owner.handler.sendEmptyMessageDelayed(240, 500L);
                	break;
                case 241:
                	// Dropping any 241 queued behind this one means a burst produces a single
                	// 500101 event.
                	owner.handler.removeMessages(241);
                	EventCenterHelper.getInstance().publishPrivateConvEvent(500101, 6, 0, null);
                    break;
                case 65280:
                	owner.handler.removeMessages(65280);
                	Logger.d("testMsg", "PrivateMessageHandler MSG_ID_MSG_LIST_CHANGED");
        			Logger.d("test1", "10 mgr send event  EVTCODE_MSG_LIST_CHANGED");
        			// The message's arg1 and obj pass straight through as the event's arg1 and
        			// payload.
        			EventCenterHelper.getInstance().publishConvEvent(200, msg.arg1, 0, msg.obj);
                	break;
                case 65281:
                	Logger.d("MsgConvManagerImpl", "PrivateMessageHandler MSG_ID_CONV_LIST_CHANGED");
                	owner.handler.removeMessages(65281);
                	EventCenterHelper.getInstance().publishConvEvent(202, msg.arg1, 0, msg.obj);
                	break;
                case 65286:
                	owner.handler.removeMessages(65286);
                	// Unlike its neighbours, this case forwards arg2 rather than arg1 as the event
                	// argument.
                	EventCenterHelper.getInstance().publishConvEvent(212, msg.arg2, 0, msg.obj);
                	break;
                case 65288:
                	List newMsgList = (List)msg.obj;
        			int chatType = msg.arg1;
        			// A null or empty list does nothing, so the insert runs only with at least one
        			// message.
        			if (newMsgList != null && newMsgList.size() > 0) {
        				Logger.e("MsgConvManagerImpl", "newMsgList.size()" + newMsgList.size());
        				MsgConvManagerImpl.doInsertNewMsgs(owner,newMsgList,chatType);
        			}
                	break;
                case 65293: {
                	Logger.e("MsgConvManagerImpl", "MSG_ID_CONVSET_LOAD_PENDING_REQUEST_LIST");
                	owner.handler.removeMessages(65293);
                	// A result of 2 re-posts this message at once and keeps the pending request;
                	// any other result clears it.
                	if(owner.hasPendingRequest()) {
                		if(owner.getConversationList(owner.pendingStartPos, owner.pendingLen, 
	        						    owner.chatType, null) == 2) {
        				Logger.e("MsgConvManagerImpl", "MSG_ID_CONVSET_LOAD_PENDING_REQUEST_LIST| pending again !!!!");
        				owner.handler.sendEmptyMessage(65293);
        				break;
                		}
        		owner.clearPendingRequest();
                	}
                	break;
                }
        		case 65294: {
        			Id convId = (Id)msg.obj;
        			// Invalid ids are ignored. The conversation is re-fetched with the flag true
        			// and passed to updateConversation only if the fetch returns one.
        			if(Id.isValid(convId)){
        				BackgroundQuery convSet = owner.getConversationById(convId, true);
        				if(convSet != null) {
        					owner.updateConversation(convSet);
        				}
        			}
        			break;
        		}
        		case 65295: {
        			List idList = (List)msg.obj;
        			if(idList != null) {
        				MsgConvManagerImpl.refreshConversations(owner,idList);
        			}
        			break;
        		}
        		case 65296:{
        			Logger.e("MsgConvManagerImpl","MSG_ID_MSGCONV_READY");
        			Logger.e("MsgConvManagerImpl","PUBLISH: EVTCODE_MSGCONV_CACHE_READY, chatType = ",msg.arg1);
        			EventCenterHelper.getInstance().publishConvEvent(199, msg.arg1, 0, null);
        			break;
        		}
        		case 65290: {
        			owner.handler.removeMessages(65290);
        			Logger.e("MsgConvManagerImpl", "PUBLISH: EVTCODE_SYS_DB_DATA_CHANGED");
        			// 65290, 65291 and 65292 each collapse queued repeats and publish one
        			// payload-free event: 209, 210 or 211.
        			EventCenterHelper.getInstance().publishConvEvent(209, 0, 0, null);
        			break;
        		}
        		case 65291: {
        			owner.handler.removeMessages(65291);
        			Logger.e("MsgConvManagerImpl", "PUBLISH: EVTCODE_QXIN_ACTIVED_DATA_CHANGED");
        			EventCenterHelper.getInstance().publishConvEvent(210, 0, 0, null);
        			break;
        		}
        		case 65292: {
        			owner.handler.removeMessages(65292);
        			Logger.e("MsgConvManagerImpl", "PUBLISH: EVTCODE_PRIVATES_DATA_CHANGED");
        			EventCenterHelper.getInstance().publishConvEvent(211, 0, 0, null);
        			break;
        		}
        		case 65289: {
        			Logger.d("QxinStatus","PrivateMessageHandler MSG_ID_CONV_UPDATE_MSG_STATUS");
        			// Status updates are forwarded with both arguments and the payload, and are
        			// not deduplicated.
        			EventCenterHelper.getInstance().publishPrivateConvEvent(500227, msg.arg1, msg.arg2, msg.obj);
        			break;
        		}
        		case 65297: {
        			Logger.e("MsgConvManagerImpl", "MSG_ID_CONVLIST_SCROLLED");
        			owner.handler.removeMessages(65297);
        			QxinStatus.convTopIndex = msg.arg1;
        			// The stored top index is clamped to 0 (for example, -3 becomes 0), while the
        			// event still carries the raw arg1. convBottomIndex is the value that later
        			// 101/102 scroll events are compared against.
        			QxinStatus.convTopIndex = (QxinStatus.convTopIndex< 0) ? 0 : QxinStatus.convTopIndex;
        			QxinStatus.convBottomIndex = msg.arg2;
    				EventCenterHelper.getInstance().publishPrivateConvEvent(500231, msg.arg1, msg.arg2, msg.obj);
        			break;
        		}
        		case 65298: {
        			Logger.e("MsgConvManagerImpl", "MSG_ID_MSGLIST_SCROLLED");
        			owner.handler.removeMessages(65298);
        			QxinStatus.msgTopIndex = msg.arg1;
        			// Same clamping for the message list; msgBottomIndex gates later 103/104
        			// scroll events.
        			QxinStatus.msgTopIndex = (QxinStatus.msgTopIndex < 0) ? 0 : QxinStatus.msgTopIndex;
        			QxinStatus.msgBottomIndex = msg.arg2;
        			EventCenterHelper.getInstance().publishPrivateConvEvent(500232, msg.arg1, msg.arg2, msg.obj);
        			break;
        		}
            }
          }
	}
