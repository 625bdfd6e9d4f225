/*
 * Adds a Delete button under each swiped row of FavoriteFragment's list. Tapping it looks up the
 * note at the row's position, flags it as in trash, saves it through the fragment's view model,
 * and shows a toast with its title. The position indexes filteredNotes while filtering is on and
 * notes otherwise, so it must refer to the same list the adapter is showing at that moment.
 */
package app.ui.fragment.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Note;
import app.swipe.SwipeActionHelper;

import com.ixlalin.notepad.pro.ui.fragment.FavoriteFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoriteSwipeHelper extends SwipeActionHelper {
   public FavoriteSwipeHelper(FavoriteFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void createButtons(RecyclerView.ViewHolder viewHolder, List<ActionButton> underlayButtons) {
      Intrinsics.checkNotNullParameter(underlayButtons, "underlayButtons");
      underlayButtons.add(new ActionButton(this.fragment.requireContext(), "Delete", 0, android.R.color.holo_red_light, new OnButtonClickListener() {
         @Override
         public final void onClick(int position) {
            Note note;
            String message;
            FragmentActivity activity;
            if (FavoriteSwipeHelper.this.fragment.filtering) {
               // A position outside the chosen list throws from get.
               note = FavoriteSwipeHelper.this.fragment.filteredNotes.get(position);
               Intrinsics.checkNotNullExpressionValue(note, "tempList[it]");
               // Delete only sets isInTrash and saves the note. Nothing is removed from the
               // fragment's lists here.
               note.isInTrash = true;
               FavoriteSwipeHelper.this.fragment.getViewModel().updateNote(note);
               activity = FavoriteSwipeHelper.this.fragment.getActivity();
               message = (new StringBuilder()).append("Delete ").append(note.title).toString();
               Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
               note = FavoriteSwipeHelper.this.fragment.notes.get(position);
               note.isInTrash = true;

               FavoriteSwipeHelper.this.fragment.getViewModel().updateNote(note);
               activity = FavoriteSwipeHelper.this.fragment.getActivity();
               message = (new StringBuilder()).append("Delete ").append(note.title).toString();
               Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

         }
      }));
   }

   public final FavoriteFragment fragment;
}
