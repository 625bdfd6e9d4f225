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

/**
 * Switches the trash screen between its empty layout and its list layout whenever the observed
 * notes change.
 */
public final class TrashEmptyStateObserver implements Observer {
    public final TrashFragment fragment;

    public TrashEmptyStateObserver(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    @Override
    public void onChanged(Object o) {
        List list2 = (List) o;
        Intrinsics.checkNotNullExpressionValue(list2, "notes");
        // The list is stored before the check, so notes is up to date in both branches.
        this.fragment.notes = list2;
        // When the list is empty, only noItemLayout stays visible.
        if (this.fragment.notes.isEmpty()) {
            MaterialCardView materialCardView = (MaterialCardView) this.fragment.findViewCached(R.id.sortSearchLayout);
            Intrinsics.checkNotNullExpressionValue(materialCardView, "sortSearchLayout");
            materialCardView.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) this.fragment.findViewCached(R.id.rvList);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
            recyclerView.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) this.fragment.findViewCached(R.id.noItemLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "noItemLayout");
            linearLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) this.fragment.findViewCached(R.id.selectNote);
            Intrinsics.checkNotNullExpressionValue(textView, "selectNote");
            textView.setVisibility(View.GONE);
            // The adapter is not updated on the empty path. It keeps its previous list, hidden
            // behind the gone RecyclerView.
            return;
        }
        MaterialCardView materialCardView2 = (MaterialCardView) this.fragment.findViewCached(R.id.sortSearchLayout);
        Intrinsics.checkNotNullExpressionValue(materialCardView2, "sortSearchLayout");
        materialCardView2.setVisibility(View.VISIBLE);
        RecyclerView recyclerView2 = (RecyclerView) this.fragment.findViewCached(R.id.rvList);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvList");
        recyclerView2.setVisibility(View.VISIBLE);
        LinearLayout linearLayout2 = (LinearLayout) this.fragment.findViewCached(R.id.noItemLayout);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "noItemLayout");
        linearLayout2.setVisibility(View.GONE);
        TextView textView2 = (TextView) this.fragment.findViewCached(R.id.selectNote);
        Intrinsics.checkNotNullExpressionValue(textView2, "selectNote");
        textView2.setVisibility(View.VISIBLE);
        TrashAdapter adapter = TrashFragment.getAdapter(this.fragment);
        // The adapter and the fragment share this list instance.
        adapter.notes = list2;
        adapter.notifyDataSetChanged();
    }
}
