/*
 * Groups a list of records into 28 buckets of letter runs. indexItems or indexArrayItems walks the
 * records in order and collects each stretch of consecutive records sharing one display-name
 * initial into an IndexEntry with its start and end positions. Each run is filed under a bucket
 * chosen from the first byte of the record's data. After a pass every bucket is sorted so the runs
 * with the most records come first, and getBucket returns the bucket for '#', 'A' to 'Z' or '?'.
 * Buckets are created only when a run is added, and nothing clears them, so repeated passes add to
 * the same buckets.
 */
package unnamed;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;

public class AlphabetIndex
{
    /**
     * Slot 0 is for '#', 1 to 26 for 'A' to 'Z' and 27 for '?', matching getBucket; each slot
     * stays null until a run is added, so getBucket can return null.
     */
    private ArrayList buckets[];

    public AlphabetIndex()
    {
        initBuckets();
    }

    private void initBuckets()
    {
        // one bucket each for '#', A-Z and '?'
        int groupCount = 28;
        buckets = new ArrayList[groupCount];
    }

    private void addToBucket(byte index, IndexEntry entry)
    {
        // Null entries and indices outside 0 to 27 are dropped without error.
        if (entry == null || index < 0 || index >= 28)
            return;
            
        ArrayList bucket = buckets[index];
        if (bucket == null)
        {
            bucket = new ArrayList();
            buckets[index] = bucket;
        }
        if (StringUtils.isAsciiLetter(entry.letter))
        {
            entry.count = 0;
        }
        bucket.add(entry);

        return;
    }

    /**
     * Returns the upper-cased first character, or '\0' for an empty text or a leading space; '\0'
     * makes the indexers end the current run and skip the record. For example 'b' (98) becomes 98
     * + 65 - 97 = 66, which is 'B'.
     */
    private char initialOf(String text)
    {
        if (StringUtils.isEmpty(text))
        {
            return '\0';
        }
        char c = text.charAt(0);
        if (c == ' ')
        {
            c = '\0';
        }
        else if (StringUtils.isLowerAsciiLetter(c))
        {
            c = (char)(c + 'A' - 'a');
        }
        return c;
    }

    private void sortBuckets()
    {
        for (int i = 0; i < 28; ++i)
        {
            ArrayList bucket = buckets[i];
            if (bucket != null)
            {
                // IndexEntry compares by count, so the reversed order puts the runs with the most
                // records first in each bucket.
                Collections.sort(bucket, Collections.reverseOrder());
            }
        }
    }

    /**
     * Visits positions from offset up to count. A run is closed when a record with a different
     * initial arrives, and its end is then the previous position. A run is also closed at position
     * count - 1, where the end is that position. Null records are skipped without closing the run.
     */
    public void indexItems(RecordEntry itemList[], int offset, int count)
    {
        if (itemList == null || count <= 0)
        {
            return;
        }
        // No ordinary initial takes this value, so the first named record starts a run instead of
        // extending one.
        char lastLetter = '\uFFFF';
        char currentLetter;
        IndexEntry currentEntry = null;
        byte bucketIndex = 0;
        int lastBlock = count - 1;
        int i = offset;
        while (i < count)
        {
            RecordEntry entry = itemList[i];
            if (entry == null)
            {
                ++i;
                continue;
            }
            currentLetter = initialOf(entry.getDisplayName());

            // Entered for a record without an initial or for a change of letter; a repeat of the
            // previous letter goes to the else branch and only raises the count.
            if (currentLetter == '\0' || lastLetter != currentLetter)
            {
                // add the finished run to its bucket.
                if (lastLetter > '\0' && currentEntry != null)
                {
                    currentEntry.setEnd(i - 1);
                    addToBucket(bucketIndex, currentEntry);
                }

                // Records without an initial are not indexed. Resetting lastLetter to '\0' also
                // keeps the run just stored from being stored a second time when the next record
                // arrives.
                if (currentLetter == '\0' || lastLetter == currentLetter)
                {
                    lastLetter = '\0';
                    ++i;
                    continue;
                }
                // compute bucket index
                if (entry.data == null)
                {
                    lastLetter = '\0';
                    ++i;
                    continue;
                }

                // A data[0] of 96 ('`') maps to bucket 0, 'a' (97) maps to bucket 1 and '{' (123)
                // maps to 27, the same slots getBucket uses for '#', 'A' and '?'.
                int pos = entry.data[0] - 96;
                // A first byte outside that range leaves the record out of every run.
                if (pos < 0 || pos >= 28)
                {
                    lastLetter = '\0';
                    ++i;
                    continue;
                }

                lastLetter = currentLetter;
                bucketIndex = (byte)pos;
                // start a new run for this letter
                currentEntry = new IndexEntry(currentLetter, (byte)1, i);
                // A run that starts at the final position is closed at once, since no later record
                // will close it.
                if (i == lastBlock)
                {
                    currentEntry.setEnd(i);
                    addToBucket(bucketIndex, currentEntry);
                }
            }
            else if (currentEntry != null) // same letter as last one
            {
                currentEntry.incrementCount();
                // The final position closes the open run, as no later change of letter will.
                if (i == lastBlock)
                {
                    currentEntry.setEnd(i);
                    addToBucket(bucketIndex, currentEntry);
                }
            }
            ++i;
        }

        sortBuckets();

        return;
    }
    
    public void indexArrayItems(ContactNumberItem itemList[], int offset, int count)
    {
        if (itemList == null || count <= 0)
        {
            return;
        }
        char lastLetter = '\uFFFF';
        char currentLetter;
        IndexEntry currentEntry = null;
        byte bucketIndex = 0;
        int lastBlock = count - 1;
        int i = offset;
        while (i < count)
        {
            // Each item is resolved to its record through the contact engine by contact id; the
            // rest of the pass matches indexItems.
            RecordEntry entry = (RecordEntry)ContactEngine.getInstance().getContact(itemList[i].getContactId());
            if (entry == null)
            {
                ++i;
                continue;
            }
            currentLetter = initialOf(entry.getDisplayName());

            if (currentLetter == '\0' || lastLetter != currentLetter)
            {
                // add the finished run to its bucket.
                if (lastLetter > '\0' && currentEntry != null)
                {
                    currentEntry.setEnd(i - 1);
                    addToBucket(bucketIndex, currentEntry);
                }

                if (currentLetter == '\0' || lastLetter == currentLetter)
                {
                    lastLetter = '\0';
                    ++i;
                    continue;
                }
                // compute bucket index
                if (entry.data == null)
                {
                    lastLetter = '\0';
                    ++i;
                    continue;
                }

                int pos = entry.data[0] - 96;
                if (pos < 0 || pos >= 28)
                {
                    lastLetter = '\0';
                    ++i;
                    continue;
                }

                lastLetter = currentLetter;
                bucketIndex = (byte)pos;
                // start a new run for this letter
                currentEntry = new IndexEntry(currentLetter, (byte)1, i);
                if (i == lastBlock)
                {
                    currentEntry.setEnd(i);
                    addToBucket(bucketIndex, currentEntry);
                }
            }
            else if (currentEntry != null) // same letter as last one
            {
                currentEntry.incrementCount();
                if (i == lastBlock)
                {
                    currentEntry.setEnd(i);
                    addToBucket(bucketIndex, currentEntry);
                }
            }
            ++i;
        }

        sortBuckets();

        return;
    }

    public ArrayList getBucket(char initial)
    {
        int bucketIndex;
        if (initial == '#')
            bucketIndex = 0;
        else
        if (initial == '?')
            bucketIndex = 27;
        else
        if (initial >= 'A' && initial <= 'Z')
        {
            // 'A' (65) gives 65 + 1 - 65 = 1 and 'Z' gives 26; any other character is rejected
            // with an exception.
            bucketIndex = (initial + 1) - 65;
        } else
        {
            throw new InvalidParameterException((new StringBuilder()).append("(int)char: ").append((int)initial).append(", only enable A-Z, #, ?").toString());
        }
        return buckets[bucketIndex];
    }
}
