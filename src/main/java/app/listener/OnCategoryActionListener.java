/*
 * Callback for an action chosen on a category row.
 */
package app.listener;

import app.model.Category;

/**
 * Gets a category row's "Edit" or "Delete" request.
 */
public interface OnCategoryActionListener {
    void onItemAction(Category category, String action);
}
