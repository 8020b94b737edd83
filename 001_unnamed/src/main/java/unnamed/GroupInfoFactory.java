/*
 * Assembles group records: GrpMember and GrpInfo are filled field by field, and the members list
 * is stored exactly as passed.
 */
package unnamed;

import QXIN.IdInfo;

import WelvaLia.GrpInfo;
import WelvaLia.GrpMember;

import java.util.ArrayList;

public class GroupInfoFactory {

    /**
     * Can only set bit 0 and never clears it. For example, flags 4 with true gives 5, and flags 5
     * with false stays 5.
     */
    public static int mergeFlag(int flags, boolean set) {
        return flags | (set ? 1 : 0);
    }

    public static GrpMember createGrpMember(IdInfo idInfo, long attr, String nickname) {
        GrpMember member = new GrpMember();
        member.idInfo = idInfo;
        member.attr = attr;
        member.nickname = nickname;
        return member;
    }

    public static GrpInfo createGrpInfo(long grpId, String name, long flags, int level, ArrayList members) {
        GrpInfo info = new GrpInfo();
        info.grpId = grpId;
        info.name = name;
        info.flags = flags;
        info.level = level;
        info.members = members;
        return info;
    }
}
