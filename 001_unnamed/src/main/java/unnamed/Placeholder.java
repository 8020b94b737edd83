package unnamed;

/**
 * Empty package-private class with no fields or methods.
 */
class Placeholder {
}
