package unnamed;

import QXIN.ID_TYPE;
import QXIN.IdInfo;

import WelvaLia.GrpInfo;
import WelvaLia.GrpMember;
import WelvaLia.SCAddMembersRet;
import WelvaLia.SCCreateRet;
import WelvaLia.SCSetMyAttrRet;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Group chat requests, sent as GrpPackets in command 33 (CSTransGroup): create a group, add
 * members, set the own shield attribute, fetch one group. The answers come back in command 1036;
 * each is handed to the request waiting on its sequence number and posted on "qxinevent_qxin"
 * as event 2100 + its group command (2102 created, 2104 members added, 2108 attribute set,
 * 2112 one group), with the sequence number and the server's result.
 */
public class GroupHandler extends BaseHandler {
    private static final int CMD_TRANS_GROUP = 33;

    public GroupHandler(Context context) {
        super(context);
    }

    @Override
    protected int[] isEnabled() {
        return new int[]{4, 1036};
    }

    /** Members given as addresses become mobile-number members; GrpMembers are kept as given. */
    private static ArrayList toMembers(ArrayList list) {
        ArrayList members = new ArrayList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o instanceof GrpMember) {
                    members.add(o);
                } else if (o != null) {
                    IdInfo id = QxinId.create(ID_TYPE.ID_MB, 0L, String.valueOf(o)).toIdInfo();
                    members.add(GroupInfoFactory.createGrpMember(id, 0L, null));
                }
            }
        }
        return members;
    }

    private int sendGroupCmd(int seq, int grpCmd, byte[] body) {
        return this.sendPacket(seq, true, 0xEA60, false, CMD_TRANS_GROUP, this.cacheStore.buildGrpPacket(grpCmd, body), (byte) 2);
    }

    public int createGroup(int seq, ArrayList members, String name, long flags) {
        GrpInfo info = GroupInfoFactory.createGrpInfo(0L, name, flags, 0, toMembers(members));
        return sendGroupCmd(seq, 1, this.cacheStore.buildCreateGrp(info));
    }

    public int sendAddMembers(int seq, long grpId, ArrayList members) {
        return sendGroupCmd(seq, 3, this.cacheStore.buildAddMembers(grpId, toMembers(members)));
    }

    public int setMyAttr(int seq, long grpId, ShieldMode mode) {
        return sendGroupCmd(seq, 7, this.cacheStore.buildSetMyAttr(grpId, mode == ShieldMode.SHIELD));
    }

    public int getOneGroup(int seq, long grpId) {
        return sendGroupCmd(seq, 11, this.cacheStore.buildGetOneGrp(grpId));
    }

    @Override
    protected void onPacketReceived(int cmd, IdInfo idInfo, int status, int seq, byte[] body) {
        AtomicReference grpCmd = new AtomicReference();
        AtomicReference grpBody = new AtomicReference();
        this.cacheStore.parseGrpPacket(body, grpCmd, grpBody);
        byte[] data = (byte[]) grpBody.get();
        if (grpCmd.get() == null || data == null) {
            Logger.d("QXinProtocol", "[handleGrpPacket] null == cmd || null == body");
            return;
        }
        int code = ((Integer) grpCmd.get()).intValue();
        Object answer;
        int result;
        switch (code) {
            case 2: {
                SCCreateRet ret = new SCCreateRet();
                ret.readFrom(PacketCodec.createInputStream(data));
                answer = ret;
                result = ret.result;
                break;
            }
            case 4: {
                SCAddMembersRet ret = new SCAddMembersRet();
                ret.readFrom(PacketCodec.createInputStream(data));
                answer = ret;
                result = ret.result;
                break;
            }
            case 8: {
                SCSetMyAttrRet ret = new SCSetMyAttrRet();
                ret.readFrom(PacketCodec.createInputStream(data));
                answer = ret;
                result = ret.result;
                break;
            }
            case 12: {
                AtomicReference ret = new AtomicReference();
                AtomicReference info = new AtomicReference();
                this.cacheStore.parseOneGrpRet(data, ret, info);
                answer = info.get();
                result = ret.get() == null ? -1 : ((Integer) ret.get()).intValue();
                break;
            }
            default:
                Logger.d("QXinProtocol", "[handleGrpPacket] RCV but no handle", code);
                return;
        }
        this.pendingRequests.setResult(seq, answer);
        this.pendingRequests.complete(seq, result == 0);
        this.statsHolder.post("qxinevent_qxin", 2100 + code, seq, result, answer);
    }
}
