package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Builder for RequestHeader; after build or buildPartial, message is null and further use throws.
 */
public final class RequestHeaderBuilder extends GeneratedMessageLite.Builder {
    private RequestHeader message;

    @Override
    public MessageLite build() {
        return this.buildChecked();
    }

    public MessageLite buildPartial() {
        return this.takeMessage();
    }

    @Override
    protected GeneratedMessageLite internalGetResult() {
        return this.message;
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return this.mergeMessage((RequestHeader) other);
    }

    private RequestHeaderBuilder() {
    }

    static RequestHeaderBuilder newBuilder() {
        RequestHeaderBuilder builder = new RequestHeaderBuilder();
        builder.message = new RequestHeader();
        return builder;
    }

    /**
     * Replaces the message with an empty one; throws once the message was already taken.
     */
    public RequestHeaderBuilder clear() {
        if (this.message == null)
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        this.message = new RequestHeader();
        return this;
    }

    public RequestHeaderBuilder clone() {
        return RequestHeaderBuilder.newBuilder().mergeMessage(message);
    }

    public RequestHeader getDefaultInstanceForType() {
        return RequestHeader.getDefaultInstance();
    }

    public boolean isInitialized() {
        return message.isInitialized();
    }

    public RequestHeader buildChecked() {
        if (message != null && !isInitialized())
            throw newUninitializedMessageException(message);
        return takeMessage();
    }

    public RequestHeader takeMessage() {
        if (this.message == null)
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        RequestHeader built = this.message;
        this.message = null;
        return built;
    }

    /**
     * Merging the shared default instance changes nothing; otherwise only set fields are copied.
     */
    public RequestHeaderBuilder mergeMessage(RequestHeader other) {
        if (other == RequestHeader.getDefaultInstance()) {
            return this;
        }
        if (other.hasDeviceKey()) {
            setDeviceKey(other.getDeviceKey());
        }
        if (other.hasCmdType()) {
            setCmdType(other.getCmdType());
        }
        if (other.hasAppVersion()) {
            setAppVersion(other.getAppVersion());
        }
        if (other.hasChannelId()) {
            setChannelId(other.getChannelId());
        }
        if (other.hasPacketSeq()) {
            setPacketSeq(other.getPacketSeq());
        }
        if (other.hasDecryptFailCount()) {
            setDecryptFailCount(other.getDecryptFailCount());
        }
        if (other.hasDeviceModel()) {
            setDeviceModel(other.getDeviceModel());
        }
        if (other.hasPlatformType()) {
            setPlatformType(other.getPlatformType());
        }
        if (other.hasLastResponseData()) {
            setLastResponseData(other.getLastResponseData());
        }
        if (other.hasResult()) {
            setResult(other.getResult());
        }
        if (other.hasCompressType()) {
            setCompressType(other.getCompressType());
        }
        if (other.hasCryptType()) {
            setCryptType(other.getCryptType());
        }
        if (other.hasOriginalLength()) {
            setOriginalLength(other.getOriginalLength());
        }
        if (other.hasDeviceName()) {
            setDeviceName(other.getDeviceName());
        }
        if (other.hasDebugCode()) {
            setDebugCode(other.getDebugCode());
        }
        return this;
    }

    public RequestHeaderBuilder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    setDeviceKey(input.readString());
                    break;
                }
                case 16: {
                    setCmdType(input.readInt32());
                    break;
                }
                case 24: {
                    setAppVersion(input.readInt32());
                    break;
                }
                case 32: {
                    setChannelId(input.readInt32());
                    break;
                }
                case 40: {
                    setPacketSeq(input.readInt32());
                    break;
                }
                case 48: {
                    setDecryptFailCount(input.readInt32());
                    break;
                }
                case 58: {
                    setDeviceModel(input.readString());
                    break;
                }
                case 64: {
                    setPlatformType(input.readInt32());
                    break;
                }
                case 74: {
                    setLastResponseData(input.readBytes());
                    break;
                }
                case 80: {
                    setResult(input.readInt32());
                    break;
                }
                case 88: {
                    setCompressType(input.readInt32());
                    break;
                }
                case 96: {
                    setCryptType(input.readInt32());
                    break;
                }
                case 104: {
                    setOriginalLength(input.readInt32());
                    break;
                }
                case 114: {
                    setDeviceName(input.readString());
                    break;
                }
                case 120: {
                    setDebugCode(input.readInt32());
                    break;
                }
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag))
                        return this;
                    break;
            }
        }
    }

    public RequestHeaderBuilder setDeviceKey(String value) {
        if (value == null)
            throw new NullPointerException();
        message.hasDeviceKey = true;
        message.deviceKey = value;
        return this;
    }

    public RequestHeaderBuilder setCmdType(int value) {
        message.hasCmdType = true;
        message.cmdType = value;
        return this;
    }

    public RequestHeaderBuilder setAppVersion(int value) {
        message.hasAppVersion = true;
        message.appVersion = value;
        return this;
    }

    public RequestHeaderBuilder setChannelId(int value) {
        message.hasChannelId = true;
        message.channelId = value;
        return this;
    }

    public RequestHeaderBuilder setPacketSeq(int value) {
        message.hasPacketSeq = true;
        message.packetSeq = value;
        return this;
    }

    public RequestHeaderBuilder setDecryptFailCount(int value) {
        message.hasDecryptFailCount = true;
        message.decryptFailCount = value;
        return this;
    }

    public RequestHeaderBuilder setDeviceModel(String value) {
        if (value == null)
            throw new NullPointerException();
        message.hasDeviceModel = true;
        message.deviceModel = value;
        return this;
    }

    public RequestHeaderBuilder setPlatformType(int value) {
        message.hasPlatformType = true;
        message.platformType = value;
        return this;
    }

    public RequestHeaderBuilder setLastResponseData(ByteString value) {
        if (value == null)
            throw new NullPointerException();
        message.hasLastResponseData = true;
        message.lastResponseData = value;
        return this;
    }

    public RequestHeaderBuilder setResult(int value) {
        message.hasResult = true;
        message.result = value;
        return this;
    }

    public RequestHeaderBuilder setCompressType(int value) {
        message.hasCompressType = true;
        message.compressType = value;
        return this;
    }

    public RequestHeaderBuilder setCryptType(int value) {
        message.hasCryptType = true;
        message.cryptType = value;
        return this;
    }

    public RequestHeaderBuilder setOriginalLength(int value) {
        message.hasOriginalLength = true;
        message.originalLength = value;
        return this;
    }

    public RequestHeaderBuilder setDeviceName(String value) {
        if (value == null)
            throw new NullPointerException();
        message.hasDeviceName = true;
        message.deviceName = value;
        return this;
    }

    public RequestHeaderBuilder setDebugCode(int value) {
        message.hasDebugCode = true;
        message.debugCode = value;
        return this;
    }
}
