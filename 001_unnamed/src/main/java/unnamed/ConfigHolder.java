package unnamed;

/**
 * Holds the session key the server handed out at login; bodies of type 2 are ciphered with it.
 */
public class ConfigHolder {
    private static final ConfigHolder instance = new ConfigHolder();
    private volatile byte[] key;

    public static ConfigHolder getInstance() {
        return instance;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }
}
