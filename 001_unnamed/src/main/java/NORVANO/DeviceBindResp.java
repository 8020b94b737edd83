/*
 * Response struct with a single int result at tag 0, written always and required on read. readFrom
 * passes the current result as the default value, and equals compares only that field. hashCode
 * returns 0 for every instance after printing a stack trace.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DeviceBindResp extends JceStruct implements Cloneable {
    public int result;

    public DeviceBindResp() {
        this.result = 0;
        setResult(this.result);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result2) {
        this.result = result2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.result, ((DeviceBindResp) o).result);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Because the tag is required, a stream lacking tag 0 raises a decode error rather than
        // keeping the current result.
        setResult(jceInputStream.read(this.result, 0, true));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.result, "result");
    }
}
