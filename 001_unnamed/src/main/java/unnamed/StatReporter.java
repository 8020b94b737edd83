package unnamed;

import java.util.List;

/**
 * Sends statistics points; sessionId ties a report to a session.
 */
public interface StatReporter {
	   void report(int point, int sessionId, int reason, int type, int count, int channel);
	   void reportData(List pointList, List dataList);
       int getSessionId();

       /**
        * The app's statistics reporter (ReportSettings), as the screens reach it by this name.
        */
       static Reporter getInstance() {
           return ReportSettings.getInstance();
       }
}
