package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Builder for DeviceInfoMessage; after build or buildPartial, message is null and further use
 * throws. Fields by number: 1 IMEI, 2 IMSI, 3 CPU info, 4 screen width, 5 screen height,
 * 6 manufacturer, 7 dual SIM, 8 feature switch, 9 model, 10 OS release, 11 display build,
 * 12 incremental version; field 13 is only kept when merged from another message.
 */
public final class PayloadMessageBuilder extends GeneratedMessageLite.Builder {
    private DeviceInfoMessage message;

    @Override
    public DeviceInfoMessage build() {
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
        return this.mergeMessage((DeviceInfoMessage) other);
    }

    private PayloadMessageBuilder() {
    }

    static PayloadMessageBuilder newBuilder() {
        PayloadMessageBuilder builder = new PayloadMessageBuilder();
        builder.message = new DeviceInfoMessage();
        return builder;
    }

    /**
     * Replaces the message with an empty one; throws once the message was already taken.
     */
    public PayloadMessageBuilder clear() {
        if (this.message == null)
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        this.message = new DeviceInfoMessage();
        return this;
    }

    public PayloadMessageBuilder clone() {
        return PayloadMessageBuilder.newBuilder().mergeMessage(message);
    }

    public DeviceInfoMessage getDefaultInstanceForType() {
        return DeviceInfoMessage.getDefaultInstance();
    }

    public boolean isInitialized() {
        return message.isInitialized();
    }

    public DeviceInfoMessage buildChecked() {
        if (message != null && !isInitialized())
            throw newUninitializedMessageException(message);
        return takeMessage();
    }

    public DeviceInfoMessage takeMessage() {
        if (this.message == null)
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        DeviceInfoMessage built = this.message;
        this.message = null;
        return built;
    }

    /**
     * Merging the shared default instance changes nothing; otherwise only set fields are copied.
     */
    public PayloadMessageBuilder mergeMessage(DeviceInfoMessage other) {
        if (other == DeviceInfoMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasImei()) {
            setImei(other.getImei());
        }
        if (other.hasImsi()) {
            setImsi(other.getImsi());
        }
        if (other.hasCpuInfo()) {
            setCpuInfo(other.getCpuInfo());
        }
        if (other.hasScreenWidth()) {
            setScreenWidth(other.getScreenWidth());
        }
        if (other.hasScreenHeight()) {
            setScreenHeight(other.getScreenHeight());
        }
        if (other.hasManufacturer()) {
            setManufacturer(other.getManufacturer());
        }
        if (other.hasDualSim()) {
            setDualSim(other.getDualSim());
        }
        if (other.hasFeatureSwitch()) {
            setFeatureSwitch(other.getFeatureSwitch());
        }
        if (other.hasModel()) {
            setModel(other.getModel());
        }
        if (other.hasOsRelease()) {
            setOsRelease(other.getOsRelease());
        }
        if (other.hasDisplayBuild()) {
            setDisplayBuild(other.getDisplayBuild());
        }
        if (other.hasIncrementalVersion()) {
            setIncrementalVersion(other.getIncrementalVersion());
        }
        if (other.hasField13()) {
            message.field13Set = true;
            message.field13 = other.getField13();
        }
        return this;
    }

    public PayloadMessageBuilder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setImei(input.readString());
                    break;
                case 18:
                    setImsi(input.readString());
                    break;
                case 26:
                    setCpuInfo(input.readString());
                    break;
                case 32:
                    setScreenWidth(input.readUInt32());
                    break;
                case 40:
                    setScreenHeight(input.readUInt32());
                    break;
                case 50:
                    setManufacturer(input.readString());
                    break;
                case 56:
                    setDualSim(input.readInt32());
                    break;
                case 64:
                    setFeatureSwitch(input.readInt32());
                    break;
                case 74:
                    setModel(input.readString());
                    break;
                case 82:
                    setOsRelease(input.readString());
                    break;
                case 90:
                    setDisplayBuild(input.readString());
                    break;
                case 98:
                    setIncrementalVersion(input.readString());
                    break;
                case 106:
                    message.field13Set = true;
                    message.field13 = input.readString();
                    break;
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag))
                        return this;
                    break;
            }
        }
    }

    public PayloadMessageBuilder setImei(String value) {
        if (value == null)
            throw new NullPointerException();
        message.imeiSet = true;
        message.imei = value;
        return this;
    }

    public PayloadMessageBuilder setImsi(String value) {
        if (value == null)
            throw new NullPointerException();
        message.imsiSet = true;
        message.imsi = value;
        return this;
    }

    public PayloadMessageBuilder setCpuInfo(String value) {
        if (value == null)
            throw new NullPointerException();
        message.cpuInfoSet = true;
        message.cpuInfo = value;
        return this;
    }

    public PayloadMessageBuilder setScreenWidth(int value) {
        message.screenWidthSet = true;
        message.screenWidth = value;
        return this;
    }

    public PayloadMessageBuilder setScreenHeight(int value) {
        message.screenHeightSet = true;
        message.screenHeight = value;
        return this;
    }

    public PayloadMessageBuilder setManufacturer(String value) {
        if (value == null)
            throw new NullPointerException();
        message.manufacturerSet = true;
        message.manufacturer = value;
        return this;
    }

    public PayloadMessageBuilder setDualSim(int value) {
        message.dualSimSet = true;
        message.dualSim = value;
        return this;
    }

    public PayloadMessageBuilder setFeatureSwitch(int value) {
        message.featureSwitchSet = true;
        message.featureSwitch = value;
        return this;
    }

    public PayloadMessageBuilder setModel(String value) {
        if (value == null)
            throw new NullPointerException();
        message.modelSet = true;
        message.model = value;
        return this;
    }

    public PayloadMessageBuilder setOsRelease(String value) {
        if (value == null)
            throw new NullPointerException();
        message.osReleaseSet = true;
        message.osRelease = value;
        return this;
    }

    public PayloadMessageBuilder setDisplayBuild(String value) {
        if (value == null)
            throw new NullPointerException();
        message.displayBuildSet = true;
        message.displayBuild = value;
        return this;
    }

    public PayloadMessageBuilder setIncrementalVersion(String value) {
        if (value == null)
            throw new NullPointerException();
        message.incrementalVersionSet = true;
        message.incrementalVersion = value;
        return this;
    }
}
