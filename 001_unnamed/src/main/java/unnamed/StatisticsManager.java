package unnamed;

/**
 * The statistics reporter (ReportSettings) under another name.
 */
public class StatisticsManager {
	public static Reporter getInstance() {
		return ReportSettings.getInstance();
	}
}
