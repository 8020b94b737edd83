package unnamed;

/**
 * Has no fields or methods.
 */
class PlaceholderHolder2
{
}
