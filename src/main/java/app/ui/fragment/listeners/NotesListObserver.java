/*
 * Reacts to each new list of notes in NotesFragment. The full list is stored as allNotes. An empty
 * list hides the sort/search card, the list and the chip row and shows the empty state; otherwise
 * those views are shown and the rows are refreshed. When showAll is off, the rows come from
 * showFilteredList for the selected chip; when it is on, they come from the full list, and any
 * running search is applied afterwards. The first non-empty list also shows a tutorial overlay,
 * guarded by a preference flag.
 */
package app.ui.fragment.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NoteAdapter;
import app.model.Note;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.fragment.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import tutorial.TargetShape;
import tutorial.TutorialOverlay;
import tutorial.TutorialTarget;

public final class NotesListObserver implements Observer<List<Note>> {

   public NotesListObserver(NotesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(List<Note> notes) {
      NotesFragment notesFragment = this.fragment;
      Intrinsics.checkNotNullExpressionValue(notes, "notes");
      // Stored even for an empty list, because clearing a search in NotesSearchListener puts
      // allNotes back into the adapter when showAll is set.
      notesFragment.allNotes = notes;
      // The chip row hides with the list, and the adapter is left as is.
      if (this.fragment.allNotes.isEmpty()) {
         MaterialCardView sortSearchLayout = (MaterialCardView)this.fragment.findViewById(R.id.sort_search_layout);
         Intrinsics.checkNotNullExpressionValue(sortSearchLayout, "sort_search_layout");
         sortSearchLayout.setVisibility(View.GONE);
         RecyclerView rvList = (RecyclerView)this.fragment.findViewById(R.id.rvList);
         Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
         rvList.setVisibility(View.GONE);
         LinearLayout noItemLayout = (LinearLayout)this.fragment.findViewById(R.id.noItemLayout);
         Intrinsics.checkNotNullExpressionValue(noItemLayout, "noItemLayout");
         noItemLayout.setVisibility(View.VISIBLE);
         ChipGroup chipGroup = (ChipGroup)this.fragment.findViewById(R.id.chipGroup);
         Intrinsics.checkNotNullExpressionValue(chipGroup, "chipGroup");
         chipGroup.setVisibility(View.GONE);
      } else {
         MaterialCardView sortSearchLayout = (MaterialCardView)this.fragment.findViewById(R.id.sort_search_layout);
         Intrinsics.checkNotNullExpressionValue(sortSearchLayout, "sort_search_layout");
         sortSearchLayout.setVisibility(View.VISIBLE);
         RecyclerView rvList = (RecyclerView)this.fragment.findViewById(R.id.rvList);
         Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
         rvList.setVisibility(View.VISIBLE);
         LinearLayout noItemLayout = (LinearLayout)this.fragment.findViewById(R.id.noItemLayout);
         Intrinsics.checkNotNullExpressionValue(noItemLayout, "noItemLayout");
         noItemLayout.setVisibility(View.GONE);
         ChipGroup chipGroup = (ChipGroup)this.fragment.findViewById(R.id.chipGroup);
         Intrinsics.checkNotNullExpressionValue(chipGroup, "chipGroup");
         chipGroup.setVisibility(View.VISIBLE);
         NotesFragment current;
         if (!this.fragment.showAll) {
            current = this.fragment;
            // Passes the selected chip's label, which NotesCategoryObserver sets to the category's
            // name or to All.
            current.showFilteredList(current.getSelectedChip().getText().toString());
         } else {
            current = this.fragment;
            NoteAdapter adapter = current.getNotesAdapter();
            // With showAll set, the adapter gets the new list directly.
            adapter.notes = notes;
            adapter.notifyDataSetChanged();
         }

         // A running search is applied again to the new list, so the rows keep matching
         // searchResults.
         if (this.fragment.isSearching) {
            // current was assigned in both branches above. The search runs after the rows are set,
            // so it works on the newest list instead of being replaced by it.
            current.searchNotes(current.currentQuery);
         }

         NotesFragment host = this.fragment;
         SharedPreferences preferences = this.fragment.sharedPreferences;
         if (preferences == null) {
            // Throws if sharedPreferences was not set on the fragment before the first update.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
         }

         // The tutorial2 flag is written before the overlay is built, so later updates skip this
         // block even while the overlay is still showing.
         if (!preferences.getBoolean("tutorial2", false)) {
            preferences = host.sharedPreferences;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            }

            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
            editor.putBoolean("tutorial2", true);
            editor.apply();
            // One-time tutorial overlay pointing at the search view and the category chips
            TutorialOverlay overlay = new TutorialOverlay(host.getActivity());
            ArrayList<TutorialTarget> targets = new ArrayList<>();
            // Targets keep this order: the search view first, then the chip group.
            targets.add(new TutorialTarget(host.findViewById(R.id.searchView), "Search within your list", 'b', new TargetShape()));
            targets.add(new TutorialTarget(host.findViewById(R.id.chipGroup), "Sort with categories", 'r', new TargetShape()));
            overlay.targets = targets;
            // Views skip drawing by default when willNotDraw is set. Turning it off lets the
            // overlay paint its targets.
            overlay.setWillNotDraw(false);
            // The overlay covers the whole window.
            overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay.setClickable(false);
            if (overlay.getParent() != null) {
               ((ViewGroup)overlay.activity.getWindow().getDecorView()).removeView(overlay);
            }

            ((ViewGroup)overlay.activity.getWindow().getDecorView()).addView(overlay);
            // targets always holds two entries here, so the overlay is always invalidated and
            // redrawn with them.
            if (targets.size() > 0) {
               overlay.invalidate();
            }
         }
      }

   }

   public final NotesFragment fragment;
}
