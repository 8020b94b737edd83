/*
 * Holds one packet of a friend-match push: how many packets there are, this packet's sequence
 * number, and the IdInfo entries it carries. writeTo encodes the fields under JCE tags 0, 1 and 2
 * and readFrom decodes the same tags, all three required, so both methods must keep the same
 * numbering. readFrom relies on a static prototype list to learn the element type of tag 2.
 * display writes the fields as named text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCFriendMatchPush extends JceStruct {
    public int packNum = 0;
    public int packSeq = 0;
    public ArrayList<IdInfo> matchFriends = null;

    public SCFriendMatchPush() {
        setPackNum(this.packNum);
        setPackSeq(this.packSeq);
        setMatchFriends(this.matchFriends);
    }

    public SCFriendMatchPush(int packNum, int packSeq, ArrayList<IdInfo> matchFriends) {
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
     * True only when the packet count, the sequence number and the matched list all compare equal
     * through JceUtil.
     */
    public boolean equals(Object o) {
        SCFriendMatchPush t = (SCFriendMatchPush) o;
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
     * Prototype list shared by all instances; its one IdInfo element tells the reader what to
     * decode for each entry of tag 2.
     */
    static ArrayList<IdInfo> cache_matchFriends;

    public void readFrom(JceInputStream _is) {
        // Required reads: if tag 0 or 1 is missing, decoding fails instead of leaving 0.
        setPackNum(_is.read(this.packNum, 0, true));
        setPackSeq(_is.read(this.packSeq, 1, true));
        // The prototype is built on the first decode only and then reused.
        if (cache_matchFriends == null) {
            cache_matchFriends = new ArrayList<IdInfo>();
            IdInfo placeholder = new IdInfo();
            cache_matchFriends.add(placeholder);
        }
        setMatchFriends((ArrayList<IdInfo>) (_is.read(cache_matchFriends, 2, true)));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.packNum, "packNum");
        _ds.display(this.packSeq, "packSeq");
        _ds.display(this.matchFriends, "matchFriends");
    }

    public String className() {
        return "QXIN.SCFriendMatchPush";
    }
}
