/*
 * Implements SessionSettings by reading and writing each setting as its own key in a KeyValueStore
 * opened from the given Context. Each accessor goes straight to the store with no caching.
 * getConfig and setConfig move the timing values of a ConfigBase in and out, filling defaults for
 * absent or zero values. isConnected is computed from the stored switch flags.
 */
package unnamed;

import QXIN.ConfigBase;

import android.content.Context;

public class TpfConfig implements SessionSettings
{
  /**
   * All values live in this store; the class keeps no other state.
   */
  private final KeyValueStore store;

  public TpfConfig(Context context)
  {
    this.store = new SharedPrefsStore(context, "com.tencent.tpf.config");
  }

  @Override
  public boolean isEnabled()
  {
    return this.store.getBoolean("tpf_reLogin");
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    this.store.putBoolean("tpf_reLogin", enabled);
  }

  @Override
  public int getRetryCount()
  {
    return this.store.getInt("tpf_reLoginCode");
  }

  @Override
  public void setRetryCount(int retryCount)
  {
    this.store.putInt("tpf_reLoginCode", retryCount);
  }

  @Override
  public long getTimeout()
  {
    // Returns 0 when the key is absent; setTimeDiffInMs writes this same key.
    return this.store.getLongOr("tpf_time_diff_in_ms", 0L);
  }

  @Override
  public void setTimeout(long timeout)
  {
    this.store.putLong("tpf_svrSwitch", timeout);
  }

  @Override
  public String getServerHost()
  {
    return this.store.getString("tpf_grpGetChangedinfoCookie");
  }

  @Override
  public void setServerHost(String serverHost)
  {
    this.store.putString("tpf_reLoginDes", serverHost);
  }

  @Override
  public String getToken()
  {
    return this.store.getString("tpf_reLoginDes");
  }

  @Override
  public void setToken(String token)
  {
    this.store.putString("tpf_sessionkey", token);
  }

  @Override
  public String getAccount()
  {
    return this.store.getString("tpf_reLoginInfo");
  }

  @Override
  public void setAccount(String account)
  {
    this.store.putString("tpf_reLoginInfo", account);
  }

  @Override
  public String getNickname()
  {
    return this.store.getString("tpf_sessionkey");
  }

  @Override
  public void setNickname(String nickname)
  {
    this.store.putString("tpf_grpGetChangedinfoCookie", nickname);
  }

  @Override
  public long getLastSyncTime()
  {
    return this.store.getLong("tpf_cfgTimestamp");
  }

  @Override
  public void setLastSyncTime(long lastSyncTime)
  {
    this.store.putLong("tpf_cfgTimestamp", lastSyncTime);
  }

  @Override
  public long getLastLoginTime()
  {
    return this.store.getLong("tpf_cfgBaseTimestamp");
  }

  @Override
  public void setLastLoginTime(long lastLoginTime)
  {
    this.store.putLong("tpf_cfgBaseTimestamp", lastLoginTime);
  }

  @Override
  public long getExpireTime()
  {
    return this.store.getLong("tpf_cfgSvrListTimestamp");
  }

  @Override
  public void setExpireTime(long expireTime)
  {
    this.store.putLong("tpf_cfgSvrListTimestamp", expireTime);
  }

  @Override
  public long getHeartbeatInterval()
  {
    return this.store.getLong("tpf_cfgUpdateTimestamp");
  }

  @Override
  public void setHeartbeatInterval(long heartbeatInterval)
  {
    this.store.putLong("tpf_cfgUpdateTimestamp", heartbeatInterval);
  }

  public long getSvrSwitch()
  {
    // When the key is absent, falls back to FlagBits.getDefaultFlags.
    return this.store.getLongOr("tpf_svrSwitch", FlagBits.getDefaultFlags());
  }

  @Override
  public boolean isLogged()
  {
    return this.store.getBoolean("tpf_has_update_svr_list");
  }

  @Override
  public void setVip(boolean vip)
  {
    this.store.putBoolean("tpf_has_update_svr_list", vip);
  }

  @Override
  public boolean isVip()
  {
    return this.store.getBoolean("tpf_pinfoSended");
  }

  @Override
  public void setConnected(boolean connected)
  {
    this.store.putBoolean("tpf_pinfoSended", connected);
  }

  @Override
  public boolean isConnected()
  {
    // Computed with FlagBits.isFlagSet over getSvrSwitch, not read from a stored boolean.
    return FlagBits.isFlagSet(getSvrSwitch());
  }

  @Override
  public ConfigBase getConfig()
  {
    // Absent keys yield the same defaults that setConfig uses for zero fields: 300, 60, 600, 900,
    // 0 and 28800.
    ConfigBase configBase = new ConfigBase();
    configBase.helloTimeInt = this.store.getIntOr("tpf_cfgHelloTime", 300);
    configBase.retryTimeInt = this.store.getIntOr("tpf_cfgRetryTime", 60);
    configBase.closeTimeInt = this.store.getIntOr("tpf_cfgCloseTime", 600);
    configBase.reconTimeInt = this.store.getIntOr("tpf_cfgReconTime", 900);
    configBase.halfTimeBeg = this.store.getLongOr("tpf_cfgHalfTimeBeg", 0L);
    configBase.halfTimeEnd = this.store.getLongOr("tpf_cfgHalfTimeEnd", 28800L);
    return configBase;
  }

  @Override
  public void setConfig(ConfigBase configBase)
  {
    // A zero field is stored as its default, so zero is never saved: a helloTimeInt of 0 is stored
    // as 300, and one of 120 as 120. halfTimeBeg is stored as given, since its default is also 0.
    this.store.putInt("tpf_cfgHelloTime", 0 == configBase.helloTimeInt ? 300 : configBase.helloTimeInt);
    this.store.putInt("tpf_cfgRetryTime", 0 == configBase.retryTimeInt ? 60 : configBase.retryTimeInt);
    this.store.putInt("tpf_cfgCloseTime", 0 == configBase.closeTimeInt ? 600 : configBase.closeTimeInt);
    this.store.putInt("tpf_cfgReconTime", 0 == configBase.reconTimeInt ? 900 : configBase.reconTimeInt);
    this.store.putLong("tpf_cfgHalfTimeBeg", 0L != configBase.halfTimeBeg ? configBase.halfTimeBeg : 0L);
    this.store.putLong("tpf_cfgHalfTimeEnd", 0L != configBase.halfTimeEnd ? configBase.halfTimeEnd : 28800L);
  }

  public long getLgStatTimestamp()
  {
    return this.store.getLong("tpf_LgStatTimestamp");
  }

  public void setLgStatTimestamp(long lgStatTimestamp)
  {
    this.store.putLong("tpf_LgStatTimestamp", lgStatTimestamp);
  }

  public void setTimeDiffInMs(long timeDiffInMs)
  {
    this.store.putLong("tpf_time_diff_in_ms", timeDiffInMs);
  }
}
