/*
 * Keyed store with put/get pairs for String, long and int, where each getter takes a default
 * value; it also checks whether a key is valid and reports a name.
 */
package unnamed;

public interface ValueStore
{
    void putString(String prefKey, String value);

    String getString(String prefKey, String defValue);

    void putLong(String prefKey, long value);

    long getLong(String prefKey, long defValue);

    void putInt(String prefKey, int value);

    int getInt(String prefKey, int defValue);

    boolean isValidKey(String key);

    String getName();
}
