/*
 * Keeps persistent daily and monthly totals of upload and download bytes in ConfigStore, and skips
 * traffic flagged as wifi. markReachable adds to upload and markUnreachable adds to download. Both
 * first check for a new month, which resets all four totals to the incoming bytes, and then for a
 * new day, which resets the other direction's daily total. The constructor's loadTraffic restores
 * the totals and the stored day and month, then applies any rollover.
 */
package unnamed;

import java.util.Calendar;

public class TrafficStatistics
	implements ReachabilityListener
{
	
	private ConfigStore prefs;
	private long dayUp;
	private long dayDown;
	private long monthUp;
	private long monthDown;
	private final String upUnit;
	private final String downUnit;
	/**
	 * Day of month (1 to 31) and month (1 to 12) last seen. They start at 0 and loadTraffic
	 * replaces them with stored values.
	 */
	private int currentDay;
	private int currentMonth;

	TrafficStatistics()
	{
		prefs = null;
		dayUp = 0L;
		dayDown = 0L;
		monthUp = 0L;
		monthDown = 0L;
		upUnit = "KB";
		downUnit = "M";
		currentDay = 0;
		currentMonth = 0;
		loadTraffic();
	}

	public static TrafficStatistics getInstance()
	{
		return TrafficStatisticsHolder.instance;
	}

	@Override
	public int getType()
	{
		return 1;
	}

	@Override
	public void markReachable(long bytes, boolean wifi)
	{
		Logger.d("data_source", (new StringBuilder()).append("updata:").append(bytes).append(",wifi:").append(wifi).toString());
		// The wifi flag makes the record skip counting. On a month change the rollover already
		// stores bytes as the new total, so returning avoids adding it twice.
		if(wifi || rollOverIfNewMonth(bytes, 0L))
			return;
		
		// Example: 500 bytes on the first call of a new day give dayUp 500 and dayDown 0, while
		// monthUp still grows by 500.
		if(rollOverIfNewDay())
		{
			dayUp = bytes;
			dayDown = 0L;
			saveDownload();
		}
		else
			dayUp += bytes;
		
		// The month total is added in both branches, while the day total is either reset or added
		// to.
		monthUp += bytes;
		saveUpload();
	}

	@Override
	public void markUnreachable(long bytes, boolean wifi)
	{
		Logger.d("data_source", (new StringBuilder()).append("downdata:").append(bytes).append(",wifi:").append(wifi).toString());
		if(wifi || rollOverIfNewMonth(0L, bytes))
			return;
		
		if(rollOverIfNewDay())
		{
			dayDown = bytes;
			dayUp = 0L;
			saveUpload();
		}
		else
			dayDown += bytes;

		monthDown += bytes;
		saveDownload();
	}

	public synchronized void loadTraffic()
	{
		prefs = ConfigManager.getInstance().getStore();
		dayUp = prefs.getLong("TRAFFIC_STATISTICS_DAY_UP");
		dayDown = prefs.getLong("TRAFFIC_STATISTICS_DAY_DOWN");
		monthUp = prefs.getLong("TRAFFIC_STATISTICS_MONTH_UP");
		monthDown = prefs.getLong("TRAFFIC_STATISTICS_MONTH_DOWN");
		currentDay = prefs.getInt("TRAFFIC_STATISTICS_CUR_DAY");
		currentMonth = prefs.getInt("TRAFFIC_STATISTICS_CUR_MONTH");
		// A month rollover already sets the day totals to 0 through the two set methods, so the
		// separate day reset runs only when the month is unchanged.
		if(!rollOverIfNewMonth(0L, 0L) && rollOverIfNewDay())
		{
			dayUp = 0L;
			dayDown = 0L;
			prefs.putLong("TRAFFIC_STATISTICS_DAY_UP", dayUp);
			prefs.putLong("TRAFFIC_STATISTICS_DAY_DOWN", dayDown);
		}
	}

	private void setUploadTotals(long bytes)
	{
		dayUp = bytes;
		monthUp = bytes;
		saveUpload();
	}

	private void setDownloadTotals(long bytes)
	{
		dayDown = bytes;
		monthDown = bytes;
		saveDownload();
	}

	private void saveUpload()
	{
		prefs.putLong("TRAFFIC_STATISTICS_DAY_UP", dayUp);
		prefs.putLong("TRAFFIC_STATISTICS_MONTH_UP", monthUp);
	}

	private void saveDownload()
	{
		prefs.putLong("TRAFFIC_STATISTICS_DAY_DOWN", dayDown);
		prefs.putLong("TRAFFIC_STATISTICS_MONTH_DOWN", monthDown);
	}

	private void saveCurrentDate()
	{
		prefs.putInt("TRAFFIC_STATISTICS_CUR_DAY", currentDay);
		prefs.putInt("TRAFFIC_STATISTICS_CUR_MONTH", currentMonth);
	}

	private boolean rollOverIfNewMonth(long upBytes, long downBytes)
	{
		boolean rolledOver = false;
		// Calendar.MONTH is 0-based, so January is stored as 1.
		int month = 1 + Calendar.getInstance().get(Calendar.MONTH);
		if(currentMonth != month)
		{
			currentMonth = month;
			setUploadTotals(upBytes);
			setDownloadTotals(downBytes);
			// Updates the stored day together with the month. Its result is ignored because the
			// day totals were just set.
			rollOverIfNewDay();
			saveCurrentDate();
			rolledOver = true;
		}
		return rolledOver;
	}

	/**
	 * Stores the new day at once but leaves the totals alone; callers reset them.
	 */
	private boolean rollOverIfNewDay()
	{
		boolean rolledOver = false;
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		if(currentDay != day)
		{
			currentDay = day;
			prefs.putInt("TRAFFIC_STATISTICS_CUR_DAY", currentDay);
			rolledOver = true;
		}
		return rolledOver;
	}
}
