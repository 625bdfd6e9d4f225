/*
 * Filters the trash list as the user types, waiting 300 ms after the last change before calling
 * the fragment's filterNotes. The fragment's filtering flag and searchQuery are the state shared
 * with the delayed task: typing sets both, while clearing sets filtering false and puts the full
 * notes list back in the adapter directly. Submitting filters at once by the stored query.
 */
package app.ui.fragment.listeners;

import androidx.appcompat.widget.SearchView;

import app.adapter.TrashAdapter;

import com.ixlalin.notepad.pro.ui.fragment.TrashFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TrashSearchQueryListener implements SearchView.OnQueryTextListener {
    public final TrashFragment fragment;

    public TrashSearchQueryListener(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // An empty query ends search and restores the unfiltered list without touching searchQuery
        // or the pending delayed task.
        if (Intrinsics.areEqual(query, "")) {
            this.fragment.filtering = false;
            TrashAdapter trashAdapter = this.fragment.trashAdapter;
            if (trashAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trashAdapter");
                throw null;
            }
            trashAdapter.notes = this.fragment.notes;
            trashAdapter.notifyDataSetChanged();
            return false;
        }
        this.fragment.filtering = true;
        this.fragment.searchQuery = query;
        // Clearing the handler cancels the earlier delayed filter, so only the last of several
        // quick keystrokes runs; anything else posted to this handler is dropped too.
        this.fragment.handler.removeCallbacksAndMessages(null);
        // Debounce filtering while the query is being typed
        this.fragment.handler.postDelayed(new Runnable() {

            @Override
            public final void run() {
                TrashFragment trashFragment = TrashSearchQueryListener.this.fragment;
                // Checked again at run time because the pending task is not cancelled when the
                // query is cleared. Example: typing "ab" and clearing it within 300 ms sets
                // filtering false, so the task does nothing.
                if (trashFragment.filtering) {
                    String searchQuery = trashFragment.searchQuery;
                    if (searchQuery != null) {
                        TrashFragment.filterNotes(trashFragment, searchQuery);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
                        throw null;
                    }
                }
            }
        }, 300L);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // The query argument is ignored, and the last stored query is used. This throws if no
        // non-empty query has been typed yet.
        String searchQuery = this.fragment.searchQuery;
        if (searchQuery != null) {
            TrashFragment.filterNotes(this.fragment, searchQuery);
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
        throw null;
    }
}
