package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * The update server's answer to Cmd_CSGetUpdateInfoReq (protobuf), kept in the phone file
 * FILE_UPDATE_SK: the offered package and how to get it.
 * Fields: 1 code (update type), 2 count (version code), 3 rank (PopState), 4 version (market or
 * page URL), 5 tag (package that opens that URL), 6 locale (full package URL), 7 region (patch
 * URL), 8 title (MD5 of the APK the patch applies to), 9 subtitle (MD5 of the full package),
 * 10 channel (full package size), 11 url (size text shown), 12 message (update notes).
 */
public class AppInfo {
    private int code;
    private int count;
    private int rank;
    private String version = "";
    private String tag = "";
    private String locale = "";
    private String region = "";
    private String title = "";
    private String subtitle = "";
    private String channel = "";
    private String url = "";
    private String message = "";

    public static AppInfo parseFrom(byte[] data) throws IOException {
        AppInfo info = new AppInfo();
        CodedInputStream in = CodedInputStream.newInstance(data);
        while (true) {
            int tag = in.readTag();
            switch (tag >>> 3) {
            case 0:
                return info;
            case 1: info.code = in.readInt32(); break;
            case 2: info.count = in.readInt32(); break;
            case 3: info.rank = in.readInt32(); break;
            case 4: info.version = in.readString(); break;
            case 5: info.tag = in.readString(); break;
            case 6: info.locale = in.readString(); break;
            case 7: info.region = in.readString(); break;
            case 8: info.title = in.readString(); break;
            case 9: info.subtitle = in.readString(); break;
            case 10: info.channel = in.readString(); break;
            case 11: info.url = in.readString(); break;
            case 12: info.message = in.readString(); break;
            default:
                if (!in.skipField(tag)) {
                    return info;
                }
            }
        }
    }

    public int getCode() { return code; }
    public int getCount() { return count; }
    public int getRank() { return rank; }
    public String getVersion() { return version; }
    public String getTag() { return tag; }
    public String getLocale() { return locale; }
    public String getRegion() { return region; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getChannel() { return channel; }
    public String getUrl() { return url; }
    public String getMessage() { return message; }
}
