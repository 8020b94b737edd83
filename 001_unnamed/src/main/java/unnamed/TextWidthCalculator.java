package unnamed;

/**
 * The record count of a number: how many calls of the call log are with it (the merge card scores
 * each of a contact's numbers by it).
 */
public class TextWidthCalculator {

    public int measureWidth(String number) {
        return StoreHolder.instance.countByNumber(number);
    }
}
