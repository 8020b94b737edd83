/*
 * An enum of three stages, declared in the order PREVIEW, SUCCESS, DONE.
 */
package unnamed;

enum Stage {
    PREVIEW,
    SUCCESS,
    DONE
}
