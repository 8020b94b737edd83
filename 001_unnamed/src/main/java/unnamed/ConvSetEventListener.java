/*
 * Receives private event-bus events for one ConversationSet and applies them only when they
 * concern that set, filtering by its chat type, by skipChatType matching chatType, or by
 * ThreadGroupingHelper.matchesBoxType on the event domain. Loader results for conversation lists,
 * conversation maps and message part lists are not handled here but passed on unchanged as handler
 * messages 14, 15 and 16, so ConvSetHandler does the work on its looper. Broadcasts about
 * conversations and messages find the target with findOrLoadConv and change it through
 * ConversationMsgList. A property change is synced from DataLoaderController and published again
 * as event 500212.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

class ConvSetEventListener extends DigestRequestListener {
	/**
	 * The set that every accepted event is applied to, through its fields, its handler and its
	 * methods.
	 */
	final ConversationSet convSet;

	ConvSetEventListener(ConversationSet set) {
		super();
		convSet = set;
	}

	/////////////////////////////////////////////// 事件总线 ///////////////////////////////////////////////
	@SuppressWarnings("unchecked")
	@Override
	public void onRecvPrivateEvent(int pEventType, int pDomain, int pOperation,
			Object pData) {
		switch (pEventType) {
		case 500104: {
			// type 16 reacts to operation 1, types 3, 4 and 7 to operation 0
			if ((convSet.chatType == 16 && pOperation == 1)
					|| ((convSet.chatType == 7 || convSet.chatType == 3 || convSet.chatType == 4)
							&& pOperation == 0)) {
				convSet.handleListViewSwitched(pDomain, pOperation, pData);
			}
			break;
		}
		case 500105: {
			// A full reload is skipped while the set reports a load in progress, so a reload
			// is not started on top of one already running.
			if (!convSet.isLoadPending()
					&& (convSet.chatType == 3 || convSet.chatType == 4 || convSet.chatType == 7)) {
				convSet.removeInvalidConvs();
			}
			break;
		}
		case 500208: {
			Logger.e("ConvSet", "onRecvPrivateEvent|"
					+ "EVTCODE_PRIVATE_DATA_LOADER_GOT_CONV_DIGEST");
			// For this event pDomain carries a chat type, so only digests for this set's own type
			// are accepted.
			final int type = pDomain;

			// 更新列表
			if (type == convSet.chatType) {
				Logger.e("ConvSet", "EVTCODE_PRIVATE_DATA_LOADER_GOT_CONV_DIGEST|" + "mChatType = "
						+ convSet.chatType);

				// The payload is an Object[] whose element 0 is the id list; any other payload
				// shape makes these casts throw ClassCastException.
				Object[] content = (Object[]) pData;
				ArrayList<Id> readOnlyList = (ArrayList<Id>) content[0];

				convSet.checkListNotNull(readOnlyList);
			}
			break;
		}
		case 500209: {
			Logger.e("ConvSet", "onRecvPrivateEvent|"
					+ "EVTCODE_PRIVATE_DATA_LOADER_GOT_CONV_PART_LIST|" + "mChatType = "
					+ convSet.chatType);
			// The payload is not unpacked here. It goes to the handler as message 14 with pDomain
			// as arg1, and the handler checks arg1 with isTypeAllowed before calling
			// onConvListLoaded.
			if (convSet.skipChatType == convSet.chatType) {
				Message msg = convSet.handler.obtainMessage(
						14, pDomain, pOperation, pData);
				convSet.handler.sendMessage(msg);
			}
			break;
		}
		case 500228: {
			Logger.e("ConvSet", "onRecvPrivateEvent|"
					+ "EVTCODE_PRIVATE_DATA_LOADER_GOT_CONV_PART_MAP|" + "mChatType = "
					+ convSet.chatType);
			// Same hand-off as the part list, as message 15, which the handler passes to
			// onConvMapLoaded.
			if (convSet.skipChatType == convSet.chatType) {
				Message msg = convSet.handler
						.obtainMessage(15, pDomain,
								pOperation, pData);
				convSet.handler.sendMessage(msg);
			}
			break;
		}
		case 500210: {
			// Payload layout: [message list, conversation id, start, offset]. Here only the id is
			// used, for the log; handler case 16 reads all four again from the same array.
			Object[] content = (Object[]) pData;
			LinkedList<MessageItem> msgList = (LinkedList<MessageItem>) content[0];
			Id convId = (Id) content[1];
			int start = (Integer) content[2];
			int offset = (Integer) content[3];
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Logger.e("ConvSet", "EVTCODE_PRIVATE_DATA_LOADER_GOT_MSG_PART_LIST|" + "_id = ",
						convId.describe());
				Message msg = convSet.handler.obtainMessage(
						16, pDomain, pOperation, pData);
				convSet.handler.sendMessage(msg);
			}
			break;
		}
		// Unlike the delete-with-flags event below, this one only calls refreshConv for the id
		// carried directly as pData.
		case 500233: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_DELETE_CONV");
			if ((convSet.skipChatType == convSet.chatType) &&
					ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Id convId = (Id) pData;
				convSet.refreshConv(convId);
			}
			break;
		}
		case 500214: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_DELETE_CONV");
			if ((convSet.skipChatType == convSet.chatType) &&
					ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				// Element 0 is the conversation id and element 2 is the justUpdate flag; element 1
				// is not read here.
				Object[] args = (Object[]) pData;
				Id convId = (Id) args[0];
				boolean justUpdate = (Boolean) args[2];
				Logger.e("ConvSet", "onRecvPrivateEvent|"
						+ "EVTCODE_PRIVATE_BROADCAST_DELETE_CONV, justUpdate = ", justUpdate);
				// With justUpdate the conversation stays: its messages are refreshed for its own
				// box type and a delayed refresh is scheduled. Without it the conversation's
				// status is set through updateConvStatus(convId, false).
				if (justUpdate) {
					// A null result means there is no conversation for this id, so nothing is
					// refreshed.
					BackgroundQuery conv = convSet.findOrLoadConv(convId, false);
					if (conv != null) {
						((ConversationMsgList) conv).refreshIfType(conv.getBoxType());
						convSet.refreshConvDelayed(convId, conv);
					}
				} else {
					convSet.updateConvStatus(convId, false);
				}
			}
			break;
		}
		case 500216: {
			Logger.e("ConvSet", "onRecvPrivateEvent|"
					+ "EVTCODE_PRIVATE_BROADCAST_DELETE_MULTI_CONVS");
			if ((convSet.skipChatType == convSet.chatType)) {
				// Element 0 is not read; the deleted id set, the removeIt flag and the two id
				// lists are passed to updateConvList together.
				Object[] args = (Object[]) pData;
				Set<Id> deletedIds = (Set<Id>) args[1];
				boolean removeIt = (Boolean) args[2];
				List<Id> rPersonalIds = (List<Id>) args[3];
				List<Id> rFolderIds = (List<Id>) args[4];
				convSet.updateConvList(deletedIds, removeIt, rPersonalIds, rFolderIds);
			}
			break;
		}
		case 500213: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_INSERT_CONV");
			if (convSet.skipChatType == convSet.chatType) {
				Object[] args = (Object[]) pData;
				BackgroundQuery conv = (BackgroundQuery) args[0];
				// shouldSkipConv decides whether this set shows the inserted conversation; a
				// conversation it skips is never inserted.
				if (!convSet.shouldSkipConv(conv)) {
					convSet.insertItem(conv);
				}
			}
			break;
		}
		case 500220: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_DELETE_MULTI_MSGS");
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				// Operation 1 replaces the whole message list with content[1]; any other operation
				// removes only the listed messages.
				boolean usingNewList = (pOperation == 1);
				Object[] content = (Object[]) pData;
				BackgroundQuery p = (BackgroundQuery) content[0];
				List<MessageItem> msgList = (List<MessageItem>) content[1];
				BackgroundQuery conv = convSet.findOrLoadConv(p.getId(), false);
				// Guard used by each message-level broadcast: a conversation must be found, its id
				// must equal the event's id, and its box type must equal pDomain. Otherwise an
				// update for another box would change this set's copy.
				if (conv != null &&
						conv.getId().equals(p.getId()) &&
						pDomain == conv.getBoxType()) {
					if (usingNewList) {
						((ConversationMsgList) conv).setMsgList(msgList);
					} else {
						((ConversationMsgList) conv).removeMsgs(msgList);
					}
				}
			}
			break;
		}
		case 500219: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_DELETE_MSG");
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Object[] content = (Object[]) pData;
				BackgroundQuery p = (BackgroundQuery) content[0];
				Id msgId = (Id) content[1];
				BackgroundQuery conv = convSet.findOrLoadConv(p.getId(), false);
				if (conv != null &&
						conv.getId().equals(p.getId()) &&
						pDomain == conv.getBoxType()) {
					((ConversationMsgList) conv).removeMsg(msgId);
					// drop the conversation once it is empty and the loader no longer knows it
					if (conv.getMessageCount() <= 0L &&
							conv.getDraftState() == 0 &&
							DataLoaderController.getInstance(convSet.context)
									.getConv(conv.getId()) == null) {
						convSet.updateConvStatus(conv.getId(), false);
					}
				}
			}
			break;
		}
		case 500221: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_DELETE_ALL_MSGS");
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Object[] content = (Object[]) pData;
				BackgroundQuery p = (BackgroundQuery) content[0];
				BackgroundQuery conv = convSet.findOrLoadConv(p.getId(), false);
				if (conv != null &&
						conv.getId().equals(p.getId()) &&
						pDomain == conv.getBoxType()) {
					((ConversationMsgList) conv).clearMsgs();
				}
			}
			break;
		}
		case 500223: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_MARKREAD_MSG");
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Object[] content = (Object[]) pData;
				BackgroundQuery p = (BackgroundQuery) content[0];
				Id msgId = (Id) content[1];
				BackgroundQuery conv = convSet.findOrLoadConv(p.getId(), false);
				if (conv != null &&
						conv.getId().equals(p.getId()) &&
						pDomain == conv.getBoxType()) {
					((ConversationMsgList) conv).markRead(msgId);
				}
			}
			break;
		}
		case 500224: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_MARKREAD_MULTI_MSGS");
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Object[] content = (Object[]) pData;
				BackgroundQuery p = (BackgroundQuery) content[0];
				Set<Id> msgSet = (Set<Id>) content[1];
				BackgroundQuery conv = convSet.findOrLoadConv(p.getId(), false);
				if (conv != null &&
						conv.getId().equals(p.getId()) &&
						pDomain == conv.getBoxType()) {
					((ConversationMsgList) conv).markReadLocal(msgSet);
				}
			}
			break;
		}
		case 500218: {
			Logger.e("ConvSet", "onRecvPrivateEvent|" + "EVTCODE_PRIVATE_BROADCAST_INSERT_MSG");
			Logger.d("test1", "4 convset  EventDefPrivate.EVTCODE_PRIVATE_BROADCAST_INSERT_MSG");
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Object[] content = (Object[]) pData;
				BackgroundQuery p = (BackgroundQuery) content[0];
				List<MessageItem> list = (List<MessageItem>) content[1];
				BackgroundQuery conv = convSet.findOrLoadConv(p.getId(), false);
				if (conv != null &&
						conv.getId().equals(p.getId()) &&
						pDomain == conv.getBoxType()) {
					// A one-element list goes through doInsertMsg. Any other size goes through
					// doInsertMsgs, and that includes an empty list (size 0).
					if (list.size() == 1) {
						MessageItem msg = list.get(0);
						((ConversationMsgList) conv).doInsertMsg(msg);
					} else {
						((ConversationMsgList) conv).doInsertMsgs(list);
					}
				}
			}
			break;
		}
		case 500212: {
			Logger.e("ConvSet", "onRecvPrivateEvent|"
					+ "EVTCODE_PRIVATE_BROADCAST_CONV_PROPERTIES_CHANGED, mChatType = ",
					convSet.chatType, ", arg1 = ", pDomain);
			if (ThreadGroupingHelper.matchesBoxType(convSet.chatType, pDomain)) {
				Object[] content = (Object[]) pData;
				BackgroundQuery p = (BackgroundQuery) content[0];
				// content[1] is an Integer flag, and only the value 1 counts as a change; for
				// example 0 or 2 leaves the event unprocessed.
				boolean modified = (Integer) content[1] == 1;
				if (modified) {
					Logger.e("ConvSet", "onRecvPrivateEvent|"
							+ "EVTCODE_PRIVATE_BROADCAST_CONV_PROPERTIES_CHANGED"
							+ ", convset accepted");
					DataLoaderController dataLoader = DataLoaderController.getInstance(convSet.context);
					// The loader's current copy is read directly from DataLoaderController, not
					// through findOrLoadConv. The event's own object p is then synced from it.
					BackgroundQuery conv = dataLoader.getConv(p.getId());
					if (conv != null &&
							conv.getId().equals(p.getId()) &&
							pDomain == conv.getBoxType()) {
						boolean changed = ((ConversationMsgList) p).syncFrom(conv);
						if (changed) {
							// Bit 2 (value 4) marks that syncFrom changed p; for example an
							// incoming operation of 2 goes out as 6. ConvSetHandler builds the
							// same flags for message 13.
							pOperation |= 1 << 2;
						}
						convSet.shouldSkipConv(p);
						EventCenterHelper.getInstance().publishPrivateConvEventArgs(
								500212,
								convSet.chatType, pOperation, p, 2);
					}
				}
			}
			break;
		}
		case 500231: {
			// For this event pData is the target chat type, while pDomain and pOperation are the
			// top and bottom visible indexes, as the log shows.
			Integer targetType = (Integer) pData;
			if (targetType == convSet.chatType) {
				Logger.e("ConvSet", "onRecvPrivateEvent|"
						+ "EVTCODE_PRIVATE_BROADCAST_CONV_LIST_SCROLLED, "
						+ "topIndex = " + pDomain
						+ ", bottomIndex = " + pOperation
						+ ", chatType = " + targetType);
				// The prefetch flag is static, so the first scroll in any set turns it on for all
				// ConversationSet instances. Handler messages 10 and 11 request message lists only
				// while it is set.
				if (!ConversationSet.mENABLE_MSGLIST_PREFETCH) {
					Logger.e("ConvSet", "first enable mENABLE_MSGLIST_PREFETCH !!");
					ConversationSet.mENABLE_MSGLIST_PREFETCH = true;
				}
				convSet.schedulePreload();
			}
			break;
		}
		case 500232: {
			// A scrolled message list is only logged; no state changes.
			Id convId = (Id) pData;
			Logger.e("ConvSet", "onRecvPrivateEvent|"
					+ "EVTCODE_PRIVATE_BROADCAST_MSG_LIST_SCROLLED, "
					+ "topIndex = " + pDomain
					+ ", bottomIndex = " + pOperation
					+ ", convId = " + convId);
			break;
		}
		case 500227: {
		    Logger.d("QxinStatus"
		            , "convset  recivie MSG_STARUS_UPDATE");
            // pData is a ConvMatcher; a null payload is ignored. A match found through
            // findConvByMatcher is published as conversation event 208 with that conversation.
            ConvMatcher matcher = (ConvMatcher) pData;
            if (matcher != null) {
                Logger.d("QxinStatus"
                        , "convset msgId:"
                        , matcher.msgId
                        , " msgtype:"
                        , matcher.msgType
                        , " status:"
                        , matcher.status);
                BackgroundQuery conv = convSet.findConvByMatcher(matcher);
                if (conv != null) {
                    Logger.d("QxinStatus"
                            , "convset update success msgId:"
                            , matcher.msgId
                            , " msgtype:"
                            , matcher.msgType
                            , " status:"
                            , matcher.status);
                    EventCenterHelper.getInstance().publishConvEvent(208
                            , 0
                            , 0
                            , conv);
                }
            }
		    
		    break;
		}
		default:
			break;
		}

	}

}
