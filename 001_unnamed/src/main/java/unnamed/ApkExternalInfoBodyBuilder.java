/*
 * Builds ApkExternalInfoBody by changing one owned instance in place. create makes the builder
 * with a fresh body, and the setters write its fields and has flags. buildPartial hands that same
 * object out and drops the reference, so a builder yields at most one message. After any build
 * call, clear and buildPartial throw IllegalStateException, and the setters fail on the null body.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ApkExternalInfoBodyBuilder extends GeneratedMessage.Builder {
    private ApkExternalInfoBody body;

    @Override
    public ApkExternalInfoBodyBuilder clear()
    {
        if (this.body == null) {
            throw new IllegalStateException("Cannot call clear() after build().");
        }
        this.body = new ApkExternalInfoBody();
        return this;
    }

    @Override
    public ApkExternalInfoBodyBuilder clone()
    {
        // Merges the current fields into a newly created builder, so the copy owns a separate
        // body.
        return (ApkExternalInfoBodyBuilder) create().mergeFrom(this.body);
    }

    @Override
    protected GeneratedMessage internalGetResult() {
        return getBody();
    }

    private ApkExternalInfoBodyBuilder() {}

    static ApkExternalInfoBodyBuilder create() {
        ApkExternalInfoBodyBuilder builder = new ApkExternalInfoBodyBuilder();
        builder.body = new ApkExternalInfoBody();
        return builder;
    }


    protected ApkExternalInfoBody getBody() {
        return this.body;
    }


    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ApkExternalInfoBody.getDescriptor();
    }

    @Override
    public ApkExternalInfoBody getDefaultInstanceForType() {
        return ApkExternalInfoBody.getDefaultInstance();
    }

    @Override
    public boolean isInitialized() {
        return this.body.isInitialized();
    }

    @Override
    public ApkExternalInfoBody build() {
        // A null body skips the check, so that buildPartial can report the already-built state.
        if ((this.body != null) && (!isInitialized())) {
            throw newUninitializedMessageException(this.body);
        }
        return buildPartial();
    }
    final ApkExternalInfoBody buildParsed() throws InvalidProtocolBufferException
    {
        if (!isInitialized()) {
            throw newUninitializedMessageException(this.body).asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    @Override
    public ApkExternalInfoBody buildPartial()
    {
        if (this.body == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        ApkExternalInfoBody returnMe = this.body;
        // Dropping the reference stops later setter calls from changing a message that has already
        // been handed out.
        this.body = null;
        return returnMe;
    }



    public ApkExternalInfoBodyBuilder setChannelId(int channelId)
    {
        body.hasChannelId = true;
        body.channelId = channelId;
        return this;
    }



    public ApkExternalInfoBodyBuilder setApkMd5(String value)
    {
        // Rejecting null here means this setter never stores null into apkMd5.
        if (value == null) {
            throw new NullPointerException();
        }
        body.hasApkMd5 = true;
        body.apkMd5 = value;
        return this;
    }
}
