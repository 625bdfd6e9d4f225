/*
 * Dialog button handler that offers the recovery password to other apps through the system share
 * chooser, then closes the PIN fragment.
 */
package app.category.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.util.StringHelper;

public final class SharePasswordListener implements DialogInterface.OnClickListener {
    public final PinFragment fragment;
    /**
     * Appended as a decimal number, e.g. 4821 gives "Notepad recovery password is 4821".
     */
    public final int password;

    public SharePasswordListener(PinFragment fragment, int password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String sb = StringHelper.builderOf("Notepad recovery password is ").append(this.password).toString();
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Recovery Password");
        intent.putExtra(Intent.EXTRA_TEXT, sb);
        // The chooser, titled "Share Via", is started before the fragment is dismissed and lets
        // the user pick a target app each time.
        this.fragment.startActivity(Intent.createChooser(intent, "Share Via"));
        this.fragment.dismiss();
    }
}
