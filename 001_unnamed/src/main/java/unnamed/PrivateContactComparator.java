package unnamed;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

import java.util.Comparator;

/**
 * Comparator over KeywordEntry objects. compare casts both arguments before delegating to
 * compareContacts, so an argument of any other type throws ClassCastException.
 */
public class PrivateContactComparator implements Comparator {
	final PrivateContactActivity activity;

	public PrivateContactComparator(PrivateContactActivity activity) {
		 this.activity = activity;
	}

    public int compare(Object object1, Object object2) {
        return this.compareContacts((KeywordEntry)object1, (KeywordEntry)object2);
    }

    public int compareContacts(KeywordEntry keywordEntry1, KeywordEntry keywordEntry2) {
        return 0;
    }
}
