package unnamed;

/**
 * CoreService's listener of the secure-communication service (MptManager).
 */
public class MptListener {
}
