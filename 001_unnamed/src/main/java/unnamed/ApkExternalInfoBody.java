/*
 * Holds one external-info record as a protobuf message; only channelId and apkMd5 have accessors
 * here, and the other fields keep their defaults. Instances are made through
 * ApkExternalInfoBodyBuilder, which writes the package-private fields and has flags directly.
 * Parsing and serialization go through the protobuf library, using the descriptor and accessor
 * table held in ApkProto.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ApkExternalInfoBody extends GeneratedMessage
{
    private static final ApkExternalInfoBody defaultInstance = new ApkExternalInfoBody(true);
    int channelId = 0;
    private int updateMode = 0;
    String apkMd5 = "";
    private String profileDeviceType = "";
    private String buildVersion = "";
    private String marketUrl = "";
    boolean hasApkMd5;
    boolean hasChannelId;

    static {
        // Touching ApkProto here forces its static setup to run, so the descriptor and accessor
        // table exist before any instance asks for them.
        ApkProto.registerAllExtensions();
        defaultInstance.initFields();
    }

    public static ApkExternalInfoBody getDefaultInstance() {
        return defaultInstance;
    }
    ApkExternalInfoBody() {
        initFields();
    }
    private ApkExternalInfoBody(boolean withNothing) {
    }

    @Override
    public ApkExternalInfoBody getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ApkProto.descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ApkProto.fieldAccessorTable;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    private void initFields() {
    }

    public static ApkExternalInfoBody parseFrom(byte[] bytes)
            throws InvalidProtocolBufferException
    {
        // buildParsed turns a message that isInitialized reports as incomplete into an
        // InvalidProtocolBufferException, instead of the unchecked exception that build throws.
        return ((ApkExternalInfoBodyBuilder)newBuilder().mergeFrom(bytes)).buildParsed();
    }
    public static ApkExternalInfoBodyBuilder newBuilder()
    {
        return ApkExternalInfoBodyBuilder.create();
    }
    @Override
    public ApkExternalInfoBodyBuilder newBuilderForType() {
        return newBuilder();
    }
    public static ApkExternalInfoBodyBuilder newBuilderFrom(
            ApkExternalInfoBody prototype)
    {
        return (ApkExternalInfoBodyBuilder)newBuilder().mergeFrom(prototype);
    }
    @Override
    public ApkExternalInfoBodyBuilder toBuilder() {
        return newBuilderFrom(this);
    }
}
