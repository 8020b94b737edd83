/*
 * A sortable search entry holding pinyin text, initials, rank values and display extras. Natural
 * order uses only rankKey, through compareByRank, so rank and priority never affect sorting. Some
 * accessors read fields with other names: getFlags reads shortFlags, while getHitCount reads
 * flags.
 */
package unnamed;

public class PinyinItem implements Comparable<Object> {
	protected int rank;
	protected String pinyin;
	protected String initials;
	protected short bucket;
	protected LazySpannable extraInfo = null;
	protected boolean pinned = false;
	/**
	 * The default of 2 makes a new item neither plain nor group until setType is called.
	 */
	protected char type = 2;
	protected short flags;
	protected short sortOffset;
	protected int priority;
	protected int rankKey;
	private short shortFlags;

	@Override
	public int compareTo(Object item) {
		// The cast is unchecked, so passing anything other than a PinyinItem throws
		// ClassCastException.
		return compareByRank((PinyinItem) item);
	}

	public int getRank() {
		return rank;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public short getFlags() {
		return shortFlags;
	}

	public void setFlags(short shortFlags) {
		this.shortFlags = shortFlags;
	}

	public boolean isPinned() {
		return rank == -1000000000;
	}

	/** Whether the pinyin was matched loosely (the flag field of this item); no exact-match bonus then. */
	public boolean isFuzzy() {
		return pinned;
	}

	public boolean isPlainType() {
		return type == 0;
	}

	public boolean isGroupType() {
		return type == 1;
	}

	public void setType(char type) {
		this.type = type;
	}

	public int getHitCount() {
		return flags;
	}

	public void setHitCount(int flags) {
		// The value is narrowed to short, so 40000 is stored as -25536. setOffset narrows the same
		// way.
		this.flags = (short) flags;
	}

	public int getOffset() {
		return sortOffset;
	}

	public void setOffset(int sortOffset) {
		this.sortOffset = (short) sortOffset;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getPriority() {
		return priority;
	}

	public int getSubRank() {
		return rankKey;
	}

	public void setSubRank(int sub) {
		rankKey = sub;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public void setBucket(short bucket) {
		this.bucket = bucket;
	}

	public void setExtraInfo(LazySpannable extraInfo) {
		this.extraInfo = extraInfo;
	}

	public LazySpannable getExtraInfo() {
		return extraInfo;
	}

	public int compareByRank(PinyinItem anther) {
		// Comparing explicitly instead of subtracting keeps the sign right at the extremes, where
		// Integer.MIN_VALUE minus 1 would wrap to a positive number.
		int ret = rankKey < anther.rankKey ? -1 : (rankKey > anther.rankKey ? 1
				: 0);
		return ret;
	}
}
