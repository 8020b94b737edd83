/*
 * Carries an integer type with two strings, desc and url, and converts them to and from the Jce
 * tagged binary form under tags 0, 1 and 2. writeTo and readFrom must use the same tag for each
 * field. readFrom sets the required flag on all three tags and overwrites each field through its
 * setter.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 更新配置
 */
public final class ConfigUpdate extends JceStruct implements Cloneable {

	static int cacheType;
	public int type = 0;

	public String desc = "";

	public String url = "";

	/**
	 * The defaults are type 0 and empty strings rather than null, and the setter calls store those
	 * same values back.
	 */
	public ConfigUpdate (){
		setType(this.type);
		setDesc(this.desc);
		setUrl(this.url);
	}
	public ConfigUpdate (int type, String desc, String url){
		setType(type);
		setDesc(desc);
		setUrl(url);
	}
	public String className() {
		return "QXIN.ConfigUpdate";
	}

    public String fullClassName() {
        return "QXIN.ConfigUpdate";
    }


	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public String getDesc() {
		return desc;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		ConfigUpdate t = (ConfigUpdate) o;
		return (JceUtil.equals(type, t.type))
				&& (JceUtil.equals(desc, t.desc))
				&& (JceUtil.equals(url, t.url));
	}

	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream os) {
		os.write(this.type, 0);
		os.write(this.desc, 1);
		os.write(this.url, 2);
	}

	public void readFrom(JceInputStream is) {
		// The current type is passed as the value argument of the int read, while both strings
		// come straight from readString.
		setType(is.read(this.type, 0, true));
		setDesc(is.readString(1, true));
		setUrl(is.readString(2, true));
	}
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.type, "type");
		ds.display(this.desc, "desc");
		ds.display(this.url, "url");
	}
}
