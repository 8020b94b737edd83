/*
 * Exposes the numeric wire values of the CmdType request commands as int fields, each read through
 * getNumber() on the matching enum constant when the class is initialized.
 */
package unnamed;

/**
 * These fields are static final but not compile-time constants, because their values come from
 * method calls, so they can't serve as case labels in a switch statement; callers have to compare
 * them with if and else chains or look them up another way instead.
 */
public class CmdIds
{
    public final static int downActCodeReqId = CmdType.Cmd_CSDownActCodeReq.getNumber();

    public static final int checkDownActReqId = CmdType.Cmd_CSCheckDownActReq.getNumber();

    public static final int authReqId = CmdType.Cmd_CSAuthReq.getNumber();

    public static final int spamMsgReqId = CmdType.Cmd_CSSpamMsgReq.getNumber();

    public static final int syncReqId = CmdType.Cmd_CSSyncReq.getNumber();

    public static final int getIdListReqId = CmdType.Cmd_CSGetIdListReq.getNumber();

    public static final int bindEmailReqId = CmdType.Cmd_CSBindEmailReq.getNumber();

    public static final int unBindReqId = CmdType.Cmd_CSUnBindReq.getNumber();

    public static final int emailRetrievePbReqId = CmdType.Cmd_CSEmailRetrievePbReq.getNumber();

    public static final int getUpdateInfoReqId = CmdType.Cmd_CSGetUpdateInfoReq.getNumber();

    public static final int upActCodeReqId = CmdType.Cmd_CSUpActCodeReq.getNumber();

    public static final int upActResultReqId = CmdType.Cmd_CSUpActResultReq.getNumber();

    public static final int adaptConfigReqId = CmdType.Cmd_CSAdaptConfigReq.getNumber();

    public static final int reportLBSReqId = CmdType.Cmd_CSReportLBSReq.getNumber();

    public static final int getLBSAppResultReqId = CmdType.Cmd_CSGetLBSAppResultReq.getNumber();

    public static final int getStaticFileReqId = CmdType.Cmd_CSGetStaticFileReq.getNumber();

    public static final int upEvilPhoneReqId = CmdType.Cmd_CSUpEvilPhoneReq.getNumber();

    public static final int getPublicPhoneReqId = CmdType.Cmd_CSGetPublicPhoneReq.getNumber();

    public static final int userFeedBackReqId = CmdType.Cmd_CSUserFeedBackReq.getNumber();

    public static final int voiceDialReqId = CmdType.Cmd_CSVoiceDialReq.getNumber();

    public static final int clientReportReqId = CmdType.Cmd_CSClientReportReq.getNumber();

    public static final int uploadPicReqId = CmdType.Cmd_CSUploadPicReq.getNumber();

    public static final int getWeatherReqId = CmdType.Cmd_H_CSGetWeatherReq.getNumber();

}
