package unnamed;

/**
 * Walks the field lines of one record: readRow() gives the current line until isAtEnd().
 */
public interface ContactCursorReader {

    boolean isAtEnd();

    ContactFields readRow();

    boolean advance();
}
