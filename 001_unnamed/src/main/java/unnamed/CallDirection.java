package unnamed;

/**
 * Who started a VTalk call: the peer (INCOME) or this phone (OUTCOME).
 */
public enum CallDirection {
    INCOME,
    OUTCOME
}
