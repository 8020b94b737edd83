/*
 * Builds the encrypted photo sync request and decodes its reply. encodePhotoRequest puts account
 * fields from SyncConfig, device details from SyncSdkContext and the requested image size into a
 * PhotoReq. It wraps the PhotoReq in a UniPacket under the "req" key and passes the encoded bytes
 * through CipherUtil.teaEncrypt. decodeResponse unpacks a reply through
 * SyncSdkContext.decodePacket and reads the "resp" key. Every failure returns null, so callers
 * need only a null check before casting.
 */
package unnamed;

import NORVANO.AccInfo;
import NORVANO.DevInf;
import NORVANO.PhotoReq;
import NORVANO.PhotoSpec;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public class NorvaNoUtil {
    public static byte[] encodePhotoRequest(Context context, SyncConfig config, ArrayList photos, int requestType) {
        PhotoReq req = buildPhotoReq(context, config, photos, requestType);
        byte[] result = null;
        if(req != null) {
            UniPacket wupData = new UniPacket();
            wupData.setEncodeName("UTF-8");
            wupData.setRequestId(1);
            wupData.setServantName("norvano");
            wupData.setFuncName("photoReq");
            wupData.put("req", req);
            byte[] plainBytes = wupData.encode();
            result = CipherUtil.teaEncrypt(plainBytes);
        }
        return result;
    }

    private static PhotoReq buildPhotoReq(Context context, SyncConfig config, ArrayList photos, int requestType) {
        // AccInfo takes login type, upload URL, account name and token by position, so reordering
        // these getters would silently swap fields. A null config throws NullPointerException
        // here.
        AccInfo userInfo = new AccInfo(config.getLoginType(), config.getUploadUrl(), config.getAccountName(), config.getAccountToken());
        PhotoReq req = new PhotoReq();
        req.setPhotoList(photos);
        req.setUserInfo(userInfo);
        req.setDevInfo(buildDevInfo(context));
        req.setPhotoSpec(buildPhotoSpec());
        req.setSyncType(requestType);
        return req;
    }

    public static final PhotoSpec buildPhotoSpec() {
        PhotoSpec photo = new PhotoSpec();
        // The global SyncSdkContext flag, not SyncConfig, picks the size: 640 by 640 when set,
        // otherwise 96 by 96.
        if(SyncSdkContext.isHighResolution()) {
            photo.setHeight((short)640);
            photo.setWide((short)640);
        } else {
            photo.setHeight((short)96);
            photo.setWide((short)96);
        }

        return photo;
    }

    private static DevInf buildDevInfo(Context context) {
        DevInf devInfo = new DevInf();
        // The IMEI lookup receives SyncDeviceConfig.isSyncEnabled() rather than the context that
        // the IMSI lookup uses.
        devInfo.m_strImei = SyncSdkContext.getImei(SyncDeviceConfig.isSyncEnabled());
        devInfo.m_strImsi = SyncSdkContext.getImsi(context);
        devInfo.m_strManufactor = SyncSdkContext.getManufacturer();
        devInfo.m_strModel = SyncSdkContext.getModel();
        devInfo.strSystem = SyncSdkContext.getSystemVersion();
        return devInfo;
    }

    public static JceStruct decodeResponse(byte[] response) {
        JceStruct decode = null;
        if(response != null) {
            UniPacket trunk = SyncSdkContext.decodePacket(response);
            if(trunk != null) {
                try {
                    // A missing key or a value that is not a JceStruct lands in the catch and
                    // yields null.
                    decode = (JceStruct)trunk.get("resp");
                } catch (Exception e) {
                    FileLogger.error("NorvaNoUtil", e.toString());
                    decode = null;
                }
            }
        }

        return decode;
    }
}
