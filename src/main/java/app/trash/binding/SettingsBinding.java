package app.trash.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Keeps the root, two switches and four cards; all TextView arguments are dropped.
 */
public final class SettingsBinding {
    public final RelativeLayout root;
    public final SwitchMaterial appPinSwitch;
    public final MaterialCardView backupLockLayout;
    public final MaterialCardView changePin;
    public final MaterialCardView fingerprintLayout;
    public final SwitchMaterial fingerprintSwitch;
    public final MaterialCardView pinLayout;

    public SettingsBinding(
            RelativeLayout root, SwitchMaterial backToolbar, MaterialCardView dark_mode_templ, MaterialCardView themeSelectTemp,
            MaterialCardView protection, SwitchMaterial templates, TextView darkMode, MaterialCardView category,
            TextView themeSelection, TextView templateSelection, TextView settingsId, TextView versionText
    ) {
        this.root = root;
        // Fields map by position: appPinSwitch is backToolbar, fingerprintSwitch is templates and
        // pinLayout is category.
        this.appPinSwitch = backToolbar;
        this.backupLockLayout = dark_mode_templ;
        this.changePin = themeSelectTemp;
        this.fingerprintLayout = protection;
        this.fingerprintSwitch = templates;
        this.pinLayout = category;
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
