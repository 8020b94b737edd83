package unnamed;

/**
 * Typed key and value storage; every getter returns the given default when no value exists.
 */
public interface ValueStore
{
    void putString(PrefKey prefKey, String value);

    String getString(PrefKey prefKey, String defValue);

    void putLong(PrefKey prefKey, long value);

    long getLong(PrefKey prefKey, long defValue);

    void putInt(PrefKey prefKey, int value);

    int getInt(PrefKey prefKey, int defValue);

    boolean isValidKey(String key);

    String getName();
}
