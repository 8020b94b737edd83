/*
 * Appends timestamped log lines to files from its own looper thread. Each writeLogToFile call
 * packs its arguments into a message that handleMessage unpacks on the worker thread. The thread
 * must already be started before the first write, since the handler is built lazily on
 * getLooper(). Files are named by prefix and day, so each prefix gets one file per day.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * A handler thread which can write the message into one local file.
 */
class LogWriterThread extends HandlerThread implements Handler.Callback {
    private final int mMessageWhat;
    private Handler mHandler;
    final PerformanceTracer mLogWriter;

    public LogWriterThread(PerformanceTracer logWriter, String name) {
        super(name);
        mLogWriter = logWriter;
        mMessageWhat = 1;
    }

    public void writeLog(String key, String message) {
        writeLogToFile(key, message, null);
    }

    public void writeLogToFile(String key, String message, String fileName) {
        // HandlerThread.getLooper returns null until start() has been called, so a write made
        // before start gives a handler with no looper.
        if (mHandler == null) {
            mHandler = new Handler(getLooper(), this);
        }

        Message msg = mHandler.obtainMessage(mMessageWhat);
        // The triple's fields are read back in handleMessage as key, message and file prefix.
        msg.obj = new StringTriple(mLogWriter, key, message, fileName);
        msg.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        StringTriple message = (StringTriple) msg.obj;
        // A message with no payload is reported as not handled.
        if (message == null) {
            return false;
        }

        switch (msg.what) {
            case 1:
                writeEntry(message.firstValue, message.secondValue, message.thirdValue);
                break;
        }

        return true;
    }

    private void writeEntry(String key, String message, String filePrefix) {
        // A null message is dropped silently, but a null key is written as the text "null".
        if (message == null) {
            return;
        }

        Date now = new Date();
        CharSequence time = DateFormat.format("MM-dd kk:mm:ss", now);
        File outputFile = buildLogFile(now, filePrefix);
        try {
            StringBuffer buffer = new StringBuffer();
            // One line per entry: time, tab, key, tab, message, newline. The same line also goes
            // to Logger.
            buffer.append(time).append("\t").append(key).append("\t").append(message).append("\n");
            Logger.d("bvt_info", buffer);
            // The true flag makes the write append to the day's file rather than replace it.
            FileUtil.writeDataToFile(outputFile, buffer.toString().getBytes(), true);

        } catch (IOException e) {
            // Something wrong happen, but we can do nothing. 
        }
    }

    /**
     * @return log file for the given date
     */
    private File buildLogFile(Date now, String fileName) {
        StringBuilder builder = new StringBuilder();
        // A null name uses the default prefix, so the file name becomes that prefix, then the
        // yyyy_MM_dd date, then ".log".
        if (fileName == null) {
            fileName = "bvt_performance_";
        }
        builder.append(fileName).append(DateFormat.format("yyyy_MM_dd", now)).append(".log");
        String rootPath = FileUtil.getSdCardPath();
        // The path sits in a fixed folder under the SD card root returned by FileUtil.
        return new File(rootPath + "/QQPhonebookLog/" + builder.toString());
    }
}
