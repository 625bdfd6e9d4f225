/*
 * Observes the trash notes list and switches the trash screen between its empty and populated
 * layouts. Each change is stored on the fragment first, so later reads of fragment.notes, such as
 * by the confirm and search listeners, see the newest list. An empty list hides the sort/search
 * card, the list and selectNote and shows noItemLayout; a non-empty list does the reverse and
 * hands the list to the trash adapter to redraw.
 */
package app.ui.fragment.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrashAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.fragment.TrashFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrashEmptyStateObserver implements Observer {
    public final TrashFragment fragment;

    public TrashEmptyStateObserver(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes the observed value is a List, and the check below throws on null.
        List notes = (List) o;
        Intrinsics.checkNotNullExpressionValue(notes, "notes");
        // Stored before the empty test, so an empty emission still replaces the fragment's
        // previous notes.
        this.fragment.notes = notes;
        // When the list is empty, only noItemLayout stays visible.
        if (this.fragment.notes.isEmpty()) {
            MaterialCardView sortSearchLayout = (MaterialCardView) this.fragment.findViewById(R.id.sortSearchLayout);
            Intrinsics.checkNotNullExpressionValue(sortSearchLayout, "sortSearchLayout");
            sortSearchLayout.setVisibility(View.GONE);
            RecyclerView rvList = (RecyclerView) this.fragment.findViewById(R.id.rvList);
            Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
            rvList.setVisibility(View.GONE);
            LinearLayout noItemLayout = (LinearLayout) this.fragment.findViewById(R.id.noItemLayout);
            Intrinsics.checkNotNullExpressionValue(noItemLayout, "noItemLayout");
            noItemLayout.setVisibility(View.VISIBLE);
            TextView selectNote = (TextView) this.fragment.findViewById(R.id.selectNote);
            Intrinsics.checkNotNullExpressionValue(selectNote, "selectNote");
            selectNote.setVisibility(View.GONE);
            // Returning early leaves the adapter holding its previous notes, which stay hidden
            // behind the empty layout.
            return;
        }
        // Every view is set explicitly so the screen recovers after an earlier empty emission hid
        // them.
        MaterialCardView sortSearchLayout = (MaterialCardView) this.fragment.findViewById(R.id.sortSearchLayout);
        Intrinsics.checkNotNullExpressionValue(sortSearchLayout, "sortSearchLayout");
        sortSearchLayout.setVisibility(View.VISIBLE);
        RecyclerView rvList = (RecyclerView) this.fragment.findViewById(R.id.rvList);
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        rvList.setVisibility(View.VISIBLE);
        LinearLayout noItemLayout = (LinearLayout) this.fragment.findViewById(R.id.noItemLayout);
        Intrinsics.checkNotNullExpressionValue(noItemLayout, "noItemLayout");
        noItemLayout.setVisibility(View.GONE);
        TextView selectNote = (TextView) this.fragment.findViewById(R.id.selectNote);
        Intrinsics.checkNotNullExpressionValue(selectNote, "selectNote");
        selectNote.setVisibility(View.VISIBLE);
        TrashAdapter adapter = this.fragment.getTrashAdapter();
        adapter.notes = notes;
        // The whole list is replaced, so all rows are redrawn rather than single items.
        adapter.notifyDataSetChanged();
    }
}
