/*
 * Maps private text messages between the sync framework's MessageSource records and rows of the
 * "private_sms" table, reached through the inherited provider. Incoming records go through
 * getContentValues2, which reads tagged parts (FOLDER, SENDER, SENDDATE, INFORMATION) into column
 * values and resolves a thread id. Outgoing rows go through getSmsEntity, which rebuilds those
 * parts and adds a SENDNAME looked up from contacts. Column positions are cached in fields from
 * the first cursor that has every required column, and later reads reuse them. Thread ids queued
 * in threadIds by adds and updates are consumed only by the batch add, which calls
 * deleteThreadRecords on each one after all inserts and then clears the set.
 */
package com.tencent.qqphonebook.component.plugin.privatemsg.storage;

import android.content.ContentValues;
import android.util.SparseArray;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao.ENUM_IDaoReturnValue;
import com.tencent.tccsync.ITccSyncDbAdapter.OperationReturnValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.PrivateMessageEntity;
import unnamed.PrivateMsgDao;
import unnamed.AppContext;
import unnamed.MessageSource;
import unnamed.FilterType;
import unnamed.MessagePart;
import unnamed.DeviceBuildInfo;
import unnamed.FileLogger;
import unnamed.Logger;
import unnamed.SafeCursor;
import unnamed.ContactEngine;
import unnamed.ContactDetail;
import unnamed.PhotoCache;
import unnamed.SyncTank;

public class PrivateMsgSyncDao extends PrivateMsgDao implements IDao {

    private String TAG = "PrivateMsgSyncDao";

    /**
     * Column positions filled in by initColumnIndexes; each stays -1 until a cursor has been seen,
     * and every later getSmsEntity call reads rows through them.
     */
    private int idIndex = -1; 
	private int readIndex = -1;
	private int addressIndex = -1;
	private int bodyIndex = -1;
	private int typeIndex = -1;
	private int protocolIndex = -1;
	private int threadIdIndex = -1;
	private int dateIndex = -1; 
	private int personIndex = -1;
	private int statusIndex = -1;
	private int replyPathPresentIndex = -1;
	private int subjectIndex = -1;
	private int serviceCenterIndex = -1;
	private int lockedIndex = -1;

	/**
	 * Becomes true only when all required columns were found. Once it is true, initColumnIndexes
	 * never looks at a cursor again, so any later cursor is read with the positions cached from
	 * the first one.
	 */
	private boolean columnsReady = false;
	
	// thread ids of added non-draft messages, processed after a batch add
	Set threadIds = new HashSet();
	
	/**
	 * Two-way mapping between the stored type number and the folder name used in parts: 1 is
	 * INBOX, 2 is SENT, 3 is DRAFT. Any other number or name makes the message be rejected, both
	 * when reading rows and when converting incoming records.
	 */
	private SparseArray folderNames ;
	private HashMap folderTypes;
	
	/**
	 * Receives the sender address of each non-draft message converted by getContentValues2.
	 */
	private SyncTank addressHelper;

    public PrivateMsgSyncDao() {
        super();
        addressHelper = SyncTank.getInstance(AppContext.context);
        initFolderMaps();
    }
    
    private void initFolderMaps() {
		folderNames = new SparseArray();
		folderTypes = new HashMap();
		folderNames.put(1, "INBOX");
		folderNames.put(2, "SENT");
		folderNames.put(3, "DRAFT");
		folderTypes.put("INBOX", 1);
		folderTypes.put("SENT", 2);
		folderTypes.put("DRAFT", 3);
	}
    
    /**
     * Rewinds the message and walks its parts, each keyed by the tag at index 0 with its value at
     * index 2. Returns null when the rewind fails, the folder name is unknown, or no SENDER part
     * with a value was found; "read" is always set to "1". Part order matters: a SENDER that comes
     * before any FOLDER part stores an empty address column, just like a draft, though its address
     * is still used for the thread. For example, FOLDER "SENT" followed by SENDER "123" gives type
     * "2" and address "123".
     */
    private ContentValues getContentValues2(MessageSource message) {
        if (null == message) {
            return null;
        }

        if(!message.rewind()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("read", "1");

        boolean isSuccess = false;
        boolean isDraft = false;
        String address = null;
        Integer typeVal = null;
        // Walks every part; a part with an empty value is skipped but still advances the cursor.
        // A null part is skipped as well, and the cursor still advances past it.
        while (!message.isAtEnd()) {
            MessagePart part = message.readRow();
            if (null != part ) {
                String content = part.getValue(2);
                if (content == null || content.length() == 0) {
                	message.advance();
                	continue;
                }
                // A part whose tag at index 0 is null throws here; add then returns null and
                // update returns ACTION_FAILED through their catch blocks.
                if (part.getValue(0).equals("FOLDER")) {
					typeVal = (Integer) folderTypes.get(content);
					if (typeVal == null) {
						return null;
					}
					
					FileLogger.info(TAG, "getContentValues(), type = " + typeVal);
					if (typeVal == 1 || typeVal == 2 || typeVal == 3) {
						if (typeVal == 3) {
							isDraft = true;
						}
						values.put("type", typeVal.toString());
					} else {
						return null;
					}
					
				} else if (part.getValue(0).equals("SENDER")) {
	
					if(content == null || "".equals(content)){
						values.put("address","");
					} else if (typeVal == null || typeVal.intValue() == 3) {
						values.put("address","");
						address = content;
					} else {
						values.put("address", content);
						addressHelper.addItem(content);
						address = content;
					}
					// Only a SENDER part with a value marks the conversion as successful; FOLDER,
					// date and body parts are all optional.
					isSuccess = true;
				} else if (part.getValue(0).equals("SENDDATE")) {
					// DeviceBuildInfo.parseTime turns the part text into the numeric date column;
					// getSmsEntity uses formatTime for the reverse direction.
					values.put("date", Long.valueOf(DeviceBuildInfo.parseTime(content)).toString());
				} else if (part.getValue(0).equals("INFORMATION")) {
					values.put("body", content);
		
				} 
            }
            message.advance();
        }
        if (!isSuccess) {
            return null;
        }
        
        HashSet set = new HashSet();
        if( null != address ) {
        	set.add(address);
        }
        // The inherited getOrCreateThreadId receives a set holding the one sender address.
        long threadId = getOrCreateThreadId(set);
        // The batch add sets threadIds to null after processing it, so the set is created again
        // here for the next message.
        if (threadIds == null) {
        	threadIds = new HashSet();
        }
        // The thread id is queued so the batch add can process it once all inserts finish; drafts
        // are taken out again just below only if they queued it, so a draft never queues its thread.
        boolean queued = threadIds.add(Long.valueOf(threadId));
        values.put("thread_id", Long.valueOf(threadId));
        if(isDraft && queued){
        	threadIds.remove(Long.valueOf(threadId));
        }
        return values;
    }

    /**
     * Inserts one converted message. A non-empty message id becomes the row's _id; otherwise the
     * provider picks one. Returns the new id as a string, or null when conversion fails or throws,
     * or when insert returns a negative id. The thread id queued during conversion is not
     * processed here and waits for the next batch add.
     */
    @Override
    public String add(MessageSource message) {
    	Logger.d("feier", "add");
        if (null == message) {
            return null;
        }

        String idStr = null;
        ContentValues values = null;
        try {
            values = getContentValues2(message);
            if (null == values) {
                return null;
            }
            if (null != message.getId() && !"".equals(message.getId())) {
                values.put("_id", message.getId());
            }
        } catch (Exception e) {
            return null;
        }

        long id = this.provider.insert("private_sms", "_id", values);
        if ( id >= 0) {
            idStr = String.valueOf(id);
        }

        return idStr;
    }

    /**
     * Adds each message in order, appending one entry per message to idList (null on failure) and
     * writing its status at the same index of returnResults, which must be at least as long as the
     * batch. A failure does not stop the loop, and the method always returns true.
     */
    public boolean addOneByOne2(List batch, List idList, int[] returnResults) {

        for (int i = 0, n = batch.size(); i < n; i++) {
            MessageSource message = (MessageSource) batch.get(i);
            String id = add(message);
            idList.add(id);
            if (null == id) {
                FileLogger.error(TAG, "addOneByOne(), insertedId == null");
                returnResults[i] = OperationReturnValue.TCC_ERR_DATA_COMMAND_FAILED
                        .toInt();
            } else {
                returnResults[i] = OperationReturnValue.TCC_ERR_NONE.toInt();
            }
        }
        return true;
    }

    /**
     * Removes the row whose _id equals id. Any deleted count above zero counts as success; a count
     * of zero or a null id gives ENTITY_NOT_FOUND.
     */
    @Override
    public ENUM_IDaoReturnValue delete(String id) {
        Logger.d("feier", "delete");
        if (id == null) {
            return ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
        }

        ENUM_IDaoReturnValue retValue = null;

        int deletedSms = this.provider.delete("private_sms", "_id=?", new String[] {id});

        if ( deletedSms > 0) {
            retValue = ENUM_IDaoReturnValue.ACTION_SUCCEED;
        } else {
            retValue = ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
        }

        return retValue;
    }

    /**
     * Returns the _id of matching rows, newest date first. With conditions, it builds one
     * comma-separated ? placeholder per condition inside an in(...) clause, matched against
     * address in phonebook mode and against _id otherwise. Null conditions select every row.
     * Returns null only when the provider gives no cursor, and rows with a null _id are skipped.
     */
    @Override
    public List getAllEntityId(String[] conditions, boolean isPhonebookMode) {
        Logger.d("feier", "getAllEntityId");
        List smsIdList = null;
        SafeCursor cursor = null ;
        
        List smsIdList2 = new ArrayList();
        if (conditions != null) {
        	StringBuilder contsb = new StringBuilder();
        	String[] condArgs = new String[conditions.length];
        	contsb.append("in(");
        	for(int i = 0; i < conditions.length; i++) {
        		contsb.append("?");
        		condArgs[i] = String.valueOf(conditions[i]);
        		if( i != (conditions.length-1)) {
        			contsb.append(",");
        		}
        	}
        	contsb.append(")");
        	String sqlConds = "";
        	if(isPhonebookMode) {
        		sqlConds = "address" + contsb.toString();
        		cursor = provider.query("private_sms", null, sqlConds, condArgs, null, null, "date desc");
        	}
        	else {
        		sqlConds = "_id" + contsb.toString();
        		cursor = provider.query("private_sms", null, sqlConds, condArgs, null, null, "date desc");
        	}
        }
        else {
        	cursor = provider.query("private_sms", null, null, null, null, null, "date desc", null);
        }
        
        if (cursor != null) {
        	int idIndex = -1;
        	// An empty result leaves idIndex at -1, so the loop is skipped and an empty list is
        	// returned.
        	if ( cursor.moveToFirst()) {
        		idIndex = cursor.getColumnIndex("_id");
        	}
        	if (idIndex >= 0) {
        		while (!cursor.isAfterLast()) {
        			String id = cursor.getString(idIndex);
        			if (null != id) {
        				smsIdList2.add(id);
        			}
        			cursor.moveToNext();
        		}
        	}
        	cursor.close();
        	smsIdList = smsIdList2;
        }

        return smsIdList;
    }

    /**
     * True when at least one row has this _id; a null id or a null cursor gives false.
     */
    @Override
    public boolean isExisted(String id) {
        Logger.d("feier", "isExisted");
        boolean result = false;

        if (null == id) {
            return result;
        }

        SafeCursor cursor = this.provider.query("private_sms", null, "_id=?", new String[] {id}, null, null, "date desc");

        if (null != cursor) {
            result = cursor.moveToFirst();
            cursor.close();
        }

        return result;
    }

    /**
     * Converts every row to an entity, newest first, and drops the rows that getSmsEntity rejects.
     * Returns null when there is no cursor or the required columns were never resolved. Because of
     * this, an empty table on the first call returns null, since no row exists to resolve columns,
     * while an empty table after an earlier successful read returns an empty list.
     */
    @Override
    public List query() {
        Logger.d("feier", "query all");

        List resultList = null;
        SafeCursor cursor = this.provider.query("private_sms", null, null, null,
                null, null, "date desc");

        if (null != cursor) {
            List entityList = new ArrayList();

            if (cursor.moveToFirst()) {
            	initColumnIndexes(cursor);           	
            }
            
            if (!columnsReady) {
            	cursor.close();   	
            } else {
                 while (!cursor.isAfterLast()) {
                 	MessageSource msEntity = getSmsEntity(cursor);
                 	if (null != msEntity) {
                 		entityList.add(msEntity);
                 	}
                 	cursor.moveToNext();
                }
                
                cursor.close();
                resultList = entityList;
            }
        }

        return resultList;
    }
    
    /**
     * Resolves every column position once. The protocol, person, status, reply_path_present,
     * subject and service_center columns must all exist even though getSmsEntity never reads them.
     */
    private void initColumnIndexes(SafeCursor cursor) {
    	if (columnsReady) {
    		return;
    	}
    	idIndex = cursor.getColumnIndex("_id");
    	readIndex = cursor.getColumnIndex("read");
    	addressIndex = cursor.getColumnIndex("address");
    	bodyIndex = cursor.getColumnIndex("body");
    	typeIndex = cursor.getColumnIndex("type");
    	protocolIndex = cursor.getColumnIndex("protocol");
    	dateIndex = cursor.getColumnIndex("date");
    	personIndex = cursor.getColumnIndex("person");
    	statusIndex = cursor.getColumnIndex("status");
    	replyPathPresentIndex = cursor.getColumnIndex("reply_path_present");
    	subjectIndex = cursor.getColumnIndex("subject");
    	serviceCenterIndex = cursor.getColumnIndex("service_center");
    	threadIdIndex = cursor.getColumnIndex("thread_id");
    	lockedIndex = cursor.getColumnIndex("locked");
    	
    	
    	if ( idIndex >= 0 &&  readIndex >= 0 && addressIndex >= 0 && bodyIndex >= 0 &&  typeIndex >= 0 
    			&& protocolIndex >= 0 && dateIndex >= 0 && personIndex >= 0 && statusIndex >= 0 && replyPathPresentIndex >= 0 
    			&& subjectIndex >= 0 && serviceCenterIndex >= 0 && threadIdIndex >= 0 ) {
    		columnsReady = true;
    	}
    	// the "locked" column is required unless the platform makes it optional
		if (!AppContext.isLockedColumnOptional()) {
			if (lockedIndex < 0) {
				columnsReady = false;
			}
		}
    }
    
    /**
     * Looks up the number column of the private_sms_thread row whose _id is threadId, with the id
     * placed directly into the selection text. Returns null when there is no cursor or no matching
     * row.
     */
    private String getThreadNumber(String threadId) {
		String number = null;
		SafeCursor cursor = provider.query("private_sms_thread", new String[]{"number"}, "_id="+threadId , null, null, null, "date desc");
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				number = cursor.getString(cursor.getColumnIndex("number"));
				cursor.close();
			} else {
				cursor.close();
			}
		}
		return number;
	}

    /**
     * Builds an entity from the current row with five parts in a fixed order: FOLDER, SENDER,
     * SENDNAME, SENDDATE and INFORMATION, each with its tag at index 0 and value at index 2; the
     * row's _id is passed to setBody. Returns null when the columns are unresolved, _id is null,
     * the type is outside 1 to 3, the address stays empty, or anything is thrown.
     */
    private MessageSource getSmsEntity(SafeCursor cursor) {
        PrivateMessageEntity msEntity = null;
        if (null == cursor) {
            return msEntity;
        }
        
        initColumnIndexes(cursor);
        
        if (!columnsReady) {
        	return msEntity;
        }

        try {
            MessagePart idPart = new MessagePart();
            MessagePart senderPart = new MessagePart();
            MessagePart senderNamePart = new MessagePart();
            MessagePart sendDatePart = new MessagePart();
            MessagePart bodyPart = new MessagePart();
            String recordId = cursor.getString(idIndex);
            if (null == recordId) {
                return null;
            }
            idPart.setValue(0, "FOLDER");
            int type = cursor.getInt(typeIndex);
            String folder = (String) folderNames.get(type);
            if (folder == null) {
				return null;
			}
            idPart.setValue(2, folder);
            
            senderPart.setValue(0, "SENDER");
            String address = cursor.getString(addressIndex);
            // Draft rows can have a blank address, because getContentValues2 stores drafts that
            // way, so the thread's number fills it in.
            if (type == 3 && (address == null || "".equals(address.trim()))) {
            	address = getThreadNumber(cursor.getString(threadIdIndex));
            }
            if(address == null|| "".equals(address)){
            	return null;
            }
            senderPart.setValue(2, address);
            senderNamePart.setValue(0, "SENDNAME");
            
            String name = null;
            // The name comes from the first ContactEngine search match, otherwise from PhotoCache
            // findContact, and otherwise falls back to the address, so SENDNAME always gets a
            // value.
            List contactList = ContactEngine.getInstance().search(address);
            if(null != contactList && contactList.size() > 0){
                ContactDetail contact = (ContactDetail) contactList.get(0);
                name = contact.getName();
            }else{
                ContactDetail sysmContact =  PhotoCache.getInstance().findContact(address);
                if(null != sysmContact){
                    name = sysmContact.getName();
                }
            }
            if(null != name){
                senderNamePart.setValue(2, name);
            }else{
                senderNamePart.setValue(2, address);
            }
            
            sendDatePart.setValue(0, "SENDDATE");
            long time = cursor.getLong(dateIndex);
            sendDatePart.setValue(2, DeviceBuildInfo.formatTime(time));
            bodyPart.setValue(0, "INFORMATION");
            String body = cursor.getString(bodyIndex);
            bodyPart.setValue(2, body);

            // set SmsEntity            
            msEntity = new PrivateMessageEntity();
            msEntity.setBody(recordId);
            msEntity.addPart(idPart);
            msEntity.addPart(senderPart);
            msEntity.addPart(senderNamePart);
            msEntity.addPart(sendDatePart);
            msEntity.addPart(bodyPart);

        } catch (Throwable t) {
            FileLogger.error(TAG, "getSMSEntity(), " + t.getMessage());
            msEntity = null;
        }

        return msEntity;
    }

    /**
     * Reads the row with this _id and converts it. Returns null when id is null, no row matches,
     * or the conversion fails.
     */
    @Override
    public MessageSource query(String id) {
        Logger.d("feier", "query");
        if(null == id ) {
            return null ;
        }

        MessageSource msEntity = null;

        SafeCursor cursor = this.provider.query("private_sms", null, "_id=?", new String[] {id}, null, null, "date desc");

        if (cursor != null && cursor.moveToFirst()) { 
        	msEntity = getSmsEntity(cursor);
        }

        if( null != cursor ) {
        	cursor.close();
        }
        return msEntity;
    }

    /**
     * The filter is ignored, so this behaves exactly like query(id).
     */
    @Override
    public MessageSource query(String id, FilterType ft) {
        Logger.d("feier", "query filter");
        return query(id);

    }

    /**
     * Always returns null.
     */
    @Override
    public String queryNameById(String id) {
        Logger.d("feier", "queryNameById");
        return null;
    }

    /**
     * Counts rows by fetching only the _id column. Returns 0 when there is no cursor or the query
     * throws, and the finally block closes any cursor that was opened.
     */
    @Override
    public int queryNumber() {
        Logger.d("feier", "queryNumber");
        int recordNumber = 0;
        SafeCursor cursor =null;
        try{
	        cursor = this.provider.query("private_sms", new String[]{ "_id" }, null, null,
	                null, null, "date desc");
	        if (null != cursor) {
	             recordNumber = cursor.getCount();
	        } else {
	            FileLogger.info(TAG, "queryNumber(), cursor == null");
	        }
        } catch (Throwable t) {
        	FileLogger.error(TAG, "queryNumber Throwable=" + t.toString());
        } finally {
        	 if (null != cursor) {
        		 cursor.close();
        		 cursor = null;
        	 }
        }
        
        return recordNumber;
    }

    /**
     * Overwrites the row whose _id is the message id with the converted values; the message is
     * rewound here and again inside getContentValues2. A null or unconvertible message gives
     * ENTITY_NOT_FOUND, and an exception gives ACTION_FAILED. A null id becomes the text "null"
     * through String.valueOf. The thread id queued during conversion stays in the set until the
     * next batch add.
     */
    @Override
    public ENUM_IDaoReturnValue update(MessageSource message) {
        Logger.d("feier", "update");
        if (null == message || !message.rewind()) {
            return ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
        }

        ENUM_IDaoReturnValue retValue = null;

        try {
            ContentValues values = getContentValues2(message);
            if (null == values) {
                return ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
            }

            int updateNumber = this.provider.update("private_sms", values, "_id = ?", new String[] {String.valueOf(message.getId())});

            if (updateNumber > 0) {
                retValue = ENUM_IDaoReturnValue.ACTION_SUCCEED;
            } else {
                retValue = ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
            }
        } catch (Exception e) {
            FileLogger.error(TAG, "update(), " + e.toString());
            retValue = ENUM_IDaoReturnValue.ACTION_FAILED;
        }

        return retValue;
    }
    
    /**
     * Queries each id in turn and skips the missing ones, so result positions do not follow input
     * positions. Returns null, not an empty array, when nothing is found.
     */
    @Override
    public MessageSource[] queryBatch(String[] id) {
        Logger.d("feier", "queryBatch");
        if (id == null) {
            return null;
        }
        List tempEntityList = new ArrayList();
        for (int i = 0; i < id.length; i++) {
            MessageSource msEntity = this.query(id[i]);
            if (msEntity != null) {
                tempEntityList.add(msEntity);
            }
        }
        if (tempEntityList.size() > 0) {
            MessageSource[] entityList = new MessageSource[tempEntityList.size()];
            for (int j = 0; j < tempEntityList.size(); j++) {
                entityList[j] = (MessageSource) tempEntityList.get(j);
            }
            return entityList;
        }
        return null;
    }

    /**
     * After the adds, runs deleteThreadRecords on each queued non-negative thread id, including
     * ids queued by earlier single add or update calls, and then drops the set.
     */
    @Override
    public boolean add(List batch, List idList, int[] returnResults) {

        Logger.d("feier", "add bacth");
        boolean result = addOneByOne2(batch, idList, returnResults);

        if (this.threadIds != null && threadIds.size() > 0) {
            Iterator it = threadIds.iterator();
            while(it.hasNext()) {
                Long threadId = (Long) it.next();
                if ( threadId >= 0) {
                    this.deleteThreadRecords(threadId);
                }
            }
            this.threadIds = null;
        }
        return result;
    }

    /**
     * Updates each message and stores the ordinal of its result enum at the same index of idList,
     * which must be at least as long as the batch. Returns false only for a null or empty batch.
     */
    @Override
    public boolean update(List batch, int[] idList) {
        if (batch == null || batch.size() <= 0) {
            return false;
        }
        for (int i = 0, n = batch.size(); i < n; i++) {
            MessageSource message = (MessageSource) batch.get(i);
            ENUM_IDaoReturnValue retVal = update(message);
            idList[i] = retVal.ordinal();
        }

        return true;
    }

}
