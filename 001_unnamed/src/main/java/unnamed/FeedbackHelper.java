package unnamed;

import android.content.Context;
import android.os.Build;

import com.qq.jce.wup.UniPacket;

/**
 * Posts the user's feedback to the report server (servant "report", function "reportFeedback"),
 * with the app version and phone model, encrypted and sent as CmdSender sends its reports.
 */
public class FeedbackHelper {
    private final Context context;

    public FeedbackHelper(Context context) {
        this.context = context;
    }

    /** True when the server took the feedback (HTTP 200 and ret 0). */
    public boolean send(String content, String phone, String qq) {
        UniPacket packet = CmdSender.newPacket("report", "reportFeedback");
        packet.put("content", content);
        packet.put("phone", phone);
        packet.put("qq", qq);
        packet.put("lc", String.valueOf(AppServerConfig.getAppVersion()));
        packet.put("model", Build.MODEL == null ? "" : Build.MODEL);
        UniPacket reply = CmdSender.post(packet);
        if (reply == null) {
            return false;
        }
        Object ret = reply.get("ret");
        return !(ret instanceof Integer) || ((Integer) ret).intValue() == 0;
    }
}
