/*
 * Wraps a single 64-bit field, AbilityBit0, serialized as required JCE tag 0; readFrom passes the
 * current value as the type hint and overwrites it with the decoded one.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CliAbility extends JceStruct {
    /**
     * The code here treats this field only as an opaque long, defaulting to 0; no bit is read or
     * set individually.
     */
    public long AbilityBit0;

    public CliAbility() {
        this.AbilityBit0 = 0;
        this.setAbilityBit0(this.AbilityBit0);
    }

    public CliAbility(long AbilityBit0) {
        this.AbilityBit0 = 0;
        this.setAbilityBit0(AbilityBit0);
    }

    public String className() {
        return "KQQ.CliAbility";
    }

    public long getAbilityBit0() {
        return this.AbilityBit0;
    }

    public void setAbilityBit0(long AbilityBit0) {
        this.AbilityBit0 = AbilityBit0;
    }

    public boolean equals(Object o) {
        CliAbility other = (CliAbility)o;
        boolean equal = JceUtil.equals(this.AbilityBit0, other.AbilityBit0) ? true : false;
        return equal;
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert 0 != 0;
        }

        return copy;
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.AbilityBit0, 0);
    }

    public void readFrom(JceInputStream is) {
        this.setAbilityBit0(is.read(this.AbilityBit0, 0, true));
    }

    public void display(StringBuilder sb, int level) {
        // Output labels the single field with its name at the given indent level.
        new JceDisplayer(sb, level).display(this.AbilityBit0, "AbilityBit0");
    }
}
