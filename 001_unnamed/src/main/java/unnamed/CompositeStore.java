package unnamed;

import java.util.List;

public class CompositeStore extends BaseSearchStore {
	private CallsDao extraCache;

	CompositeStore() {}

	public static ContactSearchManager getInstance() {
		return StoreHolder.instance;
	}

	@Override
	protected void init() {
		super.init();
		this.extraCache = new CallsDao();
	}

	@Override
	public void clear() {
		super.clear();
		this.extraCache.clear();
		notifyChanged();
	}

	@Override
	public boolean delete(int id, NumberSource scope) {
		boolean result = true;

		if (scope.includesLocal())
			result = super.delete(id, scope);
		if ((result) && (scope.includesQxin())) {
			result = this.extraCache.delete(id);
			notifyChanged();
		}

		return result;
	}

	@Override
	public void add(String name, int id, NumberSource scope) {
		if (scope.includesLocal()) {
			super.add(name, id, scope);
		}
		if (scope.includesQxin()) {
			this.extraCache.add(name, id);
			notifyChanged();
		}
	}

	@Override
	public FilterQuery getDefaultQuery() {
		return super.getDefaultQuery();
	}

	@Override
	public FilterQuery getQuery(int id) {
		return super.getQuery(id);
	}

	@Override
	public List search(String query,
			boolean reverse) {
		return !reverse ? super.search(query, reverse) : this.extraCache
				.search(query);
	}

	@Override
	public int getCount(NumberSource scope) {
		if (scope == null) {
			return super.getCount(scope);
		}

		int count = 0;
		if (scope.includesLocal()) {
			count += super.getCount(scope);
		}

		if (scope.includesQxin())
			count += this.extraCache.getCount();

		return count;
	}

	@Override
	public int purge() {
		int total = super.purge() + this.extraCache.purge();

		if (total > 0) {
			notifyChanged();
		}
		return total;
	}
}
