/*
 * Holds a device's terminal description (identifiers, screen size, push-token data and resource
 * paths) and converts it to and from the JCE tagged binary format. writeTo and readFrom must agree
 * on tag numbers 0 through 10, one tag per field in declaration order. Tags 0–2 are always written
 * and are required on read, while every other tag is optional on read. Fields are public and also
 * reachable through plain getters and setters, and display renders them as indented text. The
 * static cache_pushToken is shared by every instance and is used only as the type prototype when
 * reading tag 6.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 终端配置信息
 * 
 */
public final class TerminalInfo extends JceStruct implements Cloneable {

    /**
     * Leaves every field at its declared default, because field initializers run before this body
     * and each setter just stores back the value it reads from the same field.
     */
    public TerminalInfo() {
        this.setImei(imei);
        this.setModels(models);
        this.setManufactor(manufactor);
        this.setSystem(system);
        this.setWidth(width);
        this.setHeight(height);
        this.setPushToken(pushToken);
        this.setPushCode(pushCode);
        this.setURI(URI);
        this.setImgPath(imgPath);
        this.setTokenType(tokenType);
    }

    public String className() {
        return "QXIN.TerminalInfo";
    }

    public String fullClassName() {
        return "QXIN.TerminalInfo";
    }

    /**
     * Stores each argument as given, with no copying or validation, so pushToken keeps the
     * caller's list reference.
     */
    public TerminalInfo(String imei, String models, String manufactor, String system, short width, short height,
            ArrayList<Integer> pushToken, String pushCode, String URI, String imgPath, int tokenType) {
        this.setImei(imei);
        this.setModels(models);
        this.setManufactor(manufactor);
        this.setSystem(system);
        this.setWidth(width);
        this.setHeight(height);
        this.setPushToken(pushToken);
        this.setPushCode(pushCode);
        this.setURI(URI);
        this.setImgPath(imgPath);
        this.setTokenType(tokenType);
    }

    /**
     * @return String imei
     */
    public String getImei() {
        return imei;
    }

    /**
     * @param imei
     *            设备号
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * @return String models
     */
    public String getModels() {
        return models;
    }

    /**
     * @param models
     *            设备机型
     */
    public void setModels(String models) {
        this.models = models;
    }

    /**
     * @return String manufactor
     */
    public String getManufactor() {
        return manufactor;
    }

    /**
     * @param manufactor
     *            制造商
     */
    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    /**
     * @return String system
     */
    public String getSystem() {
        return system;
    }

    /**
     * @param system
     *            操作系统
     */
    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * @return short width
     */
    public short getWidth() {
        return width;
    }

    /**
     * @param width
     *            屏幕宽
     */
    public void setWidth(short width) {
        this.width = width;
    }

    /**
     * @return short height
     */
    public short getHeight() {
        return height;
    }

    /**
     * @param height
     *            屏幕高
     */
    public void setHeight(short height) {
        this.height = height;
    }

    /**
     * @return ArrayList<Integer> pushToken
     */
    public ArrayList<Integer> getPushToken() {
        return pushToken;
    }

    /**
     * @param pushToken
     *            推送token串
     */
    public void setPushToken(ArrayList<Integer> pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * @return String pushCode
     */
    public String getPushCode() {
        return pushCode;
    }

    /**
     * @param pushCode
     *            可变推送串
     */
    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    /**
     * @return String URI
     */
    public String getURI() {
        return URI;
    }

    /**
     * @param URI
     *            资源uri
     */
    public void setURI(String URI) {
        this.URI = URI;
    }

    /**
     * @return String imgPath
     */
    public String getImgPath() {
        return imgPath;
    }

    /**
     * @param imgPath
     *            图片下载地址
     */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * @return int tokenType
     */
    public int getTokenType() {
        return tokenType;
    }

    /**
     * @param tokenType
     *            推送token类型
     */
    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Compares all eleven fields with JceUtil.equals and returns true only if every pair matches;
     * a null argument is never equal.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        TerminalInfo t = (TerminalInfo) o;
        return (JceUtil.equals(this.imei, t.imei)
                && JceUtil.equals(this.models, t.models)
                && JceUtil.equals(this.manufactor, t.manufactor)
                && JceUtil.equals(this.system, t.system)
                && JceUtil.equals(this.width, t.width)
                && JceUtil.equals(this.height, t.height)
                && JceUtil.equals(this.pushToken, t.pushToken)
                && JceUtil.equals(this.pushCode, t.pushCode)
                && JceUtil.equals(this.URI, t.URI)
                && JceUtil.equals(this.imgPath, t.imgPath) && JceUtil.equals(
                    this.tokenType, t.tokenType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The class implements Cloneable, so the exception branch is not expected; if it were reached
     * with assertions disabled, the method would return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Emits fields in ascending tag order. imei, models, manufactor, width, height and tokenType
     * are written unconditionally, while system, pushToken, pushCode, URI and imgPath are skipped
     * when null, so a reader finds those tags absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.imei, 0);
        _os.write(this.models, 1);
        _os.write(this.manufactor, 2);
        if (null != this.system) {
            _os.write(this.system, 3);
        }
        _os.write(this.width, 4);
        _os.write(this.height, 5);
        if (null != this.pushToken) {
            _os.write(this.pushToken, 6);
        }
        if (null != this.pushCode) {
            _os.write(this.pushCode, 7);
        }
        if (null != this.URI) {
            _os.write(this.URI, 8);
        }
        if (null != this.imgPath) {
            _os.write(this.imgPath, 9);
        }
        _os.write(this.tokenType, 10);
    }

    /**
     * Reads tags in the same order as writeTo and passes true for tags 0–2 as required. For the
     * optional numeric tags the current field value is passed in as the fallback, so an absent tag
     * 4 leaves width at its previous value, which is 0 on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.setImei(_is.readString(0, true));
        this.setModels(_is.readString(1, true));
        this.setManufactor(_is.readString(2, true));
        this.setSystem(_is.readString(3, false));
        // The read result is narrowed to short; the field is assigned inside the argument and then
        // again by the setter with the same value.
        this.setWidth(this.width = (short) _is.read(this.width, 4, false));
        this.setHeight(this.height = (short) _is.read(this.height, 5, false));
        // The shared prototype is created lazily, once, holding a single Integer element so the
        // reader is given a list whose element type is Integer.
        if (null == cache_pushToken) {
            cache_pushToken = new ArrayList<Integer>();
            cache_pushToken.add(0);
        }
        this.setPushToken((ArrayList<Integer>) _is.read(this.cache_pushToken,
                6, false));

        this.setPushCode(_is.readString(7, false));
        this.setURI(_is.readString(8, false));

        this.setImgPath(_is.readString(9, false));
        this.setTokenType(this.tokenType = _is
                .read(this.tokenType, 10, false));
    }

    /**
     * Appends each field under its own name to the builder, indented according to _level, in the
     * same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.imei, "imei");
        _ds.display(this.models, "models");
        _ds.display(this.manufactor, "manufactor");
        _ds.display(this.system, "system");
        _ds.display(this.width, "width");
        _ds.display(this.height, "height");
        _ds.display(this.pushToken, "pushToken");
        _ds.display(this.pushCode, "pushCode");
        _ds.display(this.URI, "URI");
        _ds.display(this.imgPath, "imgPath");
        _ds.display(this.tokenType, "tokenType");
    }

    /**
     * Declared defaults: strings start empty, numbers start at 0, and pushToken starts null, which
     * writeTo treats as an absent tag 6.
     */
    public String imei = "";
    public String models = "";
    public String manufactor = "";
    public String system = "";
    public short width = 0;
    public short height = 0;
    public ArrayList<Integer> pushToken = null;
    public String pushCode = "";
    public String URI = "";
    public String imgPath = "";
    public int tokenType = 0;

    /**
     * Static, so one prototype list is shared by all instances; readFrom only checks it for null
     * before use.
     */
    static ArrayList<Integer> cache_pushToken;
}
