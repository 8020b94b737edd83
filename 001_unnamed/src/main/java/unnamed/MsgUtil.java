/*
 * Static helpers for the messaging screens. They hold fixed lookup tables for a few short service
 * numbers, turn SMS, MMS and IM cursor rows into MessageItem objects, derive the display caches
 * that list rows and message bubbles read, resolve recipient display names, write SMS rows with
 * their dual-SIM columns, and launch compose intents. Data usually flows from a SafeCursor through
 * loadMessages, readMessage or buildMessage into MessageItem objects, and then through
 * buildItemCache or buildConvItemCache into cache objects. The static initializer fills the lookup
 * tables once. On multi-SIM devices, buildConversation and buildMessage overwrite the static
 * column-name fields ConversationThreadEntity.simColumn and SmsMessageItem.COLUMN_NETWORK_MODE on
 * every call, so those fields hold whatever the latest call chose. Which names getRecipientsFull
 * and getRecipientName return depends on whether the contact cache is loaded and whether the IM
 * engine is connected.
 */
package unnamed;

import android.R;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.Toast;

import com.android.mms.model.SlideshowModel;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.MultimediaMessagePdu;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A final class made only of static members and static state, so every caller shares the same maps
 * and sets.
 */
public final class MsgUtil {
   /**
    * buildItemCache reads this set: when a build is not forced, a message whose MessageKey of
    * unique id and date is already here gets no new cache. This class never adds to it.
    * getCacheKeys hands out the same instance, so keys added through it change that skip check.
    */
   private static Set cacheKeys;
   /**
    * Maps exact number strings to drawable resource ids and is read by getNumberIconRes and
    * buildConvItemCache. Lookups do no normalisation, so a number with a country prefix needs its
    * own key.
    */
   private static HashMap numberIconMap;
   /**
    * Maps the same sixteen number strings to display names. buildConvItemCache tests this map and
    * then unboxes the value from numberIconMap, so every key added here must also be added there,
    * or that unboxing throws.
    */
   private static HashMap numberNameMap;
   /**
    * Package names that transferToSystemMsg pins when one of them handles its intent. Membership
    * is an exact string match against the resolved activity's package name.
    */
   private static HashSet mmsPackages;

   static {
      // Created empty and only read in this class; see getCacheKeys.
      cacheKeys = new HashSet();
      // Capacity 16 with the default 0.75 load factor lets the map grow once while the sixteen
      // entries below go in. Lookups are unaffected.
      numberIconMap = new HashMap(16);
      numberIconMap.put("10086", 2130838138);
      numberIconMap.put("10010", 2130838137);
      numberIconMap.put("10000", 2130838136);
      numberIconMap.put("10001", 2130838136);
      // The same number appears twice, plain and with a country prefix, because callers compare
      // raw strings. A number stored in either form then still finds its icon and name.
      numberIconMap.put("13800138000", 2130838138);
      numberIconMap.put("+8613800138000", 2130838138);
      numberIconMap.put("1065795555", 2130838141);
      numberIconMap.put("95555", 2130838141);
      numberIconMap.put("95566", 2130838144);
      numberIconMap.put("95588", 2130838146);
      numberIconMap.put("95533", 2130838140);
      numberIconMap.put("95559", 2130838142);
      numberIconMap.put("95599", 2130838147);
      numberIconMap.put("95561", 2130838143);
      numberIconMap.put("95568", 2130838145);
      numberIconMap.put("95508", 2130838139);
      // Must be filled with exactly the keys of numberIconMap; see the field comment.
      numberNameMap = new HashMap(16);
      numberNameMap.put("10086", "中国移动客服");
      numberNameMap.put("10010", "中国联通客服");
      numberNameMap.put("10000", "中国电信客服");
      numberNameMap.put("10001", "中国电信客服");
      numberNameMap.put("13800138000", "中国移动手机充值");
      numberNameMap.put("+8613800138000", "中国移动手机充值");
      numberNameMap.put("1065795555", "招商银行");
      numberNameMap.put("95555", "招商银行");
      numberNameMap.put("95566", "中国银行");
      numberNameMap.put("95588", "工商银行");
      numberNameMap.put("95533", "建设银行");
      numberNameMap.put("95559", "交通银行");
      numberNameMap.put("95599", "农业银行");
      numberNameMap.put("95561", "兴业银行");
      numberNameMap.put("95568", "民生银行");
      numberNameMap.put("95508", "广发银行");
      // Initial capacity 4 for the four packages added below.
      mmsPackages = new HashSet(4);
      mmsPackages.add("com.android.mms");
      mmsPackages.add("com.sonyericsson.conversations");
      mmsPackages.add("com.htc.conversations");
      mmsPackages.add("com.motorola.blur.conversations");
   }

   /**
    * Returns the live set rather than a copy, so callers can register keys that make later
    * unforced buildItemCache calls return null.
    */
   public static Set getCacheKeys() {
      return cacheKeys;
   }

   /**
    * Treats error types of 10 and above as failures. For example 9 gives false and 10 gives true;
    * the default 0 gives false.
    */
   public static boolean isMmsError(MessageItem item) {
      boolean isError;
      if(item.getMmsErrorType() >= 10) {
         isError = true;
      } else {
         isError = false;
      }

      return isError;
   }

   /**
    * Chooses between the permanent "smsc" key and the "temp_smsc" key that saveTempServiceCenter
    * writes.
    */
   public static String getServiceCenter(boolean permanent) {
      ConfigStore store = ConfigManager.getInstance().getStore();
      String serviceCenter;
      if(permanent) {
         serviceCenter = store.getString("smsc");
      } else {
         serviceCenter = store.getString("temp_smsc");
      }

      // Trimming first means a value of only spaces, such as "  ", becomes "" and then null below.
      // Callers therefore only need a null check.
      if(serviceCenter != null) {
         serviceCenter = serviceCenter.trim();
      }

      if(TextUtils.isEmpty(serviceCenter)) {
         serviceCenter = null;
      }

      return serviceCenter;
   }

   /**
    * Remembers a received message's service center as the temporary one. Null items, null values,
    * the two marker values recognised by isQxin and isConvertedSys, and anything PhoneNumberUtils
    * does not accept as a global number are ignored, so the stored value is always a dialable
    * number.
    */
   public static void saveTempServiceCenter(MessageItem item) {
      if(item != null) {
         String serviceCenter = item.getServiceCenter();
         if(serviceCenter != null && !"qxin".equals(serviceCenter) && !"qxin_convert_sys".equals(serviceCenter) && PhoneNumberUtils.isGlobalPhoneNumber(serviceCenter)) {
            ConfigManager.getInstance().getStore().putString("temp_smsc", serviceCenter);
         }
      }

   }

   /**
    * Copies one SIM-specific column from the first row of sourceUri onto the rows of targetUri. It
    * only acts on devices reporting more than one SIM and when the column name is known.
    */
   public static void copyDualSimField(Context context, Uri sourceUri, Uri targetUri) {
      if(DualSimManager.getInstance().getSimCount() > 1) {
         String field = DualSimManager.getInstance().getSimIdentifier();
         if(field != null) {
            // A fresh ContentHelper is built for the query and another for the update; neither
            // keeps state between calls here.
            SafeCursor cursor = (new ContentHelper(context)).query(sourceUri, null, null, null, null);
            if(cursor != null) {
               if(cursor.moveToFirst()) {
                  // A column the provider lacks gives -1, which skips the copy rather than
                  // failing.
                  int columnIndex = cursor.getColumnIndex(field);
                  Logger.debug("dual_sim", new Object[]{"updateDualSimPduOnRetrieve|mmsExtraField=", field, "colIndex=", Integer.valueOf(columnIndex)});
                  if(columnIndex > -1) {
                     String value = cursor.getString(columnIndex);
                     // An empty or null value is not copied, so an existing target value is never
                     // blanked. The update passes no selection, so it applies to every row the
                     // target uri matches.
                     if(!TextUtils.isEmpty(value)) {
                        ContentValues values = new ContentValues();
                        values.put(field, value);
                        (new ContentHelper(context)).update(targetUri, values, null, null);
                     }
                  }
               }

               // Closed whether or not a first row existed, because the close sits outside the
               // moveToFirst branch.
               cursor.close();
            }
         }
      }

   }

   /**
    * Messages of type 5 always match. Any other type matches only when its status equals
    * DbUtils.getStatusCode for the given flag.
    */
   public static boolean matchesStatus(MessageItem item, boolean flag) {
      boolean matches;
      if(item.getType() != 5 && item.getStatus() != DbUtils.getStatusCode(flag)) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }

   /**
    * Only type 6 counts as queued.
    */
   public static boolean isQueued(MessageItem item) {
      boolean queued;
      if(item.getType() == 6) {
         queued = true;
      } else {
         queued = false;
      }

      return queued;
   }

   /**
    * The comparison is exact and case-sensitive, so "MMS" gives false; null gives false without a
    * lookup.
    */
   public static boolean isMmsProtocol(String discriminator) {
      boolean result;
      if(discriminator == null) {
         result = false;
      } else {
         result = "mms".equals(discriminator);
      }

      return result;
   }

   /**
    * Exact match on the marker value, which saveTempServiceCenter also refuses to store; null
    * gives false.
    */
   public static boolean isConvertedSys(String serviceCenter) {
      boolean result;
      if(serviceCenter == null) {
         result = false;
      } else {
         result = "qxin_convert_sys".equals(serviceCenter);
      }

      return result;
   }

   /**
    * Exact match on the "qxin" marker, the same value syncQxinMessages uses to pick messages; null
    * gives false.
    */
   public static boolean isQxin(String serviceCenter) {
      boolean result;
      if(serviceCenter == null) {
         result = false;
      } else {
         result = "qxin".equals(serviceCenter);
      }

      return result;
   }

   /**
    * Returns the attachment type only for messages with exactly one attachment id and exactly one
    * decoded type; every other case gives -1.
    */
   public static short getAttachmentIndex(QxinMessage message) {
      // An empty position string returns -1 before any parsing is done.
      if(!StringUtils.isEmpty(message.getAttachmentPos())) {
         List ids = MmsMessageUtils.parseLongList(message.getAttachmentId());
         // A null list or a list of two or more ids falls through to -1.
         if(ids != null && ids.size() == 1) {
            ArrayList positions = new ArrayList();
            List types = new ArrayList();
            // decodePairs fills the two lists passed in; the positions list is filled but not read
            // afterwards.
            MmsMessageUtils.decodePairs(message.getAttachmentPos(), positions, types);
            // The boxed Short is unboxed into the short return value.
            if(types != null && types.size() == 1) {
               return (Short)types.get(0);
            }
         }
      }

      return -1;
   }

   /**
    * Maps a MessageItem onto SMS provider column names for inserts or updates.
    */
   public static ContentValues toContentValues(MessageItem item) {
      ContentValues values = new ContentValues();
      // Without a thread id the thread_id column is left out entirely rather than written as null.
      if(item.getThreadId() != null) {
         values.put("thread_id", Long.valueOf(item.getThreadId().getId()));
      }

      values.put("address", item.getAddress());
      values.put("person", Long.valueOf(item.getPerson()));
      values.put("date", Long.valueOf(item.getDate()));
      values.put("protocol", Integer.valueOf(item.getProtocol()));
      values.put("read", Integer.valueOf(item.getRead()));
      values.put("status", Integer.valueOf(item.getStatus()));
      values.put("type", Integer.valueOf(item.getType()));
      values.put("reply_path_present", Integer.valueOf(item.getReplyPathPresent()));
      values.put("subject", item.getSubject());
      values.put("body", item.getBody());
      values.put("service_center", item.getServiceCenter());
      // locked is written only from API 5 (ECLAIR) on, where the column exists.
      if(!AppContext.isSdkBelow5()) {
         values.put("locked", Integer.valueOf(item.getLocked()));
      }

      return values;
   }

   /**
    * Builds one conversation entry from the row at the cursor's current position; the cursor is
    * not moved. The columns _id, date, snippet, read and type are read without a -1 check, so the
    * cursor must supply them; the other columns are optional.
    */
   public static ExtendedItem buildConversation(SafeCursor cursor, boolean isQxin) {
      ExtendedItem conversation = new ExtendedItem();
      // Every column index is resolved once per call. Optional columns come back as -1 and are
      // checked before they are read.
      int idCol = cursor.getColumnIndex("_id");
      int dateCol = cursor.getColumnIndex("date");
      int messageCountCol = cursor.getColumnIndex("message_count");
      int recipientIdsCol = cursor.getColumnIndex("recipient_ids");
      int snippetCol = cursor.getColumnIndex("snippet");
      int snippetCsCol = cursor.getColumnIndex("snippet_cs");
      int readCol = cursor.getColumnIndex("read");
      int typeCol = cursor.getColumnIndex("type");
      int errorCol = cursor.getColumnIndex("error");
      int hasAttachmentCol = cursor.getColumnIndex("has_attachment");
      int numberCol = cursor.getColumnIndex("number");
      // The row id becomes the conversation id; its kind is chosen below.
      long threadId = cursor.getLong(idCol);
      Id id;
      if(isQxin) {
         id = Id.forGroup(threadId);
      } else {
         id = Id.forContact(threadId);
      }

      // A "number" column marks a channel thread and overrides the group or contact id chosen from
      // isQxin.
      if(numberCol != -1) {
         id = Id.forChannel(threadId);
      }

      // The id must be set before the message-count check, which tests id.isContact().
      conversation.setId(id);
      conversation.setDate(cursor.getLong(dateCol));
      // Without a message_count column the count keeps the entry's default until the check below.
      if(messageCountCol != -1) {
         conversation.setMessageCount(cursor.getInt(messageCountCol));
      }

      Logger.debug("getConversation", new Object[]{"conversation.getMessageCount() ", Integer.valueOf(conversation.getMessageCount()), " ZeroForever = ", Boolean.valueOf(AppConfig.zeroForever)});
      // For contact threads the count is recomputed by counting SMS rows of the thread when it
      // reads 0, or always when zeroForever is set. Only rows under SMS_URI are counted. A failing
      // query is logged and the earlier count stays.
      if((AppConfig.zeroForever || conversation.getMessageCount() == 0) && id.isContact()) {
         SafeCursor smsCursor = null;
         try {
            // The thread id is passed as a selection argument, not concatenated into the
            // selection.
            smsCursor = (new ContentHelper(AppContext.context)).query(Constants.SMS_URI, null, "thread_id=?", new String[]{String.valueOf(threadId)}, null);
            if(smsCursor != null) {
               int count = smsCursor.getCount();
               Logger.debug("getConversation", new Object[]{"smsCursor.getCount() ", Integer.valueOf(count)});
               conversation.setMessageCount(count);
            }
         } catch (Exception e) {
            Logger.debug("getConversation", new Object[]{"printStackTrace ", e});
         } finally {
            if(smsCursor != null) {
               smsCursor.close();
            }

         }
      }

      // recipient_ids is stored as the raw string. For channel threads the next step overwrites it
      // with the thread id, so those threads are keyed by their own id.
      if(recipientIdsCol != -1) {
         conversation.setRecipients(cursor.getString(recipientIdsCol));
      }

      if(numberCol != -1) {
         conversation.setRecipients("" + threadId);
      }

      // Reading the charset before the snippet lets encodeSubject use it. Without the column the
      // entry's default charset is used.
      if(snippetCsCol != -1) {
         conversation.setSnippetCharset(cursor.getInt(snippetCsCol));
      }

      // The snippet column has no -1 check. An empty snippet becomes "" through encodeSubject.
      conversation.setSnippet(encodeSubject(cursor.getString(snippetCol), conversation.getSnippetCharset()));
      conversation.setRead(cursor.getInt(readCol));
      conversation.setType(cursor.getInt(typeCol));
      if(errorCol != -1) {
         conversation.setError(cursor.getInt(errorCol));
      }

      boolean flag;
      // With useSnippetCs and a snippet_cs column, only the value 106 sets the attachment flag,
      // and has_attachment is ignored. Other values leave the flag as it was rather than setting
      // it to false.
      if(AppConfig.useSnippetCs && snippetCsCol != -1) {
         if(cursor.getInt(snippetCsCol) == 106) {
            conversation.setHasAttachment(true);
         }
      } else if(hasAttachmentCol != -1) {
         if(cursor.getInt(hasAttachmentCol) != 0) {
            flag = true;
         } else {
            flag = false;
         }

         conversation.setHasAttachment(flag);
      }

      // On multi-SIM devices, contact threads pick the SIM column per row. SMS rows use the
      // subscriber-id column and rows whose has_attachment is non-zero use the identifier column.
      // The choice is written to the shared static ConversationThreadEntity.simColumn, so it
      // reflects the last row built.
      if(id.isContact() && DualSimManager.getInstance().getSimCount() > 1) {
         boolean isMms;
         if(cursor.getInt(hasAttachmentCol) != 0) {
            isMms = true;
         } else {
            isMms = false;
         }

         ConversationThreadEntity.simColumn = DualSimManager.getInstance().getSimSubscriberId();
         if(isMms) {
            ConversationThreadEntity.simColumn = DualSimManager.getInstance().getSimIdentifier();
         }

         // Without queryByUri the SIM value comes from the thread cursor itself and is mapped to a
         // slot through getSimSlotForNumber. A missing column leaves the SIM id unset.
         if(!AppConfig.queryByUri) {
            int simCol = cursor.getColumnIndex(ConversationThreadEntity.simColumn);
            if(simCol != -1) {
               String simValue = cursor.getString(simCol);
               conversation.setSimId(DualSimManager.getInstance().getSimSlotForNumber(simValue));
            }
         } else {
            // With queryByUri, the SMS or MMS table is queried for this thread and the raw integer
            // of its first row is used directly as the SIM id, without slot mapping.
            String uriString;
            if(isMms) {
               uriString = "content://mms/";
            } else {
               uriString = "content://sms/";
            }

            Uri uri = Uri.parse(uriString);
            SafeCursor simCursor = null;

            try {
               // The numeric thread id is concatenated into the selection. Only the first returned
               // row counts, and an empty result leaves the SIM id unset.
               simCursor = (new ContentHelper(AppContext.context)).query(uri, new String[]{ConversationThreadEntity.simColumn}, "thread_id=" + cursor.getLong(idCol), null, null);
               if(simCursor != null && simCursor.getCount() > 0) {
                  simCursor.moveToFirst();
                  conversation.setSimId(simCursor.getInt(0));
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               if(simCursor != null) {
                  simCursor.close();
               }

            }
         }
      }

      // IM conversations get list type 1, optional attachment info, the filter-or-stranger flag
      // and, when present, group details.
      if(isQxin) {
         conversation.setListType(1);
         int grpIdCol = cursor.getColumnIndex("grp_id");
         int attachmentInfoCol = cursor.getColumnIndex("attachment_info");
         if(attachmentInfoCol != -1) {
            conversation.setAttachmentInfo(cursor.getString(attachmentInfoCol));
         }

         // Only the value 1 sets the filter-or-stranger flag; any other value clears it.
         int filterCol = cursor.getColumnIndex("is_filter_or_stranger");
         if(filterCol != -1) {
            if(cursor.getInt(filterCol) == 1) {
               flag = true;
            } else {
               flag = false;
            }

            conversation.setFilterOrStranger(flag);
         }

         // The test is > 0 rather than != -1, so group details are built only when grp_id sits at
         // column index 1 or later.
         if(grpIdCol > 0) {
            int grpNameCol = cursor.getColumnIndex("grp_name");
            int alertTypeCol = cursor.getColumnIndex("alert_type");
            int visibleCol = cursor.getColumnIndex("visible");
            int memCountCol = cursor.getColumnIndex("mem_count");
            int fetchInfoStampCol = cursor.getColumnIndex("fetch_info_stamp");
            int memNatureCol = cursor.getColumnIndex("mem_nature");
            int grpLevelCol = cursor.getColumnIndex("grp_level");
            // ServerInfo's fields hold the group columns: grp_id goes to task id, grp_name to
            // name, grp_level to flags, alert_type to retry limit, visible to error code,
            // mem_count to HTTP status, fetch_info_stamp to content length and mem_nature to
            // location. Code that reads group info must use this mapping.
            ServerInfo info = new ServerInfo();
            info.setTaskId(cursor.getLong(grpIdCol));
            info.setName(cursor.getString(grpNameCol));
            info.setFlags(cursor.getInt(grpLevelCol));
            info.setRetryLimit(cursor.getInt(alertTypeCol));
            info.setErrorCode(cursor.getInt(visibleCol));
            info.setHttpStatus(cursor.getInt(memCountCol));
            info.setContentLength(cursor.getLong(fetchInfoStampCol));
            info.setLocation(cursor.getString(memNatureCol));
            conversation.setGroupInfo(info);
         }
      }

      return conversation;
   }

   /**
    * Builds the display cache for one conversation list row: recipients, unread flag, title,
    * snippet with image spans, formatted date, and the icon, avatar or verified state. Expensive
    * lookups such as the contact search, friend search and PDU reads happen here, so callers
    * should build it off the UI thread.
    */
   public static ConvItemCache buildConvItemCache(BackgroundQuery query, Context context) {
      ConvItemCache cache = new ConvItemCache();
      boolean isQxin;
      // IM threads have group ids (conversation type 1 is the phone's own SMS thread).
      if(query.getId().isGroup()) {
         isQxin = true;
      } else {
         isQxin = false;
      }

      // The recipient list comes from a different engine for each id kind: the IM engine for group
      // ids, the recipient cache for contact ids, and the private message engine for any other
      // kind.
      List recipients;
      if(isQxin) {
         recipients = MicroMsgEngine.getInstance().getRecipientsByKey(query.getAddress());
      } else if(query.getId().isContact()) {
         // A phone thread holds its recipients' ids: their numbers, which find the contacts.
         recipients = RecipientCacheManager.getInstance().getNamesFromIds(query.getAddress());
      } else {
         recipients = PrivateMsgEngine.getInstance().queryByAddress(query.getAddress());
      }

      // Stored even when null, and the icon branch below then picks no icon.
      cache.recipients = recipients;
      Id id = query.getId();
      Logger.info("MsgUtil", new Object[]{"getConvItemCache|threadId = ", id.getId(), ", snippet = ", query.getSnippet()});
      // Channel threads use the private unread/draft manager; all other ids use the default one.
      if(id.isChannel()) {
         cache.unread = UnreadDraftManager.getPrivateInstance().hasUnreadDraft(id);
      } else {
         cache.unread = UnreadDraftManager.getInstance().hasUnreadDraft(id);
      }

      boolean isDraft;
      String recipientName;
      // A positive draft state makes the draft text the row title and later selects the draft
      // icon, skipping recipient lookup for the title.
      if(query.getDraftState() > 0) {
         isDraft = true;
         recipientName = query.getDraft();
      } else if(recipients != null) {
         // Non-IM threads ask for names as a system thread, channel threads as private, matching
         // is non-strict, and IM threads get masked numbers. For example, an unnamed IM address
         // 13812345678 shows as 138****5678.
         recipientName = getRecipientsFull(recipients, !isQxin, id.isChannel(), false, isQxin);
         isDraft = false;
      } else {
         recipientName = null;
         isDraft = false;
      }

      // An empty title, including an empty draft or an empty recipient list, falls back to a fixed
      // string resource.
      if(TextUtils.isEmpty(recipientName)) {
         recipientName = context.getString(2131166182);
      }

      cache.recipientName = recipientName;
      Logger.info("MsgUtil", new Object[]{"getConvItemCache|recipient = ", recipientName});
      // The raw snippet goes through three stages: special handling for one IM peer, matching
      // against stored labels, then image spans.
      String snippet = query.getSnippet();
      if(!StringUtils.isBlank(snippet)) {
         boolean translate = true;
         // Applies only to IM threads whose single recipient is the special id -10001.
         if(isQxin && snippet != null && recipients != null && recipients.size() == 1 && "-10001".equals(recipients.get(0))) {
            // A snippet equal to this resource string is blanked. The blank-snippet fallback below
            // then takes over.
            if(context.getString(2131166166).compareTo(snippet) == 0) {
               snippet = "";
               translate = false;
            } else if(android.util.Patterns.WEB_URL.matcher(snippet).matches()) {
               snippet = context.getString(2131166165);
               translate = false;
            }
         }

         // A snippet equal to one of the stored label strings is replaced by MessageHelper's
         // status label for code 8, 3, 7 or 0. The checks run in that order and the first match
         // wins.
         if(translate) {
            String label8 = context.getString(2131167125);
            String label3 = context.getString(2131167123);
            String label7 = context.getString(2131167124);
            String label0 = context.getString(2131167123);
            if(label8.compareTo(snippet) == 0) {
               snippet = MessageHelper.getStatusLabel(context, (short)8);
            } else if(label3.compareTo(snippet) == 0) {
               snippet = MessageHelper.getStatusLabel(context, (short)3);
            } else if(label7.compareTo(snippet) == 0) {
               snippet = MessageHelper.getStatusLabel(context, (short)7);
            } else if(label0.compareTo(snippet) == 0) {
               snippet = MessageHelper.getStatusLabel(context, (short)0);
            } else {
               // Any other snippet has its newlines turned into spaces, so a multi-line message
               // shows on one list line.
               snippet = StringUtils.replaceNewlinesWithSpace(StringUtils.nullToEmpty(snippet));
            }
         }
      }

      // Still blank at this point: IM threads derive a status label from the first short parsed
      // out of the latest message's address, and other threads show a fixed resource string. An IM
      // thread with no latest message or no address keeps a blank snippet and gets no span
      // builder.
      if(StringUtils.isBlank(snippet)) {
         if(isQxin) {
            MessageItem latest = query.getLatestMessage();
            String senderAddr = latest != null ? latest.getAddress() : null;
            if(!TextUtils.isEmpty(senderAddr)) {
               // parseFirstShort supplies the status code that selects the label.
               snippet = MessageHelper.getStatusLabel(context, MmsMessageUtils.parseFirstShort(senderAddr));
            }
         } else {
            // For non-IM threads this guarantees a non-empty snippet, so the span builder below
            // always runs for them.
            snippet = context.getString(2131165390);
         }
      }

      // Both image passes use a 15dp square icon converted to pixels for the current screen.
      int iconSize = ActivityLauncher.dpToPx(AppContext.context, 15.0F);
      if(!StringUtils.isEmpty(snippet)) {
         SpannableStringBuilder builder = new SpannableStringBuilder(snippet);
         // Smiley images are applied first and styled-text images second, in one builder. The last
         // argument differs between the two passes, 0 and 1.
         SmileyParser.getInstance().replaceWithImage(builder, iconSize, iconSize, 0);
         TextStyler.getInstance().replaceWithImage(builder, iconSize, iconSize, 1);
         cache.snippet = builder;
      }

      // The date is formatted once here, so the row does not format it again on each bind.
      cache.date = DateUtil.formatChatTime(query.getDate());
      List contacts = null;
      DownloadTask friend = null;
      // Icon and avatar precedence: a draft gets the draft icon; one recipient gets the special-id
      // icons or a contact, known-number or friend lookup; several recipients get a single group
      // icon; no recipients get no icon.
      if(isDraft) {
         cache.iconRes = 2130838265;
      } else if(recipients != null && recipients.size() == 1) {
         String address = (String)recipients.get(0);
         boolean lookupAvatar;
         // The three special ids -10000, -10001 and -10002 have fixed icons and skip the avatar
         // and verified logic.
         if("-10000".equals(address)) {
            cache.iconRes = 2130837571;
            lookupAvatar = false;
         } else if("-10001".equals(address)) {
            cache.iconRes = 2130838409;
            lookupAvatar = false;
         } else if("-10002".equals(address)) {
            cache.iconRes = 2130838405;
            lookupAvatar = false;
         } else {
            // The contact search runs first, so a known service number saved as a contact is shown
            // as that contact rather than with the service icon.
            contacts = ContactEngine.getInstance().search(address);
            if(contacts != null && contacts.size() > 0) {
               cache.contactId = ((ContactItem)contacts.get(0)).getTimesContacted().intValue();
               friend = null;
            } else if(numberNameMap.containsKey(address)) {
               // Unboxing here depends on numberIconMap holding every key of numberNameMap.
               cache.iconRes = (Integer)numberIconMap.get(address);
               friend = null;
            } else {
               // Strangers fall back to the friend lookup with non-strict matching.
               friend = FriendEngine.getInstance().findFriend(address, false, false);
               // IM threads always copy the friend's current size; other threads copy it only when
               // the friend's total size is known.
               if(friend != null && (!isQxin && !friend.isTotalSizeUnknown() || isQxin)) {
                  cache.size = friend.getCurrentSize();
               }
            }

            lookupAvatar = true;
         }

         // lookupAvatar is true for every single recipient that is not a special id, even when
         // neither a contact nor a friend was found.
         if(lookupAvatar) {
            ContactItem contact = null;
            if(contacts != null && contacts.size() > 0) {
               contact = (ContactItem)contacts.get(0);
            }

            // A row is verified when its contact is enabled or its friend is verified.
            if(contact != null && contact.isEnabled() || friend != null && friend.isVerified()) {
               cache.verified = true;
            }

            ConfigStore store = ConfigManager.getInstance().getDefaultStore();
            // Verified rows and users who set disable_smart_photo get no text avatar. Otherwise
            // the avatar is the last Chinese character of the contact name, or of the friend tag
            // in IM threads.
            if(!cache.verified && !store.getBoolean("disable_smart_photo")) {
               String avatar;
               if(contact != null) {
                  avatar = ContactCallUtils.getLastChineseChar(contact.getDisplayName());
               } else if(friend != null && isQxin) {
                  avatar = ContactCallUtils.getLastChineseChar(friend.getTag());
               } else {
                  avatar = null;
               }

               cache.avatar = avatar;
            }
         }
      } else if(recipients != null && recipients.size() > 1) {
         cache.iconRes = 2130838178;
      }

      return cache;
   }

   /**
    * Starts a new MessageCacheThread on every non-empty call; a null or empty list starts nothing.
    * Nothing here stops two threads from working on the same messages.
    */
   public static void startBackgroundTask(List messages, Context context, boolean force) {
      if(messages != null && messages.size() != 0) {
         (new MessageCacheThread(messages, force, context)).start();
      }

   }

   /**
    * Makes sure a message has a cache and a contact sequence. A missing cache is built with force,
    * so the cacheKeys skip cannot return null here.
    */
   private static void fillContactId(Context context, MessageItem message) {
      MsgItemCache itemCache = message.getItemCache();
      if(itemCache == null) {
         // The new cache is attached to the message, so later calls reuse it instead of rebuilding
         // it.
         itemCache = buildItemCache(message, context, true);
         message.setItemCache(itemCache);
      }

      // Only a zero sequence triggers the search. A negative value set by buildItemCache from the
      // owner's size is kept.
      if(itemCache.contactSeq == 0) {
         List contacts = ContactEngine.getInstance().search(message.getAddress());
         if(contacts != null && contacts.size() > 0) {
            itemCache.contactSeq = ((ContactItem)contacts.get(0)).getTimesContacted().intValue();
         }
      }

   }

   /**
    * Null or empty lists do nothing. Each message is filled in list order through fillContactId.
    */
   public static void fillContactIds(Context context, List<MessageItem> messages) {
      if(messages != null && messages.size() != 0) {
         int size = messages.size();

         for(int i = 0; i < size; ++i) {
            fillContactId(context, messages.get(i));
         }
      }

   }

   /**
    * Builds the bubble cache for one message. It returns null for a null message, or when force is
    * false and the message's key is already in cacheKeys. Otherwise it fills text or MMS info,
    * attachment details, direction, owner fields, group membership and the date.
    */
   public static MsgItemCache buildItemCache(MessageItem message, Context context, boolean force) {
      MsgItemCache cache = null;
      // The key combines unique id and date, so the same id with a different date is not treated
      // as cached.
      if(message != null && (force || !cacheKeys.contains(MessageKey.create(message.getUniqueId(), message.getDate())))) {
         new MsgItemCache();
         // The protocol comes from the discriminator that buildMessage set: "mms" or otherwise.
         boolean isMms = isMmsProtocol(message.getDiscriminator());
         cache = new MsgItemCache();
         cache.isMms = isMms;
         // MMS messages use the attachment info carried by an AttachmentMessage; otherwise
         // MmsLoader fills the cache, unless skipMmsLoad is set, in which case a fixed placeholder
         // string is shown.
         if(cache.isMms) {
            if(message instanceof AttachmentMessage) {
               cache.attachInfo = ((AttachmentMessage)message).getAttachInfo();
               cache.isAttachment = true;
            } else if(!AppConfig.skipMmsLoad) {
               // Any Throwable from MmsLoader, Errors included, is logged and leaves the display
               // text unset rather than failing the list.
               try {
                  (new MmsLoader()).loadMmsInfo(context, cache, message);
               } catch (Throwable e) {
                  Logger.warn("gyz", e);
               }
            } else {
               cache.displayText = context.getString(2131165387);
            }
         } else {
            // Non-MMS text has its newlines normalised; a null or empty body becomes "".
            String body = message.getBody();
            String text;
            if(!TextUtils.isEmpty(body)) {
               text = StringUtils.normalizeNewlines(body);
            } else {
               text = "";
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Only the HanSmiley and LiSmiley results set isSmiley; other smiley types leave it
            // false.
            SmileyType smileyType = SmileyTypeResolver.resolveSmileyType(builder, -1, -1, 1);
            if(smileyType == SmileyType.HanSmiley || smileyType == SmileyType.LiSmiley) {
               cache.isSmiley = true;
            }

            // Emoji spans are extracted from the same builder that becomes the display text.
            cache.emojiSpans = EmojiExtractor.extractEmojis(builder, 7);
            cache.displayText = builder;
         }

         // msgType 1 marks an attachment only when the MMS branch has not already set the flag.
         if(!cache.isAttachment) {
            cache.isAttachment = message.getMsgType() == 1;
         }

         // Attachment details for non-MMS messages: image messages take the bitmap size, and every
         // other message is cast to QxinMessage, so non-image attachment messages must be
         // QxinMessage instances.
         if(!cache.isMms && cache.isAttachment) {
            cache.attachInfo = new MsgAttachInfo();
            // ImageMessage instances skip the attachment-id parsing entirely.
            if(!(message instanceof ImageMessage)) {
               QxinMessage qxinMessage = (QxinMessage)message;
               List ids = MmsMessageUtils.parseLongList(qxinMessage.getAttachmentId());
               List positions = new ArrayList();
               List types = new ArrayList();
               MmsMessageUtils.decodePairs(qxinMessage.getAttachmentPos(), positions, types);
               int size = ids.size();
               // The id, position and type lists must have the same non-zero length, and only
               // their first entries are used. A length mismatch leaves attachInfo with only its
               // defaults.
               if(size > 0 && size == types.size() && size == positions.size()) {
                  cache.attachInfo.attachId = (Long)ids.get(0);
                  cache.attachInfo.partNo = (Integer)positions.get(0);
                  cache.attachInfo.attachType = (Short)types.get(0);
                  cache.isDocument = Attachment.isDocumentType(cache.attachInfo.attachType);
                  // When the attachment row is missing, only the id, part number and type are set.
                  // breakSeq is -1 only when the row exists.
                  Attachment attachment = (new AttachmentDao()).queryById(cache.attachInfo.attachId);
                  if(attachment != null) {
                     cache.attachInfo.status = attachment.status;
                     // breakSeq is reset to -1 rather than copied from the stored row.
                     cache.attachInfo.breakSeq = -1;
                     cache.attachInfo.contentLen = attachment.contentLen;
                     cache.attachInfo.width = attachment.width;
                     cache.attachInfo.height = attachment.height;
                     cache.attachInfo.largePath = attachment.largePath;
                     cache.attachInfo.path = attachment.path;
                     cache.attachInfo.version = attachment.version;
                  }
               }
            } else {
               // Width and height come from the in-memory bitmap. A null bitmap or kind 2 leaves
               // them at their defaults.
               Bitmap bitmap = ((ImageMessage)message).getBitmap();
               if(bitmap != null && ((ImageMessage)message).getKind() != 2) {
                  cache.attachInfo.width = bitmap.getWidth();
                  cache.attachInfo.height = bitmap.getHeight();
               }
            }
         }

         // msgType 2 marks a card message, independent of the attachment flag, which uses msgType
         // 1.
         cache.isCardMsg = message.getMsgType() == 2;
         boolean outgoing;
         // isOutgoing is set for MMS in message box 1, or non-MMS of type 1. All other messages
         // fall into the owner branch below.
         if(cache.isMms && message.getMmsMessageBox() == 1 || !cache.isMms && 1 == message.getType()) {
            outgoing = true;
         } else {
            outgoing = false;
         }

         cache.isOutgoing = outgoing;
         // For those messages, the friend record of the logged-in account supplies the owner name,
         // a negated contact sequence and the download size. Without that record the fields keep
         // their defaults.
         if(!outgoing) {
            DownloadTask owner = FriendEngine.getInstance().getFriend(AccountInfo.getInstance().getQxinId());
            if(owner != null) {
               cache.ownerName = StringUtils.nullToEmpty(owner.getTag());
               // The long size is cast to int and then negated. For example, a current size of 42
               // gives contactSeq -42, which fillContactId leaves alone because it is non-zero.
               cache.contactSeq = -(int)owner.getCurrentSize();
               cache.downloadSize = owner.getCurrentSize();
            }
         }

         // Only QxinMessage instances with a positive group id are marked as in a group.
         if(message instanceof QxinMessage && ((QxinMessage)message).getGrpId() > 0L) {
            cache.inGroup = true;
         }

         // The date is copied into the cache; hidden always starts false.
         cache.date = message.getDate();
         cache.hidden = false;
      }

      return cache;
   }

   /**
    * Appends one MessageItem per row, starting from the first row. Column indexes are resolved
    * once, before the loop. A null list, a null cursor or an empty cursor adds nothing, and the
    * cursor is left open for the caller to close.
    */
   public static void loadMessages(SafeCursor cursor, boolean isQxin, List<MessageItem> messages, MessageFilter filter) {
      // moveToFirst is part of the guard, so an empty cursor returns before any column lookups.
      if(messages != null && cursor != null && cursor.moveToFirst()) {
         int transportCol = cursor.getColumnIndex("transport_type");
         int idCol = cursor.getColumnIndex("_id");
         int threadIdCol = cursor.getColumnIndex("thread_id");
         int addressCol = cursor.getColumnIndex("address");
         int personCol = cursor.getColumnIndex("person");
         int dateCol = cursor.getColumnIndex("date");
         int protocolCol = cursor.getColumnIndex("protocol");
         int readCol = cursor.getColumnIndex("read");
         int statusCol = cursor.getColumnIndex("status");
         int typeCol = cursor.getColumnIndex("type");
         int replyPathCol = cursor.getColumnIndex("reply_path_present");
         int subjectCol = cursor.getColumnIndex("subject");
         int bodyCol = cursor.getColumnIndex("body");
         int serviceCenterCol = cursor.getColumnIndex("service_center");
         int lockedCol = cursor.getColumnIndex("locked");
         int errorCodeCol = cursor.getColumnIndex("error_code");
         int seenCol = cursor.getColumnIndex("seen");
         int msgBoxCol = cursor.getColumnIndex("msg_box");
         int msgTypeCol = cursor.getColumnIndex("msg_type");
         int msgIdCol = cursor.getColumnIndex("msg_id");
         int attachmentIdCol = cursor.getColumnIndex("attachment_id");
         int attachmentPosCol = cursor.getColumnIndex("attachment_pos");
         int attachmentStatusCol = cursor.getColumnIndex("attachment_status");
         int grpIdCol = cursor.getColumnIndex("grp_id");
         int exchangeTypeCol = cursor.getColumnIndex("exchange_type");
         int exchangeStatusCol = cursor.getColumnIndex("exchange_status");
         int sysMsgIdCol = cursor.getColumnIndex("sys_msg_uniid");
         int sysThreadIdCol = cursor.getColumnIndex("sys_thread_uniid");
         int needResendCol = cursor.getColumnIndex("need_resend_by_sysmsg_when_fail");

         // A do-while is used because moveToFirst has already placed the cursor on a row.
         do {
            // The filter is checked before each row. Stopping early returns with the rows built so
            // far still in the list.
            if(filter != null && !filter.shouldContinue()) {
               return;
            }

            messages.add(buildMessage(cursor, isQxin, transportCol, idCol, msgIdCol, threadIdCol, addressCol, personCol, dateCol, protocolCol, readCol, statusCol, typeCol, replyPathCol, subjectCol, bodyCol, serviceCenterCol, lockedCol, errorCodeCol, seenCol, msgBoxCol, msgTypeCol, attachmentIdCol, attachmentPosCol, attachmentStatusCol, grpIdCol, exchangeTypeCol, exchangeStatusCol, sysMsgIdCol, sysThreadIdCol, needResendCol));
         } while(cursor.moveToNext());
      }

   }

   /**
    * Builds a message from the row at the current cursor position without moving the cursor. It
    * resolves all column indexes on every call, so loadMessages is cheaper for many rows.
    */
   public static MessageItem readMessage(SafeCursor cursor, boolean isQxin) {
      return buildMessage(cursor, isQxin, cursor.getColumnIndex("transport_type"), cursor.getColumnIndex("_id"),
            cursor.getColumnIndex("msg_id"), cursor.getColumnIndex("thread_id"), cursor.getColumnIndex("address"),
            cursor.getColumnIndex("person"), cursor.getColumnIndex("date"), cursor.getColumnIndex("protocol"),
            cursor.getColumnIndex("read"), cursor.getColumnIndex("status"), cursor.getColumnIndex("type"),
            cursor.getColumnIndex("reply_path_present"), cursor.getColumnIndex("subject"), cursor.getColumnIndex("body"),
            cursor.getColumnIndex("service_center"), cursor.getColumnIndex("locked"), cursor.getColumnIndex("error_code"),
            cursor.getColumnIndex("seen"), cursor.getColumnIndex("msg_box"), cursor.getColumnIndex("msg_type"),
            cursor.getColumnIndex("attachment_id"), cursor.getColumnIndex("attachment_pos"),
            cursor.getColumnIndex("attachment_status"), cursor.getColumnIndex("grp_id"),
            cursor.getColumnIndex("exchange_type"), cursor.getColumnIndex("exchange_status"),
            cursor.getColumnIndex("sys_msg_uniid"), cursor.getColumnIndex("sys_thread_uniid"),
            cursor.getColumnIndex("need_resend_by_sysmsg_when_fail"));
   }

   /**
    * Turns one cursor row into a QxinMessage or an SmsMessageItem. Any index of -1 skips its
    * field, except idCol, which is always read. The attachment-position, attachment-status,
    * exchange, sys-id and resend columns are cast to QxinMessage whenever present, so a non-IM
    * cursor must not contain them.
    */
   public static MessageItem buildMessage(SafeCursor cursor, boolean isQxin, int transportCol, int idCol, int msgIdCol, int threadIdCol, int addressCol, int personCol, int dateCol, int protocolCol, int readCol, int statusCol, int typeCol, int replyPathCol, int subjectCol, int bodyCol, int serviceCenterCol, int lockedCol, int errorCodeCol, int seenCol, int msgBoxCol, int msgTypeCol, int attachmentIdCol, int attachmentPosCol, int attachmentStatusCol, int grpIdCol, int exchangeTypeCol, int exchangeStatusCol, int sysMsgIdCol, int sysThreadIdCol, int needResendCol) {
      BaseMessage message;
      if(isQxin) {
         message = new QxinMessage();
      } else {
         message = new SmsMessageItem();
      }

      boolean isMms = false;
      // Without a transport_type column the message is labelled "sms" and isMms stays false, so
      // the MMS block below is skipped.
      if(transportCol > -1) {
         String discriminator = cursor.getString(transportCol);
         message.setDiscriminator(discriminator);
         isMms = isMmsProtocol(discriminator);
      } else {
         message.setDiscriminator("sms");
      }

      // A private_sim_slot column marks channel rows. It is looked up directly because no index is
      // passed for it, and it decides the kind of both the message id and the thread id.
      int privateSimSlotCol = cursor.getColumnIndex("private_sim_slot");
      long rowId = cursor.getLong(idCol);
      Id id;
      // IM wins over channel: with isQxin set, the ids are group ids even when private_sim_slot
      // exists.
      if(isQxin) {
         id = Id.forGroup(rowId);
      } else if(privateSimSlotCol != -1) {
         id = Id.forChannel(rowId);
      } else {
         id = Id.forContact(rowId);
      }

      message.setId(id);
      // msg_id is optional and kept separate from the row id used for the unique id.
      if(msgIdCol != -1) {
         message.setMsgId(cursor.getLong(msgIdCol));
      }

      // The thread key uses the same id kind as the message id, so messages and their thread
      // compare as the same kind of id.
      if(threadIdCol != -1) {
         long threadId = cursor.getLong(threadIdCol);
         Id threadKey;
         if(isQxin) {
            threadKey = Id.forGroup(threadId);
         } else if(privateSimSlotCol != -1) {
            threadKey = Id.forChannel(threadId);
         } else {
            threadKey = Id.forContact(threadId);
         }

         message.setThreadId(threadKey);
      }

      if(addressCol != -1) {
         message.setAddress(cursor.getString(addressCol));
      }

      if(personCol != -1) {
         message.setPerson(cursor.getLong(personCol));
      }

      if(dateCol != -1) {
         message.setDate(cursor.getLong(dateCol));
      }

      if(protocolCol != -1) {
         message.setProtocol(cursor.getInt(protocolCol));
      }

      if(readCol != -1) {
         message.setRead(cursor.getInt(readCol));
      }

      if(statusCol != -1) {
         message.setStatus(cursor.getInt(statusCol));
      }

      if(typeCol != -1) {
         message.setType(cursor.getInt(typeCol));
      }

      if(replyPathCol != -1) {
         message.setReplyPathPresent(cursor.getInt(replyPathCol));
      }

      if(subjectCol != -1) {
         message.setSubject(cursor.getString(subjectCol));
      }

      if(bodyCol != -1) {
         message.setBody(cursor.getString(bodyCol));
      }

      if(serviceCenterCol != -1) {
         message.setServiceCenter(cursor.getString(serviceCenterCol));
      }

      // MMS rows read extra columns by name. They are looked up here instead of being passed in,
      // so readMessage and loadMessages need no MMS-specific indexes.
      if(isMms) {
         int subCol = cursor.getColumnIndex("sub");
         int subCsCol = cursor.getColumnIndex("sub_cs");
         int sizeCol = cursor.getColumnIndex("m_size");
         int expiryCol = cursor.getColumnIndex("exp");
         int mmsDateCol = cursor.getColumnIndex("date");
         int mmsReadCol = cursor.getColumnIndex("read");
         int mmsTypeCol = cursor.getColumnIndex("m_type");
         int mmsBoxCol = cursor.getColumnIndex("msg_box");
         int deliveryReportCol = cursor.getColumnIndex("d_rpt");
         int readReportCol = cursor.getColumnIndex("rr");
         int mmsLockedCol = cursor.getColumnIndex("locked");
         int errorTypeCol = cursor.getColumnIndex("err_type");
         if(-1 != subCol) {
            message.setMmsSubject(cursor.getString(subCol));
         }

         if(-1 != subCsCol) {
            message.setMmsSubjectCharset(cursor.getInt(subCsCol));
         }

         if(-1 != sizeCol) {
            message.setMmsMessageSize(cursor.getInt(sizeCol));
         }

         if(-1 != expiryCol) {
            message.setMmsExpiry(cursor.getLong(expiryCol));
         }

         // This reads the same "date" column as dateCol and overwrites the earlier value,
         // multiplied by 1000. For example 1300000000 becomes 1300000000000.
         if(-1 != mmsDateCol) {
            // MMS dates are stored in seconds
            message.setDate(1000L * cursor.getLong(mmsDateCol));
         }

         if(-1 != mmsReadCol) {
            // The read and locked flags are read as shorts and narrowed to bytes.
            message.setMmsRead((byte)cursor.getShort(mmsReadCol));
         }

         if(-1 != mmsTypeCol) {
            message.setMmsMessageType(cursor.getShort(mmsTypeCol));
         }

         if(-1 != mmsBoxCol) {
            message.setMmsMessageBox(cursor.getShort(mmsBoxCol));
         }

         if(-1 != deliveryReportCol) {
            message.setMmsDeliveryReport(cursor.getShort(deliveryReportCol));
         }

         if(-1 != readReportCol) {
            message.setMmsReadReport(cursor.getShort(readReportCol));
         }

         if(-1 != mmsLockedCol) {
            message.setMmsLocked((byte)cursor.getShort(mmsLockedCol));
         }

         if(-1 != errorTypeCol) {
            message.setMmsErrorType(cursor.getInt(errorTypeCol));
         }
      }

      // grp_id is applied only for IM messages, which are the only QxinMessage instances built
      // here.
      if(grpIdCol != -1 && isQxin) {
         ((QxinMessage)message).setGrpId(cursor.getLong(grpIdCol));
      }

      // For MMS rows, "locked" is stored twice: once as the MMS locked byte above and once here as
      // the generic locked int.
      if(lockedCol != -1) {
         message.setLocked(cursor.getInt(lockedCol));
      }

      if(errorCodeCol != -1) {
         message.setErrorCode(cursor.getInt(errorCodeCol));
      }

      // Only the value 1 counts as seen; 0 and any other value give false.
      if(seenCol != -1) {
         boolean seen;
         if(cursor.getInt(seenCol) == 1) {
            seen = true;
         } else {
            seen = false;
         }

         message.setSeen(seen);
      }

      // msg_box is read for every message type, in addition to the MMS message box read above.
      if(msgBoxCol != -1) {
         message.setMessageBox(cursor.getInt(msgBoxCol));
      }

      if(msgTypeCol != -1) {
         message.setMsgType(cursor.getInt(msgTypeCol));
      }

      // attachment_id is set through the base type; the fields below need the IM subtype.
      if(attachmentIdCol != -1) {
         message.setAttachmentId(cursor.getString(attachmentIdCol));
      }

      // From here on, a present column casts to QxinMessage; see the method comment for the
      // precondition.
      if(attachmentPosCol != -1) {
         ((QxinMessage)message).setAttachmentPos(cursor.getString(attachmentPosCol));
      }

      if(attachmentStatusCol != -1) {
         ((QxinMessage)message).setAttachmentStatus(cursor.getInt(attachmentStatusCol));
      }

      if(exchangeTypeCol != -1) {
         ((QxinMessage)message).setExchangeType(cursor.getInt(exchangeTypeCol));
      }

      if(exchangeStatusCol != -1) {
         ((QxinMessage)message).setExchangeStatus(cursor.getInt(exchangeStatusCol));
      }

      // The system message and thread ids are always wrapped as contact ids, whatever kind this
      // message has.
      if(sysMsgIdCol != -1) {
         ((QxinMessage)message).setSysMsgId(Id.forContact(cursor.getLong(sysMsgIdCol)));
      }

      if(sysThreadIdCol != -1) {
         ((QxinMessage)message).setSysThreadId(Id.forContact(cursor.getLong(sysThreadIdCol)));
      }

      if(needResendCol != -1) {
         ((QxinMessage)message).setNeedResendBySysMsgWhenFail((byte)cursor.getInt(needResendCol));
      }

      // On multi-SIM devices, the shared static SmsMessageItem.COLUMN_NETWORK_MODE is overwritten
      // with the subscriber-id column name on every call.
      if(DualSimManager.getInstance().getSimCount() > 1) {
         // The stored value is mapped to a slot through getSimSlotForNumber. A missing column
         // leaves the slot unset.
         SmsMessageItem.COLUMN_NETWORK_MODE = DualSimManager.getInstance().getSimSubscriberId();
         int simCol = cursor.getColumnIndex(SmsMessageItem.COLUMN_NETWORK_MODE);
         if(simCol != -1) {
            String simValue = cursor.getString(simCol);
            message.setSimSlotPos(DualSimManager.getInstance().getSimSlotForNumber(simValue));
         }

         // private_sim_slot is applied second, so its raw value overrides the mapped slot.
         if(privateSimSlotCol != -1) {
            message.setSimSlotPos(cursor.getInt(privateSimSlotCol));
         }
      }

      return message;
   }

   /**
    * Uses strict contact matching and shows numbers unmasked.
    */
   public static String getRecipients(List<String> addresses, boolean systemThread, boolean isPrivate) {
      return getRecipientsFull(addresses, systemThread, isPrivate, true, false);
   }

   /**
    * Builds a comma-separated display string, one name per address, and returns "" for null or
    * empty input. The lookup order depends on the flags and on whether the contact cache is
    * loaded.
    */
   public static String getRecipientsFull(List<String> addresses, boolean systemThread, boolean isPrivate, boolean strictMatch, boolean maskNumbers) {
      StringBuilder builder = new StringBuilder();
      if(addresses != null && addresses.size() > 0) {
         // The loop walks a copy of the addresses, so the caller's list is only read.
         LinkedList<String> copy = new LinkedList<String>(addresses);
         // The contact cache state is read once per call. A cache that finishes loading mid-loop
         // does not change the path for the rest of the addresses.
         boolean cacheReady = ContactEngine.getInstance().isCacheLoaded();
         Logger.info("MsgUtil", new Object[]{"getRecipients|contactCacheReady = ", Boolean.valueOf(cacheReady)});
         Iterator<String> iterator = copy.iterator();

         while(iterator.hasNext()) {
            String address = iterator.next();
            Logger.info("MsgUtil", new Object[]{"getRecipients|address = ", address});
            // For private threads the private-message plugin's name wins. If the plugin is missing
            // or returns a blank name, the normal lookup runs.
            if(isPrivate) {
               PrivateMsgManager manager = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
               String privateName = null;
               if(manager != null) {
                  privateName = manager.queryAddress(address);
               }

               // A private name is appended with its comma, and continue skips every other lookup
               // for that address.
               if(!StringUtils.isBlank(privateName)) {
                  builder.append(privateName).append(",");
                  continue;
               }
            }

            // Loaded-cache path: contact name by normalised number, then the known service-number
            // name, then getRecipientName, then the masked or raw address.
            if(cacheReady) {
               List contacts = ContactEngine.getInstance().findContacts(PhoneFormatter.normalizeNumber(address), strictMatch);
               if(contacts != null && contacts.size() > 0) {
                  String displayName = ((ContactItem)contacts.get(0)).getDisplayName();
                  // A matched contact with an empty display name appends nothing, not even a
                  // comma, so that address disappears from the result.
                  if(!TextUtils.isEmpty(displayName)) {
                     builder.append(displayName).append(",");
                  }
               } else {
                  // The service-number names are consulted only on the loaded-cache path.
                  String knownName = getKnownNumberName(address);
                  if(!StringUtils.isBlank(knownName)) {
                     builder.append(knownName).append(",");
                  } else {
                     // getRecipientName returns null when the IM engine is not connected, so this
                     // then falls through to the masked or raw address.
                     String recipientName = getRecipientName(address, systemThread, strictMatch);
                     if(!StringUtils.isBlank(recipientName)) {
                        builder.append(recipientName);
                     } else if(maskNumbers) {
                        builder.append(maskPhoneNumber(address));
                     } else {
                        builder.append(address);
                     }

                     builder.append(",");
                  }
               }
            } else {
               // Cache-not-loaded path: only system threads search contacts, by raw address with
               // strict matching. Then special-id names are tried, then the masked or raw address.
               List cached = null;
               // Non-system threads skip the contact search here, so their names come only from
               // special ids or the raw address.
               if(systemThread) {
                  cached = ContactEngine.getInstance().findContacts(address, true);
               }

               String name;
               if(cached != null && cached.size() > 0) {
                  name = ((ContactItem)cached.get(0)).getDisplayName();
                  Logger.info("MsgUtil", new Object[]{"getRecipients|getFromCache = ", name});
               } else {
                  name = getSpecialRecipient(address);
                  Logger.info("MsgUtil", new Object[]{"getRecipients|getSpecialRecipent = ", name});
               }

               // A non-null name is appended even when it is empty.
               if(name != null) {
                  builder.append(name);
               } else if(maskNumbers) {
                  builder.append(maskPhoneNumber(address));
               } else {
                  builder.append(address);
               }

               builder.append(",");
            }
         }

         // Drops the trailing comma. For example, with the cache loaded and no contacts, ["10086",
         // "123"] gives the stored name for 10086, then ",123".
         if(builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
         }
      }

      return "";
   }

   /**
    * Fixed names for the three special ids: -10000 uses the admin name, or a resource string when
    * that name is blank; the other two use resource strings; everything else gives null. Unlike
    * getRecipientName, it does not need the IM engine to be connected.
    */
   private static String getSpecialRecipient(String address) {
      String name;
      if("-10000".equals(address)) {
         name = GroupLimits.getInstance().getAdminInfo().name;
         if(StringUtils.isBlank(name)) {
            name = AppContext.context.getString(2131166177);
         }
      } else if("-10001".equals(address)) {
         name = AppContext.context.getString(2131166164);
      } else if("-10002".equals(address)) {
         name = AppContext.context.getString(2131166792);
      } else {
         name = null;
      }

      return name;
   }

   /**
    * Resolves an IM name for an address only while the IM engine is connected; otherwise it
    * returns null. Special ids resolve as in getSpecialRecipient. Any other address goes through
    * the friend lookup.
    */
   private static String getRecipientName(String address, boolean systemThread, boolean strictMatch) {
      String name = null;
      // A null address also returns null here.
      if(address != null && MicroMsgEngine.getInstance().isConnected()) {
         if("-10000".equals(address)) {
            name = GroupLimits.getInstance().getAdminInfo().name;
            if(StringUtils.isBlank(name)) {
               name = AppContext.context.getString(2131166177);
            }
         } else if("-10001".equals(address)) {
            name = AppContext.context.getString(2131166164);
         } else if("-10002".equals(address)) {
            name = AppContext.context.getString(2131166792);
         } else {
            // The friend lookup honours strictMatch and passes false for its last flag.
            DownloadTask friend = FriendEngine.getInstance().findFriend(address, strictMatch, false);
            if(friend != null) {
               // A found friend renames the address unless this is a system thread and the
               // friend's total size is unknown. In that case the raw address is returned.
               if(!systemThread || !friend.isTotalSizeUnknown()) {
                  if(friend.getState() != 1 && !StringUtils.isBlank(friend.getTag())) {
                     address = friend.getTag();
                  } else {
                     address = friend.getContentType();
                  }
               }
            } else if(!systemThread) {
               address = null;
            }

            name = address;
         }
      }

      return name;
   }

   /**
    * Masks the middle of numbers longer than 7 characters: it keeps the first 3 characters and
    * everything from index 7 on, and puts **** between them. For example, 13812345678 gives
    * 138****5678. Numbers of 7 or fewer characters stay unchanged, and null gives "".
    */
   public static String maskPhoneNumber(String number) {
      StringBuilder builder = new StringBuilder();
      if(number != null) {
         // The length check keeps substring(7) in range. A number of exactly 8 characters keeps
         // one trailing character, so 12345678 gives 123****8.
         if(number.length() > 7) {
            builder.append(number.substring(0, 3));
            builder.append("****");
            builder.append(number.substring(7));
         } else {
            builder.append(number);
         }
      }

      return builder.toString();
   }

   /**
    * Exact-string lookup in numberNameMap. A blank or missing name gives null, never "".
    */
   public static String getKnownNumberName(String number) {
      if(number != null) {
         String name = (String)numberNameMap.get(number);
         if(!StringUtils.isBlank(name)) {
            return name;
         }
      }

      return null;
   }

   /**
    * Splits a recipient string on ';' and drops empty pieces. For example, "a;;b" gives [a, b];
    * null or "" gives an empty list.
    */
   public static ArrayList<String> splitRecipients(String recipients) {
      ArrayList<String> result = new ArrayList<String>();
      if(!TextUtils.isEmpty(recipients)) {
         // The argument is a regular expression; ';' has no special meaning in it.
         String[] parts = recipients.split(";");
         int count = parts.length;

         for(int i = 0; i < count; ++i) {
            String part = parts[i];
            if(!TextUtils.isEmpty(part)) {
               result.add(part);
            }
         }
      }

      return result;
   }

   /**
    * Inserts one SMS row and returns its uri, or null if anything throws. Optional values are
    * written only when given: a date when non-null, a thread id when not -1, the SIM ICC id when
    * simIndex is 0 or more, and a type when above -1.
    */
   public static Uri insertSms(ContentHelper helper, Uri uri, String address, String body, String subject, Long date, boolean read, boolean setStatus, long threadId, int simIndex, int type) {
      ContentValues values = new ContentValues();
      values.put("address", address);
      // Without a date the row gets no date column from this code.
      if(date != null) {
         values.put("date", date);
      }

      Integer readValue;
      if(read) {
         readValue = Integer.valueOf(1);
      } else {
         readValue = Integer.valueOf(0);
      }

      values.put("read", readValue);
      values.put("subject", subject);
      values.put("body", body);
      if(setStatus) {
         values.put("status", Integer.valueOf(DbUtils.getDefaultStatus(false)));
      }

      // -1 means that no thread is supplied.
      if(threadId != -1L) {
         values.put("thread_id", Long.valueOf(threadId));
      }

      // The ICC id for the chosen slot is stored under the subscriber-id column name.
      if(simIndex >= 0) {
         values.put(DualSimManager.getInstance().getSimSubscriberId(), DualSimManager.getInstance().getSimIccId(simIndex));
      }

      // A type of -1 or less leaves the type column out.
      if(type > -1) {
         values.put("type", Integer.valueOf(type));
      }

      // Stays null when the insert throws, because the catch below also swallows insert failures.
      Uri inserted = null;
      try {
         inserted = helper.insert(uri, values);
         // With updateSimColumns, the new row's subscriber-id value is read back and used as the
         // row id in the SIM table, whose line column is then updated.
         if(AppConfig.updateSimColumns) {
            SafeCursor cursor = helper.query(inserted, new String[]{DualSimManager.getInstance().getSimSubscriberId()}, null, null, null);
            // If the new row cannot be read, simRowId stays -1 and the update below targets _id
            // '-1'.
            int simRowId = -1;
            if(cursor != null) {
               if(cursor.moveToFirst()) {
                  simRowId = cursor.getInt(cursor.getColumnIndex(DualSimManager.getInstance().getSimSubscriberId()));
               }

               cursor.close();
            }

            // offsetSimIndex writes the slot as one-based: slot 0 is written as 1 and slot 1 as 2.
            // Without it the index is written as given.
            ContentValues simValues = new ContentValues();
            if(AppConfig.offsetSimIndex) {
               simValues.put(DualSimManager.getInstance().getSimLine(), Integer.valueOf(simIndex + 1));
            } else {
               simValues.put(DualSimManager.getInstance().getSimLine(), Integer.valueOf(simIndex));
            }

            // The id is quoted into the selection string; it is always an int here.
            helper.update(DualSimManager.getInstance().getSimUri(), simValues, "_id='" + simRowId + "'", null);
         }
      } catch (Throwable e) {
         Logger.error("gyz", new Object[]{e});
      }

      return inserted;
   }

   /**
    * Changes an SMS row's type and adjusts its read flag to match. It returns true only when
    * exactly one row was updated; a null uri or an unsupported type returns false without writing.
    */
   public static boolean updateSmsType(Context context, Uri uri, int type, int errorCode) {
      boolean updated = false;
      if(uri != null) {
         int markRead;
         int markUnread;
         // Types 1 and 3 leave read untouched, 2 and 4 set read to 1, and 5 and 6 set read to 0.
         // Any other type returns false at once.
         switch(type) {
         case 1:
         case 3:
            markRead = 0;
            markUnread = 0;
            break;
         case 2:
         case 4:
            markRead = 1;
            markUnread = 0;
            break;
         case 5:
         case 6:
            markRead = 0;
            markUnread = 1;
            break;
         default:
            return updated;
         }

         ContentValues values = new ContentValues();
         values.put("type", Integer.valueOf(type));
         // markUnread is checked first; no type in the switch sets both flags.
         if(markUnread != 0) {
            values.put("read", Integer.valueOf(0));
         } else if(markRead != 0) {
            values.put("read", Integer.valueOf(1));
         }

         // error_code is written only when the SDK version is exactly 8; every other version skips
         // it.
         if(AppContext.getSdkVersion() == 8) {
            values.put("error_code", Integer.valueOf(errorCode));
         }

         int count;
         // Uris under the private SMS uri are updated through MessageStorageProxy(2) by parsed id.
         // All others go through the content resolver with no selection.
         if(isMmsUri(uri)) {
            count = (new MessageStorageProxy(2)).updateMsg(ContentUris.parseId(uri), values);
         } else {
            count = (new ContentHelper(context)).update(uri, values, null, null);
         }

         // Zero rows or more than one row both give false.
         updated = 1 == count;
      }

      return updated;
   }

   /**
    * Returns "" for null or empty text. With a non-zero charset and encodeSubjects, the text is
    * turned to bytes and decoded again through EncodedStringValue with that charset. Otherwise the
    * text is returned as is.
    */
   public static String encodeSubject(String text, int charset) {
      String result;
      if(TextUtils.isEmpty(text)) {
         result = "";
      } else if(charset != 0 && AppConfig.encodeSubjects) {
         result = new EncodedStringValue(charset, PduPersister.getBytes(text)).getString();
      } else {
         result = text;
      }

      return result;
   }

   /**
    * Mirrors encodeSubject but has no zero-charset check: with encodeSubjects set, every non-empty
    * text is re-decoded with the given charset.
    */
   public static String decodeSubject(String text, int charset) {
      String result;
      // With encodeSubjects off, the only change is null to "".
      if(!AppConfig.encodeSubjects) {
         if(TextUtils.isEmpty(text)) {
            result = "";
         } else {
            result = text;
         }
      } else if(TextUtils.isEmpty(text)) {
         result = "";
      } else {
         result = (new EncodedStringValue(charset, PduPersister.getBytes(text))).getString();
      }

      return result;
   }

   /**
    * Reads a whole content uri into memory. A null context gives null. An IOException is logged
    * and whatever bytes were read so far are returned, which may be an empty array rather than
    * null.
    */
   public static byte[] readUriBytes(Uri uri, Context context) {
      byte[] data = null;
      // The output buffer exists before the stream opens, so toByteArray below always runs for a
      // non-null context.
      if(context != null) {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         InputStream input = null;

         try {
            input = context.getContentResolver().openInputStream(uri);
            // The stream is read in 256-byte chunks until read returns -1.
            byte[] buffer = new byte[256];

            // Only the count returned by each read is written, so a short final chunk adds no
            // stale bytes.
            for(int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
               output.write(buffer, 0, read);
            }
         } catch (IOException e) {
            Logger.error("MicroMsg", new Object[]{e});
         } finally {
            if(input != null) {
               try {
                  input.close();
               } catch (IOException e) {
                  Logger.error("MicroMsg", new Object[]{e});
               }
            }

         }

         // Runs after the finally block, so a read that failed halfway still returns its partial
         // data.
         data = output.toByteArray();
      }

      return data;
   }

   /**
    * Returns the bytes of the first image part in a stored MMS. It returns null when the PDU is
    * not multimedia, has no body, has no image part with readable data, or fails to load.
    */
   public static byte[] loadMmsImageData(Context context, long messageId) {
      Uri uri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, messageId);
      PduPersister persister = PduPersister.getPduPersister(context);

      try {
         GenericPdu pdu = persister.load(uri);
         PduBody body;
         // Only MultimediaMessagePdu carries a body; other PDU types return null.
         if(pdu instanceof MultimediaMessagePdu) {
            body = ((MultimediaMessagePdu)pdu).getBody();
         } else {
            body = null;
         }

         // A multimedia PDU with a null body also ends with null.
         if(body == null) {
            return null;
         }

         int partsNum = body.getPartsNum();

         for(int i = 0; i < partsNum; ++i) {
            PduPart part = body.getPart(i);
            String contentType = PduPersister.toIsoString(part.getContentType());
            // Parts are scanned in order, and a content type counts as an image when it starts
            // with "image".
            if(contentType != null && contentType.startsWith("image")) {
               // Data already held by the part is returned without touching the content resolver.
               if(part.getData() != null) {
                  return part.getData();
               }

               // Otherwise the bytes are read from the part's data uri with the application
               // context and cached on the part with setData. A null result moves on to the next
               // image part.
               byte[] data = readUriBytes(part.getDataUri(), AppContext.context);
               part.setData(data);
               if(data != null) {
                  return part.getData();
               }
            }
         }

         return null;
      } catch (MmsException e) {
         Logger.error("gyz", new Object[]{e});
         return null;
      }
   }

   /**
    * True when the text carries at least one ImageSpan anywhere; null text gives false.
    */
   public static boolean hasImageSpan(SpannableString text) {
      boolean hasSpan;
      if(text == null) {
         hasSpan = false;
      } else {
         ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
         if(spans != null && spans.length > 0) {
            hasSpan = true;
         } else {
            hasSpan = false;
         }
      }

      return hasSpan;
   }

   /**
    * Replaces every image span whose covered text is the placeholder "[称呼]" with the sender's name
    * and returns the result as a plain string, so all spans are dropped. A null address returns
    * the text unchanged.
    */
   public static String replaceContactPlaceholder(String address, SpannableString text, Map<String, String> names) {
      String result = text.toString();
      if(address != null) {
         ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
         // Starts as "" so that, without a names map, the contact search runs.
         String knownName = "";
         if(names != null) {
            knownName = names.get(address);
         }

         // A non-blank name from the map wins. Otherwise the first contact's display name replaces
         // the address, and if there is no contact the raw address stays.
         if(StringUtils.isBlank(knownName)) {
            List contacts = ContactEngine.getInstance().search(address);
            if(contacts != null && contacts.size() > 0) {
               address = ((ContactItem)contacts.get(0)).getDisplayName();
            }
         } else {
            address = knownName;
         }

         // Names are cut to their first 20 characters, so a 25-character name keeps characters 0
         // to 19.
         if(address.length() > 20) {
            address = address.substring(0, 20);
         }

         // Without spans the returned string is just the plain text.
         if(spans != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            for(ImageSpan span : spans) {
               int spanStart = builder.getSpanStart(span);
               int spanEnd = builder.getSpanEnd(span);
               // Start and end are read from the builder on each pass, so they reflect length
               // changes from earlier replacements in the same text.
               if(builder.subSequence(spanStart, spanEnd).toString().equals("[称呼]")) {
                  builder.replace(spanStart, spanEnd, address);
               }
            }

            // The returned string has all span objects removed.
            result = builder.toString();
         }
      }

      return result;
   }

   /**
    * Returns 0 for numbers missing from the table; the match is exact.
    */
   public static int getNumberIconRes(String number) {
      int iconRes;
      if(numberIconMap.containsKey(number)) {
         iconRes = ((Integer)numberIconMap.get(number)).intValue();
      } else {
         iconRes = 0;
      }

      return iconRes;
   }

   /**
    * An empty body shows a short toast. Otherwise the compose screen opens with no recipient and
    * the body filled in.
    */
   public static void copyMessageBody(Context context, MessageItem message) {
      if(TextUtils.isEmpty(message.getBody())) {
         ToastUtils.showToastResWithDuration(2131166223, Toast.LENGTH_SHORT);
      } else {
         sendSmsToOne(context, "", message.getBody(), false);
      }
   }

   /**
    * MMS messages show a size dialog and every other protocol shows a sender dialog; both use the
    * same title and button resources.
    */
   public static void showMessageDetail(Context context, MessageItem message) {
      if(isMmsProtocol(message.getDiscriminator())) {
         showMessageSizeDialog(context, message);
      } else {
         showSenderDialog(context, message);
      }
   }

   /**
    * Works out the address line for the sender dialog, then hands it to MmsMessageUtils to format.
    */
   private static void showSenderDialog(Context context, MessageItem message) {
      String address = message.getAddress();
      // Special numbers are turned into names through getRecipients with non-system, non-private
      // flags.
      if(GroupLimits.isSpecialNumber(message.getAddress())) {
         ArrayList<String> addresses = new ArrayList<String>(1);
         addresses.add(message.getAddress());
         address = getRecipients(addresses, false, false);
      } else if(MicroMsgEngine.getInstance().isConnected() && message.getUniqueId().isGroup()) {
         // A parsed id of 0 or less means no friend lookup, and the raw address stays.
         long contactId = PhoneFormatter.parseContactId(message.getAddress());
         DownloadTask friend;
         if(contactId > 0L) {
            friend = FriendEngine.getInstance().getFriend(contactId);
         } else {
            friend = null;
         }

         if(friend != null) {
            // A friend with no linked id shows its content type. A linked friend keeps the raw
            // address.
            if(friend.getLinkedId() == 0L) {
               address = friend.getContentType();
            } else {
               address = message.getAddress();
            }
         }
      }

      // An empty address is replaced by the platform's unknown-name string.
      String info = MmsMessageUtils.buildMessageInfo(context, message,
            TextUtils.isEmpty(address) ? context.getString(R.string.unknownName) : address);
      DialogUtil.showMessageDialog(context, context.getString(2131165418), info, 2131166267, null);
   }

   /**
    * Shows the MMS size: message type 130 uses the stored size, types 128 and 132 compute it from
    * the stored PDU's slideshow, and any other type gets -1.
    */
   private static void showMessageSizeDialog(Context context, MessageItem message) {
      int messageSize;
      // The 130 case needs no PDU load because the size column is already filled.
      if(message.getMmsMessageType() == 130) {
         messageSize = message.getMmsMessageSize();
      } else if(message.getMmsMessageType() != 132 && message.getMmsMessageType() != 128) {
         messageSize = -1;
      } else {
         PduPersister persister = PduPersister.getPduPersister(context);
         Uri uri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "" + message.getUniqueId().getId());

         try {
            messageSize = SlideshowModel.createFromPduBody(context,
                  ((MultimediaMessagePdu)persister.load(uri)).getBody()).getCurrentMessageSize();
         } catch (Exception e) {
            Logger.error("MicroMsg", new Object[]{e});
            messageSize = 0;
         }
      }

      // The same formatter receives the size, whichever branch produced it.
      String details = MmsMessageUtils.buildMessageDetails(context, message, messageSize);
      DialogUtil.showMessageDialog(context, context.getString(2131165418), details, 2131166267, null);
   }

   /**
    * Sends to every recipient in the background on the given SIM slot. The fourth argument is true
    * here and false in sendBatchDefault, which also passes -1 for the slot.
    */
   public static int sendBatch(Context context, int simIndex, List<String> recipients, String body) {
      return (new BackgroundSender()).sendMessagesInBackground(context, recipients, body, true, simIndex, true);
   }

   /**
    * Sends through BackgroundSender without choosing a SIM, passing -1 for the slot.
    */
   public static int sendBatchDefault(Context context, List<String> recipients, String body) {
      return (new BackgroundSender()).sendMessagesInBackground(context, recipients, body, false, -1, true);
   }

   /**
    * Opens the compose screen in the current task, with no reply, recipient-edit or release-lock
    * extras set.
    */
   public static void sendSmsTo(Context context, List<String> recipients, String body) {
      startSmsIntent(context, recipients, body, false, false, false, false);
   }

   /**
    * Wraps one recipient in a list for startSmsIntent.
    */
   public static void sendSmsToOne(Context context, String recipient, String body, boolean reply) {
      List<String> recipients = new ArrayList<String>(1);
      // A null recipient becomes "", giving a bare "smsto:" uri.
      recipients.add(recipient == null ? "" : recipient);
      startSmsIntent(context, recipients, body, false, reply, false, false);
   }

   /**
    * Opens this app's compose activity with a SENDTO intent, whose smsto: uri carries the joined
    * recipients.
    */
   public static void startSmsIntent(Context context, List<String> recipients, String body, boolean newTask, boolean reply, boolean editRecipient, boolean releaseLock) {
      // Recipients are joined with ';'. Null entries become empty strings; see joinRecipients.
      String joined = joinRecipients(recipients);
      Logger.debug("Phone", joined);
      Uri uri = Uri.parse("smsto:" + joined);
      Intent intent = new Intent("android.intent.action.SENDTO", uri);
      // The edit-recipient extra is added only when requested; reply and releaselock are always
      // present.
      if(editRecipient) {
         intent.putExtra("EXTRA_SMS_EDIT_RECIPIENT", true);
      }

      if(body != null) {
         intent.putExtra("sms_body", body);
      }

      intent.putExtra("reply", reply);
      intent.putExtra("releaselock", releaseLock);
      intent.setClass(context, NotifySettings.getComposeActivityClass());
      // CLEAR_TOP is always set. NEW_TASK is added when requested, which is needed when the
      // context is not an Activity.
      if(newTask) {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      } else {
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }

      context.startActivity(intent);
   }

   /**
    * Joins with ';' and writes null entries as empty strings. For example, [a, null, b] gives
    * "a;;b"; a null list gives "".
    */
   public static String joinRecipients(List<String> recipients) {
      StringBuilder builder = new StringBuilder();
      if(recipients != null) {
         for(int i = 0; i < recipients.size(); ++i) {
            String recipient = recipients.get(i);
            if(recipient == null) {
               recipient = "";
            }

            if(i == 0) {
               builder.append(recipient);
            } else {
               builder.append(";" + recipient);
            }
         }
      }

      return builder.toString();
   }

   public static void callContact(Context context, ContactItem contact, Callback callback) {
      callContactFull(context, contact, callback, false, false);
   }

   /**
    * Opens compose for one of a contact's numbers. A contact that is null or not selectable gets a
    * toast. One number opens compose directly. Several numbers show a list dialog, unless
    * usePreferred allows a legacy contact's first number to be used at once.
    */
   public static void callContactFull(Context context, ContactItem contact, Callback callback, boolean usePreferred, boolean reply) {
      // Null and non-selectable contacts go to the toast branch at the end.
      if(contact != null && contact.isSelectable()) {
         if(contact != null && contact.getNumbers() != null && contact.isSelectable()) {
            List tags = contact.getNumbers();
            List<String> numbers = new ArrayList<String>();

            for(int i = 0; i < tags.size(); ++i) {
               numbers.add(((TagItem)tags.get(i)).text);
            }

            int preferredIndex;
            if(contact.isLegacy()) {
               preferredIndex = 0;
            } else {
               preferredIndex = -1;
            }

            // The number list is passed to PhoneFormatter.addAllPhones before it is counted, so
            // the count used below is the list's size after that call.
            PhoneFormatter.addAllPhones(numbers);
            if(numbers != null && numbers.size() != 0) {
               // With one number there is no dialog, and the callback runs right after compose
               // opens.
               if(numbers.size() == 1) {
                  sendSmsToOne(context, numbers.get(0), null, reply);
                  if(callback != null) {
                     callback.onComplete();
                  }
               } else {
                  // Labels pair each number with a marker and its area location, built in list
                  // order so a dialog index matches numbers.
                  String[] items = new String[numbers.size()];

                  for(int i = 0; i < numbers.size(); ++i) {
                     StringBuilder builder = new StringBuilder().append(numbers.get(i));
                     // Only legacy contacts have a preferred number, at index 0; for others -1
                     // never matches.
                     if(i == preferredIndex) {
                        // With usePreferred, the preferred number is sent at once and the method
                        // returns before any dialog is shown.
                        if(usePreferred) {
                           sendSmsToOne(context, numbers.get(0), null, reply);
                           if(callback != null) {
                              callback.onComplete();
                           }

                           return;
                        }

                        builder.append("(常用) ");
                     } else {
                        builder.append(" ");
                     }

                     items[i] = builder.append(PhoneLocationFinder.getInstance().getAreaLocation(numbers.get(i))).toString();
                  }

                  // The listener gets the same numbers list, so a chosen index maps straight to a
                  // number.
                  DialogUtil.showListDialog(context, "请选择短信号码", items, new SendChoiceListener(callback, context, numbers, reply));
               }
            } else {
               // A contact whose numbers list is empty gets a toast built from its display name.
               ToastUtils.showToastWithDuration(contact.getDisplayName() + "没有电话号码", Toast.LENGTH_SHORT);
            }
         }
      } else {
         // The name for the no-number toast falls back to the platform's unknown-name string when
         // it is null or empty.
         String name;
         if(contact != null) {
            name = contact.getDisplayName();
         } else {
            name = null;
         }

         ToastUtils.showToastWithDuration((TextUtils.isEmpty(name) ? context.getResources().getString(R.string.unknownName) : name)
               + "没有号码,无法发送信息", Toast.LENGTH_SHORT);
      }

   }

   /**
    * Opens the invite compose screen with the default invite text.
    */
   public static void inviteFriends(Context context, List<String> recipients) {
      sendInviteSms(context, recipients, null);
   }

   /**
    * Opens compose as an invitation. Recipients are joined with ';', NEW_TASK and CLEAR_TOP are
    * always set, the invite extra is added, and a null body is replaced by the default invite
    * text.
    */
   public static void sendInviteSms(Context context, List<String> recipients, String body) {
      StringBuilder builder = new StringBuilder();
      if(recipients != null) {
         for(int i = 0; i < recipients.size(); ++i) {
            if(i == 0) {
               builder.append(recipients.get(i));
            } else {
               builder.append(";" + recipients.get(i));
            }
         }
      }

      Logger.debug("Phone", builder.toString());
      Uri uri = Uri.parse("smsto:" + builder.toString());
      Intent intent = new Intent("android.intent.action.SENDTO", uri);
      intent.setClass(context, NotifySettings.getComposeActivityClass());
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("extra_invite_friend", true);
      // Only a null body gets the default text; an empty body is sent as "".
      if(body == null) {
         intent.putExtra("sms_body", context.getString(2131166713));
      } else {
         intent.putExtra("sms_body", body);
      }

      context.startActivity(intent);
   }

   /**
    * Hands a message to the system messaging app. It returns false when startActivity throws, for
    * example when no activity handles the intent.
    */
   public static boolean transferToSystemMsg(Context context, List<String> recipients, String body, String imageUri) {
      StringBuilder builder = new StringBuilder();
      if(recipients != null) {
         Iterator<String> iterator = recipients.iterator();

         while(iterator.hasNext()) {
            builder.append(iterator.next());
            builder.append(";");
         }
      }

      // drop the trailing separator
      if(builder.length() > 0) {
         builder.replace(builder.length() - 1, builder.length(), "");
      }

      Intent intent;
      // Without an image, SENDTO puts the recipients in an smsto: uri. With an image, SEND carries
      // them in an "address" extra, together with the stream uri and a JPEG type.
      if(imageUri == null) {
         Uri uri = Uri.parse("smsto:" + builder.toString());
         intent = new Intent("android.intent.action.SENDTO", uri);
         intent.putExtra("sms_body", body);
      } else {
         intent = new Intent("android.intent.action.SEND");
         intent.putExtra("address", builder.toString());
         intent.putExtra("sms_body", body);
         intent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
         if(AppConfig.useAospMms) {
            intent.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
         }

         intent.setType("image/jpeg");
      }

      // NEW_TASK is added because the context may not be an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The first resolving package in mmsPackages is pinned, otherwise the system chooses.
      List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      // The resolve list is walked in the order the package manager returns it, and the first
      // listed package wins.
      if(activities != null && activities.size() > 0) {
         Iterator<ResolveInfo> iterator = activities.iterator();

         while(iterator.hasNext()) {
            String packageName = iterator.next().activityInfo.packageName;
            if(mmsPackages.contains(packageName)) {
               intent.setPackage(packageName);
               break;
            }
         }
      }

      // started stays false only when startActivity throws.
      boolean started;
      try {
         context.startActivity(intent);
         started = true;
      } catch (Exception e) {
         Logger.error("PhoneUtil", new Object[]{"startActivity exception in transfer2SystemMsg()"});
         started = false;
      }

      return started;
   }

   /**
    * Swaps system SMS entries marked with the "qxin" service center for their stored IM messages,
    * in place. Unmatched entries are handed to a background cache build, and those three or more
    * days away from now lose their service center.
    */
   public static void syncQxinMessages(List<MessageItem> messages, MessageStorage storage, MessageStorageFacade storageFacade, boolean refresh) {
      if(messages != null) {
         int size = messages.size();
         ArrayList keys = new ArrayList();
         ArrayList positions = new ArrayList();

         for(int i = 0; i < size; ++i) {
            MessageItem message = messages.get(i);
            // positions records each marked entry's list index, so results can be written back to
            // the same slot.
            if(message != null && "qxin".equals(message.getServiceCenter())) {
               positions.add(Integer.valueOf(i));
               keys.add(new SysMsgKey(message.getUniqueId().getId(), message.getDate(), message.getRead()));
            }
         }

         int qxinCount = positions.size();
         if(qxinCount != 0) {
            // The storage result must line up index by index with keys, with null where no IM
            // message exists.
            ArrayList found = storage.getQXinListBySysMsgIdDateList(keys, true);
            if(found != null) {
               // This checks only the length, and only when assertions are enabled.
               assert qxinCount == found.size();

               // staleIds collects unmatched entries whose date is far enough from now to be
               // cleared; missing collects every unmatched entry.
               ArrayList staleIds = new ArrayList();
               ArrayList missing = new ArrayList();

               // Walks the marked entries in order and writes each result back to its recorded
               // position.
               for(int i = 0; i < qxinCount; ++i) {
                  int position = (Integer)positions.get(i);
                  MessageItem qxinMessage = (MessageItem)found.get(i);
                  MessageItem systemMessage = messages.get(position);
                  if(systemMessage != null) {
                     // No IM match: the system entry stays in the list. The absolute difference
                     // means dates 3 days or more in the future also count, for example 259200000
                     // ms = 3 × 86400000.
                     if(qxinMessage == null) {
                        missing.add(systemMessage);
                        // older than three days
                        if(Math.abs(systemMessage.getDate() - DateUtil.getNowMillis()) >= 259200000L) {
                           staleIds.add(Long.valueOf(systemMessage.getUniqueId().getId()));
                        }
                     } else {
                        // The IM message takes the system entry's display time, locked state,
                        // thread id and read state, so the list keeps its labels and flags.
                        qxinMessage.setDisplayTime(systemMessage.getDisplayTime());
                        qxinMessage.setLocked(systemMessage.getLocked());
                        ((QxinMessage)qxinMessage).setSysThreadId(systemMessage.getThreadId());
                        qxinMessage.setRead(systemMessage.getRead());
                        messages.set(position, qxinMessage);
                     }
                  }
               }

               // Unmatched entries get forced cache builds on a new background thread.
               if(missing.size() > 0) {
                  startBackgroundTask(missing, AppContext.context, true);
               }

               // Stale entries get an empty service center in one batch, so they stop matching
               // isQxin later.
               if(staleIds.size() > 0) {
                  storageFacade.updateServiceCenterBatch(staleIds, "");
               }
            }
         }
      }

   }

   /**
    * True only for uris whose string starts with the private SMS uri; a null uri gives false.
    */
   public static boolean isMmsUri(Uri uri) {
      return uri != null && uri.toString().startsWith(PrivateMsgDao.PRIVATE_SMS_URI.toString());
   }

   /**
    * Channel messages map to the private SMS uri and all others to SMS_URI, both with the unique
    * id appended. A null message or id gives null.
    */
   public static Uri getMessageUri(MessageItem message) {
      Uri uri = null;
      if(message != null) {
         Id uniqueId = message.getUniqueId();
         if(uniqueId != null) {
            if(uniqueId.isChannel()) {
               uri = ContentUris.withAppendedId(PrivateMsgDao.PRIVATE_SMS_URI, message.getUniqueId().getId());
            } else {
               uri = ContentUris.withAppendedId(Constants.SMS_URI, message.getUniqueId().getId());
            }
         }
      }

      return uri;
   }

   /**
    * Reads the first row into a message and always closes a non-null cursor, so the caller must
    * not use it afterwards.
    */
   public static MessageItem readFirstMessage(SafeCursor cursor, boolean isQxin) {
      MessageItem message = null;
      if(cursor != null) {
         try {
            // An empty cursor gives null without reading any column.
            if(cursor.moveToFirst()) {
               message = readMessage(cursor, isQxin);
            }
         } catch (Throwable e) {
            // read failures yield no message; the cursor is still closed
         }

         // Closing outside the try means the cursor is closed after a read failure as well.
         cursor.close();
      }

      return message;
   }

   /**
    * Walks a message list in order. Unless skipTypes is set, it labels each place where the list
    * switches between group (IM) and non-group messages. Time labels are always filled.
    */
   public static void fillDisplayMsgTypes(MessageList list, Context context, boolean skipTypes) {
      if(list != null) {
         int size = list.getCount();
         long lastTime = 0L;
         // Tracks whether the last labelled run was non-group. Starting true means a first
         // non-group message still gets its label through the i == 0 branch.
         boolean lastSystem = true;

         for(int i = 0; i < size; ++i) {
            MessageItem message = (MessageItem)list.getItemAt(i);
            if(!skipTypes) {
               // The first message always gets the label for its kind.
               if(i == 0) {
                  if(message.getUniqueId().isGroup()) {
                     message.setDisplayMsgType(context.getString(2131167342));
                     lastSystem = false;
                  } else {
                     message.setDisplayMsgType(context.getString(2131167341));
                     lastSystem = true;
                  }
               } else if(message.getType() != 1) {
                  if(message.getUniqueId().isGroup() && lastSystem) {
                     message.setDisplayMsgType(context.getString(2131167342));
                     lastSystem = false;
                  } else if(!message.getUniqueId().isGroup() && !lastSystem) {
                     message.setDisplayMsgType(context.getString(2131167341));
                     lastSystem = true;
                  } else {
                     message.setDisplayMsgType(null);
                  }
               } else {
                  message.setDisplayMsgType(null);
               }
            }

            // The time label runs even when skipTypes is set, and its lastTime is carried to the
            // next message.
            lastTime = fillDisplayTime(message, lastTime);
         }

      }
   }

   /**
    * Shows a time on the first message and on any message more than 300000 ms after the last
    * message that showed one. For example, messages at 0, 3 and 6 minutes label 0 and 6, but not
    * 3.
    */
   private static long fillDisplayTime(MessageItem message, long lastTime) {
      long date = message.getDate();
      // lastTime 0 means that no message has shown a time yet.
      if(lastTime == 0L) {
         message.setDisplayTime(DateUtil.formatDetailTime(date));
         lastTime = date;
      } else if(date - lastTime > 300000L) {
         // show a time label when more than five minutes have passed
         message.setDisplayTime(DateUtil.formatDetailTime(date));
         lastTime = date;
      } else {
         message.setDisplayTime(null);
      }

      return lastTime;
   }

   /**
    * Suggests up to six contacts from the last 30 days of SMS. It counts messages per address,
    * sorts them with RecipientStatComparator, and adds each visible matching contact. Each added
    * contact's address also goes in as a single-item list.
    */
   public static void getRecommendContacts(ArrayList<ContactItem> contacts, ArrayList<List<String>> addressLists) {
      long start = System.currentTimeMillis();
      MessageStorageFacade storage = new MessageStorageFacade(0);
      long now = System.currentTimeMillis();
      // messages of the last 30 days
      List messages = storage.getLastSmsList(now - 2592000000L, now);
      Map stats = new HashMap();
      // The first message seen for an address creates its entry with count 1 and that message's
      // date; later messages only raise the count.
      if(messages != null && messages.size() > 0) {
         for(MessageItem message : (List<MessageItem>)messages) {
            String address = message.getAddress();
            if(!StringUtils.isBlank(address)) {
               RecipientStat stat = (RecipientStat)stats.get(address);
               if(stat == null) {
                  RecipientStat newStat = new RecipientStat();
                  newStat.address = address;
                  newStat.count = 1;
                  newStat.setLastTime(message.getDate());
                  stats.put(address, newStat);
                  continue;
               }

               stat.count++;
            }
         }
      }

      // Addresses with no messages never appear, so an empty window gives nothing.
      Collection values = stats.values();
      if(values.size() > 0) {
         List sorted = new ArrayList(values);
         // Results follow the comparator's order, and the first six visible contacts are kept.
         Collections.sort(sorted, new RecipientStatComparator());
         for(RecipientStat stat : (List<RecipientStat>)sorted) {
            List found = ContactEngine.getInstance().search(stat.address);
            if(found != null && found.size() != 0) {
               ContactItem contact = (ContactItem)found.get(0);
               // Hidden contacts are skipped and do not count toward the limit.
               if(contact.isVisible()) {
                  if(addressLists != null) {
                     List<String> single = new ArrayList<String>();
                     single.add(stat.address);
                     addressLists.add(single);
                  }

                  if(contacts != null) {
                     contacts.add(contact);
                     // The limit counts the contacts list, including entries it held before the
                     // call. With a null contacts list there is no limit, and addressLists gets
                     // every visible match.
                     if(contacts.size() >= 6) {
                        break;
                     }
                  }
               }
            }
         }
      }

      Logger.debug("getRecommendContact", "v2 t2-t1=" + (System.currentTimeMillis() - start));
   }

   /**
    * Looks up a conversation's recipient list. Channel ids use the private conversation store and
    * others the main one. The list then comes from the address cache for group ids, the private
    * engine for channels and the recipient cache otherwise. A null id or an unknown conversation
    * gives null.
    */
   public static List<String> getConvRecipients(Id id) {
      List result;
      if(id == null) {
         result = null;
      } else {
         boolean isChannel = id.isChannel();
         BackgroundStore store;
         if(isChannel) {
            store = (BackgroundStore)ServiceLocator.getService("PrivateMsgConvManager");
         } else {
            store = (BackgroundStore)ServiceLocator.getService("MsgConvManager");
         }

         // The second argument is true; the stored address key decides which cache is asked next.
         BackgroundQuery query = store.getConversationById(id, true);
         if(query != null) {
            String threadKey = query.getAddress();
            if(id.isGroup()) {
               result = ConversationAddressCache.getInstance().getNamesFromIds(threadKey);
            } else if(isChannel) {
               result = PrivateMsgEngine.getInstance().queryByAddress(threadKey);
            } else {
               result = RecipientCacheManager.getInstance().getNamesFromIds(threadKey);
            }
         } else {
            result = null;
         }
      }

      return result;
   }

   /**
    * Shows a toast when there is no network, or, when there is a network, when the IM engine is
    * not running. It does nothing when both are fine.
    */
   public static void checkSmsReady() {
      if(!NetworkStateUtil.isNetworkConnected2()) {
         ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
      } else if(!MicroMsgEngine.getInstance().isRunning()) {
         ToastUtils.showToastResWithDuration(2131166735, Toast.LENGTH_SHORT);
         MicroMsgEngine.getInstance().isFinished();
      }

   }
}
