package app.listener;

import app.model.Category;

/**
 * Gets the category with the new name as a separate argument.
 */
public interface OnCategoryRenamedListener {
    void onItemAction(Category c, String name);
}
