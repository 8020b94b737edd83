package unnamed;

import java.util.ArrayList;

/**
 * Hears the cloud template manager's answer to a category update: the categories (CategoryInfo)
 * and a result code.
 */
public interface CategoryListener {
    void onCategoryResult(ArrayList categories, int resultCode);
}
