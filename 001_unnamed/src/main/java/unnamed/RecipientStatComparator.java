package unnamed;

import java.util.Comparator;

/**
 * Most messaged addresses first; on equal counts the most recent one first.
 */
public class RecipientStatComparator implements Comparator<RecipientStat> {
	@Override
	public int compare(RecipientStat a, RecipientStat b) {
		if (a.count != b.count) {
			return a.count > b.count ? -1 : 1;
		}
		return Long.compare(b.getLastTime(), a.getLastTime());
	}
}
