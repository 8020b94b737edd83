/*
 * Protocol Buffers lite message with one optional int32 field, tag 1, whose presence is tracked by
 * hasFlag. The static block builds the shared default instance through the no-init constructor and
 * then runs initFields on it. Builders come from MessageBuilder, and toBuilder merges this message
 * into a new one. Serialization writes the field only when hasFlag is set, and the size is
 * computed once and cached.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class FlagMessage extends GeneratedMessageLite
{
    private static final FlagMessage defaultInstance;
    boolean hasFlag;
    int flagValue = 0;
    /**
     * -1 means not yet computed; once set, the cached size is returned without recalculating, so
     * the fields must not change after the first size call.
     */
    private int memoizedSize = -1;

    static
    {
        defaultInstance = new FlagMessage(true);
        NoOpHelper.noOp();
        defaultInstance.initFields();
    }


    @Override
    public MessageLite getDefaultInstanceForType()
    {
        return getDefaultInstance();
    }

    @Override
    public MessageLite.Builder newBuilderForType()
    {
        return createBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder()
    {
        return toBuilderInstance();
    }

    FlagMessage()
    {
        initFields();
    }

    private FlagMessage(boolean noInit)
    {
    }

    public static FlagMessage defaultInstance()
    {
        return defaultInstance;
    }

    public FlagMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    public boolean hasFlagSet()
    {
        return hasFlag;
    }

    public int getFlagValue()
    {
        return flagValue;
    }

    private void initFields()
    {
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // Fills the size cache before the field is written.
        getSerializedSize();
        if (hasFlagSet())
        {
            output.writeInt32(1, getFlagValue());
        }
    }

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSize;
        if (size != -1)
        {
            return size;
        }
        size = 0;
        if (hasFlagSet())
        {
            // Example: with flagValue 5, the tag takes one byte and the varint one byte, so size
            // is 2; a negative value takes ten bytes for its varint.
            size = 0 + CodedOutputStream.computeInt32Size(1, getFlagValue());
        }
        memoizedSize = size;
        return size;
    }


    public static MessageBuilder newBuilder()
    {
        return MessageBuilder.newBuilder();
    }

    public MessageBuilder createBuilder()
    {
        return newBuilder();
    }

    public static MessageBuilder newBuilderFrom(FlagMessage prototype)
    {
        return newBuilder().mergeMessage(prototype);
    }

    public MessageBuilder toBuilderInstance()
    {
        return newBuilderFrom(this);
    }
}
