package unnamed;

import java.util.List;

/**
 * A lock screen's listener for the pattern view, in pattern terms. The view reports through
 * LockPatternViewListener; each of its calls goes to the matching pattern call here.
 */
public interface PatternListener extends LockPatternViewListener {

    void onPatternStart();

    void onPatternCleared();

    void onPatternCellAdded(List pattern);

    void onPatternDetected(List pattern);

    default void onStart() {
        onPatternStart();
    }

    default void onLoaded(List resultList) {
        onPatternCellAdded(resultList);
    }

    default void onFinish() {
        onPatternCleared();
    }

    default void onChanged(List resultList) {
        onPatternDetected(resultList);
    }
}
