package unnamed;

/**
 * One line of a vCard-style record: slot 0 holds the field name ("TEL", "N", "URL", ...),
 * slot 1 its parameters and slot 2 its value.
 */
public class ContactFields {

    private final String[] values = new String[3];
    /** The blob of a PHOTO line; null on other lines. */
    private byte[] photo;

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public void set(int index, String value) {
        values[index] = value;
    }

    /** The slot's text, or null when it was never set. */
    public String getValue(int index) {
        return values[index];
    }

    /** Whether the line is the preferred one of its kind: its parameters (slot 1) carry PREF. */
    public boolean isPrimary() {
        return values[1] != null && values[1].toUpperCase().contains("PREF");
    }
}
