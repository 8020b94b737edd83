package standin.sync;

import BELNONOR.CategoryInfo;
import BELNONOR.CategoryRequest;
import BELNONOR.CategoryResponse;
import BELNONOR.SMSRequest;
import BELNONOR.SMSResponse;
import BELNONOR.SmsInfo;

import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * The "cloudsms" servant of the WUP stand-in (SyncServer): the cloud SMS template categories and
 * their texts. getCategory answers a CategoryRequest with the whole list when a category
 * changed after its vertime (the app replaces its stored list with it), else with none; getSms answers an SMSRequest (cmd 1: the newest neednum texts of the class unless the
 * client's vertime is current, cmd 2: the neednum texts after beginid). Each change bumps the
 * store's version: a new category carries it as its vertime, a new text as its category's text
 * version (the vertime of getSms answers).
 */
class CloudSmsServant {
    private static final int CMD_NEWER = 1;
    private static final int CMD_OLDER = 2;

    private final List<CategoryInfo> categories = new ArrayList<CategoryInfo>();
    private final List<int[]> smsKeys = new ArrayList<int[]>(); // {classid, smsid}
    private final List<String> smsTexts = new ArrayList<String>();
    private final java.util.Map<Integer, Integer> textVersions = new java.util.HashMap<Integer, Integer>();
    private int version;

    synchronized void addCategory(int classId, String name) {
        version++;
        categories.add(new CategoryInfo(classId, name, version, categories.size()));
    }

    synchronized void addSms(int classId, String text) {
        version++;
        smsKeys.add(new int[] {classId, smsKeys.size() + 1});
        smsTexts.add(text);
        textVersions.put(classId, version);
    }

    /** Fills reply with the answer to request; false when the function is not this servant's. */
    synchronized boolean answer(UniPacket request, UniPacket reply) {
        if ("getCategory".equals(request.getFuncName())) {
            CategoryRequest req = (CategoryRequest) request.get("req");
            boolean changed = false;
            for (CategoryInfo c : categories) {
                changed |= c.vertime > req.vertime;
            }
            reply.put("resp", new CategoryResponse(version,
                    changed ? new ArrayList<CategoryInfo>(categories) : new ArrayList<CategoryInfo>()));
            return true;
        }
        if ("getSms".equals(request.getFuncName())) {
            SMSRequest req = (SMSRequest) request.get("req");
            Integer textVersion = textVersions.get(req.classid);
            int classVersion = textVersion == null ? 0 : textVersion;
            ArrayList<SmsInfo> page = new ArrayList<SmsInfo>();
            boolean current = req.cmd == CMD_NEWER && classVersion <= req.vertime;
            for (int i = 0; i < smsKeys.size() && page.size() < req.neednum && !current; i++) {
                int[] key = smsKeys.get(i);
                if (key[0] == req.classid && (req.cmd != CMD_OLDER || key[1] > req.beginid)) {
                    page.add(new SmsInfo(page.size(), key[1], smsTexts.get(i)));
                }
            }
            reply.put("resp", new SMSResponse(req.classid, classVersion, page));
            return true;
        }
        return false;
    }
}
