/*
 * Hands each new categories list first to the trash fragment and then to its adapter, then redraws
 * every row. A null value throws at the not-null check before the fragment's field is changed.
 */
package app.ui.fragment.listeners;

import androidx.lifecycle.Observer;

import app.adapter.TrashAdapter;

import com.ixlalin.notepad.pro.ui.fragment.TrashFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Keeps the fragment's categories and the adapter's categories in step with the observed list.
 */
public final class TrashFilteredObserver implements Observer {
    public final TrashFragment fragment;

    public TrashFilteredObserver(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    @Override
    public void onChanged(Object o) {
        List categories = (List) o;
        Intrinsics.checkNotNullExpressionValue(categories, "it");
        this.fragment.categories = categories;
        TrashAdapter adapter = this.fragment.getTrashAdapter();
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(categories, "it");
        adapter.categories = categories;
        // Every row is redrawn, because no item-level change is reported.
        adapter.notifyDataSetChanged();
    }
}
