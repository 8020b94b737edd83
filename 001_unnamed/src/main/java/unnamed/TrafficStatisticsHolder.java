/*
 * Holds the single TrafficStatistics, whose constructor loads the stored totals when this class is
 * first initialized.
 */
package unnamed;

public class TrafficStatisticsHolder
{
	public static final TrafficStatistics instance = new TrafficStatistics();
}
