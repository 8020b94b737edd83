package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Header of a package on the native long-link channel, in both directions. The sender fills
 * 1 device key, 2 command, 3 app version, 4 channel id, 5 packet sequence, 6 decrypt failures,
 * 7 device model, 8 platform, 9 the last response data it got, 10 result (100 in a request),
 * 11 compress type, 12 crypt type, 13 original body length, 14 device name and 15 debug code
 * (2052 in a request). A reply carries its result in 10 and a debug code in 15; 9, 11, 12 and 13
 * mean the same as in a request.
 */
public final class RequestHeader extends GeneratedMessageLite {
    private static final RequestHeader DEFAULT_INSTANCE = new RequestHeader(true);

    RequestHeader() {
    }

    private RequestHeader(boolean noInit) {
    }

    public static RequestHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return newBuilder().mergeMessage(this);
    }

    // optional string deviceKey = 1;
    boolean hasDeviceKey;
    String deviceKey = "";

    public boolean hasDeviceKey() {
        return hasDeviceKey;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    // optional int32 cmdType = 2;
    boolean hasCmdType;
    int cmdType = 0;

    public boolean hasCmdType() {
        return hasCmdType;
    }

    public int getCmdType() {
        return cmdType;
    }

    // optional int32 appVersion = 3;
    boolean hasAppVersion;
    int appVersion = 0;

    public boolean hasAppVersion() {
        return hasAppVersion;
    }

    public int getAppVersion() {
        return appVersion;
    }

    // optional int32 channelId = 4;
    boolean hasChannelId;
    int channelId = 0;

    public boolean hasChannelId() {
        return hasChannelId;
    }

    public int getChannelId() {
        return channelId;
    }

    // optional int32 packetSeq = 5;
    boolean hasPacketSeq;
    int packetSeq = 0;

    public boolean hasPacketSeq() {
        return hasPacketSeq;
    }

    public int getPacketSeq() {
        return packetSeq;
    }

    // optional int32 decryptFailCount = 6;
    boolean hasDecryptFailCount;
    int decryptFailCount = 0;

    public boolean hasDecryptFailCount() {
        return hasDecryptFailCount;
    }

    public int getDecryptFailCount() {
        return decryptFailCount;
    }

    // optional string deviceModel = 7;
    boolean hasDeviceModel;
    String deviceModel = "";

    public boolean hasDeviceModel() {
        return hasDeviceModel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    // optional int32 platformType = 8;
    boolean hasPlatformType;
    int platformType = 0;

    public boolean hasPlatformType() {
        return hasPlatformType;
    }

    public int getPlatformType() {
        return platformType;
    }

    // optional bytes lastResponseData = 9;
    boolean hasLastResponseData;
    ByteString lastResponseData = ByteString.EMPTY;

    public boolean hasLastResponseData() {
        return hasLastResponseData;
    }

    public ByteString getLastResponseData() {
        return lastResponseData;
    }

    // optional int32 result = 10;
    boolean hasResult;
    int result = 0;

    public boolean hasResult() {
        return hasResult;
    }

    public int getResult() {
        return result;
    }

    // optional int32 compressType = 11;
    boolean hasCompressType;
    int compressType = 0;

    public boolean hasCompressType() {
        return hasCompressType;
    }

    public int getCompressType() {
        return compressType;
    }

    // optional int32 cryptType = 12;
    boolean hasCryptType;
    int cryptType = 0;

    public boolean hasCryptType() {
        return hasCryptType;
    }

    public int getCryptType() {
        return cryptType;
    }

    // optional int32 originalLength = 13;
    boolean hasOriginalLength;
    int originalLength = 0;

    public boolean hasOriginalLength() {
        return hasOriginalLength;
    }

    public int getOriginalLength() {
        return originalLength;
    }

    // optional string deviceName = 14;
    boolean hasDeviceName;
    String deviceName = "";

    public boolean hasDeviceName() {
        return hasDeviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    // optional int32 debugCode = 15;
    boolean hasDebugCode;
    int debugCode = 0;

    public boolean hasDebugCode() {
        return hasDebugCode;
    }

    public int getDebugCode() {
        return debugCode;
    }

    /**
     * No required fields, so any instance counts as initialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (hasDeviceKey()) {
            output.writeString(1, getDeviceKey());
        }
        if (hasCmdType()) {
            output.writeInt32(2, getCmdType());
        }
        if (hasAppVersion()) {
            output.writeInt32(3, getAppVersion());
        }
        if (hasChannelId()) {
            output.writeInt32(4, getChannelId());
        }
        if (hasPacketSeq()) {
            output.writeInt32(5, getPacketSeq());
        }
        if (hasDecryptFailCount()) {
            output.writeInt32(6, getDecryptFailCount());
        }
        if (hasDeviceModel()) {
            output.writeString(7, getDeviceModel());
        }
        if (hasPlatformType()) {
            output.writeInt32(8, getPlatformType());
        }
        if (hasLastResponseData()) {
            output.writeBytes(9, getLastResponseData());
        }
        if (hasResult()) {
            output.writeInt32(10, getResult());
        }
        if (hasCompressType()) {
            output.writeInt32(11, getCompressType());
        }
        if (hasCryptType()) {
            output.writeInt32(12, getCryptType());
        }
        if (hasOriginalLength()) {
            output.writeInt32(13, getOriginalLength());
        }
        if (hasDeviceName()) {
            output.writeString(14, getDeviceName());
        }
        if (hasDebugCode()) {
            output.writeInt32(15, getDebugCode());
        }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (hasDeviceKey()) {
            size += CodedOutputStream.computeStringSize(1, getDeviceKey());
        }
        if (hasCmdType()) {
            size += CodedOutputStream.computeInt32Size(2, getCmdType());
        }
        if (hasAppVersion()) {
            size += CodedOutputStream.computeInt32Size(3, getAppVersion());
        }
        if (hasChannelId()) {
            size += CodedOutputStream.computeInt32Size(4, getChannelId());
        }
        if (hasPacketSeq()) {
            size += CodedOutputStream.computeInt32Size(5, getPacketSeq());
        }
        if (hasDecryptFailCount()) {
            size += CodedOutputStream.computeInt32Size(6, getDecryptFailCount());
        }
        if (hasDeviceModel()) {
            size += CodedOutputStream.computeStringSize(7, getDeviceModel());
        }
        if (hasPlatformType()) {
            size += CodedOutputStream.computeInt32Size(8, getPlatformType());
        }
        if (hasLastResponseData()) {
            size += CodedOutputStream.computeBytesSize(9, getLastResponseData());
        }
        if (hasResult()) {
            size += CodedOutputStream.computeInt32Size(10, getResult());
        }
        if (hasCompressType()) {
            size += CodedOutputStream.computeInt32Size(11, getCompressType());
        }
        if (hasCryptType()) {
            size += CodedOutputStream.computeInt32Size(12, getCryptType());
        }
        if (hasOriginalLength()) {
            size += CodedOutputStream.computeInt32Size(13, getOriginalLength());
        }
        if (hasDeviceName()) {
            size += CodedOutputStream.computeStringSize(14, getDeviceName());
        }
        if (hasDebugCode()) {
            size += CodedOutputStream.computeInt32Size(15, getDebugCode());
        }
        memoizedSerializedSize = size;
        return size;
    }


    public static RequestHeaderBuilder newBuilder() {
        return RequestHeaderBuilder.newBuilder();
    }
}
