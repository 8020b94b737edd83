/*
 * Marker interface: a DialSearchList under another name, declaring no members of its own.
 */
package unnamed;

public interface MatchResultSource extends DialSearchList {
}
