/*
 * Keeps a settings screen's root, two switches and four cards, and also exposes the root through
 * getRoot.
 */
package app.trash.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding {
    public final RelativeLayout root;
    public final SwitchMaterial appPinSwitch;
    public final MaterialCardView backupLockLayout;
    public final MaterialCardView changePin;
    public final MaterialCardView fingerprintLayout;
    public final SwitchMaterial fingerprintSwitch;
    public final MaterialCardView pinLayout;

    /**
     * The TextView arguments, pageTitle and the four tv labels, are accepted but not stored.
     * Switches and cards are kept under their argument names.
     */
    public SettingsBinding(
            RelativeLayout root, SwitchMaterial appPinSwitch, MaterialCardView backupLockLayout, MaterialCardView changePin,
            MaterialCardView fingerprintLayout, SwitchMaterial fingerprintSwitch, TextView pageTitle, MaterialCardView pinLayout,
            TextView tvApplock, TextView tvBackup, TextView tvRate, TextView tvShare
    ) {
        this.root = root;
        this.appPinSwitch = appPinSwitch;
        this.backupLockLayout = backupLockLayout;
        this.changePin = changePin;
        this.fingerprintLayout = fingerprintLayout;
        this.fingerprintSwitch = fingerprintSwitch;
        this.pinLayout = pinLayout;
    }

    /**
     * Returns the same value as the public root field.
     */
    public RelativeLayout getRoot() {
        return root;
    }

}
