package unnamed;

/** How a sync run was started (SyncTank): by the user, or automatically. */
public enum SyncMode {
    MANUAL
}
