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
        if (other.hasField1()) {
            setLabel(other.getField1());
        }
        if (other.hasField2()) {
            setRevision(other.getField2());
        }
        if (other.hasField3()) {
            setLevel(other.getField3());
        }
        if (other.hasField4()) {
            setPriority(other.getField4());
        }
        if (other.hasField5()) {
            setFlags(other.getField5());
        }
        if (other.hasField6()) {
            setVersion(other.getField6());
        }
        if (other.hasField7()) {
            setName(other.getField7());
        }
        if (other.hasField8()) {
            setOffset(other.getField8());
        }
        if (other.hasField9()) {
            setPayload(other.getField9());
        }
        if (other.hasField10()) {
            setIndex(other.getField10());
        }
        if (other.hasField11()) {
            setHeight(other.getField11());
        }
        if (other.hasField12()) {
            setDepth(other.getField12());
        }
        if (other.hasField13()) {
            setMode(other.getField13());
        }
        if (other.hasField14()) {
            setTitle(other.getField14());
        }
        if (other.hasField15()) {
            setSize(other.getField15());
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
                    setLabel(input.readString());
                    break;
                }
                case 16: {
                    setRevision(input.readInt32());
                    break;
                }
                case 24: {
                    setLevel(input.readInt32());
                    break;
                }
                case 32: {
                    setPriority(input.readInt32());
                    break;
                }
                case 40: {
                    setFlags(input.readInt32());
                    break;
                }
                case 48: {
                    setVersion(input.readInt32());
                    break;
                }
                case 58: {
                    setName(input.readString());
                    break;
                }
                case 64: {
                    setOffset(input.readInt32());
                    break;
                }
                case 74: {
                    setPayload(input.readBytes());
                    break;
                }
                case 80: {
                    setIndex(input.readInt32());
                    break;
                }
                case 88: {
                    setHeight(input.readInt32());
                    break;
                }
                case 96: {
                    setDepth(input.readInt32());
                    break;
                }
                case 104: {
                    setMode(input.readInt32());
                    break;
                }
                case 114: {
                    setTitle(input.readString());
                    break;
                }
                case 120: {
                    setSize(input.readInt32());
                    break;
                }
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag))
                        return this;
                    break;
            }
        }
    }

    public RequestHeaderBuilder setLabel(String value) {
        if (value == null)
            throw new NullPointerException();
        message.hasField1 = true;
        message.field1 = value;
        return this;
    }

    public RequestHeaderBuilder setRevision(int value) {
        message.hasField2 = true;
        message.field2 = value;
        return this;
    }

    public RequestHeaderBuilder setLevel(int value) {
        message.hasField3 = true;
        message.field3 = value;
        return this;
    }

    public RequestHeaderBuilder setPriority(int value) {
        message.hasField4 = true;
        message.field4 = value;
        return this;
    }

    public RequestHeaderBuilder setFlags(int value) {
        message.hasField5 = true;
        message.field5 = value;
        return this;
    }

    public RequestHeaderBuilder setVersion(int value) {
        message.hasField6 = true;
        message.field6 = value;
        return this;
    }

    public RequestHeaderBuilder setName(String value) {
        if (value == null)
            throw new NullPointerException();
        message.hasField7 = true;
        message.field7 = value;
        return this;
    }

    public RequestHeaderBuilder setOffset(int value) {
        message.hasField8 = true;
        message.field8 = value;
        return this;
    }

    public RequestHeaderBuilder setPayload(ByteString value) {
        if (value == null)
            throw new NullPointerException();
        message.hasField9 = true;
        message.field9 = value;
        return this;
    }

    public RequestHeaderBuilder setIndex(int value) {
        message.hasField10 = true;
        message.field10 = value;
        return this;
    }

    public RequestHeaderBuilder setHeight(int value) {
        message.hasField11 = true;
        message.field11 = value;
        return this;
    }

    public RequestHeaderBuilder setDepth(int value) {
        message.hasField12 = true;
        message.field12 = value;
        return this;
    }

    public RequestHeaderBuilder setMode(int value) {
        message.hasField13 = true;
        message.field13 = value;
        return this;
    }

    public RequestHeaderBuilder setTitle(String value) {
        if (value == null)
            throw new NullPointerException();
        message.hasField14 = true;
        message.field14 = value;
        return this;
    }

    public RequestHeaderBuilder setSize(int value) {
        message.hasField15 = true;
        message.field15 = value;
        return this;
    }
}
