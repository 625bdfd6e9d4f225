/*
 * On each new list of categories with their notes, stores the list on CategoryActivity, hands the
 * same list to its CategoryAdapter, and redraws every row. The activity and the adapter end up
 * holding the same list reference.
 */
package app.ui.activity.listeners;

import androidx.lifecycle.Observer;

import app.adapter.CategoryAdapter;
import app.model.CategoryWithNotes;

import com.ixlalin.notepad.pro.ui.activity.CategoryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryListObserver implements Observer<List<CategoryWithNotes>> {

   public CategoryListObserver(CategoryActivity activity) {

      this.activity = activity;
   }

   @Override
   public void onChanged(List<CategoryWithNotes> categories) {
      CategoryActivity categoryActivity = this.activity;
      Intrinsics.checkNotNullExpressionValue(categories, "categoriesWithNotes");
      categoryActivity.categories = categories;
      CategoryAdapter adapter = this.activity.categoryAdapter;
      // Throws if categoryAdapter was never assigned, so the activity must create the adapter
      // before the observer first fires.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
      }

      Intrinsics.checkNotNullParameter(categories, "it");
      adapter.categories = categories;
      adapter.notifyDataSetChanged();

   }

   public final CategoryActivity activity;
}
