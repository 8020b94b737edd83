/*
 * A worker thread that creates a voice-message record and then drains an AmrRecorder. In file mode
 * it waits for recording to end; in stream mode it pushes each recorded chunk to MicroMsgEngine as
 * it arrives. run builds the message URI and attachment, notifies the listener, and then picks the
 * mode set through setSendOptions. cancel may be called from another thread, and the uriSent flag
 * keeps deleteByUri from being issued twice for one message. The recorder is released on every
 * path out of run. The static flags are shared by all instances while a stream loop runs.
 */
package unnamed;

import QXIN.STM_TYPE;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.qqphonebook.component.qxin.QXinReceiver;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class AudioStreamSender extends Thread {

	private final String logTag = "AudioStreamSender";
    public static byte separator = 0x20;
    private final long contactId;
    private final String number;
    private final long sessionId;
    AmrRecorder recorder;
    /**
     * Static and shared by every sender: set on entry to the stream loop and cleared when it ends
     * or fails.
     */
    private static boolean streamActive = false;
    private static boolean inStreamMode = false;
    private long msgId;
    private boolean stopped = false;
    private boolean uriSent = false;
    private short sequence;
    private final String path;
    private final boolean fileMode = false;
    private boolean streamMode;
    private ComposeCallback listener;
    private boolean sendEnabled;
    private Uri msgUri;
    private volatile boolean cancelled;

    /**
     * msgId stays -1 until run copies the engine id from buildUri, so getMsgId returns -1 before
     * that point. Without setSendOptions the sender is enabled and uses file mode.
     */
    public AudioStreamSender(long contactId, AmrRecorder recorder, String number, String path, long sessionId) {
        msgId = -1;
        this.contactId = contactId;
        this.recorder = recorder;
        this.number = number;
        this.path = path;
        this.streamMode = false;
        this.sendEnabled = true;
        this.sessionId = sessionId;
        cancelled = false;
        optionsSet = false;
    }
    
    private boolean optionsSet;
    
    /**
     * Call this before start(): run reads both values only once, after the message URI has been
     * built.
     */
    public void setSendOptions(boolean enabled, boolean inStreamMode) {
        sendEnabled = enabled;
        streamMode = inStreamMode;
        optionsSet = true;
    }

    public void setListener(ComposeCallback listener) {
        this.listener = listener;
    }

    public long getMsgId() {
        return msgId;
    }

    /**
     * Acts only if run has already built msgUri and no send path has consumed it yet. In file mode
     * it calls deleteByUri; in both modes it marks uriSent so the later send steps skip their own
     * deleteByUri call.
     */
    public void cancel() {
        stopped = true;
        if (msgUri != null && !uriSent) {
            if (!streamMode) {
                MicroMsgEngine.getInstance().deleteByUri(msgUri, 6, 0);
            }
            uriSent = true;
        }
    }

    @Override
    public void run() {
        long attId = AttachmentEngine.getInstance().addLocalFile(number, 4);
        AtomicLong atomic = new AtomicLong();
        AtomicReference<MessageItem> result = new AtomicReference<MessageItem>();
        
        msgId = -1;
        // atomic and result act as out-parameters: atomic later supplies the field msgId, and
        // result supplies the item handed to the listener.
        msgUri = MicroMsgEngine.getInstance().buildUri(path, attId, atomic, sessionId, result);
        // This local shadows the field. It holds the row id parsed from the URI, used only to
        // judge success and to build the group Id. The field keeps the engine id taken from
        // atomic.
        long msgId;
        if (msgUri == null) {
            msgId = -1;
        } else {
            msgId = ContentUris.parseId(msgUri);
        }
        
        // With no URI or a negative row id nothing is sent; the recorder is stopped and released
        // here.
        if (msgId < 0) {
            recorder.stop();
            recorder.release();
        }
        else {
            if (listener != null) {
                MessageItem msgItem = result.get();
                if (msgItem != null) {
                    // The item's id is replaced with a group Id built from the URI row id before
                    // the listener sees it.
                    QxinMessage qxinMsg = (QxinMessage) msgItem;
                    IdModel.Id id = IdModel.Id.forGroup(msgId);
                    qxinMsg.setId(id);
                }
                List<MessageItem> itemList = new ArrayList<MessageItem>();
                itemList.add(msgItem);
                listener.onMessagesSent(itemList);
            }
    
            this.msgId = atomic.get();
    
            if (cancelled) {
                recorder.release();
            }
            else {
                if (sendEnabled) {
                    stopped = false;
                    // Both report events are recorded once per send attempt, before the mode is
                    // chosen.
                    ReportSettings.getInstance().recordEvent(10949, ReportKey.Qxin_Send_Total, 1, (new Date()).getTime(), false);
                    ReportSettings.getInstance().recordEvent(10127, ReportKey.Qxin_Send_Voic, 1, (new Date()).getTime(), false);
                    if (streamMode) {
                        runInStreamMode(msgUri, attId);
                    } else {
                        runInFileMode(msgUri, attId);
                    }
                }
                else {
                    recorder.release();
                }
            }
        }
    }

    /**
     * The bytes read are not used. The loop only drains the recorder until it returns a negative
     * value: -2 counts as a recorder error, and any other negative value as a normal end.
     */
    void runInFileMode(Uri msgUri, long attId) {
        Logger.debug(logTag, "runInFileMode", "AudioStreamSender: runInFileMode");
        byte[] buffer = new byte[1024];
        
        uriSent = false;
        int res = 0;
        boolean recordFinished  = false;
        while (true) {
            res = recorder.read(buffer, 0, buffer.length);
            if (res < 0) {
                if (-2 == res) {
                    Logger.error(logTag, "runInFileMode", "mRecorder error!");
                    recordFinished  = false;
                }
                else {
                    recordFinished  = true;
                }
                break;
            }
        }
        
        Logger.debug(logTag, "runInFileMode", "stop record :", System.currentTimeMillis());
        
        boolean tempRecordSuc = true;

        // Sending needs both a normal end of recording and recorder.isReady(); otherwise the
        // conversation entry is removed through updateMessageView.
        if (!recordFinished || !recorder.isReady()) {
            tempRecordSuc = false;
        }

        if (tempRecordSuc) {
            Logger.debug(logTag, "runInFileMode", "start move to send");
            long startTime = System.currentTimeMillis();
            // The attachment's size and type are refreshed before deleteByUri and the send
            // broadcast.
            updateMessageStatus(attId);
            if (!uriSent) {
                uriSent = true;
                MicroMsgEngine.getInstance().deleteByUri(msgUri, 6, 0);
            }
            
            long endTime = System.currentTimeMillis();
            Logger.debug("AudioStreamSender", "runInFileMode", "end move to send. time=", (endTime - startTime));

            Context context = AppContext.context;
            // An explicit intent addressed to QXinReceiver with the SEND_MESSAGE action.
            Intent intent = new Intent("com.msms.SEND_MESSAGE", null, context, QXinReceiver.class);
            context.sendBroadcast(intent);
        }
        else {
            updateMessageView(this.msgUri);
        }
        
        recorder.release();
    }

    /**
     * Callers pass the attachment id. The method sets fileSize from the file on disk and stores
     * the AudioPlayer file type in contentLen, then saves the row. It returns that type, or 0 when
     * no attachment row is found; stream mode treats a result of 0 or less as a failed recording.
     */
    int updateMessageStatus(long msgId) {
        AttachmentDao dao = new AttachmentDao();
        int type = 0;
        Attachment att = dao.queryById(msgId);
        if (att != null) {
            att.fileSize = FileUtil.getFileSize(att.path);
            type = AudioPlayer.getFileType(att.path);
            att.contentLen = type;
            AttachmentDao.create().update(att);
        }
        return type;
    }

    /**
     * Sends recorded chunks one by one with sequence numbers, then sends an end-of-stream marker.
     * The loop ends when the recorder returns a negative count or after 70 seconds; on timeout the
     * end marker is still sent.
     */
    void runInStreamMode(Uri msgUri, long attId) {
    	
    	MicroMsgEngine engine;
        Logger.debug(logTag, "AttStream", "AudioStreamSender: runInStreamMode");
        inStreamMode = true;
        streamActive = true;
        byte[] res = new byte[1024];
        engine = MicroMsgEngine.getInstance();
        // sequence counts successful chunks starting at 1, so a failure stores the number of the
        // chunk that failed. For example, if two chunks go out and the third fails, updateBreakSeq
        // receives 3.
        sequence = 1;
        boolean eofRequired = false;
        uriSent = false;
        final long startTillNow = System.currentTimeMillis();
        // stream for at most 70 seconds
        while (System.currentTimeMillis() - startTillNow <= 70000L) {
            int readLen = recorder.read(res, 0, res.length);
            Logger.debug(logTag, readLen, sequence, msgId, sessionId);
            if (readLen < 0) {
                break;
            }
            // Set after any non-negative read, including 0, so an end marker is sent only if the
            // recorder produced at least one result.
            eofRequired = true;
            // Once the recorder reports it has finished, the attachment is updated and deleteByUri
            // is called only once. The loop keeps sending the chunks that remain.
            if (recorder.isFinished()) {
                updateMessageStatus(attId);
                if (!uriSent) {
                    MicroMsgEngine.getInstance().deleteByUri(msgUri, 4, 0);
                    uriSent = true;
                }
            }
            
            long msgIdNew = engine.sendStream(STM_TYPE.STREAM_PTT, contactId, msgId, false, res, readLen, sessionId, 0);
            Logger.debug(logTag, "sendMsgId",msgIdNew);
            // A negative id means the chunk was not sent. The break sequence is stored, the
            // recorder and static flags are shut down, the timeout status is sent and retries are
            // started. The method then returns without sending the end marker.
            if (msgIdNew < 0) {
                AttachmentDao attDao = new AttachmentDao();
                attDao.updateBreakSeq(attId, sequence);
                recorder.stop();
                recorder.release();
                inStreamMode = false;
                streamActive = false;
                if (recorder.isFinished()) {
                    updateMessageStatus(attId);
                }
                engine.deleteByUri(msgUri, 6, 0);
                engine.sendSmsStatusTimeout(contactId, sessionId, msgId, DbUtils.getSendStatusCode(true), 1);
                RetryManager.start();
                ReportSettings.getInstance().recordEvent(10230, ReportKey.Qxin_Send_Voic_Failed, 1, (new Date()).getTime(), false);
                ReportSettings.getInstance().recordEvent(10948, ReportKey.Qxin_Send_Fail_Total, 1, (new Date()).getTime(), false);
                Logger.error(logTag, "AttStream", "PTT:runInStreamMode  sending data fail", msgId);
                return;
            }
            sequence++;
        }

        inStreamMode = false;
        streamActive = false;
        
        /*
         * Sending eof
         */
        boolean eofSent = true;
        long result;
        // With no chunk read, result is forced to -1 so the failure path below runs.
        if (eofRequired) {
            result = engine.sendStream(STM_TYPE.STREAM_PTT, contactId, msgId, true, null, 0, sessionId, 0);
        }
        else {
            result = -1;
        }
        
        if (result < 0) {
            AttachmentDao attDao = AttachmentDao.create();
            attDao.updateBreakSeq(attId, sequence);
            engine.deleteByUri(msgUri, 6, 0);
            engine.sendSmsStatusTimeout(contactId, sessionId, msgId, DbUtils.getSendStatusCode(), 1);
            RetryManager.start();
            eofSent = false;
            Logger.error(logTag, "AttStream", "PTT:runInStreamMode  sending eof  fail, mMsgId: ", msgId);
        } else {
            // On success the retry status is sent, the file is handed to PhoneFormatter and
            // deleteByUri is called with a different status than on failure.
            engine.sendSmsStatusRetry(contactId, sessionId, msgId, DbUtils.getSendStatusCode(true), 0);
            final String filePath = path;
            PhoneFormatter.handleSentFile(filePath);
            MicroMsgEngine.getInstance().deleteByUri(msgUri, 2, 0);
            eofSent = true;
        }
        
        // update file size
        int type = updateMessageStatus(attId);

        // A type of 0 or less means no usable attachment, so the conversation entry is removed.
        if (type <= 0) {
            updateMessageView(this.msgUri);
        }
        if (eofSent) {
            // The end sound plays only after the end marker was accepted.
            RingtonePlayer.getInstance().playEndSound();
        }
        recorder.release();
    }

    /**
     * Reads the static flag, so it reflects whichever sender last entered or left its stream loop.
     */
    public static boolean isInStreamMode() {
        return inStreamMode;
    }
    
    /**
     * Parses the row id from the URI and removes that conversation by group Id: through
     * PrivateMsgEngine while an SMS sync is running, otherwise through MatchStrategy.
     */
    private void updateMessageView(Uri msgUri) {
        long msgId = ContentUris.parseId(msgUri);
        IdModel.Id id = IdModel.Id.forGroup(msgId);
        if (SmsSyncManager.isSyncing()) {
            PrivateMsgEngine.getInstance().deleteThreadById(id);
        }
        else {
            MatchStrategy.getInstance().deleteConv(id, true);
        }
    }

}
