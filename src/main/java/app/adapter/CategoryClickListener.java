/*
 * Wraps a Kotlin one-argument function as a View click listener that hands the clicked view to
 * that function.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final Function1 listener;

    public CategoryClickListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Throws if the function returns null, so the function must return a non-null value such
        // as Unit.
        Intrinsics.checkNotNullExpressionValue(this.listener.invoke(view), "invoke(...)");
    }
}
