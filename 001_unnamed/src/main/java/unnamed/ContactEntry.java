package unnamed;

public class ContactEntry {
    /**
     * key
     */
    private String key = "";
    /**
     * value
     */
    private String value = "";
    /**
     * name
     */
    private String name;
    /**
     * number
     */
    private String number;

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Equality and hash use only key; two entries with equal keys but different names match in
     * sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof ContactEntry) {
            ContactEntry ce = (ContactEntry) o;
            // A null key on either side throws instead of returning false.
            result = this.key.equals(ce.getKey());
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
