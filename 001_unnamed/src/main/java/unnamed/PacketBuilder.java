package unnamed;

import android.util.Patterns;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Packets of the weibo service: the verify-code request sent before a weibo message, and the
 * picture post (a graffiti or a screenshot with its text), both tag-numbered JCE bodies POSTed over
 * HTTP, and the answer the service gives to a post. Tag 0 of a request is its command, tag 1 its
 * request id.
 */
public class PacketBuilder {

    /** Command of a verify-code request. */
    public static final int CMD_VERIFY_CODE = 1;
    /** Command of a picture post. */
    public static final int CMD_POST_PIC = 2;

    /** Where verify-code requests go. */
    public static String apiUrl = "http://weibo.example/cgi-bin/api";
    /** Where picture posts are uploaded. */
    public static String uploadUrl = "http://weibo.example/cgi-bin/upload";

    private static final AtomicLong requestId = new AtomicLong(System.currentTimeMillis() / 1000L);

    /** A new id for each request, counting up from the time the process started. */
    public static long nextRequestId() {
        return requestId.incrementAndGet();
    }

    /**
     * The verify-code request for sending to number from sender; verifyKey and verifyCode answer a
     * code picture the service showed before, and are left out when null.
     */
    public static byte[] buildVerifyCodePacket(long country, String verifyKey, String verifyCode, String number,
            String sender, byte type, byte platform) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        out.write(CMD_VERIFY_CODE, 0);
        out.write(nextRequestId(), 1);
        out.write(country, 2);
        out.write(verifyKey, 3);
        out.write(verifyCode, 4);
        out.write(number, 5);
        out.write(sender, 6);
        out.write(type, 7);
        out.write(platform, 8);
        return out.toByteArray();
    }

    /**
     * A picture post of the account with the given cookie: its text and JPEG image; verifyCode
     * answers a code picture and is left out when null.
     */
    public static byte[] buildPostPicPacket(long sn, String cookie, String verifyCode, byte syncFlag, String text,
            byte[] image, byte picType) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        out.write(CMD_POST_PIC, 0);
        out.write(sn, 1);
        out.write(cookie, 2);
        out.write(verifyCode, 3);
        out.write(syncFlag, 4);
        out.write(text, 5);
        out.write(image, 6);
        out.write(picType, 7);
        return out.toByteArray();
    }

    /**
     * The answer to a post: result code (Integer), return code (Integer), message id (Long), error
     * text, media url, verify key (Strings), verify picture (byte[]) and verify url (String). A slot
     * the body lacks, or every slot of a body that cannot be read, is null.
     */
    public static Object[] parseSendResponse(byte[] body, AttachmentType type) {
        Object[] results = new Object[8];
        if (body == null || body.length == 0) {
            return results;
        }
        try {
            JceInputStream in = new JceInputStream(body);
            in.setServerEncoding("UTF-8");
            results[0] = Integer.valueOf(in.read(0, 0, true));
            results[1] = Integer.valueOf(in.read(0, 1, true));
            results[2] = Long.valueOf(in.read(-1L, 2, false));
            results[3] = in.readString(3, false);
            // The media url comes back for a picture post.
            results[4] = in.readString(4, false);
            results[5] = in.readString(5, false);
            results[6] = in.read((byte[]) null, 6, false);
            results[7] = in.readString(7, false);
        } catch (RuntimeException e) {
            Logger.e("PacketBuilder", "parseSendResponse type=" + type + " " + e);
            return new Object[8];
        }
        return results;
    }

    /** Whether the text is a web address (the service's link notices carry one as their body). */
    public static boolean isWebUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
