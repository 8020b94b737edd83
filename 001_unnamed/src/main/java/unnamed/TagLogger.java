/*
 * Logger.Sink that writes to Android's log and, for some calls, to a log file through Logger.error
 * with the current context. A numeric level gates each method: info and print need level 1 or
 * below, error 2, warn 3 and debug 4. Info, error and print reach the file at level 0 or when
 * their tag is in the static enabledTags set. Debug reaches the file whenever its level allows,
 * and warn never does. The level-taking constructor fills the tag set from built-in tags merged
 * with the lines of logtags.txt in the SD card log directory.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.util.EncodingUtils;

class TagLogger implements Logger.Sink {

    /**
     * 可配置的TAG列表，列表中TAG的日志会写入日志文件。
     */
    public static Set enabledTags = new HashSet();
    private static String[] defaultTags = new String[] { "processSmsReceived", "sendMsg", "Protocol_All", "QxinNetwork", "QxinTcpNetwork", "TcpNetwork", "DormancyPlot", "RetryPlot", "RevivalPlot", "OldIpPlot", "DataWindowPlot_All", "mms_tag", "gjj", "SendMsgTracer" };

    /**
     * Stays an empty array until loadTags produces at least one tag.
     */
    private static String[] loadedTags = new String[0];

    /** 日志开关，0－全部输出，1－自定义输出 **/
    private int level = 0;

    public TagLogger() {

    }

    /**
     * 
     * 构造方法
     * 
     * @param defaultLevel
     *            日志级别：0-全部输出；1-选择输出
     */
    public TagLogger(int defaultLevel) {
        // Tags must be loaded before printAll copies them into the freshly created set; the
        // no-argument constructor skips both steps and keeps level 0.
        this.level = defaultLevel;
        loadTags();
        enabledTags = new HashSet();
        printAll(loadedTags);
    }

    @Override
    public boolean isLoggable(String tag) {
        StringBuffer content = new StringBuffer(tag);
        try {
            String dir = FileUtil.getSdCardPath() + "/log/logtags.txt";
            return FileUtil.writeDataToFile(new File(dir), content.toString().getBytes("UTF-8"), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts from the built-in tags and, when the file exists, appends its lines. If reading
     * yields null, it returns before loadedTags is set at all, built-in tags included.
     */
    public void loadTags() {
        // 默认配置
        List tagsList = Arrays.asList(defaultTags);
        List mergeItems = new ArrayList();
        mergeItems.addAll(tagsList);
        // 配置文件
        String dir = FileUtil.getSdCardPath() + "/log/logtags.txt";
        if (FileUtil.fileExists(dir)) {
            byte[] bytes = FileUtil.readFile(dir);
            if (bytes == null) {
                return;
            }
            String content = EncodingUtils.getString(bytes, "UTF-8");
            String[] lines = content.split("\n");

            if (defaultTags.length + lines.length <= 0 || lines.length <= 0)
                return;

            List lineList = Arrays.asList(lines);
            mergeItems.addAll(lineList);
            // 去掉空字符串
            for (int i = mergeItems.size() - 1; i >= 0; i--) {
                if ("".equals(mergeItems.get(i))) {
                    mergeItems.remove(i);
                }
            }
        }

        if (mergeItems.size() > 0) {
            loadedTags = new String[mergeItems.size()];
            for (int i = 0; i < mergeItems.size(); i++) {
                loadedTags[i] = (String) mergeItems.get(i);
            }
        }
    }

    @Override
    public void printAll(String[] tages){
        // Tags go into a set, so repeated tags collapse to one entry.
        if (enabledTags != null ) {
            for (String key : tages) {
                enabledTags.add(key);
            }
        }
    }

    @Override
    public void info(String tag, Object... message) {
        if (level <= 1 && message != null) {
            if (level == 0 || enabledTags.contains(tag)) {
                // 写log文件
                logToFile(tag, message);
            }
            Log.d(tag, Logger.format(message));
        }
    }

    @Override
    public void debug(String tag, Object... message) {
        if (level <= 4 && message != null) {
            logToFile(tag, message);
            Log.e(tag, Logger.format(message));
        }
    }

    @Override
    public void error(String tag, Object... message) {
        if (level <= 2 && message != null) {
            if (level == 0 || enabledTags.contains(tag)) {
                // 写log文件
                logToFile(tag, message);
            }
            Log.i(tag, Logger.format(message));
        }
    }

    @Override
    public void warn(String tag, Object... message) {
        if (level <= 3 && message != null) {
            Log.w(tag, Logger.format(message));
        }
    }

    private void logToFile(String tag, Object[] message) {
        if (message != null && message.length != 0) {
            // A Throwable in first position is passed on as such and any further arguments are
            // dropped; otherwise the whole array is formatted into one message.
            if (message[0] instanceof Throwable) {
                Logger.error(TpfManager.currentContext(), tag, ((Throwable) message[0]));
            } else {
                Logger.error(TpfManager.currentContext(), tag, Logger.format(message));
            }
        } else {
            Log.e(tag, "log message is null");
        }
    }

    @Override
    public void print(String tag) {
        // A new Throwable captures the current call stack, which is written to the info log and,
        // when level and tag allow, to the file.
        Throwable t = new Throwable();
        Writer wr = new StringWriter();
        PrintWriter pw = new PrintWriter(wr);
        t.printStackTrace(pw);
        Log.i(tag, wr.toString());
        pw.close();
        try {
            wr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (level <= 1 && wr.toString() != null) {
            if (level == 0 || enabledTags.contains(tag)) {
                logToFile(tag, new String[] { wr.toString() });
            }
        }
    }
}
