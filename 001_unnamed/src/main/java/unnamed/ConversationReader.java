/*
 * Turns rows of a conversation cursor into ConversationMsgList objects, one per row.
 * loadConversationList and readConversation both resolve the column indexes by name and pass them
 * to readConversationFromColumns, which builds each object. Building a row can run extra provider
 * queries: a per-thread SMS count when a message count is wanted, and, on devices with more than
 * one SIM, a SIM lookup whose path depends on AppConfig flags. The SIM path also writes the shared
 * static ConversationThreadEntity.simColumn before reading any SIM data.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduPersister;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

public final class ConversationReader
{
    /**
     * Appends to aList in cursor order and returns without doing anything if either the list or
     * the cursor is null; an empty cursor adds nothing.
     */
    public static void loadConversationList(SafeCursor cursor, boolean isGroup, List aList) {
        if (aList == null || cursor == null) {
            return;
        }

        Logger.d("htc_tag", "getConvListFromCursor() begin.");
        long l = System.currentTimeMillis();

        if (cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            int dateIndex = cursor.getColumnIndex("date");
            int msgCountIndex = cursor.getColumnIndex("message_count");
            int recipientIds = cursor.getColumnIndex("recipient_ids");
            int snippetIndex = cursor.getColumnIndex("snippet");
            int snippetCsIndex = cursor.getColumnIndex("snippet_cs");
            int errorIndex = cursor.getColumnIndex("error");
            int hasAttachmentIndex = cursor.getColumnIndex("has_attachment");
            int numberIndex = cursor.getColumnIndex("number");

            do {
                BackgroundQuery conv = readConversationFromColumns(cursor, isGroup
                        , idIndex, dateIndex, msgCountIndex, recipientIds, snippetIndex
                        , snippetCsIndex, errorIndex, hasAttachmentIndex, numberIndex);
                // Outside group mode a row with a date of 0 or less is dropped, so date 0 is
                // skipped and any positive date is kept; group rows are added whatever their date.
                if (!isGroup) {
                    if (conv.getDate() > 0L) {
                        aList.add(conv);
                    }
                } else {
                    aList.add(conv);
                }
            } while (cursor.moveToNext());
        }
        Logger.d("htc_tag", "getConvListFromCursor() end. cost = ", System.currentTimeMillis() - l);
    }

    /**
     * Reads only the row the cursor is on now and never moves it, so the caller must position the
     * cursor first.
     */
    public static ConversationMsgList readConversation(SafeCursor cursor, boolean isGroup) {
        int idIndex = cursor.getColumnIndex("_id");
        int dateIndex = cursor.getColumnIndex("date");
        int msgCountIndex = cursor.getColumnIndex("message_count");
        int recipientIds = cursor.getColumnIndex("recipient_ids");
        int snippetIndex = cursor.getColumnIndex("snippet");
        int snippetCsIndex = cursor.getColumnIndex("snippet_cs");
        int errorIndex = cursor.getColumnIndex("error");
        int hasAttachmentIndex = cursor.getColumnIndex("has_attachment");
        int numberIndex = cursor.getColumnIndex("number");

        return readConversationFromColumns(cursor, isGroup
                , idIndex, dateIndex, msgCountIndex, recipientIds, snippetIndex
                , snippetCsIndex, errorIndex, hasAttachmentIndex, numberIndex);
    }

    /**
     * Returns "" for null or empty input. With a non-zero charset and
     * AppConfig.decodeSnippetCharset on, the string is turned back into bytes by
     * PduPersister.getBytes and decoded again through EncodedStringValue with that charset.
     * Charset 0 always returns the snippet unchanged.
     */
    public static String decodeText(String snippet, int charset) {
        String result;
        if (TextUtils.isEmpty(snippet)) {
            result = "";
        } else {
            if (charset != 0 && AppConfig.decodeSnippetCharset) {
                EncodedStringValue encodedStringValue = new EncodedStringValue(charset, PduPersister.getBytes(snippet));
                snippet = encodedStringValue.getString();
            }
            result = snippet;
        }
        return result;
    }

    public static ConversationMsgList readConversationFromColumns(SafeCursor cursor, boolean isGroup
            , int idIndex, int dateIndex, int msgCountIndex, int recipientIds, int snippetIndex
            , int snippetCsIndex, int errorIndex, int hasAttachmentIndex, int numberIndex) {
        boolean hasNumber = numberIndex != -1;
        long id = cursor.getLong(idIndex);

        int maxCapacity;
        byte conversationType;

        // A number column takes priority over isGroup: number present with isGroup true still
        // gives capacity 16 and type 3, group without number gives 6 and 2, and anything else
        // gives 1 and 1.
        if (hasNumber) {
            maxCapacity = 16;
            conversationType = 3;
        } else if (isGroup) {
            maxCapacity = 6;
            conversationType = 2;
        } else {
            maxCapacity = 1;
            conversationType = 1;
        }

        ConversationMsgList conversation = new ConversationMsgList(AppContext.context, maxCapacity);

        // The type byte goes into the Id and drives later branches: only type 1 gets charset
        // decoding of its snippet, and isContact() gates both the count query and the SIM lookup.
        Id conversationId = Id.of(id, conversationType);
        conversation.setId(conversationId);
        conversation.setDate(cursor.getLong(dateIndex));

        if (msgCountIndex != -1) {
            conversation.setMessageCount(cursor.getInt(msgCountIndex));
        }

        // For contact ids the thread's rows under Constants.SMS_URI are counted directly when
        // AppConfig.queryMessageCount is on or the stored count is 0. Any exception is logged and
        // leaves the earlier count in place, and the cursor is closed in finally either way.
        if ((AppConfig.queryMessageCount || conversation.getMessageCount() == 0)
                && conversationId.isContact()) {
            SafeCursor smsCursor = null;

            try {
                ContentHelper contentHelper = new ContentHelper(AppContext.context);
                smsCursor = contentHelper.query(Constants.SMS_URI, null, "thread_id=?"
                        , new String[] { String.valueOf(id) }, null);
                int smsCursorCount = smsCursor.getCount();
                Logger.d("getConversation", "smsCursor.getCount() ", smsCursorCount);
                conversation.setMessageCount(smsCursorCount);
            } catch (Exception e) {
                Logger.d("getConversation", "printStackTrace ", e);
            } finally {
                if (smsCursor != null) smsCursor.close();
            }
        }

        if (recipientIds != -1) {
            conversation.setRecipients(cursor.getString(recipientIds));
        }

        // When both recipient_ids and number exist, number is applied second and replaces the
        // recipients taken from recipient_ids.
        if (numberIndex != -1) {
            conversation.setRecipients(cursor.getString(numberIndex));
        }

        // The charset has to be stored before the snippet is read, because decodeText takes it
        // from conversation.getSnippetCharset().
        if (snippetCsIndex != -1) {
            conversation.setSnippetCharset(cursor.getInt(snippetCsIndex));
        }

        if (snippetIndex != -1) {
            String temp = cursor.getString(snippetIndex);
            if (conversationType == 1) {
                temp = decodeText(temp, conversation.getSnippetCharset());
                conversation.setSnippet(temp);
            } else {
                conversation.setSnippet(temp);
            }
        }

        if (errorIndex != -1) {
            conversation.setError(cursor.getInt(errorIndex));
        }

        // When the flag is on and snippet_cs exists, has_attachment is ignored and this step can
        // only set the flag to true, never clear it. Otherwise any non-zero has_attachment means
        // true.
        if (AppConfig.snippetCsMarksAttachment && snippetCsIndex != -1) {
            // a snippet_cs value of 106 marks a conversation with an attachment
            if (cursor.getInt(snippetCsIndex) == 106) {
                conversation.setHasAttachment(true);
            }
        } else if (hasAttachmentIndex != -1) {
            conversation.setHasAttachment(cursor.getInt(hasAttachmentIndex) != 0);
        }

        SafeCursor simCursor;
        // The static simColumn is overwritten here, so every later reader of that field sees this
        // subscriber column name. One of three SIM strategies then runs, checked in this order of
        // AppConfig flags.
        if (conversationId.isContact()
                && DualSimManager.getInstance().getSimCount() > 1) {
            ConversationThreadEntity.simColumn = DualSimManager.getInstance().getSimSubscriberId();
            if (AppConfig.readSimFromMessage || AppConfig.readSimFromMessageCompat) {
                Uri uri;
                // A non-zero has_attachment queries the mms table and zero queries sms. The first
                // column of the first returned row is taken as the SIM id; if no rows come back,
                // the SIM id stays unset.
                if (cursor.getInt(hasAttachmentIndex) != 0) {
                    uri = Uri.parse("content://mms/");
                } else {
                    uri = Uri.parse("content://sms/");
                }

                simCursor = null;
                try {
                    ContentHelper contentHelper = new ContentHelper(AppContext.context);
                    simCursor = contentHelper.query(uri,
                            new String[]{ ConversationThreadEntity.simColumn }, "thread_id=" + cursor.getLong(idIndex)
                            , null, null);
                    if (simCursor != null && simCursor.getCount() > 0) {
                        simCursor.moveToFirst();
                        int i = simCursor.getInt(0);
                        conversation.setSimId(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (simCursor != null) simCursor.close();
                }
            } else if (AppConfig.compareLastMessageDate) {
                // the SIM is read from whichever table holds the thread's latest message
                simCursor = null;
                SafeCursor mmsSimCursor = null;
                Uri smsUri = Uri.parse("content://sms");
                try {
                    ContentHelper resolver = new ContentHelper(AppContext.context);
                    // Dates are divided by 1000 before they are compared, so values that differ
                    // only within that unit count as equal: 5123 and 5999 both become 5.
                    long lDate = cursor.getLong(cursor.getColumnIndex("date")) / 1000L;
                    simCursor = resolver.query(smsUri, null, "thread_id=" + cursor.getLong(idIndex)
                            , null, null);
                    boolean bMMS;

                    if (simCursor != null && simCursor.moveToFirst()) {
                        bMMS = false;
                        long lDtateSms = simCursor.getLong(simCursor.getColumnIndex("date")) / 1000L;

                        // If the first SMS row's date differs from the thread date, the MMS table
                        // is tried. If it has a row, MMS is used even when its date differs as
                        // well, which is only logged.
                        if (lDate != lDtateSms) {
                            Uri mmsUri = Uri.parse("content://mms");
                            mmsSimCursor = resolver.query(mmsUri, null
                                    , "thread_id=" + cursor.getLong(idIndex), null, null);
                            if (mmsSimCursor.moveToFirst()) {
                                long lDtateMms = mmsSimCursor.getLong(mmsSimCursor.getColumnIndex("date")) / 1000L;
                                if (lDate != lDtateMms) {
                                    assert false;
                                    Logger.d("htc_tag", "lDate != lDtateMms 1");
                                }
                                bMMS = true;
                            } else {
                                Logger.d("htc_tag", "最后一条会话既不是MMS也不是SMS！！！");
                            }
                        }
                    } else {
                        // With no SMS rows the MMS table decides on its own: MMS is used if it has
                        // any row, and the SMS branch below runs otherwise.
                        Uri mmsUri = Uri.parse("content://mms");
                        mmsSimCursor = resolver.query(mmsUri, null
                                , "thread_id=" + cursor.getLong(idIndex), null, null);
                        if (mmsSimCursor.moveToFirst()) {
                            long lDtateMms = mmsSimCursor.getLong(mmsSimCursor.getColumnIndex("date")) / 1000L;
                            if (lDate != lDtateMms) {
                                assert false;
                                Logger.d("htc_tag", "lDate != lDtateMms 2");
                            }
                            bMMS = true;
                        } else {
                            bMMS = false;
                        }
                    }

                    // MMS rows map to a slot by the name stored under getSimIdentifier(), and SMS
                    // rows by the value under getSimSubscriberId() through getSimSlotForNumber. A
                    // missing column leaves the SIM id unset.
                    if (bMMS) {
                        int colIndex = mmsSimCursor.getColumnIndex(DualSimManager.getInstance().getSimIdentifier());
                        if (colIndex > -1) {
                            String subId = mmsSimCursor.getString(colIndex);
                            int simId = DualSimManager.getInstance().getSimSlotByName(subId);
                            conversation.setSimId(simId);
                        }
                    } else {
                        int col1Index = simCursor.getColumnIndex(DualSimManager.getInstance().getSimSubscriberId());
                        if (col1Index > -1) {
                            String number = simCursor.getString(col1Index);
                            int simId = DualSimManager.getInstance().getSimSlotForNumber(number);
                            conversation.setSimId(simId);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (simCursor != null) simCursor.close();
                    if (mmsSimCursor != null) mmsSimCursor.close();
                }
            } else {
                // With neither flag set, the SIM value comes from the conversation cursor itself,
                // under the column named by simColumn, when that column exists.
                int simIndex = cursor.getColumnIndex(ConversationThreadEntity.simColumn);
                if (simIndex != -1) {
                    String number = cursor.getString(simIndex);
                    int simId  = DualSimManager.getInstance().getSimSlotForNumber(number);
                    conversation.setSimId(simId);
                }
            }
        }
        // Group rows get list type 1 and may pick up attachment_info and a stranger flag, where
        // only the value 1 counts as true.
        if (isGroup) {
            conversation.setListType(1);
            int grpIdIndex = cursor.getColumnIndex("grp_id");
            int attInfoIndex = cursor.getColumnIndex("attachment_info");
            if (attInfoIndex != -1) {
                conversation.setAttachmentInfo(cursor.getString(attInfoIndex));
            }

            int isFromStranger = cursor.getColumnIndex("is_filter_or_stranger");
            if (isFromStranger != -1) {
                conversation.setFilterOrStranger(cursor.getInt(isFromStranger) == 1);
            }


            // Server details are copied only when grp_id sits at an index above 0. The other group
            // columns are then read directly, so they must be present whenever grp_id is.
            if (grpIdIndex > 0) {
                int grpNameIndex = cursor.getColumnIndex("grp_name");
                int alertTypeIndex = cursor.getColumnIndex("alert_type");
                int visibleIndex = cursor.getColumnIndex("visible");
                int memCountIndex = cursor.getColumnIndex("mem_count");
                int fetchInfoStampIndex = cursor.getColumnIndex("fetch_info_stamp");
                int memNatureIndex = cursor.getColumnIndex("mem_nature");
                int grailLvIndex = cursor.getColumnIndex("grp_level");

                // Column mapping: grp_id to task id, grp_name to name, grp_level to flags,
                // alert_type to retry limit, visible to error code, mem_count to HTTP status,
                // fetch_info_stamp to content length, mem_nature to location.
                ServerInfo serverInfo = new ServerInfo();
                serverInfo.setTaskId(cursor.getLong(grpIdIndex));
                serverInfo.setName(cursor.getString(grpNameIndex));
                serverInfo.setFlags(cursor.getInt(grailLvIndex));
                serverInfo.setRetryLimit(cursor.getInt(alertTypeIndex));
                serverInfo.setErrorCode(cursor.getInt(visibleIndex));
                serverInfo.setHttpStatus(cursor.getInt(memCountIndex));
                serverInfo.setContentLength(cursor.getLong(fetchInfoStampIndex));
                serverInfo.setLocation(cursor.getString(memNatureIndex));
                conversation.setGroupInfo(serverInfo);
            }
        }
        return conversation;
    }
}
