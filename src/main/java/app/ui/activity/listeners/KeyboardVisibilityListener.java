package app.ui.activity.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.activity.MainActivity;

/**
 * Watches the window's visible height and slides the bottom app bar down or up when it changes
 * sharply.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public int previousHeight;

   public KeyboardVisibilityListener(MainActivity activity, View rootView, int ignored) {

      this.activity = activity;
      this.rootView = rootView;
      this.visibleFrame = new Rect();
   }

   @Override
   public void onGlobalLayout() {

      this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
      int height = this.visibleFrame.height();
      int previous = this.previousHeight;
      // A zero height means there is no earlier layout yet, so the first pass only records a
      // baseline.
      if (previous != 0) {
         // A shrink of more than 150 px slides the bar down, e.g. 2000 to 1200. Changes of 150 px
         // or less do nothing.
         if (previous > height + 150) {
            BottomAppBar bottomAppBar = (BottomAppBar)this.activity.findViewById(R.id.bottomAppBar);
            bottomAppBar.getBehavior().slideDown(bottomAppBar);
         } else {
            previous = this.previousHeight;
            if (previous + 150 < height) {
               BottomAppBar bottomAppBar = (BottomAppBar)this.activity.findViewById(R.id.bottomAppBar);
               bottomAppBar.getBehavior().slideUp(bottomAppBar);
            }
         }
      }

      // Stored on every pass, so a slow drift never adds up to a trigger.
      this.previousHeight = height;

   }

   public final MainActivity activity;
   public final View rootView;
   public final Rect visibleFrame;
}
