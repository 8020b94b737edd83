package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * A whole package on the native long-link channel: the header (1) and the compressed and
 * encrypted body (2). Requests and replies use the same layout.
 */
public final class ResponsePackage extends GeneratedMessageLite {
    private static final ResponsePackage DEFAULT_INSTANCE = new ResponsePackage(true);

    ResponsePackage() {
    }

    private ResponsePackage(boolean noInit) {
    }

    public static ResponsePackage getDefaultInstance() {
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

    // optional message info = 1;
    boolean hasInfo;
    RequestHeader info = null;

    public boolean hasInfo() {
        return hasInfo;
    }

    public RequestHeader getInfo() {
        return info;
    }

    // optional bytes extra = 2;
    boolean hasExtra;
    ByteString extra = ByteString.EMPTY;

    public boolean hasExtra() {
        return hasExtra;
    }

    public ByteString getExtra() {
        return extra;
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
        if (hasInfo()) {
            output.writeMessage(1, getInfo());
        }
        if (hasExtra()) {
            output.writeBytes(2, getExtra());
        }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (hasInfo()) {
            size += CodedOutputStream.computeMessageSize(1, getInfo());
        }
        if (hasExtra()) {
            size += CodedOutputStream.computeBytesSize(2, getExtra());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ResponsePackage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((ResponsePackageBuilder) newBuilder().mergeFrom(data)).buildChecked();
    }

    public static ResponsePackageBuilder newBuilder() {
        return ResponsePackageBuilder.newBuilder();
    }
}
