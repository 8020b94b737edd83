/*
 * One phone number of a contact, with hidden and matched flags. Two of them are equal when their
 * normalized numbers are.
 */
package unnamed;

import java.io.Serializable;

public class TagItem implements Serializable {
   public boolean hidden = false;
   public String text;
   /** Set when the number belongs to a friend. */
   public boolean matched = false;

   /**
    * Both texts go through PhoneFormatter.normalizeNumber. If the other text normalizes to null,
    * the two are equal only when this one does too. hidden and matched play no part.
    */
   @Override
   public boolean equals(Object o) {
      boolean ret;
      if (o instanceof TagItem) {
         String otherNumber = PhoneFormatter.normalizeNumber(((TagItem)o).text);
         if (otherNumber != null) {
            ret = otherNumber.equals(PhoneFormatter.normalizeNumber(this.text));
         } else {
            ret = otherNumber == PhoneFormatter.normalizeNumber(this.text);
         }
      } else {
         ret = super.equals(o);
      }

      return ret;
   }
}
