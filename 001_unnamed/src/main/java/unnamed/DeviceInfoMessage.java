/*
 * Holds thirteen optional fields, nine strings and four ints, as a protobuf lite message and
 * encodes them into the wire format. Each field pairs a value with a boolean flag: the hasX
 * methods read the flag, and writeTo and getSerializedSize emit only flagged fields, in tag order
 * 1 to 13. The encoded size is computed once and cached, and writeTo triggers that computation
 * before it writes anything. Builders come from PayloadMessageBuilder, either empty or seeded from
 * an existing message, and one shared unflagged instance serves as the default.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class DeviceInfoMessage extends GeneratedMessageLite {

    /**
     * Shared default built through the no-init constructor; the static block below then runs its
     * field setup. Its flags are all false, so it encodes to zero bytes.
     */
    private static final DeviceInfoMessage DEFAULT_INSTANCE =
            new DeviceInfoMessage(true);

    static {
        NoOpHelper.noOp();
        DEFAULT_INSTANCE.initFields();
    }



    /**
     * Presence flags start false and are package-private, so other classes in this package can set
     * them; this class only reads them. An unflagged field is skipped on the wire even if its
     * value is not empty.
     */
    boolean imeiSet;




    boolean imsiSet;

    boolean cpuInfoSet;

    boolean screenWidthSet;

    boolean screenHeightSet;

    boolean manufacturerSet;

    boolean dualSimSet;

    boolean featureSwitchSet;

    boolean modelSet;

    boolean osReleaseSet;

    boolean displayBuildSet;

    boolean incrementalVersionSet;

    boolean field13Set;

    /**
     * Package-private, so instances come from inside this package, such as from the builder.
     */
    DeviceInfoMessage() {
        initFields();
    }

    private DeviceInfoMessage(boolean noInit) {
    }

    /**
     * Unset fields read as "" or 0, so use hasX() to tell an absent field from a default value.
     */
    String imei = "";

    String imsi = "";

    String cpuInfo = "";

    int screenWidth = 0;

    int screenHeight = 0;

    String manufacturer = "";

    int dualSim = 0;

    int featureSwitch = 0;

    String model = "";

    String osRelease = "";

    String displayBuild = "";

    String incrementalVersion = "";

    String field13 = "";

    /**
     * Sentinel -1 means the size has not been computed yet. After the first call to
     * getSerializedSize it holds the byte count.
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

    /**
     * Returns a builder seeded from this message, through newBuilderFrom; newBuilderForType
     * instead returns an empty one.
     */
    @Override
    public MessageLite.Builder toBuilder() {
        return toBuilderInstance();
    }

    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Instance-level access to the same shared default that getDefaultInstance returns.
     */
    public DeviceInfoMessage getDefault() {
        return DEFAULT_INSTANCE;
    }


    /**
     * No field is required, so a message with no flags set still counts as complete.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    // optional string imei = 1;
    public boolean hasImei() {
        return imeiSet;
    }


    public String getImei() {
        return imei;
    }

    // optional string imsi = 2;
    public boolean hasImsi() {
        return imsiSet;
    }


    public String getImsi() {
        return imsi;
    }

    // optional string cpuInfo = 3;
    public boolean hasCpuInfo() {
        return cpuInfoSet;
    }


    public String getCpuInfo() {
        return cpuInfo;
    }

    /**
     * optional uint32 screenWidth = 4;
     */
    public boolean hasScreenWidth() {
        return screenWidthSet;
    }

    /**
     * optional uint32 screenWidth = 4;
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * optional uint32 screenHeight = 5;
     */
    public boolean hasScreenHeight() {
        return screenHeightSet;
    }

    /**
     * optional uint32 screenHeight = 5;
     */
    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * optional string manufacturer = 6;
     */
    public boolean hasManufacturer() {
        return manufacturerSet;
    }

    /**
     * optional string manufacturer = 6;
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * optional int32 dualSim = 7;
     */
    public boolean hasDualSim() {
        return dualSimSet;
    }

    /**
     * optional int32 dualSim = 7;
     */
    public int getDualSim() {
        return dualSim;
    }


    public boolean hasFeatureSwitch() {
        return featureSwitchSet;
    }

    /**
     * optional int32 featureSwitch = 8;
     */
    public int getFeatureSwitch() {
        return featureSwitch;
    }

    /**
     * optional string model = 9;
     */
    public boolean hasModel() {
        return modelSet;
    }

    /**
     * optional string model = 9;
     */
    public String getModel() {
        return model;
    }

    // optional string osRelease = 10;
    public boolean hasOsRelease() {
        return osReleaseSet;
    }


    public String getOsRelease() {
        return osRelease;
    }

    // optional string displayBuild = 11;
    public boolean hasDisplayBuild() {
        return displayBuildSet;
    }


    public String getDisplayBuild() {
        return displayBuild;
    }

    // optional string incrementalVersion = 12;
    public boolean hasIncrementalVersion() {
        return incrementalVersionSet;
    }


    public String getIncrementalVersion() {
        return incrementalVersion;
    }

    // optional string field13 = 13;
    public boolean hasField13() {
        return field13Set;
    }


    public String getField13() {
        return field13;
    }




    /**
     * Empty. Defaults already come from the field initializers, so both the constructor and the
     * static block call it without effect.
     */
    private void initFields() {

    }


    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the size before any bytes are written. The return value is not
        // needed here.
        getSerializedSize();
        if (hasImei()) {
            output.writeString(1, getImei());
        }
        if (hasImsi()) {
            output.writeString(2, getImsi());
        }
        if (hasCpuInfo()) {
            output.writeString(3, getCpuInfo());
        }
        // Tags 4 and 5 use uint32: an int is written as an unsigned varint, so 1080 takes one key
        // byte plus two value bytes, while a negative int takes five value bytes.
        if (hasScreenWidth()) {
            output.writeUInt32(4, getScreenWidth());
        }
        if (hasScreenHeight()) {
            output.writeUInt32(5, getScreenHeight());
        }
        if (hasManufacturer()) {
            output.writeString(6, getManufacturer());
        }
        // Tags 7 and 8 use int32, where a negative value is sign-extended and takes ten value
        // bytes.
        if (hasDualSim()) {
            output.writeInt32(7, getDualSim());
        }
        if (hasFeatureSwitch()) {
            output.writeInt32(8, getFeatureSwitch());
        }
        if (hasModel()) {
            output.writeString(9, getModel());
        }
        if (hasOsRelease()) {
            output.writeString(10, getOsRelease());
        }
        if (hasDisplayBuild()) {
            output.writeString(11, getDisplayBuild());
        }
        if (hasIncrementalVersion()) {
            output.writeString(12, getIncrementalVersion());
        }
        if (hasField13()) {
            output.writeString(13, getField13());
        }
    }


    /**
     * Sums the encoded bytes of each flagged field. For example, imei "abc" alone costs 1 key byte
     * + 1 length byte + 3 bytes = 5, and adding screenWidth 1080 gives 5 + 3 = 8.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Returns the cached size on every later call, so the result assumes the fields and flags
        // do not change after the first call.
        if (size != -1) return size;

        size = 0;
        if (hasImei()) {
            size += CodedOutputStream.computeStringSize(1, getImei());
        }
        if (hasImsi()) {
            size += CodedOutputStream.computeStringSize(2, getImsi());
        }
        if (hasCpuInfo()) {
            size += CodedOutputStream.computeStringSize(3, getCpuInfo());
        }
        if (hasScreenWidth()) {
            size += CodedOutputStream.computeUInt32Size(4, getScreenWidth());
        }
        if (hasScreenHeight()) {
            size += CodedOutputStream.computeUInt32Size(5, getScreenHeight());
        }
        if (hasManufacturer()) {
            size += CodedOutputStream.computeStringSize(6, getManufacturer());
        }
        if (hasDualSim()) {
            size += CodedOutputStream.computeInt32Size(7, getDualSim());
        }
        if (hasFeatureSwitch()) {
            size += CodedOutputStream.computeInt32Size(8, getFeatureSwitch());
        }
        if (hasModel()) {
            size += CodedOutputStream.computeStringSize(9, getModel());
        }
        if (hasOsRelease()) {
            size += CodedOutputStream.computeStringSize(10, getOsRelease());
        }
        if (hasDisplayBuild()) {
            size += CodedOutputStream.computeStringSize(11, getDisplayBuild());
        }
        if (hasIncrementalVersion()) {
            size += CodedOutputStream.computeStringSize(12, getIncrementalVersion());
        }
        if (hasField13()) {
            size += CodedOutputStream.computeStringSize(13, getField13());
        }
        // Stores the size even when it is 0. Zero is distinct from the -1 sentinel, so an empty
        // message is not recomputed.
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * Every builder path starts here, so all builders are PayloadMessageBuilder instances.
     */
    public static PayloadMessageBuilder newBuilder() {
        return PayloadMessageBuilder.newBuilder();
    }

    public PayloadMessageBuilder newBuilderInstance() {
        return newBuilder();
    }



    /**
     * Starts from an empty builder and merges the prototype's fields into it; the prototype itself
     * is not modified by this method.
     */
    public static PayloadMessageBuilder newBuilderFrom(DeviceInfoMessage prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    public PayloadMessageBuilder toBuilderInstance() {
        return newBuilderFrom(this);
    }



}
