/*
 * Protobuf-lite message with eight optional fields, each gated by a has-flag that decides whether
 * it is serialized. getSerializedSize sums the sizes of the present fields once and caches the
 * total in memoizedSize. writeTo calls it first and then writes the present fields in tag order 1
 * to 8. Builders are PersonInfoBuilder instances, and copyBuilder merges this message into a fresh
 * one.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class PlotMessage extends GeneratedMessageLite {
  /**
   * Built with the no-init constructor; the static block then sets its config to the
   * DeviceInfoMessage default.
   */
  private static final PlotMessage defaultInstance = new PlotMessage(true);
  
  static {
    NoOpHelper.noOp();
    defaultInstance.initFields();
  }
  
  public MessageLite getDefaultInstanceForType() {
    return getDefaultInstanceInternal();
  }
  
  public MessageLite.Builder newBuilderForType() {
    return newBuilderInternal();
  }
  
  public MessageLite.Builder toBuilder() {
    return copyBuilder();
  }
  
  /**
   * initFields makes a fresh message's config the DeviceInfoMessage default rather than null.
   */
  PlotMessage() {
    initFields();
  }
  
  private PlotMessage(boolean noInit) {}
  
  public static PlotMessage getDefaultInstance() {
    return defaultInstance;
  }
  
  public PlotMessage getDefaultInstanceInternal() {
    return defaultInstance;
  }
  
  /**
   * The has-flag alone decides serialization, so an empty name with hasName true is still written
   * as field 1.
   */
  boolean hasName;
  
  String name = "";
  
  public boolean hasName() {
    return hasName;
  }
  
  public String getName() {
    return name;
  }
  
  boolean hasConfig;
  
  DeviceInfoMessage config;
  
  public boolean hasConfig() {
    return hasConfig;
  }
  
  public DeviceInfoMessage getConfig() {
    return config;
  }
  
  boolean hasCount;
  
  /**
   * Written as int32, so a negative count takes ten bytes on the wire; fields 4 to 7 are written
   * as uint32.
   */
  int count = 0;
  
  public boolean hasCount() {
    return hasCount;
  }
  
  public int getCount() {
    return count;
  }
  
  boolean hasInterval;
  
  int interval = 0;
  
  public boolean hasInterval() {
    return hasInterval;
  }
  
  public int getInterval() {
    return interval;
  }
  
  boolean hasRetries;
  
  int retries = 0;
  
  public boolean hasRetries() {
    return hasRetries;
  }
  
  public int getRetries() {
    return retries;
  }
  
  boolean hasLimit;
  
  int limit = 0;
  
  public boolean hasLimit() {
    return hasLimit;
  }
  
  public int getLimit() {
    return limit;
  }
  
  boolean hasTimeout;
  
  int timeout = 0;
  
  public boolean hasTimeout() {
    return hasTimeout;
  }
  
  public int getTimeout() {
    return timeout;
  }
  
  boolean hasUrl;
  
  String url = "";
  
  public boolean hasUrl() {
    return hasUrl;
  }
  
  public String getUrl() {
    return url;
  }
  
  private void initFields() {
    this.config = DeviceInfoMessage.getDefaultInstance();
  }
  
  /**
   * Always true because the message declares no required fields.
   */
  public final boolean isInitialized() {
    return true;
  }
  
  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and caches the sizes first, so the length prefix for the nested config is known
    // before writeMessage.
    getSerializedSize();
    if (hasName())
      output.writeString(1, getName()); 
    if (hasConfig())
      output.writeMessage(2, getConfig()); 
    if (hasCount())
      output.writeInt32(3, getCount()); 
    if (hasInterval())
      output.writeUInt32(4, getInterval()); 
    if (hasRetries())
      output.writeUInt32(5, getRetries()); 
    if (hasLimit())
      output.writeUInt32(6, getLimit()); 
    if (hasTimeout())
      output.writeUInt32(7, getTimeout()); 
    if (hasUrl())
      output.writeString(8, getUrl()); 
  }
  
  /**
   * -1 means not yet computed. Nothing resets the cache, so field values must not change after the
   * first size call.
   */
  private int memoizedSize = -1;
  
  public int getSerializedSize() {
    int i = this.memoizedSize;
    if (i != -1)
      return i; 
    // i and j alternate as the running total, carrying it forward when a field is absent. With
    // only name "ab" set, the size is 1 tag byte + 1 length byte + 2 bytes = 4.
    i = 0;
    if (hasName())
      i = 0 + CodedOutputStream.computeStringSize(1, getName()); 
    int j = i;
    if (hasConfig())
      j = i + CodedOutputStream.computeMessageSize(2, getConfig()); 
    i = j;
    if (hasCount())
      i = j + CodedOutputStream.computeInt32Size(3, getCount()); 
    j = i;
    if (hasInterval())
      j = i + CodedOutputStream.computeUInt32Size(4, getInterval()); 
    i = j;
    if (hasRetries())
      i = j + CodedOutputStream.computeUInt32Size(5, getRetries()); 
    j = i;
    if (hasLimit())
      j = i + CodedOutputStream.computeUInt32Size(6, getLimit()); 
    i = j;
    if (hasTimeout())
      i = j + CodedOutputStream.computeUInt32Size(7, getTimeout()); 
    j = i;
    if (hasUrl())
      j = i + CodedOutputStream.computeStringSize(8, getUrl()); 
    this.memoizedSize = j;
    return j;
  }
  
  /**
   * Every builder path, including copyBuilder, starts from this factory.
   */
  public static PersonInfoBuilder newBuilder() {
    return PersonInfoBuilder.newBuilder();
  }
  
  public PersonInfoBuilder newBuilderInternal() {
    return newBuilder();
  }
  
  public static PersonInfoBuilder newBuilderFrom(PlotMessage prototype) {
    return newBuilder().mergeMessage(prototype);
  }
  
  public PersonInfoBuilder copyBuilder() {
    return newBuilderFrom(this);
  }
}
