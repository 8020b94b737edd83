/*
 * Singleton that turns a command body into a protobuf packet (compress, build header, encrypt,
 * wrap), hands it to the native network library, and decodes replies in the reverse order for
 * callbacks on the main thread. sendTask queues a NetRequest under a fresh id and starts the
 * native task. The native side later pulls the bytes through copyRequestBuffer and reports back
 * through onResponse or onNetworkEnd, which post a ResponseTask and drop the request. The pending
 * list is the shared state, guarded by the instance lock in the synchronized methods. Each header
 * also echoes data saved from the last response.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.tencent.mm.network.Java2C;
import com.tencent.mm.network.MMNativeNetComm;
import com.tencent.mm.network.MMNativeNetJni;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 网络管理类：请求发送和结果解析
 */

public class NetTaskManager {

    /**
     * 实例
     */
    private static NetTaskManager instance = null;

    /**
     * 请求ID
     */
    private int requestSeq = 0;

    /**
     * 报文序号
     */
    private int packetSeq = 0;

    /**
     * 常量密钥
     */
    private byte[] constKey = null;

    /**
     * 会话密钥
     */
    private byte[] sessionKey = null;

    /**
     * 公钥A
     */
    private String rsaKeyA = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt+3YV9Hq8eRULLf94UADm1ZUCaSikN05u3k8GaBP8X7xj8vcQYM8sYmHzEYqf0iHpwv7Q2YsMCiBgrlDEYL8gPBb+dGQ3fJT9bUq5PT1g8RZnWkCvn1Y5EiUU6VFkNKctPYh501nBmr+m/orzDVUbfI4HWt0y2KdFJnGCexZv4Yt3tIqIjdhZ1MH4zeQ2XH9MQBs42V+a3boU4q6ipxZ1CBjbzTFKXs6nhsdRxzuzKphx+f7qzUJy0FB87s3JiL/t3AHxvFydj/8fZRntV9dXCVZ0o9s3ZfksNGGc79Q0pDJgGTctGYS5Ud2hKGCyhicLUAQ7fqCDFcCtDTH98+HBQIDAQAB";

    /**
     * 公钥B
     */
    private String rsaKeyB = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo/76EMy9KMBu9FrS6sC7fB1h3LtK8kQymDZZd3aM4PKLmAfB+f4GPPr5kRo+57aULqZT4nWBT1qRTRm2xCIePbg+c2jFxzQsBiouuRqQoMpnL513OiBQzOp7MCT0TUO5vYhZyPIFQp+/GuRWxD2WtEhxAaSBvSAxKPFoeeb5jYzStfHz5AYAnlQDwHn7ZohnDtlLEFwrhqUJ747aM2NaypWjMcvNzVlP6CSI7bE8sUEDy3Z0OehXnI6kRoU/beNKyYHktAI2zoD8CU9hGqmtftGDUgFyXujlXYsc4nPYM8k2R2Xlo+d/teo01mqYCFj8onCCatNuu3B54FbFa0sOKQIDAQAB";

    /**
     * 未处理请求
     */
    private LinkedList pendingRequests = null;

    /**
     * 消息处理句柄：子线程调用UI
     */
    private Handler handler = null;

    /**
     * 最新响应数据
     */
    private ByteString lastResponseData = null;

    /**
     * 设备ID
     */
    private String deviceKey = null;

    /**
     * 设备型号
     */
    private String deviceModel = null;

    /**
     * 设备名称
     */
    private String deviceName = null;

    /**
     * 解密失败次数
     */
    private int decryptFailCount = 0;

    /**
     * 应用版本
     */
    private int appVersion = 0;

    /**
     * 渠道ID
     */
    private int channelId = 1;

    /**
     * 发送标志：true不允许发送
     */
    private boolean sendDisabled = false;

    /**
     * 处理句柄
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 网络切换任务
     */
    private Runnable reconnectTask = new NetworkChangeTask(this);

    /**
     * 构造函数
     */
    private NetTaskManager() {

        // 创建处理句柄
        handler = new Handler(AppContext.context.getMainLooper());

        // 网络库初始化
        try {
            // The main-looper handler is passed to the native library; an Exception is logged and
            // construction continues, so the instance exists even if native setup failed.
            MMNativeNetJni.onCreate(AppContext.context, handler);
        } catch (Exception e) {
            Logger.error("gray", "MMNativeNetJni.onCreate", e.getMessage());
        }

        // 待请求队列
        pendingRequests = new LinkedList();

        // 初始化密钥参数
        initKeys();

    }

    /**
     * 获取加密类型
     * 
     * @param cmdType 命令类型
     * @return 加密类型
     */
    private static int getCryptType(CmdType cmdType) {

        // 默认走AES常量密钥
        return CryptType.Crypt_AES_CONSTKEY.getNumber();

    }

    /**
     * 获取压缩类型
     * 
     * @param cmdType 命令类型
     * @return 压缩类型
     */
    private static int getCompressType(CmdType cmdType) {

        // 所有请求都以ZLIB压缩
        return CompressType.Compress_ZLIB.getNumber();

    }

    /**
     * 初始化参数
     */
    private void initKeys() {

        // 常量密钥和会话密钥
        constKey = KeyUtil.getKeyBytes("1234567890123456");
        sessionKey = KeyUtil.getKeyBytes("1234567890123456");

        // 应用程序版本
        appVersion = AppServerConfig.getAppVersion();

        // 设备信息
        deviceKey = SyncSdkContext.getDeviceId(false);
        // Any of these device values may come back null; buildRequestHeader then leaves the
        // matching header field unset.
        deviceModel = AppUtils.getDeviceModel();
        deviceName = SyncSdkContext.getMachineId();

        // 渠道ID
        channelId = ConvertUtil.parseInt(SyncSdkContext.getChannelId());

    }

    /**
     * 加密包体
     * 
     * @param buf 包体数据
     * @param cryptType 加密类型
     * @return 密文数据
     */
    private byte[] encryptBody(byte[] buf, int cryptType) {

        // 加密数据
        byte[] result = buf;

        // 如果不需要加密，直接返回
        if (null == buf || buf.length < 1) {
            // Null or empty bodies pass through unchanged whatever cryptType is.
            return result;
        }

        // 不同加密方式
        if (cryptType == CryptType.Crypt_AES_CONSTKEY.getNumber()) {
            // 使用常量密钥加密
            result = CipherUtil.aesEncrypt(buf, constKey);
        } else if (cryptType == CryptType.Crypt_AES_SESSIONKEY.getNumber()) {
            // 使用会话密钥加密
            result = CipherUtil.aesEncrypt(buf, sessionKey);
        }

        // Any crypt type other than the two AES modes returns buf unchanged.
        return result;

    }

    /**
     * 解密包体
     * 
     * @param buf 密文数据
     * @param cryptType 加密类型
     * @return 明文数据
     */
    private byte[] decryptBody(byte[] buf, int cryptType) {

        // 解密数据
        byte[] result = buf;

        // 不同加密方式
        if (cryptType == CryptType.Crypt_AES_CONSTKEY.getNumber()) {
            // 使用常量密钥解密
            result = CipherUtil.aesDecrypt(buf, constKey);
        } else if (cryptType == CryptType.Crypt_AES_SESSIONKEY.getNumber()) {
            // 使用会话密钥解密
            result = CipherUtil.aesDecrypt(buf, sessionKey);
        }

        // As in encryptBody, only the two AES modes transform the data; any other type returns buf
        // as received.
        return result;

    }

    /**
     * 压缩包体
     * 
     * @param buf 压缩前数据
     * @param compressType 压缩类型
     * @return 压缩后数据
     */
    private byte[] compressBody(byte[] buf, int compressType) {

        // 压缩数据
        byte[] result = buf;

        // 如果不需要压缩，直接返回
        if (null == buf || buf.length < 1) {
            // Null or empty bodies are returned as given, so compressType has no effect on them.
            return result;
        }

        // 不同压缩类型
        if (compressType == CompressType.Compress_ZLIB.getNumber()) {
            // ZLIB方式压缩
            result = ZlibUtil.zlibCompress(buf);
        }

        // Only ZLIB transforms the data; other compress types return buf as given.
        return result;

    }

    /**
     * 解压包体
     * 
     * @param buf 压缩后数据
     * @param compressType 压缩类型
     * @param lenOrg 原始长度
     * @return 解压数据
     */
    private byte[] decompressBody(byte[] buf, int compressType, int lenOrg) {

        // 解压数据
        byte[] result = buf;

        // 不同压缩类型
        if (compressType == CompressType.Compress_ZLIB.getNumber()) {
            // ZLIB方式解压
            result = ZlibUtil.zlibDecompress(buf, lenOrg);
        }

        // lenOrg comes from the response header's original length, and non-ZLIB types return buf
        // as received.
        return result;

    }

    /**
     * 创建请求包头
     * 
     * @param cmdType 命令类型
     * @param compressType 压缩类型
     * @param cryptType 加密类型
     * @param lenOrg 原始长度
     * @return 请求包头
     */
    private RequestHeader buildRequestHeader(CmdType cmdType,
            int compressType, int cryptType, int lenOrg) {

        // 请求包头建造者
        RequestHeaderBuilder builder = RequestHeader.newBuilder();

        // 应用程序版本
        builder.setAppVersion(this.appVersion);

        // 命令类型
        builder.setCmdType(cmdType.getNumber());

        // 压缩类型
        builder.setCompressType(compressType);

        // 原始长度
        builder.setOriginalLength(lenOrg);

        // 加密类型
        builder.setCryptType(cryptType);

        // DEBUG
        Logger.debug("chanlId", "mChanelId: ", this.channelId);

        // 渠道ID
        builder.setChannelId(this.channelId);

        // 包序
        builder.setPacketSeq(this.packetSeq++);

        // 解密失败
        builder.setDecryptFailCount(decryptFailCount);

        builder.setDebugCode(2052);

        // 平台类型
        builder.setPlatformType(PlatformType.Plat_Android_ForOld.getNumber());

        builder.setResult(100);

        // 设备ID
        if (deviceKey != null) {
            // Optional device fields are left unset when initKeys stored null for them.
            builder.setDeviceKey(deviceKey);
        }

        // 设备型号
        if (deviceModel != null) {
            builder.setDeviceModel(deviceModel);
        }

        // 设备名称
        if (deviceName != null) {
            builder.setDeviceName(deviceName);
        }

        // 原始长度
        builder.setOriginalLength(lenOrg);

        // 包序
        builder.setPacketSeq(this.packetSeq++);

        // 最新响应数据
        if (lastResponseData != null) {
            // Echoes the value saved from the previous response header; it stays unset until the
            // first response has been parsed.
            builder.setLastResponseData(lastResponseData);
        }

        // Reached only from enqueueRequest, which holds the instance lock, so packetSeq increments
        // from two threads cannot interleave.
        return builder.buildChecked();

    }

    /**
     * 构建完整报文
     * 
     * @param reqHeader 请求包头
     * @param body 请求包体
     * @return 完整报文
     */
    private byte[] buildPackage(RequestHeader reqHeader, byte[] body) {

        // 完整报文建造者
        ResponsePackageBuilder builder = ResponsePackage.newBuilder();

        // 设置包头
        builder.setInfo(reqHeader);

        // 设置包体数据
        builder.setExtra(ByteString.copyFrom(body));

        // 返回二进制报文
        return builder.buildChecked().toByteArray();

    }

    /**
     * 解析返回数据
     * 
     * @param buf 返回数据
     * @return 返回包
     */
    private ResponsePackage parseResponse(byte[] buf) {

        // 返回包
        ResponsePackage result = null;

        // A parse failure is logged and null is returned; onResponse turns null into a -3 result
        // for the callback.
        try {
            // 类型转换
            result = ResponsePackage.parseFrom(buf);
        } catch (Exception e) {
            Logger.error("gray", "Exception genReadPackageData", e.getMessage());
        }

        return result;

    }

    /**
     * 构建网络命令
     * 
     * @param cmdType 命令类型
     * @return 网络命令
     */
    private MMNativeNetComm.NetCmd buildNetCmd(CmdType cmdType) {

        // 网络命令对象
        MMNativeNetComm.NetCmd netCmd = new MMNativeNetComm.NetCmd();
        // Every command gets the same fixed flags and URI regardless of cmdType, so cmdType does
        // not change how the native library sends it.
        netCmd.isFlowLimit = false;
        netCmd.isNotResp = false;
        netCmd.isSessionCmd = false;
        netCmd.networkType = 1;

        // URI地址
        netCmd.uri = "/qqcontacts/csreq";

        return netCmd;

    }

    /**
     * 处理错误码：密钥过期
     * 
     * @param code 错误码
     */
    void handleErrorCode(int code) {

        if (code == ErrorCode.E_DECRYPT_FAIL.getNumber()) {
            if (decryptFailCount > 0) {
                return;
            }
        } else if (code == ErrorCode.E_RSA_EXPIRE.getNumber()) {
        } else if (code == ErrorCode.E_SKEY_EXPIRE.getNumber()) {
        }

    }

    /**
     * 对数据进行编码
     * 
     * @param cmdType 命令类型
     * @param srcBody 包体数据
     * @param compressType 压缩类型
     * @param cryptType 加密类型
     * @return 完整报文
     */
    private byte[] encodePacket(CmdType cmdType, byte[] srcBody,
            int compressType, int cryptType) {

        // DEBUG
        Logger.debug("gray", "buffer:", srcBody);

        // 包体初始化
        int lenOrg = 0;
        // lenZipped and lenEncoded are used only by the send log line below.
        int lenZipped = 0;
        int lenEncoded = 0;
        // body starts as the caller's array; srcBody stays available for the original length and
        // the log.
        byte[] body = srcBody;

        // 压缩数据：小于200字节不压缩
        if (srcBody.length < 200) {
            // Small bodies are sent raw and the header says Compress_None; for example, a 150-byte
            // body skips zlib entirely.
            compressType = CompressType.Compress_None.getNumber();
        } else {
            // 包体压缩
            body = compressBody(body, compressType);
            // Compression is kept only if it shrinks the body: a 1000-byte body that zips to 1000
            // bytes or more, or to null, reverts to the raw bytes with Compress_None, so the
            // header type always matches the bytes sent.
            if (body == null || body.length >= srcBody.length) {
                body = srcBody;
                compressType = CompressType.Compress_None.getNumber();
            }
        }

        // lenOrg is always the uncompressed length. The header is built after the compression
        // choice, so it records the final compressType, not the requested one.
        lenOrg = srcBody.length;

        // DEBUG
        Logger.debug("gray", "body ziped:", body);

        // 压缩后长度
        lenZipped = body.length;

        // 构建请求包头
        RequestHeader reqHeader = buildRequestHeader(cmdType, compressType,
                cryptType, lenOrg);

        // 包体加密
        body = encryptBody(body, cryptType);

        // DEBUG
        Logger.debug("gray", "body encoded:", body);

        // Encryption follows compression, so a receiver must decrypt before inflating, which is
        // the order onResponse uses.
        lenEncoded = body.length;

        // 组装完整报文
        byte[] respBuf = buildPackage(reqHeader, body);

        Logger.debug("gray", "CLTSEND| ", cmdType.getNumber(), "|",
                "bodysize:", srcBody.length, "|", lenZipped, "|", lenEncoded);

        return respBuf;

    }

    /**
     * 在队列中添加一个请求
     * 
     * @param cb 请求回调
     * @param task 任务名称
     * @param cmdType 命令类型
     * @param srcBody 源始包体
     * @param compressType 压缩算法
     * @param cryptType 加密算法
     * @return 请求ID
     */
    private synchronized int enqueueRequest(RequestResultCallback cb, String task,
            CmdType cmdType, byte[] srcBody, int compressType, int cryptType) {

        // 生成新请求ID
        int requestId = nextRequestId();

        // 数据编码成网络报文
        byte[] buffer = encodePacket(cmdType, srcBody, compressType, cryptType);

        // 创建请求对象：添加到未完成队列
        NetRequest req = new NetRequest(this);
        // Encoding happens inside this lock, so the request id, the packet sequence numbers and
        // the queue order advance together for concurrent senders.
        req.requestId = requestId;
        req.buffer = buffer;
        req.callback = cb;
        req.taskName = task;
        // Requests stay in this list until postResponse removes them; findRequest relies on that
        // to match native callbacks.
        pendingRequests.add(req);

        return requestId;

    }

    /**
     * 创建新的请求ID
     * 
     * @return 请求ID
     */
    private synchronized int nextRequestId() {

        // 递增ID
        ++requestSeq;

        // The first id is 1. enqueueRequest calls this while already holding the same monitor,
        // which Java locks allow it to re-enter.
        return requestSeq;

    }

    /**
     * 根据requestId查询对应的request：如果不存在查询结果为null
     * 
     * @return 请求对象
     */
    private synchronized NetRequest findRequest(int requestId) {

        // 迭代所有请求
        for (Iterator itr = pendingRequests.iterator(); itr.hasNext();) {

            // 请求对象
            NetRequest req = (NetRequest) itr.next();
            if (req.requestId == requestId) {
                return req;
            }
        }

        // null also covers a request already answered, because postResponse removes it; that is
        // how late callbacks for a finished id end up ignored.
        return null;

    }

    /**
     * 静态方法获取实例
     * 
     * @return NetTaskManager
     */
    public static NetTaskManager getInstance() {

        // 不重复创建
        if (instance == null) {

            // The outer test skips locking once the instance is built; the inner test keeps two
            // threads that both saw null from constructing twice.
            synchronized(NetTaskManager.class) {

                // 不重复创建
                if (instance == null) {
                    instance = new NetTaskManager();
                }
            }
        }

        // The first call runs the constructor, so that caller's thread pays for native init and
        // the device lookups.
        return instance;

    }

    /**
     * 调度网络切换
     */
    public void scheduleNetworkChange() {

        // 如果有未提交的，先删除
        mainHandler.removeCallbacks(reconnectTask);

        // 延迟调度通知
        mainHandler.postDelayed(reconnectTask, 3000);

    }

    /**
     * 发送任务
     * 
     * @param cb 请求回调
     * @param cmdType 命令类型
     * @param task 任务名称
     * @param srcBody 源始包体
     * @return 请求ID，失败返回-1
     */
    public int sendTask(RequestResultCallback cb, CmdType cmdType, String task,
            byte[] srcBody) {

        // 是否有网络
        if (!ActiveNetworkUtil.isNetworkConnected()) {
            Logger.error("gyz", "doSendTask isNetworkConnected is false");
            // -1 marks every failure path of sendTask: no network, sending disabled, or an
            // exception while encoding or starting.
            return -1;
        }

        // 压缩和加密类型
        int compressType = NetTaskManager.getCompressType(cmdType);
        int cryptType = NetTaskManager.getCryptType(cmdType);
        if (sendDisabled) {
            return -1;
        }

        // enqueueRequest returns only after the packet is queued, so the id handed to
        // Java2C.startTask can already be found when the native side asks for its bytes.
        try {
            // 把请求放到队列中
            int requestId = enqueueRequest(cb, task, cmdType, srcBody,
                    compressType, cryptType);

            // 提交底层网络库
            Java2C.startTask(requestId, buildNetCmd(cmdType), 0);

            // The same id comes back as toId in copyRequestBuffer, onResponse and onNetworkEnd,
            // which look the request up by it.
            return requestId;
        } catch (Exception e) {
            Logger.error("gray", "Exception doSendTask", e);
            return -1;
        }

    }

    /**
     * 删除一个请求
     *
     * @param req 请求数据
     */
    private synchronized void removeRequest(NetRequest req) {

        // 从未处理队列中删除
        pendingRequests.remove(req);

    }

    /**
     * 网络结束
     * 
     * @param errType 错误类型
     * @param errCode 错误码
     * @param errMsg 错误消息
     * @param toId 任务ID
     * @param buf 数据
     */
    public void onNetworkEnd(int errType, int errCode, String errMsg, int toId,
            byte[] buf) {

        // 任务执行失败
        NetRequest req = findRequest(toId);
        // Unknown or already-answered ids are ignored. Otherwise the callback gets -1 with no data
        // and the request is dropped, whatever errType and errCode were.
        if (req != null) {

            // 打印错误日志
            Logger.error("gray", "onNetWorkEnd ", "|", toId, "|", errType, "|",
                    errCode, "|", errMsg);

            // 执行回调
            this.postResponse(req, toId, -1, null);

        }

    }

    /**
     * 通过requestId获取outbuf
     * 
     * @param toId 任务ID
     * @param buf 二进制数据
     * @return true如果复制成功
     */
    public boolean copyRequestBuffer(int toId, ByteArrayOutputStream buf) {

        // 执行结果：默认失败
        boolean result = false;

        // 获取请求对象
        NetRequest req = findRequest(toId);

        // 如果查找不到，直接返回失败
        if (req == null) {
            // false tells the native caller that no pending request matches toId, for example
            // after it has been answered.
            return result;
        }

        // 获取服务器IP
        try {
            // The server IP is fetched only for the log line; its own try block keeps a failure
            // there from stopping the copy below.
            String serverIP = Java2C.getNetworkServerIp();
            if (req.buffer != null) {
                Logger.debug("gray", "server=", serverIP + " req2Buf bufferLength =",
                        req.buffer.length);
            }
        } catch (Exception e) {
            Logger.error("gray", "getNetworkServerIp", e.getMessage());
        }

        // 获取请求数据
        try {
            // Bytes are appended to the caller's stream, after anything it already holds.
            if (req.buffer != null) {
                buf.write(req.buffer);
            }
            // A request with a null buffer still reports true with nothing written.
            result = true;
        } catch (Exception e) {
            Logger.error("gray", "Exception req2Buf", e.getMessage());
        }

        return result;

    }

    /**
     * 发送结果到界面
     * 
     * @param req 网络请求
     * @param requestId 请求ID
     * @param retCode 返回码
     * @param buf 响应数据
     */
    private void postResponse(NetRequest req, int requestId, int retCode,
            byte[] buf) {

        // 发送消息到界面
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The callback is queued on the main looper and the request is removed at once on this
        // thread, so later lookups for the id return null before the callback even runs;
        // ResponseTask keeps its own reference to req.
        mainHandler.post(new ResponseTask(this, retCode, req, requestId, buf));

        // 在这边统一处理请求删除
        this.removeRequest(req);

    }

    /**
     * 结果回调
     * 
     * @param toId 任务ID
     * @param inbuf 响应数据
     * @param buf 输出流（未使用）
     * @return 0成功，-1解析失败
     */
    public int onResponse(int toId, byte[] inbuf, ByteArrayOutputStream buf) {

        // 通过id查询对应的请求
        NetRequest req = findRequest(toId);
        if (req == null) {
            // Returning 0 for an unknown id means a duplicate response, or one arriving after
            // onNetworkEnd, is dropped without error.
            return 0;
        }

        byte[] tmpBuf = null;

        // 解析为返回包
        ResponsePackage respPkg = parseResponse(inbuf);

        // 返回包为空
        if (respPkg == null || respPkg.getInfo() == null) {
            byte[] dstData = null;
            int ret = -3;
            // An unparseable packet reaches the callback as -3, which ResponseTask reports as -1,
            // while -1 is returned to the native caller.
            postResponse(req, toId, ret, dstData);
            return -1;
        }

        // 最新响应数据
        lastResponseData = respPkg.getInfo().getLastResponseData();

        // 返回值
        int ret = respPkg.getInfo().getResult();

        // 调试码
        int debugCode = respPkg.getInfo().getDebugCode();

        // 压缩类型
        int compType = respPkg.getInfo().getCompressType();

        // 加密模式
        int cryptType = respPkg.getInfo().getCryptType();

        // 原始长度
        int lenOrg = respPkg.getInfo().getOriginalLength();

        // DEBUG
        Logger.debug("gray","CLTRCV|mUuid=", respPkg.getInfo().getDeviceKey(), "|",
                respPkg.getInfo().getCmdType(), "|", "bodysize:", lenOrg, "|",
                ret, "|", debugCode);

        // 获取扩展数据
        tmpBuf = respPkg.getExtra().toByteArray();
        // The body is undone in the reverse order of encodePacket: decrypt with the header's crypt
        // type, then inflate using its compress type and original length.
        if (tmpBuf != null) {

            // 解密数据
            byte[] decodedData = decryptBody(tmpBuf, cryptType);

            // 解压数据
            byte[] bodyROut = decompressBody(decodedData, compType, lenOrg);

            // 执行回调
            postResponse(req, toId, ret, bodyROut);

        } else {

            // 执行回调
            postResponse(req, toId, ret, null);

        }

        // 错误：在UI线程处理
        if (ret != 0) {
            Logger.error("gray","Debug Code = ", debugCode);
            // A nonzero server result still delivers the body to the callback first; ErrorCodeTask
            // then passes the same code to handleErrorCode on the main looper.
            handler.post(new ErrorCodeTask(this, ret));
        }

        // 0 means the packet was parsed, even when the server result is an error.
        return 0;

    }

}
