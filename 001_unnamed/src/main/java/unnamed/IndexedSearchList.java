/*
 * A SearchList that also maps letters to row positions and rows to initials.
 */
package unnamed;

public interface IndexedSearchList extends SearchList {

    public int findPosition(char letter);

    public char charAt(int position);

    public AlphabetIndex getIndex();
}
