/*
 * Carries one packet of a friend-match reply, with the same shape as the push packet: a packet
 * count, a sequence number and a list of matched IdInfo entries. writeTo puts these under JCE tags
 * 0 to 2 and readFrom reads the same tags back, each one required, so tag numbers must stay
 * aligned between the two. Decoding the list relies on a static prototype holding one IdInfo.
 * className and fullClassName both return the same package-qualified name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCFriendMatchRet extends JceStruct {
    public int packNum = 0;
    public int packSeq = 0;
    public ArrayList<IdInfo> matchFriends = null;

    public SCFriendMatchRet() {
        setPackNum(this.packNum);
        setPackSeq(this.packSeq);
        setMatchFriends(this.matchFriends);
    }

    public SCFriendMatchRet(int packNum, int packSeq, ArrayList<IdInfo> matchFriends) {
        setPackNum(packNum);
        setPackSeq(packSeq);
        setMatchFriends(matchFriends);
    }

    public int getPackNum() {
        return this.packNum;
    }

    public void setPackNum(int packNum) {
        this.packNum = packNum;
    }

    public int getPackSeq() {
        return this.packSeq;
    }

    public void setPackSeq(int packSeq) {
        this.packSeq = packSeq;
    }

    public ArrayList<IdInfo> getMatchFriends() {
        return this.matchFriends;
    }

    public void setMatchFriends(ArrayList<IdInfo> matchFriends) {
        this.matchFriends = matchFriends;
    }


    /**
     * Equal only when all three fields match under JceUtil's comparison.
     */
    public boolean equals(Object o) {
        SCFriendMatchRet t = (SCFriendMatchRet) o;
        return JceUtil.equals(this.packNum, t.packNum) && JceUtil.equals(this.packSeq, t.packSeq) && JceUtil.equals(this.matchFriends, t.matchFriends);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.packNum, 0);
        _os.write(this.packSeq, 1);
        _os.write(this.matchFriends, 2);
    }

    /**
     * Static and shared by all instances; it is never decoded into, only used to show the reader
     * the list's element type.
     */
    static ArrayList<IdInfo> cache_matchFriends;

    public void readFrom(JceInputStream _is) {
        // Both counters are required tags; a stream lacking either makes decoding fail.
        setPackNum(_is.read(this.packNum, 0, true));
        setPackSeq(_is.read(this.packSeq, 1, true));
        // Lazily created once, on the first decode.
        if (cache_matchFriends == null) {
            cache_matchFriends = new ArrayList<IdInfo>();
            IdInfo placeholder = new IdInfo();
            cache_matchFriends.add(placeholder);
        }
        // The list at tag 2 is required too, so each packet must carry one.
        setMatchFriends((ArrayList<IdInfo>) (_is.read(cache_matchFriends, 2, true)));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.packNum, "packNum");
        _ds.display(this.packSeq, "packSeq");
        _ds.display(this.matchFriends, "matchFriends");
    }


    public String className() {
        return "QXIN.SCFriendMatchRet";
    }


    public String fullClassName() {
        return "QXIN.SCFriendMatchRet";
    }

}
