/*
 * Reacts to each new list of favorite notes in FavoriteFragment. The list is stored on the
 * fragment, and the screen then switches between two states. An empty list hides the sort/search
 * card and the list and shows the no-items layout. A non-empty list does the reverse and refreshes
 * the rows. While a search is active, the rows come from filterNotes with the fragment's
 * searchQuery instead of the raw list.
 */
package app.ui.fragment.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NoteAdapter;
import app.model.Note;

import com.google.android.material.card.MaterialCardView;
import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.fragment.FavoriteFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoriteListObserver implements Observer<List<Note>> {

   public FavoriteListObserver(FavoriteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(List<Note> notes) {
      FavoriteFragment favoriteFragment = this.fragment;
      Intrinsics.checkNotNullExpressionValue(notes, "notes");
      // The fragment's notes are replaced on every update, empty or not. Clearing a search in
      // FavoriteSearchListener and the Delete swipe in FavoriteSwipeHelper both read this field,
      // so it must hold the latest data.
      favoriteFragment.notes = notes;
      // On an empty list the adapter is not touched, so it keeps its previous notes behind the
      // hidden list.
      if (this.fragment.notes.isEmpty()) {
         MaterialCardView sortSearchLayout = (MaterialCardView)this.fragment.findViewById(R.id.sortSearchLayout);
         Intrinsics.checkNotNullExpressionValue(sortSearchLayout, "sortSearchLayout");
         sortSearchLayout.setVisibility(View.GONE);
         RecyclerView rvList = (RecyclerView)this.fragment.findViewById(R.id.rvList);
         Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
         rvList.setVisibility(View.GONE);
         LinearLayout noItemLayout = (LinearLayout)this.fragment.findViewById(R.id.noItemLayout);
         Intrinsics.checkNotNullExpressionValue(noItemLayout, "noItemLayout");
         noItemLayout.setVisibility(View.VISIBLE);
      } else {
         MaterialCardView sortSearchLayout = (MaterialCardView)this.fragment.findViewById(R.id.sortSearchLayout);
         Intrinsics.checkNotNullExpressionValue(sortSearchLayout, "sortSearchLayout");
         sortSearchLayout.setVisibility(View.VISIBLE);
         RecyclerView rvList = (RecyclerView)this.fragment.findViewById(R.id.rvList);
         Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
         rvList.setVisibility(View.VISIBLE);
         LinearLayout noItemLayout = (LinearLayout)this.fragment.findViewById(R.id.noItemLayout);
         Intrinsics.checkNotNullExpressionValue(noItemLayout, "noItemLayout");
         noItemLayout.setVisibility(View.GONE);
         NoteAdapter adapter = this.fragment.notesAdapter;
         if (adapter == null) {
            // Throws if notesAdapter was never created. Only the non-empty branch reaches this
            // check.
            Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
         }

         // Only the non-empty branch hands the new list to the adapter. While a search is active
         // it is filtered again, so the rows keep matching filteredNotes.
         if (this.fragment.filtering) {
            // filterNotes gets the stored query. In this branch the adapter is not handed the raw
            // list.
            this.fragment.filterNotes(this.fragment.searchQuery);
         } else {
            adapter.notes = notes;
            adapter.notifyDataSetChanged();
         }
      }

   }

   public final FavoriteFragment fragment;
}
