package unnamed;

/**
 * The network quality of a VTalk call, as the engine reports it.
 */
public enum SignalQuality {
    GOOD,
    SOSO,
    BAD
}
