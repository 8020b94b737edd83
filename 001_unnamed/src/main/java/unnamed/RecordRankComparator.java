/*
 * Orders RecordEntry objects by getPriority, highest first.
 */
package unnamed;

import java.util.Comparator;

public class RecordRankComparator implements Comparator {
   @Override
   public int compare(Object x, Object y) {
      return this.compareRank((RecordEntry)x, (RecordEntry)y);
   }

   /**
    * Priority 5 against 2 returns -1, placing 5 ahead, and equal priorities return 0.
    */
   public int compareRank(RecordEntry x, RecordEntry y) {
      return x.getPriority() < y.getPriority() ? 1 : (x.getPriority() == y.getPriority() ? 0 : -1);
   }
}
