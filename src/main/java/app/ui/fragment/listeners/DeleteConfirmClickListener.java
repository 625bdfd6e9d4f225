/*
 * Handles the confirm button of the trash fragment's dialog by collecting note ids, handing them
 * to a view-model coroutine, clearing the selection and closing the dialog. The action string
 * picks the job: exactly "Delete" runs the delete job, and any other value, null included, runs
 * the restore job with false as its third argument. Both branches read and write the fragment's
 * notes, selectedCount, selectedNoteIds and alertDialog, so the fragment must have filled these
 * before the click.
 */
package app.ui.fragment.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import app.notes.data.DeleteNotesJobKt;
import app.notes.data.NotesViewModel;
import app.notes.data.RestoreNotesJobKt;

import com.ixlalin.notepad.pro.ui.fragment.TrashFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Objects;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final String action;
    public final TrashFragment fragment;

    public DeleteConfirmClickListener(TrashFragment trashFragment, String action) {
        this.fragment = trashFragment;
        this.action = action;
    }

    public final void onClick(View view) {
        if (Intrinsics.areEqual(this.action, "Delete")) {
            TrashFragment trashFragment = this.fragment;
            int size = trashFragment.notes.size();
            for (int i = 0; i < size; i++) {
                // With nothing selected, every note is collected, so confirming acts on the whole
                // trash; otherwise only checked notes count. Example: three notes, selectedCount 1
                // and only the second checked, so only the second note's id is added.
                if (trashFragment.selectedCount == 0 || trashFragment.notes.get(i).isChecked) {
                    // Ids are appended to the fragment's own list, and that same list object is
                    // what the job receives.
                    trashFragment.selectedNoteIds.add(Integer.valueOf(trashFragment.notes.get(i).id));
                }
            }
            NotesViewModel viewModel = trashFragment.getViewModel();
            ArrayList<Integer> noteIds = trashFragment.selectedNoteIds;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(noteIds, "ids");
            // The job runs on the view model's scope, so it is not tied to this dialog, and this
            // call does not wait for it to finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteNotesJobKt.DeleteNotesJob(viewModel, noteIds, continuation));
            // The selection is reset straight after the job is started, not after it completes.
            trashFragment.resetSelection();
        } else {
            TrashFragment trashFragment = this.fragment;
            int size = trashFragment.notes.size();
            for (int i = 0; i < size; i++) {
                if (trashFragment.selectedCount == 0 || trashFragment.notes.get(i).isChecked) {
                    trashFragment.selectedNoteIds.add(Integer.valueOf(trashFragment.notes.get(i).id));
                }
            }
            NotesViewModel viewModel = trashFragment.getViewModel();
            ArrayList<Integer> noteIds = trashFragment.selectedNoteIds;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(noteIds, "ids");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RestoreNotesJobKt.RestoreNotesJob(viewModel, noteIds, false, continuation));
            trashFragment.resetSelection();
        }
        // The dialog is closed in both branches, and a null alertDialog throws only after the job
        // has already been launched.
        AlertDialog dialog = this.fragment.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }
    }
}
