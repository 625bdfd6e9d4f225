/*
 * Rebuilds NotesFragment's category chip row whenever the category list changes, then passes the
 * list to the notes adapter. The chip group is emptied, an All chip is added first, then one chip
 * per category. All is then checked and the group set to single selection, so any earlier chip
 * choice is reset to All on every update.
 */
package app.ui.fragment.listeners;

import app.adapter.NoteAdapter;
import app.model.Category;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.fragment.NotesFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class NotesCategoryObserver implements Observer<List<Category>> {

   public NotesCategoryObserver(NotesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(List<Category> categories) {
      NotesFragment notesFragment = this.fragment;
      Intrinsics.checkNotNullExpressionValue(categories, "it");
      notesFragment.categories = categories;
      ((ChipGroup)this.fragment.findViewById(R.id.chipGroup)).removeAllViews();
      Chip allChip = new Chip(this.fragment.getActivity(), null);
      allChip.setText("All");
      ((ChipGroup)this.fragment.findViewById(R.id.chipGroup)).addView(allChip);
      // Chips follow the list order. For example, categories [Work, Home] give the chips All,
      // Work, Home.
      Iterator iterator = categories.iterator();

      while(iterator.hasNext()) {
         Category category = (Category)iterator.next();
         Chip chip = new Chip(this.fragment.getActivity(), null);
         chip.setText(category.name);
         ((ChipGroup)this.fragment.findViewById(R.id.chipGroup)).addView(chip);
      }

      allChip.setChecked(true);
      ChipGroup chipGroup = (ChipGroup)this.fragment.findViewById(R.id.chipGroup);
      Intrinsics.checkNotNullExpressionValue(chipGroup, "chipGroup");
      chipGroup.setSingleSelection(true);
      NoteAdapter adapter = this.fragment.getNotesAdapter();
      // Throws NullPointerException if the fragment has no notes adapter yet.
      Objects.requireNonNull(adapter);
      Intrinsics.checkNotNullParameter(categories, "it");
      adapter.categories = categories;
      adapter.notifyDataSetChanged();

   }

   public final NotesFragment fragment;
}
