package unnamed;

/**
 * The statistics reporter (ReportSettings) under another name.
 */
public class StatsReporter {
	public static Reporter getInstance() {
		return ReportSettings.getInstance();
	}
}
