/*
 * Public key and value strings with no constructor, so both start null.
 */
package unnamed;

public class KeyValue {
    public String key;
    public String value;
}
