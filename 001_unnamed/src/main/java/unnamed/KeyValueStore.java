/*
 * Typed reads and writes by string key, where the getters ending in Or take the value to return
 * for a missing key.
 */
package unnamed;

public interface KeyValueStore {
    
    String getString(String key);
    int getInt(String key);
    int getIntOr(String key, int defaultValue);
    long getLong(String key);
    long getLongOr(String key, long defaultValue);
    boolean getBoolean(String key);
    
    void putString(String key, String value);
    void putInt(String key, int value);
    void putLong(String key, long value);
    void putBoolean(String key, boolean value);

}
