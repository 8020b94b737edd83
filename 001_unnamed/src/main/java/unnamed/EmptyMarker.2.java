package unnamed;

/**
 * Has no members.
 */
class EmptyMarker {
}
