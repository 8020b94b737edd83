package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class ApkProto {
    static Descriptors.Descriptor descriptor;
    static Descriptors.FileDescriptor fileDescriptor;
    static {
        String[] descriptorData =
                new String[] { "\n\tapk.proto\u0012\nqqcontacts\"\u0090\u0001\n\u0013"
                        + "ApkExternalInfoBody\u0012\u0011\n\tchannelId\u0018\u0001 "
                        + "\u0001(\r\u0012\u0012\n\nupdateMode\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006"
                        + "apkMd5\u0018\u0003 \u0001(\t\u0012\u0019\n\u0011profileDeviceType\u0018\u0004 "
                        + "\u0001(\t\u0012\u0014\n\fbuildVersion\u0018\u0005 \u0001(\t\u0012\u0011\n\tmarketUr"
                        + "l\u0018\u0006 \u0001(\tB4\n\u001ccom.tencent.hlauncher.update"
                        + "B\u0012ApkExternalInfoProH\u0002" };

        ApkDescriptorAssigner assigner = new ApkDescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[0], assigner);
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions() {}

    static GeneratedMessage.FieldAccessorTable fieldAccessorTable;
}
