/*
 * Serializes a key and a detail record into a packet, passes it through CipherUtil.teaEncrypt and
 * posts it to the configured base URL, then turns the outcome into a numeric result.
 * UploadRunnable treats 8193 as success and clears the stored logs only in that case.
 */
package unnamed;

import BELNONOR.MAP_SUIKey;
import BELNONOR.MAP_SUI_DETAIL;

import com.qq.jce.wup.UniPacket;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用使用详情上报
 */
public class SoftUsageReporter implements SuiDetailHandler {


    @Override
    public int handle(final MAP_SUIKey mapSuiKey, final MAP_SUI_DETAIL suiDetail) {
        if (mapSuiKey == null || suiDetail == null) {
            return 8194;
        }
        //  序列化
        byte[] byteJce = encodePacket(mapSuiKey, suiDetail);
        if (byteJce == null) {
            return -4;
        }
        //  发送
        AtomicInteger responseCode = new AtomicInteger();
        SyncSdkContext.sendRequest(byteJce, ConfigFactory.getJsyncBaseUrl(), responseCode);
        if (responseCode.get() != 200) {
            return -1;
        }
        return 8193;
    }


    private byte[] encodePacket(final MAP_SUIKey mapSuiKey, final MAP_SUI_DETAIL suiDetail){
        UniPacket uniPacket = new UniPacket();
        uniPacket.setEncodeName("UTF-8");
        // The request id is fixed at 1 and the servant and function names are constant, so every
        // upload is the same call with different payloads.
        uniPacket.setRequestId(1);
        uniPacket.setServantName("report");
        uniPacket.setFuncName("reportSoftUsageInfo_V001");
        uniPacket.put("suikey", mapSuiKey);
        uniPacket.put("suilist", suiDetail);
        byte[] byteJce = uniPacket.encode();
        byte[] byteWup = CipherUtil.teaEncrypt(byteJce);
        return byteWup;
    }
}
