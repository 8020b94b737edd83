/*
 * Declares reporting operations keyed by ReportKey constants or plain strings, with counts, values
 * and enable flags. report is a default method that forwards to recordEvent, so an implementation
 * only has to supply recordEvent for both names to behave the same.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public interface Reporter
{
	long accumulate(ReportKey key, long value);

	void flush();

	void setLimits(int first, int second);

	void recordEvent(int type, ReportKey key, int count, long value, boolean enabled);

	void recordTextEvent(int type, String text, int count, long value, boolean enabled);

	void recordFlag(int type, boolean enabled, String text);

	void setFlags(int type, boolean firstFlag, boolean secondFlag);

	void recordBatch(ReportKey key, int count, ArrayList items);

	void fetchPair(ReportKey key, int count, AtomicReference firstResult, AtomicReference secondResult);

	void recordNamedBatch(String name, int count, ArrayList items);

	void submitAll(ArrayList items);

	boolean isEnabled(int type);

	boolean isReported(ReportKey key);

	void recordTime(ReportKey key, long time);

	void saveAll(ArrayList items);

	/**
	 * recordEvent under the name most callers use.
	 */
	default void report(int type, ReportKey key, int count, long value, boolean enabled) {
		// The arguments pass through in the same order, so overriding recordEvent changes report
		// as well, unless report is overridden too.
		recordEvent(type, key, count, value, enabled);
	}
}
