package unnamed;

/**
 * A listener of the contact engine's events ("contact_event" on the EventCenter).
 */
public interface EngineListener extends EventListener {
}
