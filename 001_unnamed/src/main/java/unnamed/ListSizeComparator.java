/*
 * Orders ContactItem objects by how many entries getNumbers holds, fewest first.
 */
package unnamed;

import java.util.Comparator;

public class ListSizeComparator implements Comparator {
   @Override
   public int compare(Object x, Object y) {
      return this.compareListSize((ContactItem)x, (ContactItem)y);
   }

   /**
    * An item with 1 number against one with 3 returns -1, and equal counts return 0.
    */
   public int compareListSize(ContactItem x, ContactItem y) {
      return x.getNumbers().size() > y.getNumbers().size() ? 1 : (x.getNumbers().size() == y.getNumbers().size() ? 0 : -1);
   }
}
