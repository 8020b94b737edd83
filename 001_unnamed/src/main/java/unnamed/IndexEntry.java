/*
 * Describes one run of consecutive list positions that share an initial: the letter, how many
 * records the run spans, and its start and end positions. The count is capped at 127 so the byte
 * cannot overflow. Entries compare by count, which AlphabetIndex uses to put the largest runs
 * first in each bucket.
 */
package unnamed;

public class IndexEntry
    implements Comparable
{
    char letter;
    byte count;
    private int start;
    private int end;

    @Override
    public int compareTo(Object other)
    {
        return compareCount((IndexEntry)other);
    }

    public IndexEntry(char initial, byte entryCount, int startPos)
    {
        count = 0;
        start = 0;
        end = 0;
        letter = initial;
        count = entryCount;
        start = startPos;
    }

    public char getLetter()
    {
        return letter;
    }

    public void incrementCount()
    {
        if(count < 127)
            count++;
    }

    public int getStart()
    {
        return start;
    }

    public int getEnd()
    {
        return end;
    }

    public void setEnd(int end)
    {
        this.end = end;
    }

    @Override
    public String toString()
    {
        return new StringBuilder()
                                              .append(letter).append("|").append(count)
                                              .append("|").append(start).toString();
    }

    public int compareCount(IndexEntry other)
    {
        // A null argument compares as equal.
        if(other == null || count == other.count)
            return 0;
        return count >= other.count ? 1 : -1;
    }

}
