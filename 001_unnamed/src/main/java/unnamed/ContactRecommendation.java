/*
 * Empty package-private class declaring no fields or methods.
 */
package unnamed;

class ContactRecommendation {
}
