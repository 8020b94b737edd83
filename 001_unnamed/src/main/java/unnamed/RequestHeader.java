package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Header of a package on the native long-link channel, in both directions. The sender fills
 * 1 device key, 2 command, 3 app version, 4 channel id, 5 packet sequence, 6 decrypt failures,
 * 7 device model, 8 platform, 9 the last response data it got, 10 index, 11 compress type,
 * 12 crypt type, 13 original body length, 14 device name and 15 size. A reply carries its
 * result in 10 and a debug code in 15; 9, 11, 12 and 13 mean the same as in a request.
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

    // optional string field1 = 1;
    boolean hasField1;
    String field1 = "";

    public boolean hasField1() {
        return hasField1;
    }

    public String getField1() {
        return field1;
    }

    // optional int32 field2 = 2;
    boolean hasField2;
    int field2 = 0;

    public boolean hasField2() {
        return hasField2;
    }

    public int getField2() {
        return field2;
    }

    // optional int32 field3 = 3;
    boolean hasField3;
    int field3 = 0;

    public boolean hasField3() {
        return hasField3;
    }

    public int getField3() {
        return field3;
    }

    // optional int32 field4 = 4;
    boolean hasField4;
    int field4 = 0;

    public boolean hasField4() {
        return hasField4;
    }

    public int getField4() {
        return field4;
    }

    // optional int32 field5 = 5;
    boolean hasField5;
    int field5 = 0;

    public boolean hasField5() {
        return hasField5;
    }

    public int getField5() {
        return field5;
    }

    // optional int32 field6 = 6;
    boolean hasField6;
    int field6 = 0;

    public boolean hasField6() {
        return hasField6;
    }

    public int getField6() {
        return field6;
    }

    // optional string field7 = 7;
    boolean hasField7;
    String field7 = "";

    public boolean hasField7() {
        return hasField7;
    }

    public String getField7() {
        return field7;
    }

    // optional int32 field8 = 8;
    boolean hasField8;
    int field8 = 0;

    public boolean hasField8() {
        return hasField8;
    }

    public int getField8() {
        return field8;
    }

    // optional bytes field9 = 9;
    boolean hasField9;
    ByteString field9 = ByteString.EMPTY;

    public boolean hasField9() {
        return hasField9;
    }

    public ByteString getField9() {
        return field9;
    }

    // optional int32 field10 = 10;
    boolean hasField10;
    int field10 = 0;

    public boolean hasField10() {
        return hasField10;
    }

    public int getField10() {
        return field10;
    }

    // optional int32 field11 = 11;
    boolean hasField11;
    int field11 = 0;

    public boolean hasField11() {
        return hasField11;
    }

    public int getField11() {
        return field11;
    }

    // optional int32 field12 = 12;
    boolean hasField12;
    int field12 = 0;

    public boolean hasField12() {
        return hasField12;
    }

    public int getField12() {
        return field12;
    }

    // optional int32 field13 = 13;
    boolean hasField13;
    int field13 = 0;

    public boolean hasField13() {
        return hasField13;
    }

    public int getField13() {
        return field13;
    }

    // optional string field14 = 14;
    boolean hasField14;
    String field14 = "";

    public boolean hasField14() {
        return hasField14;
    }

    public String getField14() {
        return field14;
    }

    // optional int32 field15 = 15;
    boolean hasField15;
    int field15 = 0;

    public boolean hasField15() {
        return hasField15;
    }

    public int getField15() {
        return field15;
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
        if (hasField1()) {
            output.writeString(1, getField1());
        }
        if (hasField2()) {
            output.writeInt32(2, getField2());
        }
        if (hasField3()) {
            output.writeInt32(3, getField3());
        }
        if (hasField4()) {
            output.writeInt32(4, getField4());
        }
        if (hasField5()) {
            output.writeInt32(5, getField5());
        }
        if (hasField6()) {
            output.writeInt32(6, getField6());
        }
        if (hasField7()) {
            output.writeString(7, getField7());
        }
        if (hasField8()) {
            output.writeInt32(8, getField8());
        }
        if (hasField9()) {
            output.writeBytes(9, getField9());
        }
        if (hasField10()) {
            output.writeInt32(10, getField10());
        }
        if (hasField11()) {
            output.writeInt32(11, getField11());
        }
        if (hasField12()) {
            output.writeInt32(12, getField12());
        }
        if (hasField13()) {
            output.writeInt32(13, getField13());
        }
        if (hasField14()) {
            output.writeString(14, getField14());
        }
        if (hasField15()) {
            output.writeInt32(15, getField15());
        }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (hasField1()) {
            size += CodedOutputStream.computeStringSize(1, getField1());
        }
        if (hasField2()) {
            size += CodedOutputStream.computeInt32Size(2, getField2());
        }
        if (hasField3()) {
            size += CodedOutputStream.computeInt32Size(3, getField3());
        }
        if (hasField4()) {
            size += CodedOutputStream.computeInt32Size(4, getField4());
        }
        if (hasField5()) {
            size += CodedOutputStream.computeInt32Size(5, getField5());
        }
        if (hasField6()) {
            size += CodedOutputStream.computeInt32Size(6, getField6());
        }
        if (hasField7()) {
            size += CodedOutputStream.computeStringSize(7, getField7());
        }
        if (hasField8()) {
            size += CodedOutputStream.computeInt32Size(8, getField8());
        }
        if (hasField9()) {
            size += CodedOutputStream.computeBytesSize(9, getField9());
        }
        if (hasField10()) {
            size += CodedOutputStream.computeInt32Size(10, getField10());
        }
        if (hasField11()) {
            size += CodedOutputStream.computeInt32Size(11, getField11());
        }
        if (hasField12()) {
            size += CodedOutputStream.computeInt32Size(12, getField12());
        }
        if (hasField13()) {
            size += CodedOutputStream.computeInt32Size(13, getField13());
        }
        if (hasField14()) {
            size += CodedOutputStream.computeStringSize(14, getField14());
        }
        if (hasField15()) {
            size += CodedOutputStream.computeInt32Size(15, getField15());
        }
        memoizedSerializedSize = size;
        return size;
    }


    public static RequestHeaderBuilder newBuilder() {
        return RequestHeaderBuilder.newBuilder();
    }
}
