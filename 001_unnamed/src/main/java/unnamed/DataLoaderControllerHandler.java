/*
 * Runs the data loader controller's background work on the given looper, one message at a time,
 * choosing the action by the message's what code. Reload and change codes restart loaders for the
 * system, qxin or private sources, clear that source's bit in the controller's digest status, and
 * mark its dispatch as pending. Insert, delete and property codes edit the controller's in-memory
 * digest lists directly. Contact and group ids go to the combined digest under mDigestLock, and
 * channel ids go to the private digest under mPrivateLock. A digest is dispatched only when one of
 * these edits changed it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

class DataLoaderControllerHandler extends Handler {
	/**
	 * Shared controller whose fields this handler reads and writes directly; every branch below
	 * runs serially on the looper's thread.
	 */
	final DataLoaderController controller;

	public DataLoaderControllerHandler(DataLoaderController controller,
			Looper looper) {
		// The looper passed in decides which thread handleMessage runs on.
		super(looper);
		this.controller = controller;
	}
	
	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
        // Fetches both address caches as singletons, stores them on the controller, and reloads
        // each on this handler's thread.
        case 2:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSGID_LOAD_RECIPIENT_CACHE begin");
            this.controller.sysConvInfo = RecipientCacheManager.getInstance();
            this.controller.sysConvInfo.reload();
            this.controller.qxinConvInfo = ConversationAddressCache.getInstance();
            this.controller.qxinConvInfo.reload();
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSGID_LOAD_RECIPIENT_CACHE end");
            break;
            
        case 0:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSGID_RELOAD_DIGEST_FOR_COMBINED");
            this.controller.mSysLoader.requestConvDigest();
            if (QxinStatus.isQxinEnabled()) {
                this.controller.mQxinLoader.requestConvDigest();
            } else {
                this.controller.onConvDigestLoaded(this.controller.mQxinLoader, null);
            }
            break;
            
        case 1:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSGID_RELOAD_DIGEST_FOR_PRIVATES");
            this.controller.mPrivateLoader.requestConvDigest();
            break;
            
        case 65488:
            Logger
                    .e("DataLoaderController", "PrivateMessageHandler|MSG_ID_SYS_DB_CHANGED");
            // Dropping queued copies of this same code makes a burst of change notifications
            // collapse into one reload.
            this.controller.mHandler.removeMessages(65488);
            // bit 1: system source of the combined digest
            this.controller.mCombinedDigestStatus = this.controller.mCombinedDigestStatus & ~1;
            // After clearing bit 1 (a status of 3 becomes 3 & ~1 = 2), the system dispatch is
            // flagged as pending.
            this.controller.mSysDispatchPending = true;
            Logger.e("DataLoaderController", "mLoadingAllDigestStatusForCombined = ",
                    this.controller.mCombinedDigestStatus);
            // Outstanding system loads are cancelled before a fresh request is issued, leaving
            // only the request made after the change.
            this.controller.mSysLoader.cancelAll();
            this.controller.mSysLoader.requestConvDigest();
            break;

        case 65489:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_QXIN_DB_CHANGED");
            this.controller.mHandler.removeMessages(65489);
            // When qxin is disabled, the change is only logged; the status bit and the pending
            // flag stay as they were.
            if (QxinStatus.isQxinEnabled()) {
                // bit 2: qxin source of the combined digest
                this.controller.mCombinedDigestStatus = this.controller.mCombinedDigestStatus & ~2;
                this.controller.mQxinDispatchPending = true;
                Logger.e("DataLoaderController", "mLoadingAllDigestStatusForCombined = ",
                        this.controller.mCombinedDigestStatus);
                this.controller.mQxinLoader.cancelAll();
                this.controller.mQxinLoader.requestConvDigest();
            } else {
                Logger
                        .e("DataLoaderController", "PrivateMessageHandler|MSG_ID_QXIN_DB_CHANGED, **** is unregister, so ignore qxin DB change !!");
            }
            break;

        case 65490:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_PRIVATES_DB_CHANGED");
            this.controller.mHandler.removeMessages(65490);
            // The private digest tracks its own status word with bit value 8; for example, 9 & ~8
            // = 1.
            this.controller.mPrivateDigestStatus = this.controller.mPrivateDigestStatus & ~8;
            this.controller.mPrivateDispatchPending = true;
            Logger.e("DataLoaderController", "mLoadingAllDigestStatusForPrivates = ",
                    this.controller.mPrivateDigestStatus);
            this.controller.mPrivateLoader.cancelAll();
            this.controller.mPrivateLoader.requestConvDigest();
            break;
            
        case 65507:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_DELETE_CONVS");
            // Argument layout: index 1 is the set of ids to remove and index 2 is a Boolean; index
            // 0 is not read here.
            Object[] deleteArgs = (Object[]) msg.obj;
            @SuppressWarnings("unchecked")
            Set<IdModel.Id> convIds = (Set<IdModel.Id>) deleteArgs[1];
            ((Boolean) deleteArgs[2]).booleanValue();
            
            // The ids are scanned twice, once under each lock: contact and group ids are removed
            // from the combined digest, and channel ids from the private digest. Changes are OR-ed
            // across ids, so one dispatch covers many removals.
            synchronized (this.controller.mDigestLock) {
                boolean changed = false;
                for (final IdModel.Id convId : convIds) {
                    if (!(convId.isContact() || convId.isGroup())) {
                        continue;
                    }
                    if (this.controller.mCombinedDigest != null) {
                        changed |= this.controller.removeId(this.controller.mCombinedDigest, convId);
                    }
                }
                if (changed) {
                    // Groups are rebuilt before dispatch, so the dispatched combined digest
                    // reflects the removals.
                    this.controller.rebuildDigestGroups();
                    this.controller.dispatchCombinedDigest(true);
                }
            }
            
            synchronized (this.controller.mPrivateLock) {
                boolean changed = false;
                for (final IdModel.Id convId : convIds) {
                    if (!convId.isChannel()) {
                        continue;
                    }
                    if (this.controller.mPrivateDigest != null) {
                        changed |= this.controller.removeId(this.controller.mPrivateDigest, convId);
                    }
                }
                if (changed) {
                    this.controller.dispatchPrivateDigest();
                }
            }
            break;
            
        case 65508:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_CONV_PROPERTIES_CHANGED");
            Object[] propertyArgs = (Object[]) msg.obj;
            // Argument layout: index 0 is the conversation and index 1 is an Integer type;
            // unboxing throws if the type is null, and any type other than 2 is ignored.
            final BackgroundQuery conversation = (BackgroundQuery) propertyArgs[0];
            final int type = (Integer) propertyArgs[1];
            if (2 == type) {
                Logger.e("DataLoaderController", "MSG_ID_CONV_PROPERTIES_CHANGED, ctl accepted");
                // The AtomicBoolean serves as the out-parameter through which
                // syncConvPropertiesToDigest reports whether the digest was changed.
                final AtomicBoolean changed = new AtomicBoolean(false);
                final boolean isQxin = conversation.getId().isGroup();
                // for SmsMmsConversation, includes private conversation and group conversation
                if (conversation.getId().isContact() || conversation.getId().isGroup()) {
                    synchronized (this.controller.mDigestLock) {
                        this.controller.syncConvPropertiesToDigest(conversation, this.controller.mCombinedDigest, changed);
                        if (changed.get()) {
                            // The list returned by sortByOffset replaces the field before groups
                            // are rebuilt, so the dispatch sees the new order.
                            this.controller.mCombinedDigest = ReverseOffsetComparator.sortByOffset(this.controller.mCombinedDigest);
                            this.controller.rebuildDigestGroups();
                            // The flag passed is false for group conversations and true for
                            // contact conversations.
                            this.controller.dispatchCombinedDigest(! isQxin);
                        }
                    }
                } else if (conversation.getId().isChannel()) {
                    // for channel conversation
                    synchronized (this.controller.mPrivateLock) {
                        this.controller.syncConvPropertiesToDigest(conversation, this.controller.mPrivateDigest, changed);
                        if (changed.get()) {
                            this.controller.mPrivateDigest = ReverseOffsetComparator.sortByOffset(this.controller.mPrivateDigest);
                            this.controller.dispatchPrivateDigest();
                        }
                    }
                }
            }
            break;

        case 65505:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_INSERT_CONV");
            // arg1 selects the target digest: 1 or 6 for the combined digest, 16 for the private
            // digest; any other value is ignored. The snapshot is built before any lock is taken.
            final int storeType = msg.arg1;
            final Object[] insertArgs = (Object[]) msg.obj;
            final BackgroundQuery insertedConv = (BackgroundQuery) insertArgs[0];
            final boolean conv1IsGroup = insertedConv.getId().isGroup();
            final MsgSnapshot insertedSnapshot = MsgSnapshot.fromRecord(insertedConv);
            switch (storeType) {
            case 1:
            case 6:
                synchronized (this.controller.mDigestLock) {
                    if (this.controller.mCombinedDigest != null) {
                        // A null digest, meaning it is not loaded, is skipped. An id that is
                        // already present is neither inserted nor dispatched; a new one goes to
                        // the front at index 0.
                        if (!this.controller.containsId(this.controller.mCombinedDigest, insertedConv.getId())) {
                            this.controller.mCombinedDigest.add(0, insertedSnapshot);
                            this.controller.rebuildDigestGroups();
                            this.controller
                                    .dispatchCombinedDigest(conv1IsGroup ? false : true);
                        }
                    }
                }
                break;
            case 16:
                synchronized (this.controller.mPrivateLock) {
                    if (this.controller.mPrivateDigest != null) {
                        if (!this.controller.containsId(this.controller.mPrivateDigest, insertedConv.getId())) {
                            this.controller.mPrivateDigest.add(0, insertedSnapshot);
                            this.controller.dispatchPrivateDigest();
                        }
                    }
                }
                break;
            default:
                break;
            }
            break;

        case 65506:
            final int deleteStoreType = msg.arg1;
            final Object[] deleteConvArgs = (Object[]) msg.obj;
            final IdModel.Id convId = (IdModel.Id) deleteConvArgs[0];
            // Argument layout: index 0 is the id and index 2 is the justUpdate flag. When the flag
            // is true, nothing is removed and only the log is written.
            final boolean justUpdate = (Boolean) deleteConvArgs[2];
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_DELETE_CONV|justUpdate = ",
                    justUpdate);
            if (!justUpdate) {
                final boolean convId1IsGroupChat = convId.isGroup();
                switch (deleteStoreType) {
                case 1:
                case 6:
                    boolean changed = false;
                    synchronized (this.controller.mDigestLock) {
                        if (this.controller.mCombinedDigest != null) {
                            // changed stays false when the digest is null or the id is absent, so
                            // no rebuild or dispatch happens.
                            changed = this.controller.removeId(this.controller.mCombinedDigest, convId);
                        }
                        if (changed) {
                            this.controller.rebuildDigestGroups();
                            this.controller
                                    .dispatchCombinedDigest(convId1IsGroupChat ? false : true);
                        }
                    }
                    break;
                case 16:
                    boolean privateChanged = false;
                    synchronized (this.controller.mPrivateLock) {
                        if (this.controller.mPrivateDigest != null) {
                            privateChanged = this.controller.removeId(this.controller.mPrivateDigest,
                                    convId);
                        }
                        // Unlike the combined digest, the private digest has no groups to rebuild,
                        // so it is dispatched directly.
                        if (privateChanged) {
                            this.controller.dispatchPrivateDigest();
                        }
                    }
                    break;
                default:
                    break;
                }
            }
            break;
            
        case 65504:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_QXIN_STATUS_CHANGED");
            this.controller.mHandler
                    .removeMessages(65504);
            // Bit 2 is cleared whether or not qxin is now enabled, unlike the database-change
            // case; for example, 3 & ~2 = 1.
            this.controller.mCombinedDigestStatus = this.controller.mCombinedDigestStatus & ~2;
            this.controller.mQxinDispatchPending = true;
            Logger.e("DataLoaderController", "mLoadingAllDigestStatusForCombined = ",
                    this.controller.mCombinedDigestStatus);
            // The qxin loader is always cancelled first, and then either a new request is made or
            // a null result is reported, depending on the current qxin state.
            this.controller.mQxinLoader.cancelAll();

            if (QxinStatus.isQxinEnabled()) {
                Logger.e("DataLoaderController", "qxin is actived");
                this.controller.mQxinLoader.requestConvDigest();
            } else {
                Logger.e("DataLoaderController", "qxin is NOT actived");
                this.controller.onConvDigestLoaded(this.controller.mQxinLoader, (ArrayList) null);
            }
            
            // An event with code 500105 is published after either path.
            EventCenterHelper.getInstance().publishPrivateConvEvent(
                    500105,
                    0, 0, null);
            break;
            
        case 65516:
            Logger.e("DataLoaderController", "PrivateMessageHandler|MSG_ID_RELOAD_CONVERSATION");
            
            // Argument layout: index 0 is the conversation id and index 1 is the list to refresh
            // from the controller's current conversation.
            Object[] reloadArgs = (Object[]) msg.obj;
            IdModel.Id reloadConvId = (IdModel.Id) reloadArgs[0];
            ConversationMsgList convList = (ConversationMsgList) reloadArgs[1];
            
            boolean success = convList.syncFrom(controller.getConv(reloadConvId));
            // Source id 6 is published when syncFrom succeeds and 2 when it fails, alongside the
            // list's conversation type and the list itself.
            int sourceId = success ? 6 : 2;
            EventCenterHelper.getInstance().publishPrivateConvEventArgs(
                    500212,
                    convList.getConvType(), sourceId,
                    convList,
                    2);
            break;
        }
	}
}
