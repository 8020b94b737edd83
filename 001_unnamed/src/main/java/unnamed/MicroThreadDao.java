/*
 * Stores conversations and messages for MessageStorageApi in two local tables: microthreads holds
 * one row per thread and micromsg holds message rows linked to a thread by thread_id. Each method
 * builds an SQL selection string, runs it through the shared DatabaseHelper, and turns the cursor
 * into snapshots, conversations or messages using ConversationReader and MsgUtil. Most reads catch
 * every error and return null when no row matches, so callers must check for null. Every path that
 * deletes messages first removes the attachment files listed in the rows' attachment_id column
 * through AttachmentEngine, because those ids are gone once the rows are deleted. It then calls
 * updateThreadSummary, which deletes the thread row if it is now empty or recomputes its count,
 * date, snippet and attachment fields. Thread creation is serialized on the static LOCK, and many
 * interface methods just throw UnsupportedOperationException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps no cached state of its own. Every call goes straight to the database through the helper
 * and attachment engine fetched in the constructor, so separate instances see the same data.
 */
public class MicroThreadDao implements MessageStorageApi {

    /**
     * Protected so subclasses can run their own statements through the same helper. All table
     * access in this class goes through this field.
     */
    protected DatabaseHelper dbHelper;

    private final AttachmentEngine attachmentManager;

    public static final Uri CONTENT_URI = Uri.parse("content://msms");

    /**
     * Static, so every instance shares one monitor. getOrCreateThreadIdFor holds it across its
     * look-up and insert, so two callers cannot both find no row and each insert a thread for the
     * same recipient.
     */
    public static final Object LOCK = new Object();
    
    public MicroThreadDao() {
        dbHelper = DatabaseHelper.getInstance();
        attachmentManager = AttachmentEngine.getInstance();
    }

    @Override
    public ArrayList getConvDigest() {
        // Stays null when no thread matches or the query fails, so callers get null rather than an
        // empty list.
        ArrayList digests = null;
   		   	
        // With needGrp and needNGrp true and needTwoWay false this yields "((grp_id > 0) OR
        // is_filter_or_stranger = 1)". Only threads with a positive grp_id or the filter flag set
        // are returned.
        String selection = buildSelection(true, true, false);
        
        SafeCursor c = null;
        try {
        	c = dbHelper.query("microthreads", 
    				new String[] { 
        						"_id", 
        						"date",
        						"grp_id",
        						"is_filter_or_stranger" },
    				selection.toString(),
                	null, 
                	null, 
                	null,
                	null);

            // Columns are read by position, so the indices 0 to 3 must keep matching the order of
            // the projection above.
            if (c != null && c.moveToFirst()) {
                digests = new ArrayList();
                do {
                    long threadId = c.getLong(0);
                    long date = c.getLong(1);
                    long gId = c.getLong(2);
                    int isfilter = c.getInt(3);
                    // Only the stored value 1 becomes true. Any other value, including 0 or a NULL
                    // read as 0, becomes false.
                    MsgSnapshot snapshot = new MsgSnapshot(Id.forGroup(threadId), date, gId, isfilter == 1? true: false);
                    digests.add(snapshot);
                } while (c.moveToNext());     
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed. The method then returns whatever was collected so
            // far, or null.
            e.printStackTrace();
        } finally {
            if(c != null) { 
            	c.close();
            }
        }
        
        return digests;
    }

    @Override
    public HashMap getConvMap(Set<Long> threadIds, boolean needGrp, boolean needNGrp) {
        // Returns null without querying when threadIds is null or empty.
        HashMap convMap = null;
        
        StringBuilder builder = new StringBuilder();
        if(threadIds != null && threadIds.size() > 0) {
        	builder.append(" (");
            builder.append("_id").append(" IN (");
            for(Iterator<Long> it = threadIds.iterator(); it.hasNext();) {
            	builder.append(it.next()).append(",");
            }
        	// The loop leaves a trailing comma, which substring drops. For ids {4, 9}, " (_id IN
        	// (4,9," becomes " (_id IN (4,9 ))", which queryThreadMap ANDs onto the group/filter
        	// selection.
        	convMap = queryThreadMap(builder.substring(0, builder.length() - 1) + " ))", null, needGrp, needNGrp, null);
        }
        return  convMap;
    }

    @Override
    public LinkedList getConversationsList(Set<Long> threadIds, boolean needGrp, boolean needNGrp) {
        // Null when threadIds is null or empty, or when nothing matches.
        LinkedList conversations = null;
        
        StringBuilder builder = new StringBuilder();
        if(threadIds != null && threadIds.size() > 0) {
        	builder.append(" (");
            builder.append("_id").append(" IN (");
            for(Iterator<Long> it = threadIds.iterator(); it.hasNext();) {
            	builder.append(it.next()).append(",");
            }
            
        	// Same clause construction as getConvMap. No sort is passed, so rows come back in
        	// whatever order the database returns.
        	conversations = queryThreadList(builder.substring(0, builder.length() - 1) + " ))", null, needGrp, needNGrp, null);
        }
        
        return conversations;
    }

    @Override
    public LinkedList getConvList(int from, int maxCount, boolean needGrp, boolean needNGrp) {
    	// The range is the "offset,count" form of an SQL LIMIT. With from 20 and maxCount 10 it is
    	// "20,10", which skips 20 rows and returns the next 10. A negative from or a non-positive
    	// maxCount leaves range null, so every matching thread is returned.
    	String range = null;
    	if (from >= 0 && maxCount > 0) {
    		range = from + "," + maxCount;
    	}
    	
        LinkedList conversations = null;
        
        // No extra where clause is added, so only the group/filter selection applies, and results
        // are ordered newest first by the thread's date column.
        conversations = queryThreadList(null, range, needGrp, needNGrp,
            "date desc");
        
        return conversations;
    }
    
    /**
     * Keys are the values of conversation.getThreadId(). If two rows give the same key, the later
     * row replaces the earlier one. Returns null when no row matches or the query throws.
     */
    private HashMap queryThreadMap(String where, String range, boolean needGrp, boolean needNGrp, String sort) {
    	// The group/filter clause always comes first, and a caller's where clause is ANDed after
    	// it, so callers can only narrow the result.
    	StringBuilder sb = new StringBuilder(buildSelection(needGrp, needNGrp, false));
        if(where != null) {
        	sb.append(" AND ").append(where);
        }
        String condition = sb.toString();
       
        SafeCursor cursor = null;
        HashMap conversationMap = null;
        try {
        	cursor = dbHelper.query(
        			"microthreads",
                    null,
                    condition,
                    null,
                    null,
                    null,
                    sort,
                    range);
            
        	if (cursor != null && (cursor.moveToFirst())) {
        	    conversationMap = new HashMap();
        	    do {
        		    // Reads the conversation at the cursor's current position, so it has to be
        		    // called inside the loop, once per row.
        		    BackgroundQuery conversation = ConversationReader.readConversation(cursor, true);
            		conversationMap.put(conversation.getThreadId(), conversation);
        	    } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) { 
            	cursor.close();
            }
        }

        return conversationMap;
    }
    
    /**
     * Keeps cursor order, which sort and range control. Returns null for zero rows or on error,
     * never an empty list.
     */
    private LinkedList queryThreadList(String where, String range, boolean needGrp, boolean needNGrp, String sort) {
        StringBuilder sb = new StringBuilder(buildSelection(needGrp, needNGrp, false));
        if(where != null) {
        	sb.append(" AND ").append(where);
        }
        String condition = sb.toString();
       
        SafeCursor cursor = null;
        LinkedList list = null;
        try {
        	cursor = dbHelper.query("microthreads",
                    null,
                    condition,
                    null,
                    null,
                    null,
                    sort,
                    range);
            
        	// getCount guards the list creation, so an empty result gives null rather than an
        	// empty list. loadConversationList does the row iteration itself.
        	if(cursor != null && cursor.getCount() > 0) {
        		list = new LinkedList();
        		ConversationReader.loadConversationList(cursor, true, list);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) { 
            	cursor.close();
            }
        }

        return list;
    }
    
    @Override
    public BackgroundQuery getConversationByRecipients(String id) {
        BackgroundQuery conv = null;
        // The query runs outside the try block, so an exception thrown by the query itself reaches
        // the caller, while errors while reading are logged and give null.
        SafeCursor cr = dbHelper.query(
        		"microthreads", null, id,
                null, null, null, null);
        if (cr != null) {
            try {
                if (cr.moveToFirst()) {
                    conv = ConversationReader.readConversation(cr, true);
                }
            } catch (Throwable e) {
            	Logger.error("gyz", new Object[]{e});
            } finally {
	            if(cr != null) { 
	            	cr.close();
	            }
            }
        }
        
        return conv;
    }
    
    @Override
    public int deleteConversations(Set<Id> threadIds, boolean needGrp, AtomicReference<List<Id>> grpRefs) {
        
        StringBuilder sb = new StringBuilder();
    	sb.append("thread_id");
    	sb.append(" IN ");
    	sb.append("(");
    	
    	for(Iterator<Id> it = threadIds.iterator(); it.hasNext();) {
    		Id threadId = it.next();
    		if(threadId != null) {
    			sb.append(threadId.getId()).append(",");
    		}
    	}
        
        // The loop's trailing comma is replaced by the closing parenthesis. For ids 3 and 7 the
        // condition is "thread_id IN (3,7)", plus " AND locked = 0" when needGrp is false.
        String condition = sb.substring(0, sb.length() - 1) + ")";
        
        // When needGrp is false, locked messages survive the delete. The same flag is passed to
        // deleteAttachments below, so the attachments of locked messages survive too.
        if(!needGrp) {
	        condition += " AND locked = 0";
        }

        Id threadId = null;
        for(Iterator<Id> it = threadIds.iterator(); it.hasNext();) {
        	threadId = it.next();
        	if(threadId == null) {
        		continue;
        	}
        	// Must run before the delete on micromsg, because the attachment ids are read from the
        	// very rows that are about to be removed.
        	deleteAttachments(threadId.getId(), needGrp);
        }
        
        int count = dbHelper.delete("micromsg", condition, (String[]) null);
        
        // no messages were removed: drop the thread rows themselves
        if (count == 0) {
        	sb = new StringBuilder();
        	sb.append("_id");
        	sb.append(" IN ");
        	sb.append("(");
        	for(Iterator<Id> it = threadIds.iterator(); it.hasNext();) {
        		threadId = it.next();
        		if(threadId != null) {
        			sb.append(threadId.getId()).append(",");
        		}
        	}
            condition = sb.substring(0, sb.length() - 1) + ")";
            // In this branch the returned count is the number of thread rows removed, not the
            // number of messages.
            count = dbHelper.delete("microthreads", condition,
                    (String[]) null);
        }
        
        for(Iterator<Id> it = threadIds.iterator(); it.hasNext();) {
        	threadId = it.next();
        	if(threadId == null) {
        		continue;
        	}
        	// cleanThread is true, so each thread row left with no messages is deleted whatever
        	// its grp_id. Threads that still hold locked messages get their count, date and
        	// snippet recomputed instead.
        	updateThreadSummary(threadId.getId(), true);
        }
        
        // Runs only when locked messages may have been kept. It finds which of the requested
        // threads still exist and have a positive grp_id or the filter flag set, which are the
        // rows the true/true selection of getConversationsList matches.
        if(!needGrp && grpRefs != null) {
        	Set<Long> grpIds = new HashSet<Long>();
        	for(Iterator<Id> it = threadIds.iterator(); it.hasNext();) {
        		threadId = it.next();
	        	if(threadId != null) {
	        		grpIds.add(threadId.getId());
	        	}	
        	}
        	
        	List<BackgroundQuery> conversationList = getConversationsList(grpIds, true, true);
        	if(conversationList != null && conversationList.size() > 0) {
        		List<Id> ids = new ArrayList<Id>();
        		BackgroundQuery conv;
        		for(Iterator<BackgroundQuery> it = conversationList.iterator(); it.hasNext();) {
        			conv = it.next();
        			ids.add(conv.getThreadId());
        		}
        		// grpRefs is written only when at least one such thread remains. Otherwise it
        		// keeps whatever value the caller put in it.
        		grpRefs.set(ids);
        	}
        }
        
        return count;
    }
    
    @Override
    public long getThreadIdByRecipients(String recipients) {
        long threadId = -1L;
        
        SafeCursor cursor = null;
        try {
        	cursor = dbHelper.query(
        			"microthreads", null,
        			"recipient_ids=?",
                    new String[] { 
        						   recipients
        						}, null, null, null);
        	
        	if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                threadId = cursor.getLong(0);
            }
            
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
            	cursor.close();
            }
        }

        return threadId;
    }
    
    @Override
    public long getOrCreateThreadId(Set recipients) {
    	// Not supported by this store. The call is reported through MessageServiceProvider and
    	// logged, and -1 is returned, just as for a failed look-up.
    	MessageServiceProvider.getInstance().report("\u8b66\u544a", getClass().getSimpleName() + ":unsupport method [getOrCreateThreadId]");
        Logger.log("\u8b66\u544a");
    	return -1;
    }

    @Override
    public long getOrCreateThreadIdFor(String recipient, int memCount,
            int is_filter) {
        synchronized (LOCK) {
	        // The query runs inside the synchronized block. Because of that, the look-up and the
	        // insert below cannot interleave with another caller doing the same thing.
	        SafeCursor cursor = dbHelper.query(
	        		"microthreads",
	                null,
	                "recipient_ids=? AND grp_id < 0",
	                new String[] { recipient },
	                null,
	                null,
	                null);
	
	        long convId = -1;
	        if (cursor != null) {
	            try {
	            	int idIdx = cursor.getColumnIndex("_id");
	            	int isFilter = cursor.getColumnIndex("is_filter_or_stranger");
	               
	            	// Zero rows means no thread exists yet. The new row starts with message_count
	            	// 0 and a date rounded down to the second (see buildThreadValues). The finally
	            	// block still closes the cursor after this return.
	            	if (cursor.getCount() <= 0) {
	            		ContentValues values = buildThreadValues(recipient, memCount, is_filter);
	            		return dbHelper.insert(
	            				"microthreads", 
	            				"_id", 
	            				values);
	            	}

	            	cursor.moveToFirst();
	            	convId = cursor.getLong(idIdx);
	            	// Writes only when the stored flag differs from the requested one, so a repeat
	            	// call with the same flag does no write.
	            	if(cursor.getInt(isFilter) != is_filter) {
	            		ContentValues updateV = new ContentValues(1);
	            		updateV.put("is_filter_or_stranger", is_filter);
	            		dbHelper.update("microthreads", 
	            				updateV, 
	            				"_id=" + convId,
	            				null);
	            	}
	            	return convId;
	            } catch (Throwable e) {
	            	e.printStackTrace();
	            } finally {
	                if (cursor != null) {
	                    cursor.close();
	                }
	            }
	        }

            // Reached only when the cursor is null or reading it threw. In both cases convId is
            // still -1.
            return convId;
        }
    }

    @Override
    public int markAllMsgsRead(boolean markTwoWay, boolean markGroupMessages) {
        
        ContentValues values = new ContentValues(1);
        values.put("read", Integer.valueOf(1));

        String selection = "read=0";
        if (markTwoWay) {
            selection += " AND grp_id<1";
        } else if (markGroupMessages) {
            selection += " AND grp_id> 0";
        }

        int rowCount = dbHelper.update("micromsg", values, selection,
                null);
        
        return rowCount;
    }

    @Override
    public Uri insertMsg(MessageItem item) {
    	throw new UnsupportedOperationException();
    }

    @Override
    public LinkedList getMsgListByThread(long threadId, int position, int count,
            long mergerTime, boolean reserveFilterReceiver, MessageFilter filter) {
        
        LinkedList msgs = null;
        
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("type!=")
                .append(3).append(" AND ")
                .append("type!=")
                .append(1024).append(" AND ")
                .append("thread_id=?");
        // For example, mergerTime 1000 appends " AND date >= 1000". A value of 0 or less adds no
        // lower bound.
        if (mergerTime > 0) {
            queryBuilder.append(" AND ").append("date >= " + mergerTime);
        }

        String order = "date DESC";
        
        String limit = null;
        if (FeatureFlags.smoothScrollEnabled) {
        	// With position 40 and count 20 the limit is "40,20", which skips the 40 newest rows
        	// and returns the next 20.
        	limit = position + "," + count;
        }
        
        SafeCursor cursor = 
        dbHelper.query(
        		"micromsg", 
        		null,
                		queryBuilder.toString(),
                        new String[] { String.valueOf(threadId) }, 
                        null,
                        null,
                        order,
                        limit);

        // The filter is checked once after the query. If it says to stop, the cursor is closed
        // before returning null, so the early exit does not leak it.
        if (filter != null && !filter.shouldContinue()) {
            if (cursor != null) {
                cursor.close();
            }
            return msgs;
        }

        if (cursor != null) {                
            try {
                if (cursor.getCount() > 0) {
                    msgs = new LinkedList();
                    MsgUtil.loadMessages(cursor, true, msgs, filter);
                }
            } catch (Throwable e) {
                Logger.error("gyz", new Object[]{e});
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return msgs;
    }

    @Override
    public LinkedList getMsgListByWhere(String selection, int start, int count, boolean b) {
        String limit = (start >= 0 && count > 0) ? start + "," + count : null;
        SafeCursor cursor = dbHelper.query("micromsg", null, selection, null, null, null, "date DESC", limit);
        return new LinkedList(parseMessages(cursor));
    }

    @Override
    public List getMsgsByColumn(String key, String threadIds) {
        ArrayList messages = null;
        SafeCursor cursor = null;
        if (key != null) {
        	 StringBuilder sb = new StringBuilder();
        	 sb.append("SELECT ").append("grp_id").append(",")
             .append("_id").append(",")
             .append("thread_id").append(",")
             .append("address").append(",")
             .append("body").append(",")
             .append("date").append(" FROM ")
             .append("micromsg").append(" where ")
             .append("thread_id").append(" > 0 and ")
             .append("body").append(" LIKE '%").append(key.replace("'", "''"))
             .append("%' and (").append("sys_msg_uniid").append(" is null OR ")
             .append("sys_msg_uniid").append("=0)");            
           
            // threadIds is an SQL condition fragment, not a list of numbers. It is wrapped in
            // parentheses and ANDed onto the query as written.
            if (!TextUtils.isEmpty(threadIds)) {
                sb.append(" AND (").append(threadIds).append(")");
            }

            sb.append(" ORDER BY ").append("date desc");

            try {
                // There is no catch block here, only finally. An exception from rawQuery or from
                // reading is passed on to the caller after the cursor is closed.
                cursor = dbHelper.rawQuery(sb.toString());

                if (null != cursor && cursor.moveToFirst()) {
                    messages = new ArrayList();

                    do {
                    	// The cast requires MsgUtil.readMessage to return a QxinMessage for these
                    	// rows. fillGroupNames makes the same cast later.
                    	QxinMessage item = (QxinMessage) MsgUtil.readMessage(cursor, true);
                        
                        messages.add(item);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            fillGroupNames(messages);
        }

        return messages;
    }
    
    @Override
    public int deleteMsgById(long id, String folder) {
        
        int count = 0;

        SafeCursor cursor = 
        dbHelper.query("micromsg", 
        		new String[]{
        						"thread_id",
        						"msg_type"
        					}, 
        					"_id=?",
        					new String[] { String.valueOf(id) }, 
        					null,
        					null,
        					null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                	long threadId = cursor.getLong(0);
                	int msgType = cursor.getInt(1);
                    // Only rows with msg_type 1 have their attachment files removed. This matches
                    // how has_attachment is derived in updateThreadSummary.
                    if (msgType == 1) {
                        deleteMessageAttachments(id);
                    }

                    count = dbHelper.delete(
                    		"micromsg",
                            "_id=?",
                            new String[] {String.valueOf(id)});
                    // The summary is refreshed only when a row was actually removed. cleanThread
                    // false means an emptied thread row is deleted only if its grp_id is -1.
                    if (threadId > -1 && count > 0) {
                        updateThreadSummary(threadId, false);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return count;
    }

    @Override
    public int markThreadRead(long threadId, Set<Id> convIds) {
        ContentValues values = new ContentValues(1);
        values.put("read", Integer.valueOf(1));

        StringBuilder sb;
        String str;
        if(convIds != null && convIds.size() > 0) {
        	sb = new StringBuilder();
        	sb.append("_id").append(" IN (");
        	
        	for(Iterator<Id> it = convIds.iterator(); it.hasNext();) {
        		// Every element of convIds must be non-null, because getId is called on each one.
        		// Ids 11 and 12 give "_id IN (11,12) AND read=0".
        		sb.append(it.next().getId()).append(',');
        	}
        	
        	str = sb.substring(0, sb.length() - 1) + ")";
        }else {
        	 str = "thread_id=" + threadId;
        }
        
        str += " AND read=0";
        int count = dbHelper.update("micromsg", values, 
                str, null);

        return count;
    }
    
    @Override
    public LinkedList getMsgList(Set<Long> threadIds) {
        LinkedList messages = null;
        
        StringBuilder builder = new StringBuilder();
        
        builder.append("type").append("!=")
        						  .append(3)
        						  .append(" AND ")
        						  .append("type").append("!=")
        						  .append(1024)
        						  .append(" AND ")
        						  .append("thread_id").append(" IN (");
        
        for(Iterator it = threadIds.iterator(); it.hasNext();) {
        	builder.append(it.next()).append(",");
        }
        
        String condition = 
        builder.substring(0, builder.length() - 1) + ")";
        String order = "date desc"; 

        SafeCursor c = dbHelper.query("micromsg", null, condition, 
                null, null, null, order, null);
            
        if (c != null) {
        	try {
        		if (c.getCount() > 0) {
        			messages = new LinkedList<MessageItem>();
        			MsgUtil.loadMessages(c, true, messages, null);
        		}                
        	} catch (Throwable e) {
        		Logger.error("gyz", new Object[]{e});
        	} finally {
        		if(c != null) { 
        			c.close();
        		}
        	}
        }
        return messages;
    }

    @Override
    public LinkedList getUnreadAndDraftMsgs() {
        LinkedList msgs = null;
        
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder
                .append("((")
                .append("read")
                .append("=")
                .append(0)
                .append(" AND ")
                .append("type")
                .append("=")
                .append(1)
                .append(")")
                .append(" OR ")
                .append("type")
                .append("=")
                .append(3)
                .append(" OR ")
                .append("type")
                .append("=")
                .append(5)
                .append(") AND (")
                .append("sys_msg_uniid")
                .append(" IS NULL OR ")
                .append("sys_msg_uniid")
                .append(" = 0 )");

        // This fixed projection is everything the loop below reads. Adding a field to the message
        // requires adding its column here too.
        String selections[] = new String[]{
				"_id",
				"thread_id",
				"grp_id",
				"msg_id",
				"msg_type",
				"date",
				"type",
				"address",
				"body",
				"attachment_id",
				"attachment_pos",
				"attachment_status",
				"exchange_type",
				"exchange_status",
				"sys_msg_uniid",
				"sys_thread_uniid"
		};

        SafeCursor cursor = 
        dbHelper.query("micromsg", 
        		   selections,
                   queryBuilder.toString(),
                   null,
                   null,
                   null,
                   null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    msgs = new LinkedList();
                    // Column indices are looked up once, before the loop, rather than once per
                    // row.
                    int idIdx = cursor.getColumnIndex("_id");
                    int threadIdIdx = cursor.getColumnIndex("thread_id");
                    int grpIdIdx = cursor.getColumnIndex("grp_id");
                    int contactIdIdx = cursor.getColumnIndex("msg_id");
                    int msgTypeIdx = cursor.getColumnIndex("msg_type");
                    int dateIdx = cursor.getColumnIndex("date");
                    int typeIdx = cursor.getColumnIndex("type");
                    int addressIdx = cursor.getColumnIndex("address");
                    int bodyIdx = cursor.getColumnIndex("body");
                    
                    int attIdIdx = cursor.getColumnIndex("attachment_id");
                    int attPosIdx = cursor.getColumnIndex("attachment_pos");
                    
                    int attStatusIdx = cursor.getColumnIndex("attachment_status");
                    int exchangeTypeIdx = cursor.getColumnIndex("exchange_type");
                    int exchangeStatusIdx = cursor.getColumnIndex("exchange_status");
                    
                    int sysMsgIdIdx = cursor.getColumnIndex("sys_msg_uniid");
                    int sysThreadIdIdx = cursor.getColumnIndex("sys_thread_uniid");
                    do {
                        long msgId = cursor.getLong(idIdx);
                        long threadId = cursor.getLong(threadIdIdx);
                        long grpId = cursor.getLong(grpIdIdx);
                        long date = cursor.getLong(dateIdx);
                        int type = cursor.getInt(typeIdx);
                        String address = cursor.getString(addressIdx);
                        String body = cursor.getString(bodyIdx);

                        QxinMessage msg = 
                        new QxinMessage();
                        msg.setId(Id.forGroup(msgId));
                        msg.setThreadId(Id.forGroup(threadId));
                        msg.setGrpId(grpId);
                        msg.setMsgId(cursor.getLong(contactIdIdx));
                        msg.setMsgType(cursor.getInt(msgTypeIdx));
                        msg.setDate(date);
                        msg.setType(type);
                        msg.setAddress(address);
                        msg.setBody(body);
                        // getColumnIndex returns -1 for a column the cursor does not have. The
                        // setter is then skipped and the message keeps its default for that field.
                        if(attIdIdx != -1) {
                        	msg.setAttachmentId(cursor.getString(attIdIdx));
                        }
                        if(attPosIdx != -1){
                        	msg.setAttachmentPos(cursor.getString(attPosIdx));
                        }
                        if(attStatusIdx != -1) {
                        	msg.setAttachmentStatus(cursor.getInt(attStatusIdx));
                        }
                        
                        if(exchangeTypeIdx != -1) {
                        	msg.setExchangeType(cursor.getInt(exchangeTypeIdx));
                        }
                        if(exchangeStatusIdx != -1) {
                        	msg.setExchangeStatus(cursor.getInt(exchangeStatusIdx));
                        }
                        if(sysMsgIdIdx != -1) {
                        	msg.setSysMsgId(Id.forContact(cursor.getLong(sysMsgIdIdx)));
                        }
                        if(sysThreadIdIdx != -1) {
                        	msg.setSysThreadId(Id.forContact(cursor.getLong(sysThreadIdIdx)));
                        }
                        msgs.add(msg);
                    } while (cursor.moveToNext());
                    
                }
            } catch (Throwable e) {
            	Logger.error("gyz", new Object[]{e});
            } finally {
                if(cursor != null) { 
                	cursor.close();
                }
            }
        }
        return msgs;
    }
    
    /**
     * Builds a parenthesized OR of up to three thread filters. hasClause decides when " OR " is
     * needed. (true, true, false) gives "((grp_id > 0) OR is_filter_or_stranger = 1)", and (false,
     * true, false) gives "(is_filter_or_stranger = 1)". needTwoWay is always false in this class,
     * and with all three flags false the result is just "()".
     */
    private String buildSelection(boolean needGrp, boolean needNGrp, boolean needTwoWay) {
    	StringBuilder sb = new StringBuilder();
    	sb.append("(");
    	boolean hasClause = false;
    	if(needTwoWay) {
    		sb.append("(").append("grp_id").append(" <= 0")
			  .append(" AND ").append("is_filter_or_stranger")
			  .append(" = ").append(0).append(")");
    		hasClause = true;
    	}
    	if(needGrp) {
    		if(hasClause) {
    			sb.append(" OR ");
    		}
    		sb.append("(").append("grp_id").append(" > 0)");
    		hasClause = true;
    	}
    	
    	if(needNGrp) {
    		if(hasClause) {
    			sb.append(" OR ");
    		}
    		// This clause comes last, so it never needs to set hasClause for anything that
    		// follows.
    		sb.append("is_filter_or_stranger").append(" = ").append(1);
    	}
    	sb.append(")");
    	
    	return sb.toString();
    }
    
    @Override
    public ArrayList getMsgsByKeyword(String keyword, int from, int limit,
            boolean loadNickName) {    	
    	ArrayList result = null;
    	String range = null;
    	// For example, from 0 and limit 50 gives "0,50". A negative from or a non-positive limit
    	// means no limit.
    	if(from > -1 && limit > 0) {
    		range = from + "," + limit;
    	}
        
        StringBuilder sb = new StringBuilder();
        if(keyword != null) {
        	sb.append("(").append(keyword).append(") AND ");
        }
        sb.append("sys_msg_uniid").append("=0");
        
    	SafeCursor c = dbHelper.query(
    			"micromsg", 
    			null, 
    			sb.toString(), null, 
    			null, 
    			null, 
    			"date DESC", 
    			range);
        
    	result = parseMessages(c);
    	
        if (loadNickName) {
        	fillGroupNames(result);
        }
        return result;
    }
    
    /**
     * Collects the distinct positive group ids from the list, fetches all their names in one
     * query, then copies a name onto each matching message. Every element must be a QxinMessage or
     * null. A message whose group id has no thread row gets a null name.
     */
    private void fillGroupNames(List msgs) {
        if (msgs == null || msgs.size() < 1) {
            return;
        }

        int msgCount = msgs.size();

        QxinMessage msg;
        Set<Long> grpIds = new HashSet<Long>();
        for (int i = 0; i < msgCount; i++) {
            msg = (QxinMessage) msgs.get(i);
            if (msg != null && msg.getGrpId() > 0L) {
                grpIds.add(msg.getGrpId());
            }
        }

        Map grpNameMap = queryGroupNames(grpIds);
        // When no group id was found or the look-up failed, the messages are left exactly as they
        // were.
        if (grpNameMap != null) {
            for (int i = 0; i < msgCount; i++) {
                msg = (QxinMessage) msgs.get(i);
                if (msg != null && msg.getGrpId() > 0L) {
                    msg.setGrpName((String) grpNameMap.get(msg.getGrpId()));
                }
            }
        }
    }
    
    /**
     * Maps grp_id to grp_name from the thread table. Returns null for a null or empty set, no
     * matching rows, or an error. If several thread rows share a grp_id, the name from the last
     * row read wins.
     */
    public HashMap queryGroupNames(Set<Long> grpIds) {
        HashMap grpNameMap = null;
        String selection = null;
        SafeCursor c = null;
        if(grpIds != null && grpIds.size() >= 1) {
        	StringBuilder sb = new StringBuilder();
        	sb.append("grp_id").append(" IN (");
        	for(Iterator<Long> it = grpIds.iterator(); it.hasNext();) {
        		sb.append(it.next()).append(",");
        	}
        	
        	selection = sb.substring(0, sb.length() - 1) + ")";
        	try {
        		c = 
         		dbHelper.query(
         				"microthreads", 
         				new String[] { 
         						"grp_id", 
                                "grp_name" },
         				selection, 
         				null, 
         				null, 
         				null,
         				null);
         
         		if (c != null && c.moveToFirst()) {
         		   grpNameMap = new HashMap<Long, String>();
         		   do {
         			   grpNameMap.put(c.getLong(0), c.getString(1));
         		   } while (c.moveToNext());
         		}
        	} catch (Throwable e) {
        		Logger.error("gyz", new Object[]{e});
        	} finally {
        		if(c != null) {
        			c.close();
        		}
        	}
         }
         return grpNameMap;
     }
    
    /**
     * Protected so subclasses can change the initial thread row. It is used only when
     * getOrCreateThreadIdFor finds no existing row. message_count starts at 0 until
     * updateThreadSummary recounts it.
     */
    protected ContentValues buildThreadValues(String recipient, int memCount, int is_filter) {
        ContentValues values = new ContentValues(3);
        // Rounding down keeps whole seconds. A reading of 1234567 ms gives 1234567 - 567 =
        // 1234000.
        long now = DateUtil.getNowMillis();
        // truncated to whole seconds
        values.put("date", Long.valueOf(now - now % 1000));
        
        values.put("message_count", Integer.valueOf(0));
        
        values.put("recipient_ids", recipient);
        
        values.put("mem_count", memCount);
        
        values.put("is_filter_or_stranger", is_filter);
        
        return values;
    }
    
    /**
     * Runs in two passes. First it recomputes the summary of every thread that still has messages,
     * passing cleanThread false. Then it deletes every thread row that has no messages, whatever
     * its grp_id.
     */
    private void cleanupOrphanThreads() {
    	StringBuilder sb = new StringBuilder();
    	sb.append("SELECT ")
    	  .append("_id").append(" FROM ")
    	  .append("microthreads").append(" WHERE ")
    	  .append("_id").append(" IN ")
    	  .append("(SELECT DISTINCT ")
    	  .append("thread_id").append(" FROM ")
    	  .append("micromsg").append(")");

        SafeCursor cursor = dbHelper.rawQuery(sb.toString());
        if (cursor != null) {
            try {
                // A fresh cursor starts before the first row, so moveToNext alone visits every row
                // and does nothing on an empty result.
                while (cursor.moveToNext()) {
                	updateThreadSummary(cursor.getInt(0), false);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // This delete has no grp_id condition, so here even group threads are dropped once they
        // have no messages.
        dbHelper.delete(
        		"microthreads", 
                        "_id NOT IN "
                        + "(SELECT DISTINCT " + 
                         "thread_id" +
                         " FROM " + "micromsg" + ")", null);
    }
    
    /**
     * A negative threadId triggers a cleanup of all threads. Otherwise the thread row is deleted
     * if it has no messages left, and if it was not deleted its summary columns are recomputed
     * from its messages.
     */
    public void updateThreadSummary(long threadId, boolean cleanThread) {
        if (threadId < 0) {
            cleanupOrphanThreads();
        } else {
        	StringBuilder sb = new StringBuilder();
        	sb.append("_id").append(" = ? AND ")
        	  .append("_id").append(" NOT IN ")
        	  .append("(SELECT ").append("thread_id")
        	  .append(" FROM ").append("micromsg").append(") ");
            
            // When cleanThread is false, only an empty thread whose grp_id is exactly -1 is
            // deleted. A thread with any other grp_id keeps its row and falls through to the
            // recount, ending with message_count 0 and NULL date and snippet.
            if (!cleanThread) {
            	sb.append(" AND ").append("grp_id")
            	  .append(" = ").append(-1);
            }
        	
            String condition = sb.toString();
            int rowCnt = dbHelper.delete("microthreads", 
                    condition,
                    new String[]{ String.valueOf(threadId) });
            
            // thread still has messages: refresh its count and latest-message fields
            if (rowCnt <= 0) {
                // message_count leaves out type 3 rows. For thread 8 the statement sets it to the
                // count of micromsg rows with thread_id=8 and type!=3. The LEFT JOIN keeps every
                // one of those rows, so the count is the same as without it.
                StringBuilder countUpdate = new StringBuilder();
                countUpdate.append("UPDATE ").append("microthreads")
                		.append(" SET ").append("message_count")
                		.append("=(SELECT COUNT(").append("micromsg").append(".")
                		.append("_id").append(") FROM ")
                		.append("micromsg").append(" LEFT JOIN ")
                		.append("microthreads").append(" ON ")
                		.append("microthreads").append(".").append("_id")
                		.append("=").append("micromsg").append(".")
                		.append("thread_id").append(" WHERE ")
                		.append("micromsg").append(".").append("thread_id")
                		.append("=").append(threadId).append(" AND ")
                		.append("micromsg").append(".").append("type")
                		.append("!=").append(3)
                		.append(") WHERE ").append("microthreads").append(".")
                		.append("_id").append("=").append(threadId);
                dbHelper.execSQL(countUpdate.toString());
                StringBuilder latestUpdate = new StringBuilder();
                
                // Each column takes its value from the newest message through its own "ORDER BY
                // date DESC LIMIT 1" subquery. Unlike the count, these subqueries do not exclude
                // type 3. has_attachment is 1 only when the newest row has msg_type 1, and an
                // empty thread falls to ELSE 0.
                latestUpdate.append("UPDATE ").append("microthreads")
                		.append(" SET ").append("date")
                		.append("=(SELECT ").append("date")
                		.append(" FROM ").append("micromsg")
                		.append(" WHERE ").append("thread_id")
                		.append("=").append(threadId)
                		.append(" ORDER BY date DESC LIMIT 1),")
                		.append("has_attachment")
                		.append("=CASE (SELECT ").append("msg_type")
                		.append(" FROM ").append("micromsg")
                		.append(" WHERE ").append("thread_id")
                		.append("=").append(threadId)
                		.append(" ORDER BY date DESC LIMIT 1) WHEN ").append(1)
                		.append(" THEN 1 ELSE 0 END,")
                		.append("attachment_info")
                		.append("=(SELECT ").append("attachment_pos")
                		.append(" FROM ").append("micromsg")
                		.append(" WHERE ").append("thread_id")
                		.append("=").append(threadId)
                		.append(" ORDER BY date DESC LIMIT 1), ")
                		.append("snippet")
                		.append("=(SELECT ").append("body")
                		.append(" FROM ").append("micromsg")
                		.append(" WHERE ").append("thread_id")
                		.append("=").append(threadId)
                		.append(" ORDER BY date DESC LIMIT 1) WHERE ")
                		.append("microthreads").append(".")
                		.append("_id")
                		.append("=").append(threadId);
                
                Logger.d("micromsgdao", "updat thread=" + latestUpdate.toString());
                dbHelper.execSQL(latestUpdate.toString());
            }
        }
    }
    
    @Override
    public int deleteInvalidThread() {
    	StringBuilder sb = new StringBuilder();
    	sb.append("_id")
    	  .append(" NOT IN (SELECT DISTINCT ").append("thread_id")
    	  .append(" FROM ").append("micromsg").append(")")
    	  .append(" AND grp_id <= 0");
    	
    	String where = sb.toString();
        return dbHelper.delete("microthreads",
                where, null);
    }

    @Override
    public long saveDraftMsg(long threadId, String content, Set<Id> convIds) {
        long insertId = -1;
        if (threadId > 0) {
        	ContentValues values = new ContentValues(4); 
            values.put("read", Integer.valueOf(1));
            values.put("thread_id", Long.valueOf(threadId));
            values.put("body", content);
            values.put("type", Integer.valueOf(3));
            values.put("date",
            		   Long.valueOf(System.currentTimeMillis()));
            insertId = 
            dbHelper.insert(
            		"micromsg", 
            					"_id", 
            					values);
        }

        return insertId;
    }

    @Override
    public int deleteDraft(long threadId) {
        // Always throws. deleteByThreadId is the method that removes a thread's type 3 rows.
        throw new UnsupportedOperationException();
    }

    /** Sent (type 2) messages of the thread. */
    @Override
    public int getSentCountByThread(long threadId) {
        // Counts the rows through getCount on an id-only projection instead of SELECT count(*). A
        // null cursor gives 0.
        SafeCursor cursor = dbHelper.query("micromsg", new String[]{"_id"}, "type=2 AND thread_id=?",
                new String[]{String.valueOf(threadId)}, null, null, null, null);
        if (cursor == null)
            return 0;
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Removes only the type 3 rows of the thread, not all of its messages. The thread summary is
     * refreshed only when at least one row went.
     */
    public int deleteByThreadId(long threadId) {
        int count = dbHelper.delete("micromsg", "type=3 AND thread_id=" + threadId, null);
        if (count > 0) {
            refreshThreadSummary(threadId);
        }

        return count;
    }

    /**
     * Deletes the thread row if it has no messages, whatever its grp_id. Otherwise it recomputes
     * date, has_attachment, attachment_info and snippet from the newest message. Unlike
     * updateThreadSummary, it leaves message_count as it was.
     */
    private void refreshThreadSummary(long threadId) {
    	StringBuilder sb = new StringBuilder();
    	sb.append("_id").append(" = ? AND ")
    	  .append("_id").append(" NOT IN ")
    	  .append("(SELECT ").append("thread_id")
    	  .append(" FROM ").append("micromsg").append(")");
        int count = this.dbHelper.delete("microthreads", 
        		sb.toString(),
                new String[] { String.valueOf(threadId) });

        if (count <= 0) {

            sb = new StringBuilder();
            sb.append("UPDATE ").append("microthreads") 
               .append(" SET ").append("date")
               .append("=(SELECT ").append("date")
               .append(" FROM ").append("micromsg")
               .append(" WHERE ").append("thread_id")
               .append("=").append(threadId)
               .append(" ORDER BY date DESC LIMIT 1),")
               .append("has_attachment")
               .append("=CASE (SELECT ").append("msg_type")
               .append(" FROM ").append("micromsg") 
               .append(" WHERE ").append("thread_id")
               .append("=").append(threadId)
   			   .append(" ORDER BY date DESC LIMIT 1) WHEN ")
   			   .append(1)
   			   .append(" THEN 1 ELSE 0 END,")
   			   .append("attachment_info")
   			   .append("=(SELECT ").append("attachment_pos")
   			   .append(" FROM ").append("micromsg")
   			   .append(" WHERE ").append("thread_id")
   			   .append("=").append(threadId)
   			   .append(" ORDER BY date DESC LIMIT 1), ")
   			   .append("snippet")
   			   .append("=(SELECT ").append("body")
   			   .append(" FROM ").append("micromsg") 
   			   .append(" WHERE ").append("thread_id")
   			   .append("=").append(threadId)
   			   .append(" ORDER BY date DESC LIMIT 1) WHERE ")
   			   .append("microthreads").append(".")
               .append("_id")
               .append("=").append(threadId);
            dbHelper.execSQL(sb.toString());
        }
    }

    @Override
    public int countSentMsgs(long threadId, long filterKey) {
        throw new UnsupportedOperationException();
    }

    /**
     * For a positive threadId, deletes the attachment files of the thread's msg_type 1 messages.
     * When needLocked is false, locked messages are skipped, matching the locked = 0 filter
     * deleteConversations puts on its delete. A threadId of 0 or less does nothing.
     */
    protected void deleteAttachments(long threadId, boolean needLocked) {
        SafeCursor c = null;

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("thread_id").append("=")
                .append(threadId).append(" AND ").append("msg_type")
                .append("=").append(1);

        if (!needLocked) {
            strBuilder.append(" AND ").append("locked")
                    .append("=").append(0);
        }

        if (threadId > 0) {
            c = dbHelper.query(
            		"micromsg",
                    new String[] { "attachment_id" }, strBuilder.toString(),
                    null,
                    null,
                    null,
                    null);
            deleteAttachmentFiles(c);            
        }
    }

    /**
     * Takes ownership of the cursor and always closes it. Each attachment_id value is parsed into
     * a list of ids with MmsMessageUtils.parseLongList, and each id is deleted through the
     * AttachmentEngine. NULL values are skipped. An error is logged and stops the remaining
     * deletions, but the cursor is still closed.
     */
    private void deleteAttachmentFiles(SafeCursor cursor) {
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String attIds = cursor.getString(0);
                        if (attIds != null) {
                            List<Long> ids = MmsMessageUtils.parseLongList(attIds);
                            for (Long id : ids) {
                                attachmentManager.deleteAttachment(id.longValue());
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }catch(Throwable e) {
            	Logger.error("gyz", new Object[]{e});
            }finally {
                if(cursor != null) { 
                	cursor.close();
                }
            }
        }
    }

    /**
     * Single-message version of deleteAttachments. It finds nothing unless the row has msg_type 1,
     * and does nothing for an id of 0 or less.
     */
    private void deleteMessageAttachments(long msgId) {
        SafeCursor c = null;

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("_id").append("=")
                .append(msgId).append(" AND ").append("msg_type")
                .append("=").append(1);

        if (msgId > 0) {
            c = dbHelper.query(
            		"micromsg",
                    new String[] { "attachment_id" }, strBuilder.toString(),
                    null,
                    null,
                    null,
                    null);
            deleteAttachmentFiles(c);           
        }
    }

    /**
     * Takes ownership of the cursor and closes it. Always returns a list: empty for a null cursor,
     * zero rows or an error, otherwise every row in cursor order.
     */
    protected ArrayList parseMessages(SafeCursor cursor) {
        ArrayList msgs = new ArrayList();
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    MsgUtil.loadMessages(cursor, true, msgs, null);
                } 
            } catch (Throwable e) {
            	Logger.error("gyz", new Object[]{e});
            } finally {
                if(cursor != null) { 
                	cursor.close();
                }
            }
        }
        return msgs;
    }

    /**
     * Reads only the first row and closes the cursor. Returns null for a null or empty cursor.
     * Errors from readMessage are not caught and reach the caller.
     */
    protected MessageItem parseFirstMessage(SafeCursor cursor) {
        MessageItem msg = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    msg = MsgUtil.readMessage(cursor, true);
                }
            } finally {
                if (cursor != null) { 
                    cursor.close();
                }
            }
        }

        return msg;
    }

    @Override
    public int countRcvMsgs(long threadId, long since) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageItem getLastSmsFromInbox() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getLastSmsIdFromInbox(boolean isGroup, long msgId, long threadId, long date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean queueMessage(MessageItem msg, List recipients, SpannableString body, Map extras,
            AtomicReference result, AtomicReference error) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageItem getFirstNormalQueueMsg() {
        // Normal queue messages are those with error code 0.
        return getFirstQueueMsg((byte) 0);
    }

    @Override
    public MessageItem getFirstQueueMsg(byte errorCode) {
        MessageItem msg = null;
        SafeCursor cursor = this.dbHelper.query("micromsg", null, "type=6 AND error_code = " + (int) errorCode,
                null, null, null, "date ASC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    msg = MsgUtil.readMessage(cursor, true);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return msg;
    }

    @Override
    public MessageItem getLastMsgInRange(long startDate, long endDate) {
        MessageItem msg = null;
        String after = "date > " + startDate;
        String before = "date < " + endDate;
        SafeCursor cursor = dbHelper.query("micromsg", null, "type=5 AND status != 254 AND " + after + " AND " + before,
                null, null, null, "date DESC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    msg = MsgUtil.readMessage(cursor, true);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return msg;
    }

    @Override
    public boolean moveMessageToFolder(Uri uri, int folder, int errorCode) {
        boolean moved = false;
        if (uri != null) {
            boolean markAsRead;
            boolean markAsUnread;
            switch (folder) {
                case 1:
                case 3:
                case 6:
                    markAsRead = false;
                    markAsUnread = false;
                    break;
                case 2:
                case 4:
                    markAsRead = true;
                    markAsUnread = false;
                    break;
                case 5:
                    markAsRead = false;
                    markAsUnread = true;
                    break;
                default:
                    return moved;
            }
            ContentValues values = new ContentValues();
            values.put("type", Integer.valueOf(folder));
            if (markAsUnread) {
                values.put("read", Integer.valueOf(0));
            } else if (markAsRead) {
                values.put("read", Integer.valueOf(1));
            }
            values.put("error_code", Integer.valueOf(errorCode));
            // the first path segment of the uri is the message id
            String where = "_id=" + uri.getPathSegments().get(0);
            // Returns true only when a row was updated. The uri must have at least one path
            // segment, or get(0) throws.
            moved = dbHelper.update("micromsg", values, where, null) > 0;
        }
        return moved;
    }

    @Override
    public int markMsgLocked(boolean isGroup, long msgId, boolean locked) {
        int lockValue = locked ? 1 : 0;
        ContentValues values = new ContentValues(1);
        values.put("locked", Integer.valueOf(lockValue));
        return dbHelper.update("micromsg", values, "_id=" + msgId, null);
    }

    @Override
    public List getMsgsByAddress(String address) {
        List msgs = new ArrayList();
        // Matches addresses with the PHONE_NUMBERS_EQUAL SQL function rather than plain string
        // equality, with the address bound as an argument.
        StringBuilder builder = new StringBuilder().append("PHONE_NUMBERS_EQUAL(").append("address").append(",?)");
        SafeCursor cursor = dbHelper.query("micromsg", null, builder.toString(), new String[] { address }, null, null, null);
        if (cursor != null) {
            try {
                // For an empty cursor, moveToFirst fails and isAfterLast is already true, so the
                // loop does not run and an empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    msgs.add(MsgUtil.readMessage(cursor, false));
                    cursor.moveToNext();
                }
            } catch (Throwable e) {
                Logger.error("gyz", new Object[]{e});
            } finally {
                cursor.close();
            }
        }
        return msgs;
    }

    @Override
    public int countMsgsByAddress(List addresses) {
        int count;
        if (addresses != null && addresses.size() != 0) {
            StringBuilder builder = new StringBuilder();
            List<String> args = new ArrayList<String>();
            int size = addresses.size();
            for (int i = 0; i < size; i++) {
                String address = (String) addresses.get(i);
                if (address != null) {
                    if (builder.length() > 0) {
                        builder.append(" OR ");
                    }
                    builder.append("PHONE_NUMBERS_EQUAL(");
                    builder.append("?");
                    builder.append(",");
                    builder.append("address");
                    builder.append(")");
                    args.add(address);
                }
            }
            SafeCursor cursor = dbHelper.query("micromsg", new String[] { "count(*)" }, builder.toString(),
                    args.toArray(new String[0]), null, null, null);
            count = 0;
            if (cursor != null) {
                try {
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } catch (Throwable e) {
                    Logger.error("gyz", new Object[]{e});
                    count = 0;
                } finally {
                    cursor.close();
                }
            }
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public MessageItem getLastSms(int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long[] batchInsert(List msgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean batchDelete(List msgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasLockedMsgInThread(long threadId) {
        SafeCursor cursor = null;
        try {
            cursor = dbHelper.query("micromsg", new String[] { "_id" }, "thread_id=" + threadId + " AND locked=1", null,
                    null, null, null, "1");
            return cursor.moveToFirst();
        } catch (Throwable e) {
            Logger.error("gyz", new Object[]{e});
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public List getMsgsByTimeInterval(long startDate, long endDate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageItem getMsgByUniIdApi(long id) {
        StringBuilder builder = new StringBuilder().append("_id").append(" = ").append(id);
        SafeCursor cursor;
        try {
            cursor = dbHelper.query("micromsg", null, builder.toString(), null, null, null, null);
        } catch (Throwable e) {
            Logger.error("gyz", new Object[]{e});
            cursor = null;
        }
        return MsgUtil.readFirstMessage(cursor, true);
    }

    @Override
    public int getRecentMsgCount(long threadId, long date) {
        String selection = "thread_id=" + threadId + " AND date >= " + date + " AND type!=3 AND type != 1024";
        SafeCursor cursor = dbHelper.query("micromsg", new String[] { "count(*)" }, selection, null, null, null, null);
        int count = 0;
        if (cursor != null) {
            try {
                count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } catch (Throwable e) {
                Logger.error("gyz", new Object[]{e});
                count = 0;
            } finally {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public int batchDeleteMsgs(Set<Long> msgIds, String folder) {
        int count = 0;
        if (msgIds != null && msgIds.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("_id in (");
            Iterator<Long> iterator = msgIds.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next().longValue() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append(")");
            try {
                for (Long msgId : msgIds) {
                    // Attachment files are removed first, while the rows that list their ids still
                    // exist.
                    deleteMessageAttachments(msgId.longValue());
                }
                // The affected thread ids must be collected before the delete, since afterwards
                // the rows that name them are gone. Each thread found is refreshed once, with
                // cleanThread false.
                Set<Long> threadIds = queryThreadIds(builder.toString());
                count = dbHelper.delete("micromsg", builder.toString(), (String[]) null);
                if (count > 0 && threadIds.size() > 0) {
                    for (Long threadId : threadIds) {
                        updateThreadSummary(threadId.longValue(), false);
                    }
                }
            } catch (Throwable e) {
                // errors are ignored; the count reached so far is returned
            }
        }
        return count;
    }

    /**
     * Never returns null. The HashSet removes repeats, so a thread with many matching messages
     * appears once.
     */
    private Set<Long> queryThreadIds(String selection) {
        Set<Long> threadIds = new HashSet<Long>();
        Cursor cursor = dbHelper.query("micromsg", new String[] { "thread_id" }, selection, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        threadIds.add(cursor.getLong(0));
                    } while (cursor.moveToNext());
                }
            } catch (Throwable e) {
                Logger.error("gyz", new Object[]{e});
            } finally {
                cursor.close();
            }
        }
        return threadIds;
    }

    @Override
    public int deleteMsgsExcluding(long threadId, boolean includeLocked, Set<Long> excludeIds, String folder) {
        StringBuilder builder = new StringBuilder();
        builder.append("thread_id = " + threadId);
        if (excludeIds != null && excludeIds.size() > 0) {
            builder.append(" AND ");
            builder.append("_id not in (");
            Iterator<Long> iterator = excludeIds.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next().longValue() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append(")");
        }
        if (!includeLocked) {
            builder.append(" AND locked = 0");
        }
        int count = 0;
        try {
            // Attachment files are looked up with the same clause as the delete, so they cover
            // exactly the rows being removed. Rows whose attachment_id is NULL are skipped in
            // deleteAttachmentFiles.
            deleteAttachmentFiles(dbHelper.query("micromsg", new String[] { "attachment_id" }, builder.toString(),
                    null, null, null, null));
            count = dbHelper.delete("micromsg", builder.toString(), (String[]) null);
            if (count > 0) {
                updateThreadSummary(threadId, false);
            }
        } catch (Throwable e) {
            // errors are ignored; the count reached so far is returned
        }
        return count;
    }

    @Override
    public boolean deleteMsgByUniIdAndDate(long msgId, long threadId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int updateServiceCenter(long id, String folder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int updateServiceCenterBatch(List msgIds, String folder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LinkedList getMsgsByThread(long threadId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getLastSmsList(long threadId, long date) {
        throw new UnsupportedOperationException();
    }
}
