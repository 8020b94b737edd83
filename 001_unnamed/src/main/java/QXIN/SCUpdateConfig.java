/*
 * Bundles a map of config stamps with four nested config structs into one JCE struct under tags 0
 * to 4. The map at tag 0 is always written and is required on read. The nested structs at tags 1
 * to 4 are written only when non-null and read as optional, so a sender may omit any subset of
 * them. readFrom builds static template objects on first use and hands each to the input stream to
 * say which type to decode. equals compares all five fields, and display prints them in tag order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 升级配置包
 */
public final class SCUpdateConfig extends JceStruct implements Cloneable {


    /**
     * Every field is still null from its initializer, so these calls leave all five null. Only
     * newConfigStamp is written by writeTo without a null check; the other four are skipped when
     * absent.
     */
    public SCUpdateConfig() {
        setNewConfigStamp(newConfigStamp);
        setBaseConf(baseConf);
        setServerList(serverList);
        setUpdateInfo(updateInfo);
        setExtensionField(extensionField);
    }

    public SCUpdateConfig(
            Map<Integer, Long> newConfigStamp,
            ConfigBase baseConf,
            ConfigServerList serverList,
            ConfigUpdate updateInfo,
            ExtensionConfigForIphone extensionField
    ) {
        setNewConfigStamp(newConfigStamp);
        setBaseConf(baseConf);
        setServerList(serverList);
        setUpdateInfo(updateInfo);
        setExtensionField(extensionField);
    }

    public String className() {
        return "QXIN.SCUpdateConfig";
    }

    public String fullClassName() {
        return "QXIN.SCUpdateConfig";
    }

    public Map<Integer, Long> getNewConfigStamp() {
        return newConfigStamp;
    }

    public void setNewConfigStamp(Map<Integer, Long> newConfigStamp) {
        this.newConfigStamp = newConfigStamp;
    }

    /**
     * 服务器metaurl，商城地址，影迷地址。。
     */
    public ConfigBase getBaseConf() {
        return baseConf;
    }

    /**
     * 服务器metaurl，商城地址，影迷地址。。
     */
    public void setBaseConf(ConfigBase baseConf) {
        this.baseConf = baseConf;
    }

    /**
     * 服务器群组和列表
     */
    public ConfigServerList getServerList() {
        return serverList;
    }

    /**
     * 服务器群组和列表
     */
    public void setServerList(ConfigServerList serverList) {
        this.serverList = serverList;
    }

    /**
     * 在线升级配置
     */
    public ConfigUpdate getUpdateInfo() {
        return updateInfo;
    }

    /**
     * 在线升级配置
     */
    public void setUpdateInfo(ConfigUpdate updateInfo) {
        this.updateInfo = updateInfo;
    }

    public ExtensionConfigForIphone getExtensionField() {
        return extensionField;
    }

    public void setExtensionField(ExtensionConfigForIphone extensionField) {
        this.extensionField = extensionField;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        SCUpdateConfig t = (SCUpdateConfig) o;
        return (true
                && JceUtil.equals(this.newConfigStamp, t.newConfigStamp)
                && JceUtil.equals(this.baseConf, t.baseConf)
                && JceUtil.equals(this.serverList, t.serverList)
                && JceUtil.equals(this.updateInfo, t.updateInfo)
                && JceUtil.equals(this.extensionField, t.extensionField)
                );
    }

    /**
     * This method should be not used, because it is not implemented now.
     */
    @Override
    public int hashCode() {
        try{
            throw new Exception("Need define key first!");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.newConfigStamp, 0);
        // Each nested struct is skipped when null, so the peer finds no tag for it. readFrom
        // mirrors this by reading tags 1 to 4 with the required flag set to false.
        if (null != this.baseConf) {
            _os.write(this.baseConf, 1);
        }
        if (null != this.serverList) {
            _os.write(this.serverList, 2);
        }
        if (null != this.updateInfo) {
            _os.write(this.updateInfo, 3);
        }
        if (null != this.extensionField) {
            _os.write(this.extensionField, 4);
        }
    }

    /**
     * These static templates are created once per class and shared by all instances. readFrom
     * passes them to the stream to name the types to decode; they are not assigned to the instance
     * fields.
     */
    static Map<Integer, Long> cache_newConfigStamp;
    static ConfigBase cache_baseConf;
    static ConfigServerList cache_serverList;
    static ConfigUpdate cache_updateInfo;
    static ExtensionConfigForIphone cache_extensionField;
    @Override
    public void readFrom(JceInputStream _is) {
        // The template map holds one entry, key 0 with value 0L, so the stream can see that keys
        // are Integer and values are Long. The decoded stamps come from the stream, not from this
        // entry.
        if (cache_newConfigStamp == null) {
            cache_newConfigStamp = new HashMap<Integer, Long>();
            cache_newConfigStamp.put(0, 0L);
        }
        this.setNewConfigStamp((Map<Integer, Long>) _is.read(cache_newConfigStamp, 0, true));
        if (cache_baseConf == null) {
            cache_baseConf = new ConfigBase();
        }
        // With the flag set to false, a missing tag 1 does not fail the decode, and the same holds
        // for tags 2 to 4 below.
        this.setBaseConf((ConfigBase) _is.read(cache_baseConf, 1, false));
        if (cache_serverList == null) {
            cache_serverList = new ConfigServerList();
        }
        this.setServerList((ConfigServerList) _is.read(cache_serverList, 2, false));
        if (cache_updateInfo == null) {
            cache_updateInfo = new ConfigUpdate();
        }
        this.setUpdateInfo((ConfigUpdate) _is.read(cache_updateInfo, 3, false));
        if (cache_extensionField == null) {
            cache_extensionField = new ExtensionConfigForIphone();
        }
        this.setExtensionField((ExtensionConfigForIphone) _is.read(cache_extensionField, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.newConfigStamp, "newConfigStamp");
        _ds.display(this.baseConf, "baseConf");
        _ds.display(this.serverList, "serverList");
        _ds.display(this.updateInfo, "updateInfo");
        _ds.display(this.extensionField, "extensionField");
    }
    /**
     * 新的配置戳
     */
    public Map<Integer, Long> newConfigStamp = null;
    /**
     * This field and the three below may each stay null. writeTo then leaves their tags out.
     */
    public ConfigBase baseConf = null;
    public ConfigServerList serverList = null;
    public ConfigUpdate updateInfo = null;
    public ExtensionConfigForIphone extensionField = null;
}
