package unnamed;

/**
 * Walks the field lines of one record: readRow() gives the current line until isAtEnd().
 */
public interface ContactCursorReader {

    boolean isAtEnd();

    ContactFields readRow();

    boolean advance();

    /** Whether the reader holds a loaded record. */
    default boolean isValid() {
        return true;
    }

    /** Values of the record's rows of app-defined kinds, which no field line carries; null when it has none. */
    default java.util.List getCustomFields() {
        return null;
    }
}
