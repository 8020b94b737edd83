package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Lite protobuf message with thirteen optional fields. Each field has a presence flag, and only
 * fields whose flag is set are serialized.
 */
public final class DeviceInfoMessage extends GeneratedMessageLite {

    /**
     * Built with the constructor that skips initFields; initFields runs in the static block below
     * instead.
     */
    private static final DeviceInfoMessage DEFAULT_INSTANCE =
            new DeviceInfoMessage(true);

    static {
        NoOpHelper.noOp();
        DEFAULT_INSTANCE.initFields();
    }



    /**
     * Presence flags: a field is written only when its flag is true, whatever its value. An empty
     * string with its flag set is still emitted.
     */
    boolean field1Set;




    boolean field2Set;

    boolean field3Set;

    boolean field4Set;

    boolean field5Set;

    boolean field6Set;

    boolean field7Set;

    boolean field8Set;

    boolean field9Set;

    boolean field10Set;

    boolean field11Set;

    boolean field12Set;

    boolean field13Set;

    DeviceInfoMessage() {
        initFields();
    }

    /**
     * The boolean only selects this overload; its value is ignored.
     */
    private DeviceInfoMessage(boolean noInit) {
    }

    /**
     * Unset fields read as "" or 0, so use hasFieldN to tell an absent field from a default value.
     */
    String field1 = "";

    String field2 = "";

    String field3 = "";

    int field4 = 0;

    int field5 = 0;

    String field6 = "";

    int field7 = 0;

    int field8 = 0;

    String field9 = "";

    String field10 = "";

    String field11 = "";

    String field12 = "";

    String field13 = "";

    /**
     * -1 means the size has not been computed yet; any other value is returned as is.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public MessageLite getDefaultInstanceForType() {
        return getDefault();
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return newBuilderInstance();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return toBuilderInstance();
    }

    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public DeviceInfoMessage getDefault() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Always true, because the message declares no required fields.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    // optional string field1 = 1;
    public boolean hasField1() {
        return field1Set;
    }


    public String getField1() {
        return field1;
    }

    // optional string field2 = 2;
    public boolean hasField2() {
        return field2Set;
    }


    public String getField2() {
        return field2;
    }

    // optional string field3 = 3;
    public boolean hasField3() {
        return field3Set;
    }


    public String getField3() {
        return field3;
    }

    /**
     * optional uint32 field4 = 4;
     */
    public boolean hasField4() {
        return field4Set;
    }

    /**
     * optional uint32 field4 = 4;
     */
    public int getField4() {
        return field4;
    }

    /**
     * optional uint32 field5 = 5;
     */
    public boolean hasField5() {
        return field5Set;
    }

    /**
     * optional uint32 field5 = 5;
     */
    public int getField5() {
        return field5;
    }

    /**
     * optional string field6 = 6;
     */
    public boolean hasField6() {
        return field6Set;
    }

    /**
     * optional string field6 = 6;
     */
    public String getField6() {
        return field6;
    }

    /**
     * optional int32 field7 = 7;
     */
    public boolean hasField7() {
        return field7Set;
    }

    /**
     * optional int32 field7 = 7;
     */
    public int getField7() {
        return field7;
    }


    public boolean hasField8() {
        return field8Set;
    }

    /**
     * optional int32 field8 = 8;
     */
    public int getField8() {
        return field8;
    }

    /**
     * optional string field9 = 9;
     */
    public boolean hasField9() {
        return field9Set;
    }

    /**
     * optional string field9 = 9;
     */
    public String getField9() {
        return field9;
    }

    // optional string field10 = 10;
    public boolean hasField10() {
        return field10Set;
    }


    public String getField10() {
        return field10;
    }

    // optional string field11 = 11;
    public boolean hasField11() {
        return field11Set;
    }


    public String getField11() {
        return field11;
    }

    // optional string field12 = 12;
    public boolean hasField12() {
        return field12Set;
    }


    public String getField12() {
        return field12;
    }

    // optional string field13 = 13;
    public boolean hasField13() {
        return field13Set;
    }


    public String getField13() {
        return field13;
    }




    private void initFields() {

    }


    /**
     * Computing the size first fills memoizedSerializedSize before any bytes are written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if (hasField1()) {
            output.writeString(1, getField1());
        }
        if (hasField2()) {
            output.writeString(2, getField2());
        }
        if (hasField3()) {
            output.writeString(3, getField3());
        }
        if (hasField4()) {
            // uint32 treats the int as unsigned, so a negative value is encoded as a large number,
            // using a 5-byte varint.
            output.writeUInt32(4, getField4());
        }
        if (hasField5()) {
            output.writeUInt32(5, getField5());
        }
        if (hasField6()) {
            output.writeString(6, getField6());
        }
        if (hasField7()) {
            // int32 sign-extends negative values, so -1 takes 10 bytes on the wire.
            output.writeInt32(7, getField7());
        }
        if (hasField8()) {
            output.writeInt32(8, getField8());
        }
        if (hasField9()) {
            output.writeString(9, getField9());
        }
        if (hasField10()) {
            output.writeString(10, getField10());
        }
        if (hasField11()) {
            output.writeString(11, getField11());
        }
        if (hasField12()) {
            output.writeString(12, getField12());
        }
        if (hasField13()) {
            output.writeString(13, getField13());
        }
    }


    /**
     * Cached after the first call and never cleared, so fields must not change after the size has
     * been read.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasField1()) {
            size += CodedOutputStream.computeStringSize(1, getField1());
        }
        if (hasField2()) {
            size += CodedOutputStream.computeStringSize(2, getField2());
        }
        if (hasField3()) {
            size += CodedOutputStream.computeStringSize(3, getField3());
        }
        if (hasField4()) {
            size += CodedOutputStream.computeUInt32Size(4, getField4());
        }
        if (hasField5()) {
            size += CodedOutputStream.computeUInt32Size(5, getField5());
        }
        if (hasField6()) {
            size += CodedOutputStream.computeStringSize(6, getField6());
        }
        if (hasField7()) {
            size += CodedOutputStream.computeInt32Size(7, getField7());
        }
        if (hasField8()) {
            size += CodedOutputStream.computeInt32Size(8, getField8());
        }
        if (hasField9()) {
            size += CodedOutputStream.computeStringSize(9, getField9());
        }
        if (hasField10()) {
            size += CodedOutputStream.computeStringSize(10, getField10());
        }
        if (hasField11()) {
            size += CodedOutputStream.computeStringSize(11, getField11());
        }
        if (hasField12()) {
            size += CodedOutputStream.computeStringSize(12, getField12());
        }
        if (hasField13()) {
            size += CodedOutputStream.computeStringSize(13, getField13());
        }
        memoizedSerializedSize = size;
        return size;
    }


    public static PayloadMessageBuilder newBuilder() {
        return PayloadMessageBuilder.newBuilder();
    }

    public PayloadMessageBuilder newBuilderInstance() {
        return newBuilder();
    }



    /**
     * Starts a new builder and merges the prototype's fields into it.
     */
    public static PayloadMessageBuilder newBuilderFrom(DeviceInfoMessage prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    public PayloadMessageBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }



}
