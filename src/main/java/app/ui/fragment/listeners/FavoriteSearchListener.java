/*
 * Drives search in FavoriteFragment through the filtering flag and searchQuery, which it shares
 * with the fragment's observer and swipe helper. Typing sets both and schedules filterNotes on the
 * fragment's handler. Clearing the text turns filtering off and puts the full notes list back in
 * the adapter. Submitting filters at once with the stored query.
 */
package app.ui.fragment.listeners;

import androidx.appcompat.widget.SearchView;

import app.adapter.NoteAdapter;

import com.ixlalin.notepad.pro.ui.fragment.FavoriteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSearchListener implements SearchView.OnQueryTextListener {

   public FavoriteSearchListener(FavoriteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onQueryTextChange(String query) {
      Intrinsics.checkNotNullParameter(query, "query");
      if (Intrinsics.areEqual(query, "")) {
         this.fragment.filtering = false;
         NoteAdapter adapter = this.fragment.notesAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
         }

         adapter.notes = this.fragment.notes;
         adapter.notifyDataSetChanged();
         return false;
      } else {
         this.fragment.filtering = true;
         this.fragment.searchQuery = query;
         // Filter 300 ms after the last change, dropping any pending run
         this.fragment.handler.removeCallbacksAndMessages(null);
         this.fragment.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
               // If the text is cleared between scheduling and running, filtering is false by now,
               // so the queued run does nothing.
               if (FavoriteSearchListener.this.fragment.filtering) {
                  String pendingQuery = FavoriteSearchListener.this.fragment.searchQuery;
                  if (pendingQuery == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
                  }

                  FavoriteSearchListener.this.fragment.filterNotes(pendingQuery);
               }

            }
         }, 300L);
         return true;
      }
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      Intrinsics.checkNotNullParameter(query, "query");
      String currentQuery = this.fragment.searchQuery;
      if (currentQuery == null) {
         // Submit uses the stored searchQuery rather than the submitted text. It throws if
         // searchQuery is still null, meaning no non-empty text was entered before.
         Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
      }

      this.fragment.filterNotes(currentQuery);
      return false;
   }

   public final FavoriteFragment fragment;
}
