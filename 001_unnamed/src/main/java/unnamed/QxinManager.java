/*
 * Coordinates account detection and chunked file sending on top of a QxinNetworkManager created in
 * the constructor. detectAccount broadcasts a request, blocks on a lock for up to the given time,
 * and returns whatever handleAccountIntent stored when a reply arrived. sendFileWithProgress sizes
 * the source, either a file path or an in-memory array, chooses offsets and packet counts per
 * stream type, and hands an InputStream to sendStream, which sends fixed-size blocks and posts
 * progress events. Per-id sequence state lives in a map keyed by account id or file timestamp.
 */
package unnamed;

import QXIN.STM_TYPE;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.tencent.tpf.qxin.DetectReceiver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * QXin网络管理类
 */
public final class QxinManager
{
    private MsgIdGenerator encryptor;
    private EventCenter eventCenter;   // 事件中心
    private Context context;       // 本应用上下文

    /**
     * Keys are boxed long ids; sendStream uses file timestamps as ids.
     */
    private HashMap streamStates;  // 流水号状态表
    private QxinNetworkManager accountManager;

    // 用于process检查帐号
    private LoginInfo detectResult = null;
    /**
     * Created lazily by detectAccount; while it is null, handleAccountIntent stores a result
     * without notifying anyone.
     */
    private Object waitLock = null;

    public QxinManager(Context ctx)
    {
        context = ctx;

        eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
        encryptor = new MsgIdGenerator();
        streamStates = new HashMap();
        accountManager = new QxinNetworkManager(ctx, eventCenter, this);
    }

    public QxinNetworkManager getAccountManager()
    {
        return accountManager;
    }

    /**
     * Accepts a reply only when the extras hold an encrypt key plus mid and uid byte arrays that
     * decrypt with the app key, and the uid parses to a non-zero number; any missing or failing
     * piece returns silently and leaves detectResult unchanged.
     */
    public void handleAccountIntent(Intent intent)
    {
        Bundle b = intent.getExtras();
        if (b == null)
            return;
        String encryptKey = b.getString("extra_encrypt_key");
        if (encryptKey == null)
            return;
        Logger.d("account_receiver", "enkey received");

        byte[] midBytes = b.getByteArray("extra_mid");
        if (midBytes == null)
            return;
        byte[] keyBytes = TpfAppConfig.getKey().getBytes();
        midBytes = CipherUtil.teaDecryptWithKey(midBytes, keyBytes);
        if (midBytes == null)
            return;
        String mid = new String(midBytes);
        Logger.d("account_receiver", "enkey=" + mid);

        byte[] uidBytes = b.getByteArray("extra_uid");
        if (uidBytes == null)
            return;
        uidBytes = CipherUtil.teaDecryptWithKey(uidBytes, keyBytes);
        if (uidBytes == null)
            return;
        String uidStr = new String(uidBytes);
        Logger.d("account_receiver", "enkey=" + uidStr);
        long uid = 0l;
        try
        {
            uid = ConvertUtil.parseLong(uidStr);
        }
        catch (NumberFormatException e)
        {
            return;
        }

        // An empty mid or a uid of 0 produces no result and no notify, so a waiting detectAccount
        // runs to its timeout.
        if (!BlankStringUtil.isEmpty(mid) && 0 != uid)
        {
            detectResult = new LoginInfo();
            detectResult.setSession(QxinId.fromStringKey(mid, uid));
            detectResult.setUid(uid);
            detectResult.setKey(encryptKey);
            String accountName = b.getString("extra_country_code");
            if (accountName != null)
            {
                detectResult.setAccount(accountName);
            }

            // notify must run while holding the waiter's monitor, or Java throws
            // IllegalMonitorStateException.
            if (waitLock != null)
            {
                synchronized (waitLock)
                {
                    waitLock.notify();
                }
            }
        }
    }

    /**
     * Blocks the calling thread for up to millis milliseconds and returns the login stored by
     * handleAccountIntent, or null if none was stored; since Object.wait(0) has no timeout, millis
     * 0 waits until notified.
     */
    public LoginInfo detectAccount(long millis, String mid)
    {
        DetectReceiver receiver = new DetectReceiver(this);
        IntentFilter intentFilter = new IntentFilter("detect_account_ret");
        context.registerReceiver(receiver, intentFilter);
        if (waitLock == null)
            waitLock = new Object();
        // Cleared before broadcasting so a result from an earlier call is not returned for this
        // one.
        detectResult = null;
        Intent intent = new Intent("detect_account");
        intent.putExtra("extra_pkgName", context.getPackageName());

        if (mid != null)
            intent.putExtra("extra_mid", mid);

        context.sendBroadcast(intent, "com.tencent.tpf.permission.qxinAccount");
        // wait ends at the timeout or on notify; either way the method returns whatever
        // detectResult then holds.
        synchronized (waitLock)
        {
            try
            {
                waitLock.wait(millis);
            }
            catch (InterruptedException e)
            {
                Logger.logError("gyz", new Object[]{ e });
            }
        }

        try
        {
            // A failed unregister is logged and ignored so the result is still returned.
            context.unregisterReceiver(receiver);
        }
        catch (Exception e)
        {
            Logger.logError("gyz", new Object[]{ e });
        }

        return detectResult;
    }

    public void setAccountState(AccountState state)
    {
        accountManager.setSession(state);
    }

    /**
     * 生成唯一帐号
     */
    public long resolveAccountId(LoginInfo account)
    {
        // Returns -1 for a null account; otherwise the generator's id for the uid at the current
        // time.
        return (account == null) ? -1L : encryptor.generateMsgId(account.getUid(), ClockUtil.now());
    }

    /**
     * 得到流水号状态
     */
    public StreamSeqState getStreamState(long accountId, boolean factoryMode)
    {
        // An unseen id gets a stored new state (send 0, ack 1), so this never returns null;
        // factoryMode then rewinds the stored object itself.
        StreamSeqState s = (StreamSeqState) streamStates.get(accountId);
        if (s == null)
        {
            s = new StreamSeqState();
            streamStates.put(accountId, s);
        }
        if (factoryMode)
            s.sendSeq = s.ackSeq;
        return s;
    }

    /**
     * Always replaces any stored state; with reset true the sendSeq argument is discarded in
     * favour of ackSeq.
     */
    protected void putStreamState(long accountId, boolean reset, short sendSeq, short ackSeq)
    {
        StreamSeqState s = new StreamSeqState();
        s.sendSeq = sendSeq;
        s.ackSeq = ackSeq;
        if (reset)
            s.sendSeq = s.ackSeq;
        streamStates.put(accountId, s);
    }

    protected void removeStreamState(long accountId)
    {
        streamStates.remove(accountId);
    }

    public int sendFile(QxinFileTransferInfo fileInfo, STM_TYPE streamType, boolean needResumeTransfer)
    {
        return sendFileWithProgress(fileInfo, streamType, needResumeTransfer, null, null);
    }

    /**
     * Posts event 108 carrying the same ProgressInfo object, then calls the listener; with a null
     * pi neither happens.
     */
    private void notifyProgress(ProgressInfo pi, TransferProgressListener pl)
    {
        if (pi != null)
        {
            eventCenter.post("qxinevent_qxin", 108, 0, 0, pi);
            if (pl != null)
                pl.onProgress(pi.failed, pi.percent, pi.errorCode);
        }
    }

    /**
     * Returns -1000 for null info; -5 for a missing path, an unusable size or an I/O error; -101
     * for a negative resume position; otherwise sendStream's result.
     */
    public int sendFileWithProgress(QxinFileTransferInfo fileInfo, STM_TYPE streamType, boolean needResumeTransfer, ProgressInfo pi, TransferProgressListener pl)
    {
        int ret = 0;
        if (fileInfo == null)
            return -1000;

        InputStream inputStream = null;

        // A null in-memory array selects file mode, where fileKey is the path and must be present.
        boolean isSendingData = fileInfo.getFileData() == null;
        String fileKey = fileInfo.getFileKey();

        if (isSendingData && fileKey == null)
            return -5;

        int totalSize = 0;

        int startPos = 1;
        int readBlockSize = 0;

        try
        {
            // File.length gives 0 for a missing path, so that case passes here and fails with an
            // IOException when the stream is opened, returning -5.
            if (isSendingData)
                totalSize = (int) (new File(fileKey)).length();
            else
                totalSize = fileInfo.getFileData().length;

            if (totalSize < 0)
                return -5;
        }
        catch (SecurityException e)
        {
            Logger.logError("qxinEngine", new Object[]{ e });
            return -5;
        }

        if (pi != null)
        {
            pi.failed = false;
            pi.percent = 0;
            pi.totalSize = totalSize;
            pi.errorCode = 0;
            notifyProgress(pi, pl);
        }

        if (needResumeTransfer)
        {
            //检查文件是否继续当前的发送
            startPos = accountManager.getStreamResetPos(fileInfo.getTarget(), fileInfo.getUuid(), fileInfo.getTimeStamp());
        }
        if (startPos < 0)
            return -101;

        short filePackCount = 0;
        int dataSize = 0;
        int dataOffset;

        // For file sources, voice (PTT) counts records from FileScanner, picture and GRF use the
        // byte size, and any other type sends with zero offset, count and block size.
        if (isSendingData)
        {
            if (streamType == STM_TYPE.STREAM_PTT)
            {
                dataOffset = SeqMath.pttOffset(startPos, totalSize);
                readBlockSize = 1024;
                filePackCount = SeqMath.countPttPacks(totalSize);

                FileScanner pttFile = new FileScanner();
                // Here dataSize is a record count, not bytes, and becomes the index sent with
                // every block.
                dataSize = pttFile.countRecords(fileKey);
            }
            else if (streamType == STM_TYPE.STREAM_PIC)
            {
                dataOffset = SeqMath.packOffset(startPos, totalSize);
                readBlockSize = 1024;

                // 根据块大小来计算包数
                filePackCount = SeqMath.countPacks(totalSize);
                dataSize = totalSize;
            }
            else if (streamType == STM_TYPE.STREAM_GRF)
            {
                dataOffset = SeqMath.plainPackOffset(startPos, totalSize);
                readBlockSize = 1024;

                // 根据块大小来计算包数
                filePackCount = SeqMath.countPlainPacks(totalSize);
                dataSize = totalSize;
            }
            else
            {
                dataSize = 0;
                filePackCount = 0;
                dataOffset = 0;
            }
        }
        else
        {
            // In-memory data is handled only for pictures, always from offset 0, and at least one
            // packet is forced so an empty array is still sent once.
            if (streamType == STM_TYPE.STREAM_PIC)
            {
                dataOffset = 0;
                dataSize = totalSize;
                readBlockSize = 1024;

                filePackCount = SeqMath.countPacks(totalSize);
                if (filePackCount == 0)
                    filePackCount = 1;
            }
            else
            {
                dataSize = 0;
                filePackCount = 0;
                dataOffset = 0;
            }
        }

        try
        {
            if (isSendingData)
                inputStream = new FileInputStream(fileKey);
            else
                inputStream = new ByteArrayInputStream(fileInfo.getFileData());

            ret = sendStream(fileInfo, inputStream, streamType, totalSize, dataSize, filePackCount, dataOffset, startPos, (short) readBlockSize, pi, pl);
        }
        catch (IOException e)
        {
            if (pi != null)
            {
                // Opening or reading failures report failure at 100% with code -1000, while the
                // method returns -5.
                pi.failed = true;
                pi.percent = 100;
                pi.errorCode = -1000;
                notifyProgress(pi, pl);
            }
            return -5;
        }
        finally
        {
            if (inputStream != null)
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
        }

        if (pi != null)
        {
            pi.failed = false;
            pi.percent = 100;
            notifyProgress(pi, pl);
        }
        return ret;
    }

    /**
     * Sends one block per packet number from streamStartPack through totalPacks after skipping to
     * streamReadPos; returns -5 for a null reader, -103 on cancel, -101 on any negative send
     * result, else the completing packet's result, or -101 if none completed.
     */
    private int sendStream(QxinFileTransferInfo fileInfo, InputStream streamReader, STM_TYPE streamType, int totalFileSize, int totalSendSize, short totalPacks,
                           int streamReadPos, int streamStartPack, short readBlockSize, ProgressInfo pi, TransferProgressListener pl) throws IOException
    {
        if (streamReader != null)
        {
            int send_total = totalSendSize;
            streamReader.skip(streamReadPos);

            short fileSeq = (short) streamStartPack;

            StmTransferInfo info = new StmTransferInfo();
            info.setStmType(streamType);

            // Replaces earlier state for this timestamp: sendSeq holds the packet total and ackSeq
            // the starting packet.
            removeStreamState(fileInfo.getTimeStamp());
            putStreamState(fileInfo.getTimeStamp(), false, totalPacks, fileSeq);

            boolean isCompleted = false;
            int ret = -101;
            while (true)
            {
                if (pi != null && pi.cancelled)
                    return -103;

                byte[] fileData = new byte[readBlockSize];

                // read returns -1 at end of stream; that block is still sent with an empty
                // payload, so the packet count, not the data length, decides when sending stops.
                int dataLen = streamReader.read(fileData);  // 读取一个数据块

                if (fileSeq == totalPacks)
                {
                    // 最后一个包
                    isCompleted = true;
                    // The final voice packet's payload is dropped: null when a block was read,
                    // empty at end of stream.
                    if (streamType == STM_TYPE.STREAM_PTT)
                        fileData = null;
                }

                // 表示正常读到了一个数据块
                if (dataLen < 0)
                    fileData = new byte[0];
                else
                {
                    streamReadPos += dataLen;
                    // 如果读到的数据块不够小于标准块大小
                    if (dataLen != readBlockSize && fileData != null)
                    {
                        // Short reads are trimmed: a 2500-byte file in 1024-byte blocks reads
                        // 1024, 1024 and 452 bytes, and the third payload is a 452-byte copy.
                        byte[] cData = new byte[dataLen];
                        System.arraycopy(fileData, 0, cData, 0, cData.length);
                        fileData = cData;
                    }
                }

                // 如果事件处理者不为空，进行通知
                if (pi != null)
                {
                    int progress = 0;
                    // Example: 2048 of 2500 bytes gives 2048 * 100 / 2500 = 81; the position
                    // includes the starting offset, so a resumed transfer starts above 0.
                    if (totalFileSize > 0)
                        progress = streamReadPos * 100 / totalFileSize;
                    if (progress >= 100)
                        progress = 100;
                    pi.percent = progress;

                    notifyProgress(pi, pl);
                }

                // One StmTransferInfo is reused for every block and all its fields are set again
                // here.
                info.setComplete(isCompleted);
                info.setOffset(fileInfo.getUuid());
                info.setIndex(send_total);
                info.setTarget(fileInfo.getTarget());
                info.setStmType(streamType);
                info.setLength(fileInfo.getTimeStamp());
                info.setData(fileData);
                info.setTotal(fileInfo.getWidth());

                // 发送文件块
                QxinMsgHandler nw = (QxinMsgHandler) accountManager.getComponent(2);

                int sendRet = nw.sendStream(info);

                // 如果发送发生异常
                if (sendRet < 0)
                {
                    if (pi != null)
                    {
                        pi.failed = true;
                        pi.percent = 100;
                        pi.errorCode = -101;
                        notifyProgress(pi, pl);
                    }
                    return -101;
                }
                // 只有最后一个包的发送结果作为返回值
                if (isCompleted)
                {
                    ret = sendRet;
                }

                // Example: start 1 and totalPacks 3 send packets 1, 2 and 3, stopping when fileSeq
                // reaches 4; a start above totalPacks still sends one packet.
                fileSeq++;

                // 否则，直至读取到结尾为止退出
                if (fileSeq > totalPacks)
                {
                    break;
                }
            }

            // The state is removed only on this normal exit; cancel and send-error returns leave
            // it stored.
            removeStreamState(fileInfo.getTimeStamp());
            return ret;
        }
        else
            return -5;
    }
}
