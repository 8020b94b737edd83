package unnamed;

/**
 * Marks the IdModel.Id constructor that IdModelCreator, outside the class, calls.
 */
public final class IdConstructorMarker {
}
