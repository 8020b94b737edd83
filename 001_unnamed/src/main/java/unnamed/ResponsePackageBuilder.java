package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Builder for ResponsePackage; after build or buildPartial, message is null and further use throws.
 */
public final class ResponsePackageBuilder extends GeneratedMessageLite.Builder {
    private ResponsePackage message;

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
        return this.mergeMessage((ResponsePackage) other);
    }

    private ResponsePackageBuilder() {
    }

    static ResponsePackageBuilder newBuilder() {
        ResponsePackageBuilder builder = new ResponsePackageBuilder();
        builder.message = new ResponsePackage();
        return builder;
    }

    /**
     * Replaces the message with an empty one; throws once the message was already taken.
     */
    public ResponsePackageBuilder clear() {
        if (this.message == null)
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        this.message = new ResponsePackage();
        return this;
    }

    public ResponsePackageBuilder clone() {
        return ResponsePackageBuilder.newBuilder().mergeMessage(message);
    }

    public ResponsePackage getDefaultInstanceForType() {
        return ResponsePackage.getDefaultInstance();
    }

    public boolean isInitialized() {
        return message.isInitialized();
    }

    public ResponsePackage buildChecked() {
        if (message != null && !isInitialized())
            throw newUninitializedMessageException(message);
        return takeMessage();
    }

    public ResponsePackage takeMessage() {
        if (this.message == null)
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        ResponsePackage built = this.message;
        this.message = null;
        return built;
    }

    /**
     * Merging the shared default instance changes nothing; otherwise only set fields are copied.
     */
    public ResponsePackageBuilder mergeMessage(ResponsePackage other) {
        if (other == ResponsePackage.getDefaultInstance()) {
            return this;
        }
        if (other.hasInfo()) {
            setInfo(other.getInfo());
        }
        if (other.hasExtra()) {
            setExtra(other.getExtra());
        }
        return this;
    }

    public ResponsePackageBuilder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    RequestHeaderBuilder sub = RequestHeader.newBuilder();
                    if (message.hasInfo())
                        sub.mergeMessage(message.getInfo());
                    input.readMessage(sub, extensionRegistry);
                    setInfo(sub.takeMessage());
                    break;
                }
                case 18: {
                    setExtra(input.readBytes());
                    break;
                }
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag))
                        return this;
                    break;
            }
        }
    }

    public ResponsePackageBuilder setInfo(RequestHeader value) {
        if (value == null)
            throw new NullPointerException();
        message.hasInfo = true;
        message.info = value;
        return this;
    }

    public ResponsePackageBuilder setExtra(ByteString value) {
        if (value == null)
            throw new NullPointerException();
        message.hasExtra = true;
        message.extra = value;
        return this;
    }
}
