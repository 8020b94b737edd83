/*
 * Builds and reads contact upload and delete packets for the "phone" servant using JCE UniPacket
 * encoding. The constructor picks the server address by environment and prepares one Header that
 * later calls reuse. Each encode call stores the given IdInfo into that shared Header before
 * putting the request under "req", and each parse call decodes a buffer and reads the response
 * stored under "resp". Parse methods report the server's result code through an optional
 * AtomicInteger.
 */
package unnamed;

import PHONEMATCH.Header;
import PHONEMATCH.MobileContDeleteReq;
import PHONEMATCH.MobileContDeleteResp;
import PHONEMATCH.MobileContUploadReq;
import PHONEMATCH.MobileContUploadResp;
import PHONEMATCH.MobileReqHeader;

import QXIN.IdInfo;

import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 通讯录打包解包
 */
public final class PhoneMatchProtocol
{
    private String servantName = "phone";
    private Header header;
    private MobileReqHeader reqHeader;
    /**
     * Static, so constructing another instance changes the address for every user of the class.
     */
    public static String serverUrl;

    public PhoneMatchProtocol(boolean isTestEnv)
    {
        PhoneMatchProtocol.serverUrl = (isTestEnv ? "http://jsync.cs0309.3g.qq.com/?mod=tccompress" : "http://jsync.3g.qq.com/?mod=tccompress");
        initHeaders();
    }

    private void initHeaders()
    {
        // 输出头
        header = new Header();
        header.version = 1;

        reqHeader = new MobileReqHeader();
        reqHeader.is_incremental = 0;
    }

    /**
     * Mutates and returns the single shared Header, so each request built here carries the most
     * recently attached IdInfo.
     */
    private Header attachIdInfo(IdInfo id)
    {
        header.idInfo = id;
        return header;
    }

    public boolean parseUploadResponse(byte[] buff, AtomicInteger outResult)
    {
        boolean result = false;

        UniPacket uniPacket = PacketCodec.createUniPacket();
        uniPacket.decode(buff);

        MobileContUploadResp resp = (MobileContUploadResp) uniPacket.get("resp");

        // A missing "resp" entry returns false and leaves outResult untouched.
        if (resp != null)
        {
            if (outResult != null)
                outResult.set(resp.result);

            Logger.d("PhoneMatchProcotol", "head.is_succ: " + resp.result);

            // Success means a server result of exactly 0; other codes return false but are still
            // written to outResult.
            if (resp.result == 0)
                result = true;
        }

        return result;
    }

    public byte[] encodeUploadRequest(String key, byte isIncremental, ArrayList vCont, IdInfo idInfo)
    {
        Logger.d("PhoneMatchProcotol", "[getMobileContUploadReqBuffer]: getMobileContUploadReqBuffer");

        UniPacket uniPacket = new UniPacket();

        byte[] result = null;
        uniPacket.setServantName(servantName);
        uniPacket.setFuncName("mobileContUpload");

        MobileContUploadReq req = new MobileContUploadReq();

        req.header = attachIdInfo(idInfo);
        req.sessionKey = key;
        req.isIncremental = isIncremental;
        req.vCont = vCont;

        uniPacket.put("req", req);
        Logger.d("PhoneMatchProcotol", "[getMobileContUploadReqBuffer]");

        result = uniPacket.encode();

        return result;
    }

    public byte[] encodeDeleteRequest(String key, ArrayList body, IdInfo idInfo)
    {
        Logger.d("PhoneMatchProcotol", "[getMobileContDeleteReqBuffer]: getMobileContDeleteReqBuffer");

        UniPacket uniPacket = new UniPacket();

        byte[] packetBuff = null;

        uniPacket.setServantName(servantName);
        uniPacket.setFuncName("mobileContDelete");

        MobileContDeleteReq req = new MobileContDeleteReq();

        req.header = attachIdInfo(idInfo);
        req.sessionKey = key;

        req.vCont = body;

        uniPacket.put("req", req);
        Logger.d("PhoneMatchProcotol", "[getMobileContDeleteReqBuffer]");

        packetBuff = uniPacket.encode();

        return packetBuff;
    }

    public boolean parseDeleteResponse(byte[] data, AtomicInteger outResult, AtomicReference outMessage)
    {
        boolean result = false;

        UniPacket uniPacket = PacketCodec.createUniPacket();
        uniPacket.decode(data);

        MobileContDeleteResp resp = (MobileContDeleteResp) uniPacket.get("resp");

        if (resp != null)
        {
            // Unlike the upload parser, this returns true whenever a response is present, whatever
            // its code, so callers must read outResult to learn the outcome.
            result = true;
            if (outResult != null)
                outResult.set(resp.result);

            if (outMessage != null)
                outMessage.set(resp.errorMsg);

            Logger.d("PhoneMatchProcotol", "head.is_succ: " + resp.result);
        }

        return result;
    }
}
