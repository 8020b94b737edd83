/*
 * Keeps two sets of call records, the inherited CallLogEngine store and an extra CallsDao cache,
 * and sends each delete or unread count to one or both of them based on the NumberSource scope.
 * Changes to the cache are followed by notifyDataChange. The single instance comes from
 * StoreHolder, and initDao must run before any method that touches extraCache.
 */
package unnamed;

import java.util.List;

public class CompositeStore extends CallLogEngine {
	private CallsDao extraCache;

	CompositeStore() {}

	public static ContactSearchManager getInstance() {
		return StoreHolder.instance;
	}

	@Override
	protected void initDao() {
		super.initDao();
		// extraCache is only assigned here, so it stays null until initDao has run.
		this.extraCache = new CallsDao();
	}

	@Override
	public void deleteAll() {
		super.deleteAll();
		this.extraCache.deleteAll();
		notifyDataChange();
	}

	@Override
	public boolean deleteCallLog(int id, NumberSource scope) {
		boolean result = true;

		if (scope.includesLocal())
			result = super.deleteCallLog(id, scope);
		// The cache delete is skipped when the local delete failed, so the result reports the
		// first failure.
		if ((result) && (scope.includesQxin())) {
			result = this.extraCache.deleteById(id);
			notifyDataChange();
		}

		return result;
	}

	@Override
	public void deleteByNumber(String name, int id, NumberSource scope) {
		if (scope.includesLocal()) {
			super.deleteByNumber(name, id, scope);
		}
		if (scope.includesQxin()) {
			this.extraCache.deleteByNumber(name, id);
			notifyDataChange();
		}
	}

	@Override
	public FilterQuery getAllCallLogs() {
		return super.getAllCallLogs();
	}

	@Override
	public FilterQuery getCallLogsByType(int id) {
		return super.getCallLogsByType(id);
	}

	@Override
	public List getCallLogsByNumber(String query,
			boolean reverse) {
		// reverse chooses the source, not an ordering: false queries the parent store and true
		// queries only extraCache.
		return !reverse ? super.getCallLogsByNumber(query, reverse) : this.extraCache
				.getCallLogsByNumber(query);
	}

	@Override
	public int getUnreadCount(NumberSource scope) {
		// A null scope is never asked about includesLocal or includesQxin, and only the parent
		// store answers.
		if (scope == null) {
			return super.getUnreadCount(scope);
		}

		int count = 0;
		if (scope.includesLocal()) {
			count += super.getUnreadCount(scope);
		}

		if (scope.includesQxin())
			count += this.extraCache.countUnread();

		return count;
	}

	@Override
	public int markCallLogsRead() {
		// Both stores are always marked. For example, 3 local plus 2 cached gives 5, which fires
		// one notification.
		int total = super.markCallLogsRead() + this.extraCache.markCallLogsRead();

		if (total > 0) {
			notifyDataChange();
		}
		return total;
	}
}
