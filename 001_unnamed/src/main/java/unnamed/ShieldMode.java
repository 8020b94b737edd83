/*
 * Two modes, NORMAL and SHIELD, with no extra state or behaviour.
 */
package unnamed;

public enum ShieldMode {

    NORMAL,
    SHIELD;
}
