/*
 * Result values passed to PttEventListener.onResult by PttHandler and PttRecorder.
 */
package unnamed;

public enum PttResult {
    START, Success, TooShort, TimeOut, Error
}
