/*
 * Holds a logged-in user's session, uid, key, account and status flags in plain unsynchronised
 * fields; getKeyBytes and getSessionId derive from key and session.
 */
package unnamed;

public class LoginInfo
{
  private QxinId session;
  private long uid;
  private String key;
  private byte[] rawData;
  private byte[] keyBytes;
  private boolean active;
  private String account;
  private short code;
  private boolean enabled = true;
  private boolean ready = false;
  private boolean pending = false;

  public QxinId getSession()
  {
    return this.session;
  }

  public void setSession(QxinId session)
  {
    this.session = session;
  }

  public long getUid()
  {
    return this.uid;
  }

  public void setUid(long uid)
  {
    Logger.debug("uuid", "setUid|uuid=", Long.valueOf(uid));
    this.uid = uid;
  }

  public String getKey()
  {
    return this.key;
  }

  public byte[] getKeyBytes()
  {
    return this.keyBytes;
  }

  /**
   * Caches the key's UTF-8 bytes for getKeyBytes; a null key keeps whatever bytes were cached
   * before.
   */
  public void setKey(String key)
  {
    this.key = key;
    if (this.key != null)
      this.keyBytes = Utf8Codec.getUtf8Bytes(this.key);
  }

  public void setRawData(byte[] rawData)
  {
    this.rawData = rawData;
  }

  public boolean isActive()
  {
    return this.active;
  }

  public void setActive(boolean active)
  {
    this.active = active;
  }

  public String getAccount()
  {
    return this.account;
  }

  public void setAccount(String account)
  {
    this.account = account;
  }

  public void setReady(boolean ready)
  {
    this.ready = ready;
  }

  public void setPending(boolean pending)
  {
    this.pending = pending;
  }

  public short getCode()
  {
    return this.code;
  }

  /**
   * Returns 0 when no session is set, otherwise the session id as a long.
   */
  public long getSessionId()
  {
    return this.session != null ? this.session.getIdAsLong() : 0L;
  }
}
