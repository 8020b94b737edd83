/*
 * Plain holder pairing a label and an integer kind with the search list that owns it.
 */
package unnamed;

public class ContactGroupEntry {

	final AbstractContactSearchList owner;
	public String label;
	public int kind;

	public ContactGroupEntry(AbstractContactSearchList list, String label, int kind) {
		this.owner = list;
		this.label = label;
		this.kind = kind;
	}
}
