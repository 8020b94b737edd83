package unnamed;

/**
 * The conversation event publisher under another name; all members are EventCenterHelper's.
 */
public class EventDispatcher extends EventCenterHelper {
}
