package unnamed;

import QXIN.ID_TYPE;
import QXIN.PSigItem;

import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class FriendEngine implements ContactStore{
	protected static final Object instanceLock = new Object();
	protected static FriendEngine instance = null;
	 /**好友列表数据集合。
     * key:id
     * value:好友实体
     * */
    final ConcurrentHashMap<Long, DownloadTask> friendsById = new ConcurrentHashMap<Long, DownloadTask>();
    
    /**好友列表数据缓存集合。*/
    final ArrayList<DownloadTask> loadQueue = new ArrayList<DownloadTask>();
    
    /**好友列表数据集合。
     * key:uuid
     * value:id
     * */
    final ConcurrentHashMap<Long,Long> uuidToId = new ConcurrentHashMap<Long,Long>();
	 /**好友Db操作类。*/
	 FriendDao  friendDb;
	 
	 private DiscardedFriendDao relationDb;
	 
	 /**监听器集合。*/
	 private HashSet listeners;
	 
	 boolean ready = false;
	 
	 private ListenerList statusNotifier;
	 private AvatarSyncTask friendLoader;
	 private List pendingStatusList;
	 private boolean loaded = false;
	 
	 /**好友列表缓存集合是否已处理。*/
	 boolean queueFlushed = false;
	 
	 final Object stateLock = new Object();
	 final Object dataLock = new Object();
	 
	 private boolean newFriendPending;
	 private boolean dirty;

	 
	 FriendEngine() {
		 initComponents();
	 }
	 
	 /**好友列表更新。*/
	@Override
	public void putRecords(Map records, boolean forceReload) {
		if (!MicroMsgEngine.getInstance().isConnected()) {
			Logger.d("contactEngine", "not register");
			 return;
		}
else{
		ensureLoaded();
		Logger.d("friendEngine", "MicroMsgFriendEngine:updateData");
		HashSet<Long> notifySet;
		RecordEntry record;
		
		if ((records == null) || !loaded) {
			return;
		}
		
		long startTime = System.nanoTime();
		
		notifySet = new HashSet<Long>();
		for (Iterator iter = records.values().iterator(); 
			iter.hasNext();) {
			 record = (RecordEntry)iter.next();
			 if ((record != null) && refreshContact(record, notifySet) && record.isEnabled()){
				 newFriendPending = true;
			  }
		}
		
		Logger.d("friendEngine", "update step1 time=", System.nanoTime() - startTime);
        startTime = System.nanoTime();
        MessageServiceProvider.getInstance().putLongRange("Q信好友列表加载速度", startTime, 0L );
		
		 Logger.d("friendEngine", "update step2 time=", System.nanoTime() - startTime);
		}
	}
	 
	 
	 /** 刷新联系人数据。
		*/
		private boolean refreshContact(RecordEntry contact, HashSet notifySet) {
			boolean isChanged = false;

			boolean contactMayKnowFlag = false;

			List<TagItem> phoneTagList = null;
			TagItem phoneTag = null;
			String phoneNumber = null;

			int minPhoneIndex = 0;
			long phoneId = 0;

			DownloadTask friend = null;

			if (contact == null) {
				return false;
			}

			phoneTagList = contact.getNumbers();
			if (phoneTagList == null) {
				contact.setHasFriend(false);
				return false;
			}

			String contactDisplayName = null;
			boolean contactSpecialFriendFlag = false;
			
			int phoneNum = phoneTagList.size();
			for (int index = 0; index < phoneNum; index++) {
				phoneTag = phoneTagList.get(index);
				phoneNumber = phoneTag.text;
				phoneId = PhoneFormatter.parseContactId(phoneNumber);
				if (0 == phoneId) {
					continue;
				}

				friend = friendsById.get(phoneId);
				if (friend == null) {
					continue;
				}

				phoneTag.matched = true;
				
                if (notifySet != null) {
                    notifySet.add(friend.getCurrentSize());
                }

				if (minPhoneIndex == 0) {
					minPhoneIndex = index;
				}
				
				if (StringUtils.isBlank(contactDisplayName)) {
					contactDisplayName = friend.getNickname();
				}
				
    			if (!contactSpecialFriendFlag) {
    				contactSpecialFriendFlag = friend.isSpecialFriend();
    			}

				if (friend.isStranger()) {
					friend.setMayKnow(false);
					setFriendVisible(friend.getUuid(), phoneId);
				}

				if (friend.isNew()) {
					friend.setMayKnow(false);
					updateFriendType(friend.getCurrentSize(), friend.getTelno(), 0);
				}

				if (!contactMayKnowFlag) {
    				contactMayKnowFlag = friend.isMayKnow();
    				isChanged = true;
    			}

			}

			contact.setHasFriend(isChanged);//是否存在该条数据
			contact.setMayKnow(contactMayKnowFlag);
			contact.firstMatchIndex = (byte) minPhoneIndex; 
			contact.matchedName = contactDisplayName;
			contact.setSpecial(contactSpecialFriendFlag);

			return isChanged;
		}
		
		public AvatarSyncTask getFriendLoader() {
			if (friendLoader == null) {
				synchronized (FriendEngine.class) {
					if (friendLoader == null) {
						friendLoader = new AvatarSyncTask(friendDb);
					}
				}
			}
			
			return friendLoader;
		}

		@Override
		public ContactDetail getRecord(int abstractId) {
			DownloadTask friend = friendDb.findFriendById(abstractId);
			
			if (null == friend) {
				return null;
			}
			
			UserInfoStore userStore = new UserInfoStore();
			int listId = Math.abs(abstractId);
			AtomicBoolean isName = new AtomicBoolean();
			return userStore.buildRequest(listId, resolveDisplayName(friend, isName), isName.get());
		}
		
		/**
		 * 返回好友列表
		 */
		private Object[] snapshotFriends() {
			Collection friends = friendsById.values();
			
			if (null ==friends) return null ;
			
			friends.toArray();
			Object[] objs = null;
			try {
				objs = friends.toArray();
			} catch (Throwable t) {
				
				Logger.w("MicroMsg", new Object[] {
					t
				});
			}
			
			return objs;
		}
		
		public void setFriendVisible(long uuid, long id) {

		    DownloadTask friend = friendsById.get(id);
		    Logger.d("exCard", "setVisible");
		    if (friend == null) {
		    	Logger.d("exCard", "friend is null");
		        friend = friendDb.findFriendByTelNo(id);
		        if (friend == null) {
		        	Logger.d("exCard", "friend not in db");
		            addFriend(uuid, id, false);
		            friend = friendDb.findFriendByTelNo(id);
		        }
		    }

		    if (friend == null){
		        return ;
		    }
		    if (friend.getTelno() == 0L) {
		    	friend.setTotalSize(id);
		        friendDb.updateTelNo(friend.getCurrentSize(), id, false);
		        ContactEngine.getInstance().notifyCacheChanged();
		        Logger.d("exCard", "notifyStrangerSetVisible");
		        notifyFriendVisible(id);
		    } else{
		    	Logger.d("exCard", "not encode");
		    }
		}
		
		public synchronized void flushLoadQueue() {

			if (loadQueue.size() < 1){
		        return ;
		    }

		    DownloadTask friend = null;
		    int queueSize = loadQueue.size();
		    for (int i = 0; i < queueSize; i++) {
		    	 friend = loadQueue.get(i);
			        if (friend == null){
			    		continue;
			    	}
		        friend.prepare();
		        long friendId = 0L;
		        if (friend.getIdString() != null){
		            try {
		            	friendId = Long.valueOf(friend.getIdString());
		            }catch (Exception e) {
		            	continue;
					}
				}
		        else {
		           continue;
		        }
		        // 好友列表放入数据集合
		        friendsById.put(friendId, friend);
		        if (friend.getUuid() != 0L){
		        	uuidToId.put(friend.getUuid(), friendId);
		        }
		        else {
		        	FriendDao.setEnabled(true);
		        }
	        }

		    loadQueue.clear();
		    queueFlushed = true;
		}
		
		public String getDisplayName(long friendId) {

			String phoneNum = String.valueOf(friendId);

			DownloadTask friend = friendsById.get(friendId);
			if (friend == null) {
				List<ContactItem> abstracts = ContactEngine.getInstance().search(
						phoneNum);
				if (abstracts == null || abstracts.size() == 0) {
				    phoneNum = MsgUtil.maskPhoneNumber(PhoneFormatter.normalize(phoneNum));
				}
				return phoneNum;
			}
			return friend.getTelno() == 0L ? friend.getName() : 
				PhoneFormatter.formatLong(friend.getTelno());
		}
		
		public String resolveDisplayName(DownloadTask friend, AtomicBoolean isName) {
			if (null == friend) {
			    return null;
			}
			if (friend.getTelno() == 0L) {
			    if (isName != null){
			    	isName.set(true);
			    }
			    return friend.getName();
			}
			if (isName != null) {
				  isName.set(false);	
			}
			
			return PhoneFormatter.formatLong(friend.getTelno());
		}
		
		public void updateAdminInfo(long adminUin, long ownerUin, String adminName) {
			new AdminInfoUpdater(this, "updateAdminInfo", adminUin, ownerUin)
				.start();
		}
		
		/** 清空好友表内容
		 *
		 */
		public int clearAll(boolean deleteSpecialFriend) {

			int clearCount = 0;

			if (deleteSpecialFriend) {
				clearCount = friendDb.deleteAll();
			} else {
				clearCount = friendDb.deleteFriendsOfOtherIdTypes();
			}

			friendsById.clear();
			uuidToId.clear();
			loaded = false;
			ConfigStore presetConfig = ConfigManager.getInstance().getPresetConfig();
			presetConfig.put("HAD_FETCH_FRIEND_LIST", false);
			presetConfig.put("QXIN_FRIEND_COOKIE", "");
			
			return clearCount;
		}
		public DownloadTask findFriend(String searchNum, boolean forceRefresh,
				boolean isCached) {
			if (searchNum == null) {
				return null;
			}
			return findFriendById(PhoneFormatter.parseContactId(searchNum),
					(forceRefresh), isCached
					);
		}
		
		public DownloadTask findFriend(String searchNum) {
			return findFriend(searchNum, false);
		}
		
		public DownloadTask findFriend(String phoneNum, boolean isCache) {
			return findFriend(phoneNum, true, isCache);
		}
		public DownloadTask getSelfFriend() {
			return findFriend(AccountInfo.getInstance().getUinString());
		}
		
		public void ensureLoaded() {
			if (!loaded) {
				synchronized (dataLock) {
					if (!loaded) {
						friendsById.clear();
						uuidToId.clear();
						queueFlushed = false;
						long loadStart = System.nanoTime();
						friendDb.loadFriends(friendsById, uuidToId, 
								loadQueue);
						Logger.d("friendEngine", "friend size=", friendsById.size(),	"|time=",System.nanoTime() - loadStart);
						  loaded = true;
					}
				}
			}
		 
	    }
		
		private void startCacheLoad() {
	        new Thread(new FriendDataLoader(this), "LoadFriendCache").start();
	    }
		
		public boolean isMyNumber(String uin) {
			if (uin != null) {
				if (uin.equals("-10000")){
					return true;
				}
				return PhoneNumberUtils.compare(String
						.valueOf(GroupLimits.getInstance().getAdminInfo().phone), uin);
			}
			return false;
		}
		
		public boolean isFriend(String phoneNumber) {
			return hasFriend(phoneNumber, true);
		}
		public boolean hasFriend(String uin, boolean canJudgePerson) {
			boolean result = false;
			
			if (uin != null) {
				long id = PhoneFormatter.parseContactId(uin);
				DownloadTask abstrct = findFriendById(id, canJudgePerson);
				if (abstrct != null && !abstrct.isDeleted()){
					result = true;
				}
			}
			
			return result;
		}
		
		public boolean isFriendOrKnown(String phone) {
			return isFriend(phone) || GroupLimits.isSpecialNumber(phone);
		}
		/**
		 * 可见好友相关操作
		 */
		public boolean isVisibleFriend(String phoneNumber) {
			boolean isVisible = false;
			if (phoneNumber != null || MicroMsgEngine.getInstance().isConnected()){
				if(GroupLimits.isSpecialNumber(phoneNumber)){
					return true;
				}
				DownloadTask friend = findFriendById(PhoneFormatter.parseContactId(phoneNumber), true);
	            if (friend != null && !friend.isDeleted() && !friend.isStranger()){
	            	isVisible = true;
	            }
			}
			return isVisible;
		}
		
		public long getFriendId(long phoneNumId) {
			if (friendsById == null) {
		        return -1L;
		    }
			DownloadTask friend = friendsById.get(phoneNumId);
	        if ((friend == null) || friend.isDeleted())
	        {
	          return -1L;
	        }
	        return friend.getCurrentSize();
		}
		
		public DownloadTask getFriend(long keyId) {
			return findFriendById(keyId, false);
		}
		
		/**好友数据更新
		 * */
		public int updateDataVersion(long telno, long type, long dataVersion) {


		    Logger.e("MicroMsg", "updateDataVersionById", "mid", telno, dataVersion);

		    DownloadTask friend = friendsById.get(telno);
		    if (friend != null){
		    	friend.setDataVersion(dataVersion);
		    	 // 好友列表数据更新
		    }
		    return friendDb.updateDataVersion(type, dataVersion);
		}
		
		public DownloadTask findFriendById(long keyId, boolean ensureCache,
				boolean allowJudgePerson) {

			DownloadTask friend = friendsById.get(keyId);
			if (friend == null) {
				
				if (ensureCache) {
					ensureCacheReady();
					friend = friendsById.get(keyId);
				}
				
				if (friend == null && allowJudgePerson ) {
					    friend = friendDb.findFriendByTelNo(keyId);
				}
			}
			return friend;
		}
		
		public DownloadTask findFriendById(long phoneNum, boolean allowJudgePerson) {
			return findFriendById(phoneNum, true, allowJudgePerson);
		}
		
		/**
		 * 获取数据缓存。
		 * 
		 */
		private void ensureCacheReady() {

			if (!loaded) {
				ensureLoaded();
			}

			if (!queueFlushed || loadQueue.size() > 0) {
				flushLoadQueue();
			}
		}
		
		public DownloadTask findFriendByUuid(long uuid, boolean allowJudgePerson) {
			ensureCacheReady();
		    Long id = null;
		    
		    ConcurrentHashMap uuidMap = uuidToId;
		    if (uuidMap != null) {
		        id = (Long) uuidMap.get(uuid);
		    } else{
		        return null;
		    }
		    if (id == null){
		        return null;
		    }
		    DownloadTask friend = null;
		    if (id != 0) {
		        friend = friendsById.get(id);
		    }
		    if ((friend == null) && allowJudgePerson){
		    	friend = friendDb.findFriendByUuid(uuid);
		    }

		    return friend;
		}

		public boolean updateFriendType(long uuid, long telNo, int friendType) {
			boolean bResult = false;	
			bResult = friendDb.updateType(uuid, friendType);
			DownloadTask friend = friendsById.get(telNo);
		    if (friend != null){
		        friend.setFriendType(friendType);
		    }
		    return bResult;
		}
		
		public boolean updateFriendTypes(ArrayList uuids, List telnos, int type) {
			boolean bResult = friendDb.updateTypes(uuids, type);
			DownloadTask friend;
		    for (Iterator it = telnos.iterator(); it.hasNext();) {
		    	long id = (Long) it.next();
		        friend = friendsById.get(id);
		        if (friend != null){
		        	 friend.setFriendType(type);
		        }
		    }

		    return bResult;
		}
		
		public boolean updateFriendStatus(long uuid, long telNo, int status) {
			boolean bResult = false;
			bResult = friendDb.updateIdType(uuid, status);
			DownloadTask friend = friendsById.get(telNo);
			if (friend != null){
				friend.setThreadNum(status);
			}
		    return bResult;
		}
		
		public ArrayList getFriendsByKey(String condition) {
			return friendDb.queryFriends(condition);
		}
		
		public ArrayList toUinList(ArrayList phoneNumbers) {

			ArrayList uins = null;
			if (null == phoneNumbers) {
				return uins;
			}
			uins = new ArrayList();

			Long uin = null;
			
			for (int i = 0; i < phoneNumbers.size(); i++) {
				uin = PhoneFormatter.parseContactId((String) phoneNumbers
						.get(i));
				if ((uin != null) && uin != 0L) {
				    uins.add(uin);
				}
			}
			
			return uins;
		}
		
		
		public void addListener(FriendListListener listener) {
			if (listener == null) {
				return;
			}
			
			synchronized (listeners) {
				listeners.add(listener);
				Logger.d("listener", "add:size=" + listeners.size());
			}
		}
		
		public static FriendEngine getInstance() {
			return FriendEngineHolder.instance;
		}
		private void initComponents() {
			friendDb = new FriendDao();
			listeners = new HashSet();
			statusNotifier = new ListenerList();
			relationDb = new DiscardedFriendDao();
		}
		
		public void notifyFriendSet(HashSet keys) {
		    EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
		    eventCenter.post("globalevent_qxin", 
		        0x1b, 0, 0, keys);

		}
		
		public void notifyFriendChanged(long id) {
			if (id <= 0L){
				return;
			}
			synchronized (listeners) {
				FriendListListener listener = null;
				for (Iterator iter = listeners.iterator(); iter.hasNext();) {
					listener = (FriendListListener) iter.next();
					listener.onUpdated(id);
				}
			}
		}
		private void notifyFriendVisible(long id) {
		    synchronized (listeners) {
		    	FriendListListener listener;
		        for (Iterator it = listeners.iterator();
		             it.hasNext(); listener.onAdded(id)){
		        	listener = (FriendListListener) it.next();
		        }

		    }
		}
		
		private void notifyFriendDeleted(long id) {

		    synchronized (listeners) {
		    	FriendListListener listener;
		        for (Iterator it = listeners.iterator();
		             it.hasNext(); listener.onRemoved(id)){
		            listener = (FriendListListener) it.next();
		        }

		    }
		}
		
		public void setDisplayName(long friendId, String displayname) {
			setDisplayName(friendId, displayname, true);
		}
		
		public void setDisplayName(long friendId, String displayname,
				boolean notify) {

			if (displayname == null) {
				Logger.e("MicroMsg", "notifyUpdateDisplayName", "displayName == null");
				return;
			}

			DownloadTask friend = findFriendById(friendId, true);
			if (friend == null) {
				Logger.e("MicroMsg", "notifyUpdateDisplayName", "null == friend");
				return;
			}

			Logger.e("MicroMsg", "notifyUpdateDisplayName", "null != friend");

			friend.setDisplayName(displayname);

			List<ContactItem> contactExList = ContactEngine.getInstance().search(
					PhoneFormatter.formatLong(friendId));

			boolean isChanged = false;
			if (contactExList != null) {
				for (ContactItem contactAbstract : contactExList) {
					if (contactAbstract.isHidden()) {
						continue;
					}
					
					if (!(contactAbstract instanceof RecordEntry)) {
						continue;
					}
					
					RecordEntry contact = (RecordEntry) contactAbstract;
					
					String tmpDisplayName = contact.getDisplayName();
					if ((tmpDisplayName == null && displayname != null)
							|| (tmpDisplayName != null && !tmpDisplayName.equals(displayname))) {
						isChanged = true;
						contact.setName(displayname);
						ContactEngine
								.computePinyinKeys(contact, null);
					}
				}
			}

			if (notify && isChanged) {
				Logger.d("addFriend", "notifyUpdateDisplayName");
				ContactEngine.getInstance().notifyCacheChanged();
			}
		}
		
		public int deleteRemoteFriends(ArrayList uinList) {
			int deleteCount = 0;
			QXinManager qxinManager = (QXinManager) ServiceLocator.getService("QXinManager");

			if (qxinManager == null) {
				return deleteCount;
			}

			AccountState config = qxinManager.getSessionState();
			if (config == null) {
				return deleteCount;
			} else if (uinList != null && uinList.size() > 0) {
				AtomicInteger exceptionRef = new AtomicInteger();
				SessionSettings presetConfig = new TpfConfig(AppContext.context);
				deleteCount = new PhoneSyncClient(config)
						.syncDeleteContacts(AppContext.context, 
								presetConfig.getNickname(), 
								uinList, 
								exceptionRef);
				if (exceptionRef.get() != 0) {
					deleteCount = -2;
				}
			}

			return deleteCount;
		}
		
		public int batchAddFriends(ArrayList idList) {
			
			int count = 0;
			
			if(idList == null) {
				return count;
			}
			
			DownloadTask friend;
			QxinId tmpId;
			ArrayList keys = new ArrayList();
			ArrayList uins = new ArrayList();
			long uin = 0;
			boolean isExistLocal = false;
			for(int i = 0; i < idList.size(); i++) {
				tmpId = (QxinId) idList.get(i);
				uin = ConvertUtil.parseLong(tmpId.getId());
				if (0 != uin) {
					friend = getFriend(uin);
					isExistLocal = getInstance().updateRelation(uin, tmpId.getUuid(), 5);
					if (friend == null) {
						if (ContactCallUtils.isFavoriteNumber(PhoneFormatter.normalize(tmpId.getId())) || isExistLocal) {
							friend = addFriend(tmpId.getUuid(), uin, false);
						} else {
							friend = addFriend(5, ID_TYPE.ID_MB, tmpId.getUuid(), uin, false, false, true, false);
							dirty = true;
						}
					} else {
						if (friend.isStranger() && friend.canUpgrade() && !isExistLocal) {
							friend.setFriendType(5);
							friend.setMayKnow(true);
							keys.add(friend.getCurrentSize());
							uins.add(uin);
							dirty = true;
						}
					}
					if(friend != null) {
						count++;
					}
				}
			}
			if (dirty) {
				ToolsTabTipsManager.getInstance().loadDataAsync(2);
			}
			if (keys.size() > 0) {
				updateFriendTypes(keys, uins, 5);
				ToolsTabTipsManager.getInstance().loadDataAsync(2);
			}
			if(count > 0) {
				Logger.d("addFriend", "batchAddFriend|count=", count);
				ContactEngine.getInstance().notifyCacheChanged();
			}
			return count;
		}
		
		public int batchAddFriends2(ArrayList list){
			return addFriendsBatch(list, true, false, true);
		}
		
		public int addFriendsBatch(ArrayList qxinIdList, boolean fromSync,
				boolean notifyFriendEngine, boolean notifyContactEngine) {
			Logger.d("addFriend", "batchAddFriend enter");
			long phoneNumber = 0;
			DownloadTask friend;
			QxinId tempQxinId;
			int count = 0;
			if (qxinIdList != null) {
				for (Iterator iter = qxinIdList.iterator(); iter.hasNext();) {
					 tempQxinId = (QxinId) iter.next();
					phoneNumber = ConvertUtil.parseLong(tempQxinId
							.getId());
					if ( 0 != phoneNumber) {
						if(ContactCallUtils.isFavoriteNumber(
								PhoneFormatter.normalize(
										tempQxinId.getId())) 
										|| !fromSync) {
							friend = addFriend(
									ID_TYPE.ID_MB,
									tempQxinId.getUuid(), 
									phoneNumber, 
									fromSync, 
									notifyFriendEngine, 
									notifyContactEngine, 
									false
									);
						} else {
							friend = addFriend(6, 
								ID_TYPE.ID_MB,
								tempQxinId.getUuid(), phoneNumber, 
								fromSync, 
								notifyFriendEngine, 
								true, 
								false);
							dirty = true;
						}
						if(friend != null) {
							count++;
						}
					}
				}
				if (dirty) {
					ToolsTabTipsManager.getInstance().loadDataAsync(2);
				}
				if(count > 0) {
					Logger.d("addFriend", "batchAddFriend|count=", count);
					ContactEngine.getInstance().notifyCacheChanged();
				}
			}
			Logger.d("addFriend", "batchAddFriend leave, count = ", count);
			return count;
		}
		
		public DownloadTask addFriend(long uuid, long userId, boolean fromSync) {
			return addFriend(ID_TYPE.ID_MB, uuid, userId, 
					false, false, false, fromSync);
		}
		
		public DownloadTask addFriend(ID_TYPE identityType, long uuid, long userId,
				boolean fromSync) {
			return addFriend(identityType, uuid, userId, 
					false, false, false, fromSync);
		}
		
		public DownloadTask addFriend(ID_TYPE identityType, long uuid, long userId,
				boolean fromSync, boolean mayKnowFlag, 
				boolean notifyFriendEngine, boolean notifyContactEngine
				) {
			return addFriend(0, identityType, uuid, userId, fromSync, mayKnowFlag, notifyFriendEngine, 
			        notifyContactEngine);
		}
		
		public DownloadTask addFriend(int friendType, ID_TYPE identityType,
				long uuid, long userId, boolean isMerged, boolean fromSync,
				boolean mayKnowFlag, boolean notifyContactEngine) {
			
			ensureCacheReady();

			String displayName = null;
			boolean isModified = false;

			DownloadTask friend = friendsById.get(userId);
			
			if (friend == null || friendType == 4) {
				
				displayName = PhoneFormatter.formatLong(userId);
				
				List<ContactItem> contactList = ContactEngine.getInstance()
						.findContacts(displayName, true);

				friend = new DownloadTask();

				friend.setStartOffset(uuid);
				friend.setThreadNum(identityType.value());
				
				boolean contactStatus = false;
				if (isMerged || (contactList != null && contactList.size() >= 1)) {
					contactStatus = true;
				}
				
				if (contactStatus) {
				    friend.setTotalSize(userId);
				} else {
				    friend.setTotalSize(0L);
				    friend.setUrl(TextHelper
							.bytesToHexString(TextHelper
									.encryptToBytes(String.valueOf(userId))));
					friend.setFileName(displayName);
					friend.setContentType(MsgUtil
							.maskPhoneNumber(displayName));
				}
				
				if (fromSync) {
					friend.setSource(1);
				}

				friend.setFriendType(friendType);

				friend.setMayKnow(mayKnowFlag);
				
				DownloadTaskCopy downloadDbTask = DownloadTaskCopy.copyOf(friend);
                downloadDbTask.setStartOffset(uuid);
                downloadDbTask.setThreadNum(identityType.value()); // 标识类型
                downloadDbTask.setTitle(String.valueOf(userId));

				long id = friendDb.insertFriend(downloadDbTask);
				if (id > 0) {
					friend.setCurrentSize(id);
					if (mayKnowFlag) {
						newFriendPending = true;
					}
					friendsById.put(userId, friend);
					if (uuid > 0L) {
						uuidToId.put(uuid, userId);
					}
					isModified = true;
				}

				if (contactList != null && friendType != 4) {
					for (ContactItem contact : contactList) {

						contact.setHasFriend(true);
						contact.setMayKnow(mayKnowFlag);

						List<TagItem> phoneTagList = contact.getNumbers();
						for (TagItem phoneTag : phoneTagList) {
							if (phoneTag.text == null) {
								continue;
							}

							if (PhoneFormatter.parseContactId(phoneTag.text) == userId) {
								phoneTag.matched = true;
							}
						}
					}
				}
				
			} else if (isMerged && friend != null && friend.isStranger()) {
				setFriendVisible(uuid, 
						userId);
				if (friendDb.updateTelNo( 
						friend.getCurrentSize(), userId, mayKnowFlag) > 0) {
					friend.setTotalSize(userId);
					friend.setMayKnow(mayKnowFlag);
					if (mayKnowFlag) {
						newFriendPending = true;
					}
					friend.setUrl(null);
					friend.setContentType(null);
					isModified = true;
				}
			}

			if (isModified && notifyContactEngine) {
				Logger.e("addFriend", "addFriend|notifyContactEngine");
				ContactEngine.getInstance().notifyCacheChanged();
			}

			return friend;
		}
		
		private boolean checkAndSyncFriends(ArrayList qxinIds, 
				boolean obtainPersonalSig) {

			if (qxinIds == null || qxinIds.size() == 0) {
				return true;
			}

			AtomicReference resultRef = new AtomicReference();
			int ret = MicroMsgEngine.getInstance().uploadList(qxinIds, resultRef);
			if (ret < 0) {
				return false;
			}

			ArrayList newQxinIdList = (ArrayList) resultRef.get();
			boolean updated = updateSignaturesByUuid(newQxinIdList, obtainPersonalSig);
			if (updated) {
				EventPoster.getInstance().post(7, 0, null);
			}
			return updated;
		}
		
		public boolean addFriendsFromQxin(QXinManager qxin,
	            ArrayList qxinIds) {
			if (qxinIds == null || qxinIds.size() == 0) {
				return false;
			}

			if (!checkAndSyncFriends(qxinIds, false)) {
				return false;
			}

			if (!uploadFriendList(qxin, qxinIds)) {
				return false;
			}

			return true;
		}
		
		
		public boolean syncAllFriends(QXinManager qxin) {

			FriendDao dao = FriendDao.create();
			ArrayList allFriends = dao.getLocalMMFriendIds();

			if (allFriends == null || allFriends.size() == 0) {
				return true;
			}

			return addFriendsFromQxin(qxin, allFriends);
		}
		
		
		private boolean uploadFriendList(QXinManager qxin, 
				ArrayList qxinIds) {
			if (qxin == null) {
			    return false;
			}
			if (qxinIds == null) {
				return false;
			}
			
			QXinManager m_qxinManager = qxin;

			OldQxinHandler qxinQQ = (OldQxinHandler)m_qxinManager.getHandler(0);
			int ret = qxinQQ.addFriends(m_qxinManager.getSeqNo(), qxinIds);	
			ret = ret < 0 ? -1000 : 0;
			if (ret < 0) {
				return false;
			}

			ArrayList netWorkFriends = PhoneFormatter.toLongIds(qxinIds);
			if (netWorkFriends == null) {
				return true;
			}

			FriendDao dao = FriendDao.create();
			return dao.updateLocalMMFriendToNetworkMMFriend(netWorkFriends);
		}
		public boolean updateFriendRank(long uuid, int rank, long timestamp) {
			DownloadTask friend = findFriendById(
					uuid, true);
			if(friend == null) {
				return false;
			}

			FriendDao dao = FriendDao.create();
			boolean bReustl = dao.updateExchangeStatus(friend.getCurrentSize(), rank, timestamp);
			if (bReustl == true) {
				friend.setRank(rank);
				friend.setRankTime(timestamp);
			}
			return bReustl;
		}
		public void markNewFriendsRead() {
			if (!newFriendPending) {
				return;
			}

			if (!MicroMsgEngine.getInstance().isConnected()) {
				return;
			}

			synchronized (dataLock) {
				if (!newFriendPending) {
					return;
				}
				newFriendPending = false;
				new MarkNewFriendsThread(this, "markAllNewQxinFriendAsOld")
						.start();
			}
		}
		public int getNewMayKnowCount() {
			Object[] dataList = snapshotFriends();
			if (dataList == null) {
				return 0;
			}

			boolean found = new PluginManager(AppContext.context).isPluginInstalled("com.tencent.qqphonebook.plugin.pengyounet");
			ArrayList keys = new ArrayList(0);

			int totalCount = 0;
			boolean countModified = false;
			for (Object dataMember : dataList) {
				if (dataMember == null) {
					continue;
				}

				DownloadTask abstrct = (DownloadTask) dataMember;

				if ((isMayKnowCandidate(abstrct))) {
					abstrct.setFriendType(6);
					keys.add(abstrct.getCurrentSize());
					Logger.d("MayKnow", "getAllNewMayKnowFriendConut change type id", abstrct.getCurrentSize(), " phone", abstrct.getTelno());
					countModified = true;
				}

				if (abstrct.isMayKnow() && abstrct.isNew()
						&& !StringUtils.isEmpty(abstrct.getReason())) {

					if (!found && abstrct.isCardOnly()) {
						continue;
					}

					dirty = true;
					totalCount++;
				}
			}

			if (countModified) {
				WorkerThreadPool runtime = AppRuntime.getCoreConfig();
				runtime.execute(new FriendListSaveTask(this, keys));
			}

			return totalCount;
		}
		
		private boolean isMayKnowCandidate(DownloadTask abstrct) {
			return (!abstrct.isStranger()
					&& !abstrct.isBlocked()
					&& !abstrct.isIgnored()
					&& !abstrct.isCardOnly() 
					// 不能跟自己匹配
					&& !(abstrct.getTelno() == AccountInfo.getInstance()
							.getQxinId())

					&& !ContactCallUtils.isFavoriteNumber(""
							+ abstrct.getTelno())

					);
		}

		public boolean markFriendsRead(List keys) {
			FriendDao facade = FriendDao.create();
			boolean result = facade.deleteFriends(keys, 4);
			if (result == true) {
				startCacheLoad();
				EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
				eventCenter.post("globalevent_read_status",
						0xe, 0, 0, null);
			}
			return result;
		}
		private void resetAllFriendFlags(boolean dataFiltered) {
			Object[] dataList = snapshotFriends();
			if (dataList == null) {
				return;
			}

			for (Object dataMember : dataList) {
				if (dataMember == null) {
					continue;
				}

				DownloadTask abstrct = (DownloadTask) dataMember;
				if (dataFiltered && abstrct.isNew()) {
					abstrct.setMayKnow(false);
				} else {
					abstrct.setMayKnow(false);
				}
			}
		}
		
		private int updateContactDisplayName(long abstractId, String displayName) {
			int contactCount = 0;

			List<ContactItem> contacts = ContactEngine.getInstance().search(""+abstractId);
			if (contacts == null) {
				return contactCount;
			}
			for (ContactItem contact : contacts) {
				if (contact == null) {
					continue;
				}
				contactCount++;
				contact.setSignature(displayName);
			}

			return contactCount;
		}
		
		private int updateContactFlag(String key, boolean special) {
			int contactCount = 0;

			List<ContactItem> contacts = ContactEngine.getInstance().search(key);
			if (contacts == null) {
				return contactCount;
			}
			for (ContactItem contact : contacts) {
				if (contact == null) {
					continue;
				}
				contactCount++;
				contact.setSpecial(special);
			}
			return contactCount;
		}
		
		
		public boolean updateSignaturesByUuid(ArrayList usSigList,
				boolean notifyContactEngine) {

			if (usSigList == null) {
				return false;
			}
			int count = usSigList.size();
			if (count == 0) {
				return true;
			}

			long[] uuids = new long[count];
			String[] signatures = new String[count];
			HashSet notifySet = new HashSet();

			PSigItem sigItem = null;
			
			for (int index = 0; index < count; index++) {

				sigItem = (PSigItem) usSigList.get(index);
				if (sigItem == null) {
					continue;
				}

				uuids[index] = sigItem.userId.uuid;
				signatures[index] = sigItem.signature;

				Long userId = uuidToId.get(sigItem.userId.uuid);
				if (userId == null) {
					continue;
				}
				
				DownloadTask friend = friendsById.get(userId);
				if (friend == null) {
					continue;
				}
				friend.setSignature(sigItem.signature);
				
				updateContactDisplayName(userId, sigItem.signature);
				notifySet.add(friend.getCurrentSize());//通知好友列表UI更新
			}

			if (notifyContactEngine) {
				Logger.d("addFriend", "batchUpdateUserSignatureByUuid|notifyContactCacheReloadedObservers");
				ContactEngine.getInstance().notifyCacheChanged();
			}

			if (friendDb.updateUserSignatures(uuids,
					signatures) >= 0) {
				notifyFriendSet(notifySet);//通知实体视图更新
				return true;
			} else {
				return false;
			}
		}
		
		public boolean updateSignatureById(long uuid, String sig) {

			boolean isSuccess = false;
			if (friendDb.updateUserSignature(uuid, sig) >= 0) {
				isSuccess = true;
			} else {
				isSuccess = false;
			}

			if (!isSuccess) {
				return isSuccess;
			}

			Long userId = uuidToId.get(uuid);
			if (userId == null) {
				return isSuccess;
			}

			DownloadTask friend = friendsById.get(userId);
			if (friend == null) {
				return isSuccess;
			}
			friend.setSignature(sig);

			updateContactDisplayName(userId, sig);

			HashSet notifySet = new HashSet();
			notifySet.add(friend.getCurrentSize());// 通知实体视图更新
			notifyFriendSet(notifySet);

			return isSuccess;
		}
		public synchronized boolean batchUpdatePInfoByUuid(ArrayList uinfoList,
				boolean notifyContactEngine) {
		    if(uinfoList == null) {
		        return true;
		    } else {
		        int count = uinfoList.size();
		        if(count == 0) {
		            return true;
		        } else {
		            long uuids[] = new long[count];
		            boolean support[] = new boolean[count];
		            HashSet notifySet = new HashSet();
		            int i = 0;
		            for(Iterator it = uinfoList.iterator(); it.hasNext();) {
		                ItemWrapper userInfo = (ItemWrapper) it.next();
		                if(userInfo == null) {
		                    continue;
		                }
		                switch (userInfo.type) {
		                case RICHFLAGS:
		                    RichItem richInfo = userInfo.richInfo;
		                    uuids[i] = richInfo.id.getUuid();
		                    support[i] = richInfo.hasAbility();

		                    Long id = uuidToId.get(Long.valueOf(richInfo.id.getUuid()));
		                    boolean supportVoip = support[i];
		                    if (id != null && friendsById.get(id) != null) {
		                        DownloadTask friend = friendsById.get(id);
		                        friend.setSupportVoip(supportVoip);
		                        
		                        if (13510764916L == id.longValue()) {
		                            Logger.d("pinfo", "batchUpdatePInfoByUuid()", "support", Boolean.valueOf(supportVoip));
		                        }
		                        updateContactFlag(PhoneFormatter.formatLong(id.longValue()), supportVoip);

		                        notifySet.add(friend.getCurrentSize());
		                    }
		                    
		                    i ++;
		                    break;
		                }
		            }

		            if(notifyContactEngine) {
		                Logger.d("pinfo", "batchUpdatePInfoByUuid|notifyContactCacheReloadedObservers|size=", count);
		                ContactEngine.getInstance().notifyCacheChanged();
		            }

		            if(friendDb.batchSupportVoipByUuid(uuids, support, i) >= 0) {
		                notifyFriendSet(notifySet);
		                return true;
		            } else {
		                return false;
		            }
		        }
		    }
		}
	
		public boolean updateSupportById(long uuid, boolean support) {

			boolean isSuccess = false;
			if (friendDb.updateSupportVoipByUuid(uuid, support) >= 0) {
				isSuccess = true;
			} else {
				return false;
			}

			Long id = uuidToId.get(uuid);
			if (id == null) {
				return isSuccess;
			}

			DownloadTask friend = friendsById.get(id);
			if (friend == null) {
				return isSuccess;
			}
			friend.setSupportVoip(support);
			updateContactFlag(PhoneFormatter.formatLong(id), support);

			HashSet notifySet = new HashSet();
			notifySet.add(friend.getCurrentSize());// 通知实体视图更新
			notifyFriendSet(notifySet);
			return isSuccess;
		}
	
		
		public int syncUserInfoData(ArrayList types, ArrayList contents,
				boolean isImport, boolean isOldQxinUser, boolean searchQXinServer,
				byte[] passwd, TransferProgressListener listener, ProgressInfo progress) {

			int result = -1;

			HashMap infomap = new HashMap();
			UserRecord record = new UserRecord();
			record.infos = infomap;

			boolean flag = false;

			int type;

			for (Iterator it = types.iterator(); it.hasNext();) {
				type = (Integer) it.next();
				if (type == 1) {
					flag = true;
				}

			}
			if (flag) {
				boolean noPasswd = false;
				if (isImport) {
					if (passwd == null && isOldQxinUser) {
						noPasswd = true;
					} else if (passwd == null && !isOldQxinUser) {
						isImport = false;
					}

					if (progress == null) {
						progress = new ProgressInfo();
					}

					MicroMsgEngine engine = MicroMsgEngine.getInstance();
					result = engine.sendPacket(record, isImport, searchQXinServer,
							noPasswd, passwd, progress, listener);

					if (result != 0) {
						Logger.e("MicroMsg", "MicroMsgEngine::syncSendUserInfoData, ResultCode.S_OK != result", "result", result);
						return result;
					}

				} else {
					if (types.size() == 1) {
						Logger.e("MicroMsg", "MicroMsgEngine::syncSendUserInfoData, dbTypes.size() == 1");
						return 0;
					}
				}
			}

			for (int i = 0; i < types.size(); i++) {
				type = (Integer) types.get(i);
				String value = (String) contents.get(i);

				if (type != 1) {
					Logger.d("saveItemData", "type", type, "content", value);
					String oldValue = (String) record.infos.get(UserInfoStore
							.toProtocolType(type));

					if (oldValue == null) {
						oldValue = "";
					} else {
						oldValue += "\u0001";
					}

					String newValue = oldValue + value;

					int protocolType = UserInfoStore.toProtocolType(type);
					record.infos.put(protocolType, newValue);

				}
			}

			ProgressInfo synProgress = new ProgressInfo();
			MicroMsgEngine engine = MicroMsgEngine.getInstance();
			result = engine.sendPacket(record, false, false, false, null,
					synProgress, null);

			return result;
		}
		public int deleteFriend(int id) {
			int result = -1000;

			if (!MicroMsgEngine.getInstance().isEmpty()) {
				Logger.d("DELFRIEND", "! logined");
				result = -101;
			} else {

				ArrayList qxinList = new ArrayList();

				String phone = null;
				long keyId = 0;

				ContactItem contactAbstract = ContactEngine.getInstance()
						.getContact(id);
				if (contactAbstract == null) {
					Logger.d("DELFRIEND", "null == contactAbstract");
				} else {

					List phoneList = contactAbstract.getNumbers();
					ArrayList tagPhoneList = null;
					if (phoneList != null) {
						tagPhoneList = new ArrayList();
						for (Iterator iter = phoneList.iterator(); iter
								.hasNext();) {
							TagItem tagItem = (TagItem) iter.next();
							if (tagItem.text != null) {
								tagPhoneList.add(tagItem.text);
							}
						}

					}

					DownloadTask friend = null;
					if (tagPhoneList != null) {
						for (Iterator iter = tagPhoneList.iterator(); iter
								.hasNext();) {
							phone = (String) iter.next();
							if (phone == null) {
								continue;
							}

							keyId = PhoneFormatter.parseContactId(phone);

							if (keyId == 0
									|| keyId == AccountInfo.getInstance()
											.getQxinId()) {
								continue;
							}

							friend = friendsById.get(keyId);
							if (friend == null) {
								continue;
							}

							long uuid = friend.getUuid();

							if (friend != null) {
								friend.setDataVersion(0L);
								qxinList.add(QxinId.fromMbUin(keyId, uuid));

								friendDb
										.updateDataVersion(
												friend.getCurrentSize(), 0);

								friendDb.maskTelNo(friend);

							}
						}
					}

					boolean sync = removeFromServer(qxinList);

					if (sync) {
						result = 0;
					} else {
						result = -101;
					}

					if (result < 0) {
						Logger.d("DELFRIEND", "delRemoteMicroFriends,res:", result);
						return result;
					}

					if (result >= 0) {
						for (Iterator iter = qxinList.iterator(); iter
								.hasNext();) {
							QxinId mFriendId = (QxinId) iter.next();
							result = friendDb
									.encryptStoredTelNo(mFriendId
											.getIdAsLong());
							if (result < 0) {

								return result;
							} else {

								notifyFriendDeleted(mFriendId
										.getIdAsLong());
							}
						}

						if (friend != null) {
							UserInfoStore infoStore = new UserInfoStore();
							infoStore.countByFriend(friend.getCurrentSize());
						}

						result = ContactEngine.getInstance().deleteContact(id);
						if (result >= 0) {
							result = 0;
						} else {
							result = -1000;
						}
						Logger.d("DELFRIEND", "deleteContact,res:", result);
					}

				}
			}
			return result;
		}
		
		private boolean removeFromServer(ArrayList idList) {
			return idList == null || idList.size() <= 0
					|| MicroMsgEngine.getInstance().deleteList(idList) > 0;
		}
		public int updateFriendInfos(ArrayList qxinIds) {
			int count = 0;
			
			if (qxinIds == null){
				return count;
			}
			DownloadTask friend;
			QxinId tmpId;
			for (Iterator iter = qxinIds.iterator(); iter.hasNext();) {
				tmpId = (QxinId) iter.next();

				if (tmpId == null) {
					continue;
				}

				friend = findFriendById(
						tmpId.getIdAsLong(), true);
				
				if (friend == null) {
					continue;
				}
				
				long uuids = tmpId.getUuid();
				friend.setStartOffset(uuids);
				friend.setThreadNum(tmpId.getType().value());
				
				friendDb.updateFriendIdInfoById(friend.getCurrentSize(), 
						friend.getUuid(), tmpId.getType().value(), tmpId.getId());

				uuidToId.put(friend.getUuid(),
						tmpId.getIdAsLong());

				count++;
			}
			return count;
		}
		
		 public boolean isCacheLoaded() {
		        return FriendDao.getEnabled();
		}
		 
		 public void markCacheStale() {
		        FriendDao.setEnabled(false);
		 }
		public ArrayList getLocalFriendUins() {
			ArrayList uins = null;
			if (!isCacheLoaded()) {
				return uins;
			}
			ensureLoaded();
			
			Object[] dataList = snapshotFriends();
			if (dataList == null) {
				return uins;
			}

			int length = dataList.length;
			uins = new ArrayList();
			for (int i = 0; i < length; i++) {
				DownloadTask friend = (DownloadTask) dataList[i];
				if (friend == null){
					continue;
				}
				if (friend.getUuid() != 0L){
					continue;
				}
				  if (friend.getTelno() == 0L){
					   uins.add(PhoneFormatter.parseContactId(friend
								.getIdString()));
				  }
				  else {
					  uins.add(PhoneFormatter.parseContactId(ConvertUtil
								.longToString(friend.getTelno())));
				}
			}

			return uins;
		}
		
		public boolean isSpecialFriend(long userId) {
			DownloadTask friend = friendsById.get(userId);
			boolean result = false;
			if (friend != null && friend.getFriendType() == 4) {
				result = true;
			}
			return result;
		}
		
		public void addStatusListener(ListCallback listener) {
			statusNotifier.addListener(listener);
		}
		
		public void removeStatusListener(ListCallback listener) {
			statusNotifier.removeListener(listener);
		}
		public void setPendingStatusList(List qxinIds) {
			pendingStatusList = qxinIds;
		}
		
		public void clearPendingStatus() {
			pendingStatusList = null;
		}
		
		public void flushPendingStatus() {
			buildStatusUpdates(pendingStatusList);
		}
		
		public List buildStatusUpdates(List qxinIds) {
			List sessions = null;
			if (qxinIds == null) {
				return sessions;
			}
			sessions = new ArrayList();

			DownloadTask friend = null;
			for (QxinId qxinId : (List<QxinId>) qxinIds) {
				if (qxinId == null) {
					continue;
				}

				if (qxinId.getUuid() == 0) {
					long telno = qxinId.getIdAsLong();
					if (0 == telno) {
						continue;
					}
					friend = findFriendById(telno, false);
					if (friend != null) {
						qxinId.setUuid(friend.getUuid());
					}
				} else {
					friend = findFriendByUuid(qxinId.getUuid(), false);
				}

				if (friend == null) {
					continue;
				}
				ByteFlags session = friend
						.getSettings();

				int mask = session.getMask();
				if (mask == 0) {
					continue;
				}

				IdSession mFSession = new IdSession();
				mFSession.setUserId(qxinId);

				mFSession.setSession(session);

				sessions.add(mFSession);
			}
			WorkerThreadPool runtime = AppRuntime.getCoreConfig();
			runtime.execute(new FriendListAddTask(this,
					qxinIds));

			return sessions;
		}
		
		void notifySmartStatusChange(ArrayList statuses, boolean buildUpdates) {
			if ((statuses == null) || statuses == null) {
				return;
			}

			if (buildUpdates) {
				for (Iterator iter = statuses.iterator(); iter
						.hasNext();) {
					IdSession session = (IdSession) iter
							.next();
					if (session == null) {
						continue;
					}

					QxinId qxinId = session.getUserId();
					if (qxinId == null) {
						Logger.w("MicroMsgFriendEngine", "null == qxinId", "notifyMFriendSmartStatusChange");
						continue;
					}

					if (session.getSession() != null) {
						ByteFlags mFriendSetting = session.getSession();
						mFriendSetting.getState();
						mFriendSetting.getMask();

						Logger.d("SMARTSTATUS", "smartStatusChange", "uuid", qxinId
								.getUuid(), "id", qxinId.getId(), session
								.getSession().getState(),
								session.getSession().getMask(), session.getSession()
										.getExtra());
					}

					DownloadTask friend = findFriendByUuid(qxinId.getUuid(), false);

					if (friend != null) {
						friend.setSettings(session.getSession());
					}

				}
			}

			if (statuses.size() > 0) {
				statusNotifier.notifyListeners(statuses);
			}
		}
		
		private IdSession buildSmartStatus(DownloadTask friend) {
			if (friend == null) {
				return null;
			}
			friend.getSettings().setMask((byte) 0);
			
			friend.getSettings().setExtra((byte) 4);
			
			IdSession status;
			
			if (friend.getTelno() > 0) {
				
				status = new IdSession(
						QxinId.fromMbUin(
								friend.getTelno(), 
								friend.getUuid()), 
						friend.getSettings());
			} else {
				status = new IdSession(
						QxinId.fromStringKey(
								friend.getIdString(), 
								friend.getUuid()), 
						friend.getSettings());
			}
			
			return status;
		}
		
		final void reportPendingStatus() {
			if (pendingStatusList == null) {
				return;
			}

			List qxinIds = pendingStatusList;
			ArrayList statuses = new ArrayList();

			DownloadTask friend = null;
			IdSession status = null;

			for (Iterator iter = qxinIds.iterator(); iter.hasNext();) {
				QxinId qxinId = (QxinId) iter.next();
				if (qxinId == null) {
					continue;
				}

				friend = findFriendByUuid(qxinId.getUuid(), false);

				if (friend == null) {
					continue;
				}

				if (friend.getSettings() == null) {
					continue;
				}

				if (friend.getSettings().getMask() == 0) {
					continue;
				}

				status = buildSmartStatus(friend);

				if (status != null) {
					statuses.add(status);
				}
			}

			if (statuses.size() > 0) {
				notifySmartStatusChange(statuses, false);
			}
		}
		
		public void forceReportStatus() {
			reportPendingStatus();
		}
		
		public void clearListenedStatus() {
			if (pendingStatusList != null) {
				new DelayedCheckThread(this,
						"clearListenedMFriendStatusThread").start();
			}
		}
		
		public boolean updateRelation(long phoneNumber, long uuid, int type) {
			return relationDb.isDiscarded(phoneNumber, uuid, type);
		}
}
