/*
 * Drives search in NotesFragment through the isSearching flag and currentQuery, which it shares
 * with NotesListObserver. A non-empty query sets both and schedules searchNotes 300 ms after the
 * last change on the fragment's handler. Clearing the text stops searching and puts back the rows
 * the search replaced. Submitting runs searchNotes at once with the stored query.
 */
package app.ui.fragment.listeners;

import androidx.appcompat.widget.SearchView;

import app.adapter.NoteAdapter;

import com.ixlalin.notepad.pro.ui.fragment.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotesSearchListener implements SearchView.OnQueryTextListener {

   public NotesSearchListener(NotesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onQueryTextChange(String query) {
      Intrinsics.checkNotNullParameter(query, "query");
      if (Intrinsics.areEqual(query, "")) {
         List shownNotes;
         NoteAdapter adapter;
         // Clearing isSearching also disarms a queued run, which checks the flag before filtering.
         this.fragment.isSearching = false;
         // showAll picks which list the rows return to. This is the same choice NotesListObserver
         // makes between the full list and the selected category's filtered list.
         if (this.fragment.showAll) {
            NoteAdapter notesAdapter = this.fragment.notesAdapter;
            if (notesAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
            }

            adapter = notesAdapter;
            shownNotes = this.fragment.allNotes;
         } else {
            adapter = this.fragment.notesAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
            }

            shownNotes = this.fragment.filteredNotes;
         }

         adapter.notes = shownNotes;
         NoteAdapter refreshedAdapter = this.fragment.notesAdapter;
         if (refreshedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
         }

         refreshedAdapter.notifyDataSetChanged();
         return false;
      } else {
         this.fragment.isSearching = true;
         this.fragment.currentQuery = query;
         // Filter 300 ms after the last change, dropping any pending run
         this.fragment.handler.removeCallbacksAndMessages(null);
         this.fragment.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
               if (NotesSearchListener.this.fragment.isSearching) {
                  String pendingQuery = NotesSearchListener.this.fragment.currentQuery;
                  if (pendingQuery == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
                  }

                  NotesSearchListener.this.fragment.searchNotes(pendingQuery);
               }

            }
         }, 300L);
         return true;
      }
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      Intrinsics.checkNotNullParameter(query, "query");
      String currentQuery = this.fragment.currentQuery;
      // Throws when currentQuery is still null, meaning no non-empty text was entered before.
      // Otherwise the stored query is searched, not the submitted text.
      if (currentQuery == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
      }

      this.fragment.searchNotes(currentQuery);
      return false;
   }

   public final NotesFragment fragment;
}
