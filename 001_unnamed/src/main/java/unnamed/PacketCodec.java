/*
 * Builds JCE packets and encodes their payloads. Static helpers create a UTF-8 UniPacket or
 * JceInputStream, or serialize a JceStruct into UTF-8 bytes. Instance methods can then encrypt
 * those bytes through CipherUtil, with the encode type byte choosing how. The account state lives
 * in one static field shared by all instances. getVersion draws each sequence number from that
 * state's profile, so setAccountState must be called before it.
 */
package unnamed;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 解析相关操作
 */
public class PacketCodec {

  /**
   * Static, so setAccountState on any instance replaces the state for all instances.
   */
  protected static AccountState state;

  public void setAccountState(AccountState state) {
    PacketCodec.state = state;
  }

  /**
   * The next sequence number; throws if setAccountState has not yet been called.
   */
  public int getVersion() {
    return state.getProfile().nextSeqNo();
  }

  public static UniPacket createUniPacket() {
    UniPacket up = new UniPacket();
    up.setEncodeName("UTF-8");
    return up;
  }

  public static JceInputStream createInputStream(byte[] data) {
    JceInputStream is = new JceInputStream(data);
    is.setServerEncoding("UTF-8");
    return is;
  }

  public static byte[] encodeStruct(JceStruct rb) {
    JceOutputStream out = new JceOutputStream();
    out.setServerEncoding("UTF-8");
    rb.writeTo(out);
    return out.toByteArray();
  }

  private byte[] identity(byte[] data) {
    return data;
  }

  public byte[] encryptPayload(byte[] data) {
    return CipherUtil.teaEncrypt(data);
  }

  public byte[] encryptPayloadWithKey(byte[] data, byte[] key) {
    return CipherUtil.teaEncryptWithKey(data, key);
  }

  /**
   * Type 0 returns the same array unchanged, type 1 encrypts with CipherUtil's own key, and type 2
   * encrypts with the given key. The key is read only for type 2. Any other value, such as 3,
   * throws before data is touched.
   */
  public byte[] encodeByType(byte encodeType, byte[] data, byte[] key) {
    switch (encodeType) {
      case 0:
        data = identity(data);
        break;
      case 1:
        data = encryptPayload(data);
        break;
      case 2:
        data = encryptPayloadWithKey(data, key);
        break;
      default:
        throw new RuntimeException("NOT SUPPORTED encodeType");
    }
    return data;
  }

}
