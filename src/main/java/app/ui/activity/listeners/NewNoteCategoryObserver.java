/*
 * Keeps NewNoteActivity's category picker in step with the stored categories. Each update replaces
 * the activity's categories, rebuilds categoryNames from them in the same order, and refreshes the
 * popup adapter with the new list. When an existing note is being edited, it then finds that
 * note's category, shows its name and color in the categoryName label, and records where that name
 * sits in categoryNames as selectedCategoryIndex.
 */
package app.ui.activity.listeners;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.adapter.CategoryPopupAdapter;
import app.model.Category;
import app.model.Note;

import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.activity.NewNoteActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NewNoteCategoryObserver implements Observer<List<Category>> {

   public NewNoteCategoryObserver(NewNoteActivity activity, Note note) {
      this.activity = activity;
      this.note = note;
   }

   @Override
   public void onChanged(List<Category> categoriesList) {
      NewNoteActivity observedActivity = this.activity;
      Intrinsics.checkNotNullExpressionValue(categoriesList, "it");
      observedActivity.categories = categoriesList;
      // Clearing first stops names from earlier updates from piling up. The names end up in the
      // same order as categories, which the index search below depends on.
      this.activity.categoryNames.clear();
      if (!this.activity.categories.isEmpty()) {
         Iterator iterator = this.activity.categories.iterator();

         while(iterator.hasNext()) {
            Category category = (Category)iterator.next();
            this.activity.categoryNames.add(category.name);
         }
      }

      ArrayList names = this.activity.categoryNames;
      CharSequence[] data = new CharSequence[names.size()];
      Object[] array = names.toArray(data);
      Intrinsics.checkNotNullExpressionValue(array, "categoryNameList.toArray\u2026>(categoryNameList.size))");
      data = (CharSequence[])array;
      Intrinsics.checkNotNullParameter((CharSequence[])data, "<set-?>");

      NewNoteActivity newNoteActivity = this.activity;

      CategoryPopupAdapter adapter = newNoteActivity.categoryPopupAdapter;
      // Throws if categoryPopupAdapter was not created before the observer fires.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      NewNoteActivity categoriesOwner = this.activity;
      List<Category> categories = categoriesOwner.categories;
      Intrinsics.checkNotNullParameter(categories, "it");
      adapter.setList(categories);
      adapter.notifyDataSetChanged();
      // A null note means a new note, so no category is preselected and the label is left alone.
      if (this.note != null) {
         Iterator categoryIterator = this.activity.categories.iterator();

         while(categoryIterator.hasNext()) {
            Category category = (Category)categoryIterator.next();
            Integer categoryId = category.categoryId;
            // Categories with a null id never match. If several share the note's id, the last one
            // wins.
            if (categoryId != null && this.note.categoryId == categoryId) {
               this.activity.prevCategory = category;
            }
         }

         TextView categoryName = (TextView)this.activity.findViewById(R.id.categoryName);
         Intrinsics.checkNotNullExpressionValue(categoryName, "categoryName");
         Category previous = this.activity.prevCategory;
         // Throws while prevCategory is still null, for example when the note's category id
         // matched none of the categories and nothing set it earlier.
         if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prevCategory");
         }

         categoryName.setText(previous.name);
         TextView nameView = (TextView)this.activity.findViewById(R.id.categoryName);
         previous = this.activity.prevCategory;
         if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prevCategory");
         }

         // The category's color is a color resource id, turned into a color value through the
         // activity.
         nameView.setTextColor(ContextCompat.getColor(this.activity, previous.color));

         // The label is compared with each name, and a later duplicate name overrides an earlier
         // index. For example, names [Work, Home] with the label Home give index 1.
         for(int i = 0; i < this.activity.categoryNames.size(); ++i) {
            TextView label = (TextView)this.activity.findViewById(R.id.categoryName);
            Intrinsics.checkNotNullExpressionValue(label, "categoryName");
            if (Intrinsics.areEqual(label.getText(), (String)this.activity.categoryNames.get(i))) {
               this.activity.selectedCategoryIndex = i;
            }
         }

      }

   }

   public final NewNoteActivity activity;
   public final Note note;
}
