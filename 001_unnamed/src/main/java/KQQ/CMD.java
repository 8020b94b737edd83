/*
 * Defines the command codes carried by the protocol packets in two parallel forms: plain int
 * constants, and one CMD instance per code holding the same number and a readable name. Each
 * instance registers itself in a static lookup array while the class initializes. The two convert
 * methods search that array to map a raw number or a name back to its instance. value() and
 * toString() give the reverse mapping, so a code can round-trip between int, name and object.
 */
package KQQ;

/**
 * Closed set of command codes. The constructor is private, so the 87 static instances below are
 * the only CMD objects that can exist, and instances can be compared with == as well as by
 * value().
 */
public final class CMD {
    /**
     * The _CMD_ int constants repeat the numbers held by the matching instances; for example
     * _CMD_ReqLogin is 8, and so is CMD_ReqLogin.value(). Being compile-time constants, they can
     * be used as switch case labels on a raw command number. Nothing here ties the two forms to
     * each other, so a code that is added or changed must be updated in both places.
     */
    public static final int _CMD_CheckVerifyCode = 19;
    public static final int _CMD_ClientMsg = 14;
    public static final int _CMD_KeyError = 25;
    public static final int _CMD_PushID = 6;
    public static final int _CMD_ReLoginNotify = 79;
    public static final int _CMD_ReSetFileBP = 78;
    public static final int _CMD_RefreshVerifyCode = 21;
    public static final int _CMD_ReqActivateCode = 0;
    public static final int _CMD_ReqAddFriend = 62;
    public static final int _CMD_ReqBumpForOtherConfirm = 76;
    public static final int _CMD_ReqBumpForOtherConfirmV2 = 85;
    public static final int _CMD_ReqBumpForOtherMID = 74;
    public static final int _CMD_ReqBumpForOtherMIDV2 = 83;
    public static final int _CMD_ReqChangeClientConf = 28;
    public static final int _CMD_ReqCheckActivateCode = 2;
    public static final int _CMD_ReqConf = 23;
    public static final int _CMD_ReqDelFriend = 66;
    public static final int _CMD_ReqDownGrpMsg = 48;
    public static final int _CMD_ReqDownLoadFile = 34;
    public static final int _CMD_ReqForwardFile = 36;
    public static final int _CMD_ReqGetBatchGrpData = 52;
    public static final int _CMD_ReqGetBatchInfo = 42;
    public static final int _CMD_ReqGetFriend = 64;
    public static final int _CMD_ReqGetGrpAlterInfo = 58;
    public static final int _CMD_ReqGetGrpList = 50;
    public static final int _CMD_ReqGetGrpMemberArch = 54;
    public static final int _CMD_ReqGetGrpOffLMsg = 56;
    public static final int _CMD_ReqGetInfo = 40;
    public static final int _CMD_ReqGetOffLineMsg = 30;
    public static final int _CMD_ReqHello = 12;
    public static final int _CMD_ReqLogin = 8;
    public static final int _CMD_ReqLongActivateCode = 4;
    public static final int _CMD_ReqMIDMatch = 10;
    public static final int _CMD_ReqMIDMatchNew = 68;
    public static final int _CMD_ReqMIDMatchResult = 70;
    public static final int _CMD_ReqMngGrp = 44;
    public static final int _CMD_ReqQueryUserAbi = 80;
    public static final int _CMD_ReqRecommendList = 72;
    public static final int _CMD_ReqReported = 26;
    public static final int _CMD_ReqSetGrpAlterInfo = 60;
    public static final int _CMD_ReqSetInfo = 38;
    public static final int _CMD_ReqUpGrpMsg = 46;
    public static final int _CMD_ReqUpLoadFile = 32;
    public static final int _CMD_RespActivateCode = 1;
    public static final int _CMD_RespAddFriend = 63;
    public static final int _CMD_RespBumpForOtherConfirm = 77;
    public static final int _CMD_RespBumpForOtherConfirmV2 = 86;
    public static final int _CMD_RespBumpForOtherMID = 75;
    public static final int _CMD_RespBumpForOtherMIDV2 = 84;
    public static final int _CMD_RespChangeClientConf = 29;
    public static final int _CMD_RespCheckActivateCode = 3;
    public static final int _CMD_RespCheckVerifyCode = 20;
    public static final int _CMD_RespClientMsg = 15;
    public static final int _CMD_RespConf = 24;
    public static final int _CMD_RespDelFriend = 67;
    public static final int _CMD_RespDownGrpMsg = 49;
    public static final int _CMD_RespDownLoadFile = 35;
    public static final int _CMD_RespForwardFile = 37;
    public static final int _CMD_RespGetBatchGrpData = 53;
    public static final int _CMD_RespGetBatchInfo = 43;
    public static final int _CMD_RespGetFriend = 65;
    public static final int _CMD_RespGetGrpAlterInfo = 59;
    public static final int _CMD_RespGetGrpList = 51;
    public static final int _CMD_RespGetGrpMemberArch = 55;
    public static final int _CMD_RespGetGrpMemberArchRet = 82;
    public static final int _CMD_RespGetGrpOffLMsg = 57;
    public static final int _CMD_RespGetInfo = 41;
    public static final int _CMD_RespGetOffLineMsg = 31;
    public static final int _CMD_RespHello = 13;
    public static final int _CMD_RespLogin = 9;
    public static final int _CMD_RespLongActivateCode = 5;
    public static final int _CMD_RespMIDMatch = 11;
    public static final int _CMD_RespMIDMatchNew = 69;
    public static final int _CMD_RespMIDMatchResult = 71;
    public static final int _CMD_RespMngGrp = 45;
    public static final int _CMD_RespPushID = 7;
    public static final int _CMD_RespQueryUserAbi = 81;
    public static final int _CMD_RespRecommendList = 73;
    public static final int _CMD_RespRefreshVerifyCode = 22;
    public static final int _CMD_RespReported = 27;
    public static final int _CMD_RespSetGrpAlterInfo = 61;
    public static final int _CMD_RespSetInfo = 39;
    public static final int _CMD_RespSvrMsg = 17;
    public static final int _CMD_RespUpGrpMsg = 47;
    public static final int _CMD_RespUpLoadFile = 33;
    public static final int _CMD_SvrMsg = 16;
    public static final int _CMD_VerifyCode = 18;
    /**
     * Lookup table filled by the constructor, using its first argument as the slot index. It must
     * stay declared above the instances: static initializers run in textual order, so if it came
     * later the constructors would write into a null array and class initialization would fail.
     * Its length of 87 matches the instances at indexes 0 to 86. A larger array would leave null
     * slots that the convert loops dereference on a miss, and a smaller one would throw
     * ArrayIndexOutOfBoundsException during initialization.
     */
    private static CMD[] values = new CMD[87];
    /**
     * Each instance passes its code twice, once as the table slot and once as its value. The two
     * are equal for every entry here, so the instance for code n sits at values[n]. In the lower
     * range a request mostly takes an even code and its response the next odd one, such as
     * ReqLogin 8 and RespLogin 9.
     */
    public static final CMD CMD_ReqActivateCode = new CMD(0, 0, "CMD_ReqActivateCode");
    public static final CMD CMD_RespActivateCode = new CMD(1, 1, "CMD_RespActivateCode");
    public static final CMD CMD_ReqCheckActivateCode = new CMD(2, 2, "CMD_ReqCheckActivateCode");
    public static final CMD CMD_RespCheckActivateCode = new CMD(3, 3, "CMD_RespCheckActivateCode");
    public static final CMD CMD_ReqLongActivateCode = new CMD(4, 4, "CMD_ReqLongActivateCode");
    public static final CMD CMD_RespLongActivateCode = new CMD(5, 5, "CMD_RespLongActivateCode");
    public static final CMD CMD_PushID = new CMD(6, 6, "CMD_PushID");
    public static final CMD CMD_RespPushID = new CMD(7, 7, "CMD_RespPushID");
    public static final CMD CMD_ReqLogin = new CMD(8, 8, "CMD_ReqLogin");
    public static final CMD CMD_RespLogin = new CMD(9, 9, "CMD_RespLogin");
    public static final CMD CMD_ReqMIDMatch = new CMD(10, 10, "CMD_ReqMIDMatch");
    public static final CMD CMD_RespMIDMatch = new CMD(11, 11, "CMD_RespMIDMatch");
    public static final CMD CMD_ReqHello = new CMD(12, 12, "CMD_ReqHello");
    public static final CMD CMD_RespHello = new CMD(13, 13, "CMD_RespHello");
    public static final CMD CMD_ClientMsg = new CMD(14, 14, "CMD_ClientMsg");
    public static final CMD CMD_RespClientMsg = new CMD(15, 15, "CMD_RespClientMsg");
    public static final CMD CMD_SvrMsg = new CMD(16, 16, "CMD_SvrMsg");
    public static final CMD CMD_RespSvrMsg = new CMD(17, 17, "CMD_RespSvrMsg");
    public static final CMD CMD_VerifyCode = new CMD(18, 18, "CMD_VerifyCode");
    public static final CMD CMD_CheckVerifyCode = new CMD(19, 19, "CMD_CheckVerifyCode");
    public static final CMD CMD_RespCheckVerifyCode = new CMD(20, 20, "CMD_RespCheckVerifyCode");
    public static final CMD CMD_RefreshVerifyCode = new CMD(21, 21, "CMD_RefreshVerifyCode");
    public static final CMD CMD_RespRefreshVerifyCode = new CMD(22, 22, "CMD_RespRefreshVerifyCode");
    public static final CMD CMD_ReqConf = new CMD(23, 23, "CMD_ReqConf");
    public static final CMD CMD_RespConf = new CMD(24, 24, "CMD_RespConf");
    public static final CMD CMD_KeyError = new CMD(25, 25, "CMD_KeyError");
    public static final CMD CMD_ReqReported = new CMD(26, 26, "CMD_ReqReported");
    public static final CMD CMD_RespReported = new CMD(27, 27, "CMD_RespReported");
    public static final CMD CMD_ReqChangeClientConf = new CMD(28, 28, "CMD_ReqChangeClientConf");
    public static final CMD CMD_RespChangeClientConf = new CMD(29, 29, "CMD_RespChangeClientConf");
    public static final CMD CMD_ReqGetOffLineMsg = new CMD(30, 30, "CMD_ReqGetOffLineMsg");
    public static final CMD CMD_RespGetOffLineMsg = new CMD(31, 31, "CMD_RespGetOffLineMsg");
    public static final CMD CMD_ReqUpLoadFile = new CMD(32, 32, "CMD_ReqUpLoadFile");
    public static final CMD CMD_RespUpLoadFile = new CMD(33, 33, "CMD_RespUpLoadFile");
    public static final CMD CMD_ReqDownLoadFile = new CMD(34, 34, "CMD_ReqDownLoadFile");
    public static final CMD CMD_RespDownLoadFile = new CMD(35, 35, "CMD_RespDownLoadFile");
    public static final CMD CMD_ReqForwardFile = new CMD(36, 36, "CMD_ReqForwardFile");
    public static final CMD CMD_RespForwardFile = new CMD(37, 37, "CMD_RespForwardFile");
    public static final CMD CMD_ReqSetInfo = new CMD(38, 38, "CMD_ReqSetInfo");
    public static final CMD CMD_RespSetInfo = new CMD(39, 39, "CMD_RespSetInfo");
    public static final CMD CMD_ReqGetInfo = new CMD(40, 40, "CMD_ReqGetInfo");
    public static final CMD CMD_RespGetInfo = new CMD(41, 41, "CMD_RespGetInfo");
    public static final CMD CMD_ReqGetBatchInfo = new CMD(42, 42, "CMD_ReqGetBatchInfo");
    public static final CMD CMD_RespGetBatchInfo = new CMD(43, 43, "CMD_RespGetBatchInfo");
    public static final CMD CMD_ReqMngGrp = new CMD(44, 44, "CMD_ReqMngGrp");
    public static final CMD CMD_RespMngGrp = new CMD(45, 45, "CMD_RespMngGrp");
    public static final CMD CMD_ReqUpGrpMsg = new CMD(46, 46, "CMD_ReqUpGrpMsg");
    public static final CMD CMD_RespUpGrpMsg = new CMD(47, 47, "CMD_RespUpGrpMsg");
    public static final CMD CMD_ReqDownGrpMsg = new CMD(48, 48, "CMD_ReqDownGrpMsg");
    public static final CMD CMD_RespDownGrpMsg = new CMD(49, 49, "CMD_RespDownGrpMsg");
    public static final CMD CMD_ReqGetGrpList = new CMD(50, 50, "CMD_ReqGetGrpList");
    public static final CMD CMD_RespGetGrpList = new CMD(51, 51, "CMD_RespGetGrpList");
    public static final CMD CMD_ReqGetBatchGrpData = new CMD(52, 52, "CMD_ReqGetBatchGrpData");
    public static final CMD CMD_RespGetBatchGrpData = new CMD(53, 53, "CMD_RespGetBatchGrpData");
    public static final CMD CMD_ReqGetGrpMemberArch = new CMD(54, 54, "CMD_ReqGetGrpMemberArch");
    public static final CMD CMD_RespGetGrpMemberArch = new CMD(55, 55, "CMD_RespGetGrpMemberArch");
    public static final CMD CMD_ReqGetGrpOffLMsg = new CMD(56, 56, "CMD_ReqGetGrpOffLMsg");
    public static final CMD CMD_RespGetGrpOffLMsg = new CMD(57, 57, "CMD_RespGetGrpOffLMsg");
    public static final CMD CMD_ReqGetGrpAlterInfo = new CMD(58, 58, "CMD_ReqGetGrpAlterInfo");
    public static final CMD CMD_RespGetGrpAlterInfo = new CMD(59, 59, "CMD_RespGetGrpAlterInfo");
    public static final CMD CMD_ReqSetGrpAlterInfo = new CMD(60, 60, "CMD_ReqSetGrpAlterInfo");
    public static final CMD CMD_RespSetGrpAlterInfo = new CMD(61, 61, "CMD_RespSetGrpAlterInfo");
    public static final CMD CMD_ReqAddFriend = new CMD(62, 62, "CMD_ReqAddFriend");
    public static final CMD CMD_RespAddFriend = new CMD(63, 63, "CMD_RespAddFriend");
    public static final CMD CMD_ReqGetFriend = new CMD(64, 64, "CMD_ReqGetFriend");
    public static final CMD CMD_RespGetFriend = new CMD(65, 65, "CMD_RespGetFriend");
    public static final CMD CMD_ReqDelFriend = new CMD(66, 66, "CMD_ReqDelFriend");
    public static final CMD CMD_RespDelFriend = new CMD(67, 67, "CMD_RespDelFriend");
    public static final CMD CMD_ReqMIDMatchNew = new CMD(68, 68, "CMD_ReqMIDMatchNew");
    public static final CMD CMD_RespMIDMatchNew = new CMD(69, 69, "CMD_RespMIDMatchNew");
    public static final CMD CMD_ReqMIDMatchResult = new CMD(70, 70, "CMD_ReqMIDMatchResult");
    public static final CMD CMD_RespMIDMatchResult = new CMD(71, 71, "CMD_RespMIDMatchResult");
    public static final CMD CMD_ReqRecommendList = new CMD(72, 72, "CMD_ReqRecommendList");
    public static final CMD CMD_RespRecommendList = new CMD(73, 73, "CMD_RespRecommendList");
    public static final CMD CMD_ReqBumpForOtherMID = new CMD(74, 74, "CMD_ReqBumpForOtherMID");
    public static final CMD CMD_RespBumpForOtherMID = new CMD(75, 75, "CMD_RespBumpForOtherMID");
    public static final CMD CMD_ReqBumpForOtherConfirm = new CMD(76, 76, "CMD_ReqBumpForOtherConfirm");
    public static final CMD CMD_RespBumpForOtherConfirm = new CMD(77, 77, "CMD_RespBumpForOtherConfirm");
    /**
     * Codes 78 and 79 stand alone rather than forming a request and response pair, and 82 is a
     * response code with no request code of its own. From 83 on, the pairs start on an odd number.
     */
    public static final CMD CMD_ReSetFileBP = new CMD(78, 78, "CMD_ReSetFileBP");
    public static final CMD CMD_ReLoginNotify = new CMD(79, 79, "CMD_ReLoginNotify");
    public static final CMD CMD_ReqQueryUserAbi = new CMD(80, 80, "CMD_ReqQueryUserAbi");
    public static final CMD CMD_RespQueryUserAbi = new CMD(81, 81, "CMD_RespQueryUserAbi");
    public static final CMD CMD_RespGetGrpMemberArchRet = new CMD(82, 82, "CMD_RespGetGrpMemberArchRet");
    public static final CMD CMD_ReqBumpForOtherMIDV2 = new CMD(83, 83, "CMD_ReqBumpForOtherMIDV2");
    public static final CMD CMD_RespBumpForOtherMIDV2 = new CMD(84, 84, "CMD_RespBumpForOtherMIDV2");
    public static final CMD CMD_ReqBumpForOtherConfirmV2 = new CMD(85, 85, "CMD_ReqBumpForOtherConfirmV2");
    public static final CMD CMD_RespBumpForOtherConfirmV2 = new CMD(86, 86, "CMD_RespBumpForOtherConfirmV2");
    /**
     * The initial empty string is replaced in the constructor, so every instance ends up with the
     * name it was given.
     */
    private String name = new String();
    /**
     * Wire number reported by value() and matched by convert(int).
     */
    private int value;

    /**
     * Stores the name and code and writes this instance into the shared table. It runs only during
     * class initialization, through the static fields above.
     */
    private CMD(int index, int val, String name) {
        this.name = name;
        this.value = val;
        CMD.values[index] = this;
    }

    /**
     * Maps a raw number to its instance by a linear scan of the table, returning the first slot
     * whose value matches. Because slot and value coincide, convert(14) checks slots 0 through 14
     * and returns CMD_ClientMsg on the fifteenth step. A number with no instance, such as 87 or
     * -1, lets the loop run off the end. With assertions enabled that raises AssertionError;
     * otherwise the method returns null and the caller has to handle it.
     */
    public static CMD convert(int val) {
        int i = 0;
        // The scan calls value() on every slot it passes, so it relies on each slot before the
        // match being filled.
        while (i < CMD.values.length) {
            if (CMD.values[i].value() != val) {
                ++i;
            } else {
                return CMD.values[i];
            }
        }
        assert 0 != 0;
        return null;
    }

    /**
     * Maps a name to its instance by comparing against toString(), which returns the name given at
     * construction. Names carry the CMD_ prefix without the leading underscore of the int
     * constants. So convert("CMD_ReqLogin") returns CMD_ReqLogin, while "_CMD_ReqLogin" or
     * "ReqLogin" matches nothing. Matching is case-sensitive. A miss, including a null argument,
     * since equals(null) is false, ends the same way as in convert(int).
     */
    public static CMD convert(String val) {
        int i = 0;
        while (i < CMD.values.length) {
            if (!CMD.values[i].toString().equals(val)) {
                ++i;
            } else {
                return CMD.values[i];
            }
        }
        assert 0 != 0;
        return null;
    }

    /**
     * Numeric command code; convert(int) maps it back to this instance.
     */
    public int value() {
        return this.value;
    }

    /**
     * Returns the stored name, which is the key that convert(String) looks up.
     */
    public String toString() {
        return this.name;
    }
}
