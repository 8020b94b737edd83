/*
 * A read-only view of one call-log entry, plus its match count, its selection state and a cached
 * formatted value that can be cleared.
 */
package unnamed;

public abstract interface CallLogItem {
    int getId();

    String getDisplayName();

    String getAddress();

    long getTimestamp();

    String getFormattedNumber();

    void clearFormattedNumber();

    int getDuration();

    int getCount();

    String getLabel();

    int getMatchCount();

    boolean isSelected();
}
