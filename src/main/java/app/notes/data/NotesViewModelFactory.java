package app.notes.data;

import androidx.lifecycle.ViewModel;

import g.o.x;

import j.q.b.i_2;

public final class NotesViewModelFactory implements x.b {
    public final NotesRepository repository;

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        // A request for NotesViewModel or any of its supertypes gets a NotesViewModel; any other
        // class throws.
        if (modelClass.isAssignableFrom(NotesViewModel.class)) {
            return (T) new NotesViewModel(this.repository);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public NotesViewModelFactory(NotesRepository repository) {
        i_2.e(repository, "repository");
        this.repository = repository;
    }
}
