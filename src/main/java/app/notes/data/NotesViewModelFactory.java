/*
 * Supplies NotesViewModel instances to ViewModelProvider, each built around the one repository
 * given to the factory.
 */
package app.notes.data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;


public final class NotesViewModelFactory implements ViewModelProvider.Factory {
    public final NotesRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class yields a
        // NotesViewModel too; any unrelated class throws.
        if (modelClass.isAssignableFrom(NotesViewModel.class)) {
            return (T) new NotesViewModel(this.repository);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public NotesViewModelFactory(NotesRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
