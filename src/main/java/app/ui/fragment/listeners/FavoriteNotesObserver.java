/*
 * Keeps the categories used by FavoriteFragment's note rows current. Each update stores the list
 * on the fragment, gives the same list to notesAdapter and redraws every row. It throws if the
 * adapter has not been created yet.
 */
package app.ui.fragment.listeners;

import androidx.lifecycle.Observer;

import app.adapter.NoteAdapter;
import app.model.Category;

import com.ixlalin.notepad.pro.ui.fragment.FavoriteFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoriteNotesObserver implements Observer<List<Category>> {

   public FavoriteNotesObserver(FavoriteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(List<Category> noteCategoryList) {
      FavoriteFragment favoriteFragment = this.fragment;
      Intrinsics.checkNotNullExpressionValue(noteCategoryList, "it");
      favoriteFragment.noteCategories = noteCategoryList;
      NoteAdapter adapter = this.fragment.notesAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
      }

      Intrinsics.checkNotNullParameter(noteCategoryList, "it");
      adapter.categories = noteCategoryList;
      adapter.notifyDataSetChanged();

   }

   public final FavoriteFragment fragment;
}
