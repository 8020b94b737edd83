/*
 * Takes the file descriptor built by ApkProto's static setup and stores it, its single message
 * type and a reflection accessor table in ApkProto's static fields, where ApkExternalInfoBody and
 * its builder read them.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class ApkDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
        ApkProto.fileDescriptor = descriptor;
        ApkProto.descriptor = ApkProto.getFileDescriptor().getMessageTypes().get(0);
        // The names pair with the message's fields by position, so their order must follow the
        // descriptor's field order.
        ApkProto.fieldAccessorTable =

                new GeneratedMessage.FieldAccessorTable(ApkProto.descriptor,
                        new String[] { "ChannelId", "UpdateMode",
                                "ApkMd5", "ProfileDeviceType",
                                "BuildVersion", "MarketUrl" },
                        ApkExternalInfoBody.class,
                        ApkExternalInfoBodyBuilder.class);
        return null;
    }
}
