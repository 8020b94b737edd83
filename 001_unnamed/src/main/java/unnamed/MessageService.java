/*
 * Declares the service surface that message-related code works against, on top of
 * ConversationMsgStore. It covers lifecycle control, listener registration, name and flag updates,
 * network requests and record queries. Request outcomes come back as QueryResult, ExchangeResult
 * or int codes. Many methods also take AtomicReference, AtomicLong or AtomicInteger holders
 * alongside the return value, so one call can hand back more than its return value.
 */
package unnamed;

import KQQ.ReqReported;

import QXIN.UserInfo;

import android.content.Intent;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public interface MessageService extends ConversationMsgStore {
    /**
     * addListener and addObserver each have a matching remove method, so a registered IdCallback
     * or GroupEventListener can be dropped when its owner goes away.
     */
    void addListener(IdCallback idCallback);

    void addObserver(GroupEventListener groupEventListener);

    int countList(ArrayList list);

    int countMatching(List list);

    void deleteRecord(long id);

    int deleteList(ArrayList list);

    boolean checkTimes(boolean flag, long start, long end);

    void clearCache();

    void close();

    boolean hasFlag(long id, int flag);

    String encodeToken(long id, short type, String value, long time);

    void notifyContacts(long id, List list, ServerInfo serverInfo);

    int saveName(String first, String second);

    void setNumber(String number, long id);

    int setFlag(String key, boolean enabled);

    boolean isOnline();

    boolean setOnline(boolean online);

    boolean isSupported(long id, int type);

    Uri buildUri(String value, long id, AtomicLong resultId, long time, AtomicReference result);

    void deliverMessages(CheckResultListener checkResultListener, ArrayList list, boolean flag);

    void sync();

    void open();

    void flush();

    void start();

    void stop();

    void pause();

    void refresh();

    void retry();

    void reset();

    QueryResult updateName(long id, String name);

    QueryResult syncGroups(long id, List first, List second);

    QueryResult exportRecords(List list, String value, long id, AtomicLong result);

    /**
     * ExchangeCardThread calls a registerUser of this shape on MicroMsgEngine with type 1. After
     * SUCCEED it reads the holder as a Long.
     */
    ExchangeResult registerUser(UserInfo userInfo, long id, int type, AtomicReference result);

    ExchangeResult checkReported(ReqReported reqReported);

    ArrayList matchIds(Id idModel$Id, List list);

    Id findId(List list);

    boolean matchName(Id idModel$Id, String name);

    ArrayList getList();

    QueryResult loadDetail(long id, AtomicReference result);

    int fetchSession(long id, AtomicReference first, AtomicReference second, boolean flag, long time, AtomicInteger count);

    boolean isEmpty();

    boolean isLoading();

    boolean isRunning();

    void loadWith(ArrayList list, AvatarDownloadCallback avatarDownloadCallback);

    void notifyUser(String first, String second, int type);

    void cancelRequest(SyncItem syncItem);

    void removeListener(IdCallback idCallback);

    void removeName(String name);

    void removeObserver(GroupEventListener groupEventListener);

    void setConnected(boolean connected);

    boolean isConnected();

    boolean isReady();

    LoginInfo getSession();

    boolean shouldRun(boolean first, boolean second);

    int getCode(AtomicReference result);

    int getResult(AtomicReference result);

    int getStatus(String key, AtomicReference result);

    int uploadList(ArrayList list, AtomicReference result);

    int getCount(String key);

    int getTotal(AtomicReference result);

    boolean isFinished();

    boolean isValid();

    void onError(int code);

    void onProgress(long current, long total);

    int queryStatus(int type, boolean flag, AtomicReference result, long id);

    ExtendedItem getRecord(long id);

    void setVisible(boolean visible);

    int requestWithId(int type, long id, String value, AtomicReference result);

    /**
     * SendExchangeThread calls a sendPacket of this shape with all three flags false, null data
     * and a null listener.
     */
    int sendPacket(UserRecord userRecord, boolean first, boolean second, boolean third, byte[] data, ProgressInfo progressInfo, TransferProgressListener progressListener);

    /**
     * Paired with removeCallback for registering and dropping a VerifyCodeSendListener.
     */
    void setCallback(VerifyCodeSendListener sendListener);

    boolean checkRange(long first, long second, int type, long third, int start, int end);

    void setBusy(boolean busy);

    void handleEvent(RequestListener requestListener);

    int checkAccount(String first, String second, AtomicReference result);

    boolean isAllowed(SyncItem syncItem);

    boolean isEnabled(long id, int type);

    boolean isLocked();

    void processResult(boolean flag, String value, ConfirmListener confirmListener);

    boolean readItem(BackgroundQuery backgroundQuery, AtomicLong result);

    boolean readItemAt(BackgroundStore backgroundStore, AtomicLong result, int index);

    void recordEvent(String number, int type, long id);

    QueryResult queryStatusOf(long id, int type);

    void removeCallback(VerifyCodeSendListener sendListener);

    void sendToList(String value, ArrayList list);

    void startIntent(Intent intent);

    void handleIntent(Intent intent);

    void updateContact(ServerInfo serverInfo, long id);

    List getItems();
}
