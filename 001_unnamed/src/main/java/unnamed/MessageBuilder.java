/*
 * Protobuf-lite builder for FlagMessage, a message with one int32 field. The builder owns one
 * message at a time. takeMessage hands it out and clears the field, so after build any further
 * reset or take throws IllegalStateException. mergeFrom parses wire data, and mergeMessage copies
 * from another instance; both write the field through setCount.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class MessageBuilder extends GeneratedMessageLite.Builder {
  private FlagMessage message;

@Override
public MessageLite build() {
	return this.buildChecked();
}

public MessageLite buildPartial() {
	return this.takeMessage();
}

@Override
public MessageLite.Builder clear() {
	return this.reset();
}

@Override
protected GeneratedMessageLite internalGetResult() {
	return this.getMessage();
}

@Override
public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {	
	return this.mergeMessage((FlagMessage)other);
}

  private MessageBuilder() {}

  static MessageBuilder newBuilder() {
    MessageBuilder builder = new MessageBuilder();
    builder.message = new FlagMessage();
    return builder;
  }

  protected FlagMessage getMessage() {
    return this.message;
  }

  /**
   * Replaces the message with a new empty one; it is allowed only while the builder still holds a
   * message.
   */
  public MessageBuilder reset() {
    if (this.message == null)
      throw new IllegalStateException(
          "Cannot call clear() after build().");
    this.message = new FlagMessage();
    return this;
  }
  
  /**
   * Builds a fresh builder and merges the current message into it, so only a set flag value is
   * carried over.
   */
  public MessageBuilder clone() {
    return MessageBuilder.newBuilder().mergeMessage(message);
  }

  public FlagMessage getDefaultInstanceForType() {
    return FlagMessage.defaultInstance();
  }

  /**
   * Checks initialization only when a message is present; with no message, takeMessage raises the
   * already-built error.
   */
  public FlagMessage buildChecked() {
    if (message != null && !isInitialized())
      throw newUninitializedMessageException(message);
    return takeMessage();
  }

  public boolean isInitialized() {
	    return message.isInitialized();
	  }

  public FlagMessage takeMessage() {
    if (this.message == null)
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    FlagMessage built = this.message;
    this.message = null;
    return built;
  }
  
  
  /**
   * The shared default instance is skipped at once. Otherwise only a field marked as set is
   * copied, so an unset field never clears a value already in this builder.
   */
  public MessageBuilder mergeMessage(FlagMessage other) {
    if (other == FlagMessage.defaultInstance()) {
      return this;
    } 
    if (other.hasFlagSet()) {
      setCount(other.getFlagValue());
    }
    
    return this;
  }
  
  /**
   * Reads tags until it reaches tag 0, which marks the end of input. Any unknown field is skipped
   * through parseUnknownField, and reading stops when that call returns false.
   */
  public MessageBuilder mergeFrom(CodedInputStream input,
	      ExtensionRegistryLite extensionRegistry)
	      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
        	return this;
        default: {	          
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        } 
        // Tag 8 is field number 1 with varint wire type (1 << 3 | 0), read as int32.
        case 8: {
        	setCount(input.readInt32());
        	break;

        }
      } 
    } 
  }
  
 /**
  * Also marks the field as present, so a value of 0 still counts as set in mergeMessage.
  */
 public MessageBuilder setCount(int value) {
    message.hasFlag = true;
    message.flagValue = value;
    return this;
  }
}
