/*
 * Forwards each click on a slide's button to the adapter's listener through onNextClicked(),
 * whichever view was clicked.
 */
package app.walkthrough;

import android.view.View;

public final class SlideButtonClickListener implements View.OnClickListener {
    public final WalkthroughAdapter adapter;

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onNextClicked();
    }

    public SlideButtonClickListener(WalkthroughAdapter adapter) {
        this.adapter = adapter;
    }
}
