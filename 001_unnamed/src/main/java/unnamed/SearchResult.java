/*
 * Score and match details for one record under the current query. Scorers fill in the match span,
 * mark type, tag index and lazy highlight, and the natural order compares score only, so sorting
 * ranks records by score.
 */
package unnamed;

public class SearchResult implements Comparable {

    protected RecordEntry item;
    private short matchStart;
    private short matchLength;
    private int score;
    /**
     * ContactSearchList.partition also uses this as a keep-or-drop flag when filtering, not only
     * for display.
     */
    private boolean highlighted;

    private byte markType = 0; //0:无 1:拼音 2:t9
    /**
     * Stored as a byte, so scorers set -1 for tag indexes above 127.
     */
    private byte highlightType = -1; //匹配到的tag下标，-1为无

    protected LazySpannable highlight = null;

    public SearchResult() {
    }

    @Override
    public int compareTo(Object other) {
        // Casts its argument, so comparing with anything other than a SearchResult throws
        // ClassCastException.
        return compareScore((SearchResult) other);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean selected) {
        this.highlighted = selected;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RecordEntry getItem() {
        return item;
    }

    public void setItem(RecordEntry entry) {
        item = entry;
    }

    public short getMatchStart() {
        return matchStart;
    }

    public void setMatchStart(short matchStart) {
        this.matchStart = matchStart;
    }

    public short getMatchLength() {
        return matchLength;
    }

    public void setMatchLength(short matchLength) {
        this.matchLength = matchLength;
    }

    //标记此项的搜索结果为拼音
    public void markPinyin() {
        markType = 1;
    }

    //标记此项的搜索结果为t9
    public void markT9() {
        markType = 2;
    }

    //清除标记
    public void clearMark() {
        markType = 0;
    }

    //判断此项的搜索结果是否为拼音
    public boolean isPinyin() {
        return 1 == markType;
    }

    //判断此项的搜索结果是否为t9
    public boolean isT9() {
        return 2 == markType;
    }

    //返回搜索高亮的类型
    public int getHighlightType() {
        return highlightType;
    }

    //设置搜索高亮的类型
    public void setHighlightType(byte type) {
        highlightType = type;
    }

    public void setHighlight(LazySpannable lazySpannable) {
        this.highlight = lazySpannable;
    }

    public LazySpannable getHighlight() {
        return highlight;
    }

    public int compareScore(SearchResult another) {
        // Compares rather than subtracts, so scores near the int limits cannot overflow into the
        // wrong sign.
        return score < another.score ? -1 : score == another.score ? 0 : 1;
    }
}
