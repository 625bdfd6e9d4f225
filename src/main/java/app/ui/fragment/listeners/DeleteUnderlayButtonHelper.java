/*
 * Adds one red "Delete" action under a swiped row in the notes fragment. Tapping it looks up the
 * note at the tapped position, sets its isInTrash flag, saves it through the view model's
 * updateNote and toasts "Delete " followed by the title. No list is edited here; the note leaves
 * the view only through its saved flag.
 */
package app.ui.fragment.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Note;
import app.swipe.SwipeActionHelper;

import com.ixlalin.notepad.pro.ui.fragment.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteUnderlayButtonHelper extends SwipeActionHelper {
    public final NotesFragment fragment;

    public DeleteUnderlayButtonHelper(NotesFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void createButtons(RecyclerView.ViewHolder viewHolder, List<SwipeActionHelper.ActionButton> underlayButtons) {
        Intrinsics.checkNotNullParameter(underlayButtons, "underlayButtons");
        // requireContext throws if the fragment is not attached when the buttons are created.
        underlayButtons.add(new SwipeActionHelper.ActionButton(this.fragment.requireContext(), "Delete", 0, android.R.color.holo_red_light, new SwipeActionHelper.OnButtonClickListener() {

            @Override
            public void onClick(int position) {
                Note note;
                androidx.fragment.app.FragmentActivity context;
                StringBuilder builder;
                NotesFragment notesFragment = DeleteUnderlayButtonHelper.this.fragment;
                // position indexes searchResults while a search is active, filteredNotes while a
                // category chip is selected and allNotes otherwise, so it must match the list the
                // adapter is showing.
                if (notesFragment.isSearching) {
                    note = notesFragment.searchResults.get(position);
                    Intrinsics.checkNotNullExpressionValue(note, "searchedList[it]");
                    // The flag is set on the same Note object held in the fragment's list before
                    // it is passed to updateNote.
                    note.isInTrash = true;
                    notesFragment.getViewModel().updateNote(note);
                    context = notesFragment.getActivity();
                    builder = new StringBuilder();
                } else {
                    // Outside a search, showAll chooses allNotes over filteredNotes; a position
                    // past the chosen list's end throws.
                    note = (notesFragment.showAll ? notesFragment.allNotes : notesFragment.filteredNotes).get(position);
                    note.isInTrash = true;
                    notesFragment.getViewModel().updateNote(note);
                    context = notesFragment.getActivity();
                    builder = new StringBuilder();
                }
                // A null title shows as "Delete null".
                Toast.makeText(context, builder.append("Delete ").append(note.title).toString(), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
