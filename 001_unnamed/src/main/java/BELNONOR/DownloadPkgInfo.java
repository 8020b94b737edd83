/*
 * Holds a download package's UI location number, version string and URL as a JCE struct. writeTo
 * serializes the three fields under tags 0, 1 and 2, and readFrom reads them back under the same
 * tags, so one instance's output can rebuild another. display writes the same fields by name into
 * a text builder, and equals compares all three.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 下载包所需要的详细信息
 * 用来传输下载包所需要的详细信息
 */
public final class DownloadPkgInfo extends JceStruct implements Cloneable
{
    public String className()
    {
        return "BELNONOR.DownloadPkgInfo";
    }
    public String fullClassName()
    {
        return "BELNONOR.DownloadPkgInfo";
    }

    public int uilocation = 0;
    public String version = "";
    public String url = "";

    /**
     * Calls each setter with the field's own initializer value, so a new instance starts at 0 and
     * two empty strings.
     */
    public DownloadPkgInfo() {
        setUilocation( uilocation);
        setVersion( version);
        setUrl( url);
    }
    public DownloadPkgInfo( int uilocation, String version, String url) {
        setUilocation( uilocation);
        setVersion( version);
        setUrl( url);
    }

    public int getUilocation() {
        return uilocation;
    }
    public void setUilocation(int uilocation) {
        this.uilocation = uilocation;
    }

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public boolean equals(Object o) {
        if(null == o)
            return false;
        DownloadPkgInfo t = (DownloadPkgInfo) o;
        return (true && JceUtil.equals(this.uilocation, t.uilocation)&&JceUtil.equals(this.version, t.version)&&JceUtil.equals(this.url, t.url)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same version and url
            // String objects.
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
    	_os.write(uilocation, 0);
    	_os.write(version, 1);
    	_os.write(url, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The current uilocation is passed to read along with tag 0. Each tag number here must
        // match the one writeTo used for that field, or fields land in the wrong place.
        this.setUilocation( _is.read(this.uilocation, 0, true));
        this.setVersion( _is.readString(1, true));
        this.setUrl( _is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uilocation,"uilocation");
        _ds.display(version,"version");
        _ds.display(url,"url");
    }
}
