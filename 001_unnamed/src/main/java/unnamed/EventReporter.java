package unnamed;

/**
 * The statistics reporter (ReportSettings) under another name.
 */
public class EventReporter {
	public static Reporter getInstance() {
		return ReportSettings.getInstance();
	}
}
