package unnamed;

/**
 * The statistics reporter (ReportSettings) under another name.
 */
public class StatisticsReporter {
	public static Reporter getInstance() {
		return ReportSettings.getInstance();
	}
}
