package unnamed;

/**
 * The service (looked up by its class) that makes the secure contact engine.
 */
public interface ContactEngineFactory {
    ContactEngine create();
}
