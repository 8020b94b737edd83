/*
 * Lists three answer outcomes: Correct, Animate and Wrong.
 */
package unnamed;

public enum AnswerResult {
    Correct,
    Animate,
    Wrong
}
