/*
 * Background task that measures how long tracked activities take to display. It clears the logcat
 * buffer, then streams the ActivityManager log and passes each Displayed line to
 * handleDisplayedLine. That method matches the component against the configured keys, parses the
 * time with parseDisplayTime and records positive results, in nanoseconds, through
 * MessageServiceProvider under the key's mapped name.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class LogcatDisplayReader implements Runnable {
    final ThreadStarter monitor;
    private HashMap componentNames;
    private boolean stopped;

    public LogcatDisplayReader(ThreadStarter monitor) {
        this.monitor = monitor;
        // Map from a text to look for in the component name to the name its time is recorded
        // under; read once here.
        componentNames = MessageServiceProvider.getInstance().getValues();
	}
	
    /**
     * Turns a time field such as +850ms into milliseconds: the text before ms loses its plus
     * signs, so 850 parses directly, while 1s234 splits into 1 and 234, giving 1*1000+234 = 1234.
     * A parse error returns -1; a seconds form that does not split into exactly two parts returns
     * 0.
     */
    private long parseDisplayTime(String text) {
        long l = 0;
        String timeText = text.substring(0, text.indexOf("ms")).replace("+", "");
        if (timeText.indexOf(115) > 0) {
            Log.i("ActivityDisplayMonitor", "more than 1s ");
        	String[] split = timeText.split("s");
            if (split.length == 2) {
                try {
					l = (long) (Integer.parseInt(split[0]) * 1000) 
							+ (long)Integer.parseInt(split[1]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					return -1;
				}
            }
        } else {
            try {
                l = Long.parseLong(timeText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return -1;
            }
        }
        Log.i("ActivityDisplayMonitor", "displayTime = " + l);
        return l;
    }
    private void handleDisplayedLine(String line) {
        long cost;
        // 9 is the length of Displayed, so the remainder starts with a space and splitting gives
        // an empty first element: for Displayed com.a/.Main: +850ms, msg[1] is com.a/.Main: and
        // msg[2] is +850ms.
        String displayed = line.substring(line.indexOf("Displayed") + 9);
        String[] msg = displayed.split(" ");
        if (msg != null && msg.length > 2) {
            Log.i("ActivityDisplayMonitor", "============");
            for (int i = 0; i < msg.length; i++) {
            	Log.i("TAG","i = " +msg[i]);
            }
            Log.i("ActivityDisplayMonitor", "============");
            
            String component = msg[1];
            // Removing the slash joins package and class, e.g. com.a.Main:, and keys are matched
            // against that form.
            String className = component.replace("/", "");
            Log.i("ActivityDisplayMonitor", "classsName = " + className);
            Iterator it = componentNames.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Every key contained in the name is recorded, so one line can produce several
                // entries.
                if (className.contains((CharSequence) entry.getKey())) {
                    cost = parseDisplayTime(msg[2]);
                    Log.i("ActivityDisplayMonitor", ((String) entry.getKey()) + "|cost=" + cost);
                    if (cost > 0) {
                        // Only positive costs are stored, converted from milliseconds to
                        // nanoseconds, e.g. 850 becomes 850000000.
                        MessageServiceProvider.getInstance().putLongRange((String) entry.getValue(), 0, cost * 1000000L);
                    }
                }
            }
        }
    }
    @Override
	public void run() {
		BufferedReader br = null;
		InputStreamReader ir = null;
		Process mLogcatProc = null;
		try {
			String[] clearArgs = { "logcat", "-c" };
			String[] args = { "logcat", "-s", "ActivityManager" };
			// waitFor lets the clear finish before reading starts, so lines logged earlier are not
			// measured.
			Runtime.getRuntime().exec(clearArgs).waitFor();
			mLogcatProc = Runtime.getRuntime().exec(args);
			InputStream inputStream = mLogcatProc.getInputStream();
			ir = new InputStreamReader(inputStream);
			br = new BufferedReader(ir);
			String line;
			// readLine blocks until a line arrives, so a set stopped flag or a null map ends the
			// loop only after the next line or at end of stream.
			while (((line = br.readLine()) != null) && (!stopped) && componentNames != null) {
			
	            if (line.contains("Displayed")) {
	                handleDisplayedLine(line);
	            }
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (ir != null) {
				try {
					ir.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The logcat process streams until killed, so destroy is what stops it.
			if (mLogcatProc != null) {
				mLogcatProc.destroy();
			}
		}
	}
}
