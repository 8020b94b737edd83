package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Builder for PlotMessage; after build or buildPartial, message is null and further use throws.
 * The device report names the fields by what it puts in them: name is the IMEI, remark the
 * phone number (field 8), subInfo the device info (field 2), and level, score, rank and flags
 * fill fields 4 to 7.
 */
public final class PersonInfoBuilder extends GeneratedMessageLite.Builder {
  private PlotMessage message;

  @Override
  public MessageLite build() {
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
    return this.mergeMessage((PlotMessage) other);
  }

  private PersonInfoBuilder() {}

  static PersonInfoBuilder newBuilder() {
    PersonInfoBuilder builder = new PersonInfoBuilder();
    builder.message = new PlotMessage();
    return builder;
  }

  /**
   * Replaces the message with an empty one; throws once the message was already taken.
   */
  public PersonInfoBuilder clear() {
    if (this.message == null)
      throw new IllegalStateException(
          "Cannot call clear() after build().");
    this.message = new PlotMessage();
    return this;
  }

  public PersonInfoBuilder clone() {
    return PersonInfoBuilder.newBuilder().mergeMessage(message);
  }

  public PlotMessage getDefaultInstanceForType() {
    return PlotMessage.getDefaultInstance();
  }

  public boolean isInitialized() {
    return message.isInitialized();
  }

  public PlotMessage buildChecked() {
    if (message != null && !isInitialized())
      throw newUninitializedMessageException(message);
    return takeMessage();
  }

  public PlotMessage takeMessage() {
    if (this.message == null)
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    PlotMessage built = this.message;
    this.message = null;
    return built;
  }

  /**
   * Merging the shared default instance changes nothing; otherwise only set fields are copied.
   */
  public PersonInfoBuilder mergeMessage(PlotMessage other) {
    if (other == PlotMessage.getDefaultInstance()) {
      return this;
    }
    if (other.hasName())
      setName(other.getName());
    if (other.hasConfig())
      setSubInfo(other.getConfig());
    if (other.hasCount())
      setCount(other.getCount());
    if (other.hasInterval())
      setLevel(other.getInterval());
    if (other.hasRetries())
      setScore(other.getRetries());
    if (other.hasLimit())
      setRank(other.getLimit());
    if (other.hasTimeout())
      setFlags(other.getTimeout());
    if (other.hasUrl())
      setRemark(other.getUrl());
    return this;
  }

  public PersonInfoBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          setName(input.readString());
          break;
        case 18: {
          PayloadMessageBuilder sub = DeviceInfoMessage.newBuilder();
          if (message.hasConfig())
            sub.mergeMessage(message.getConfig());
          input.readMessage(sub, extensionRegistry);
          setSubInfo(sub.takeMessage());
          break;
        }
        case 24:
          setCount(input.readInt32());
          break;
        case 32:
          setLevel(input.readUInt32());
          break;
        case 40:
          setScore(input.readUInt32());
          break;
        case 48:
          setRank(input.readUInt32());
          break;
        case 56:
          setFlags(input.readUInt32());
          break;
        case 66:
          setRemark(input.readString());
          break;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag))
            return this;
          break;
      }
    }
  }

  public PersonInfoBuilder setName(String value) {
    if (value == null)
      throw new NullPointerException();
    message.hasName = true;
    message.name = value;
    return this;
  }

  public PersonInfoBuilder setSubInfo(DeviceInfoMessage value) {
    if (value == null)
      throw new NullPointerException();
    message.hasConfig = true;
    message.config = value;
    return this;
  }

  public PersonInfoBuilder setCount(int value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }

  public PersonInfoBuilder setLevel(int value) {
    message.hasInterval = true;
    message.interval = value;
    return this;
  }

  public PersonInfoBuilder setScore(int value) {
    message.hasRetries = true;
    message.retries = value;
    return this;
  }

  public PersonInfoBuilder setRank(int value) {
    message.hasLimit = true;
    message.limit = value;
    return this;
  }

  public PersonInfoBuilder setFlags(int value) {
    message.hasTimeout = true;
    message.timeout = value;
    return this;
  }

  public PersonInfoBuilder setRemark(String value) {
    if (value == null)
      throw new NullPointerException();
    message.hasUrl = true;
    message.url = value;
    return this;
  }
}
