/*
 * Plays one toggle step of MainActivity's add-note button. It shows the current fabIcon and
 * rotates the button by fabRotation over 120 ms while setting its scale back to 1. It then swaps
 * the stored icon between edit and add for the next run.
 */
package app.ui.activity.listeners;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.activity.MainActivity;

public final class FabRotationRunner implements Runnable {

	public FabRotationRunner(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		((FloatingActionButton)this.activity.findViewById(R.id.addNewNotefab)).setImageResource(this.activity.fabIcon);
		((FloatingActionButton)this.activity.findViewById(R.id.addNewNotefab)).animate().rotationBy(this.activity.fabRotation).setDuration(120L).scaleX(1.0F).scaleY(1.0F).start();
		// Swap the icon and the rotation direction for the next toggle
		MainActivity mainActivity = this.activity;
		int currentIcon = mainActivity.fabIcon;
		int nextIcon;
		if (currentIcon == R.drawable.ic_baseline_edit_24) {
			nextIcon = R.drawable.ic_baseline_add_24;
		} else {
			nextIcon = R.drawable.ic_baseline_edit_24;
		}

		mainActivity.fabIcon = nextIcon;
		mainActivity = this.activity;
		// Negating the angle makes each run undo the previous turn. For example, 45 becomes -45,
		// so two runs leave the button at its starting angle.
		mainActivity.fabRotation = -mainActivity.fabRotation;

	}

	public final MainActivity activity;
}
