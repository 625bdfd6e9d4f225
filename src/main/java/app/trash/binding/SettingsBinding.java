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
    public final SwitchMaterial darkModeSwitch;
    public final MaterialCardView themeCard;
    public final MaterialCardView fontCard;
    public final MaterialCardView sortCard;
    public final SwitchMaterial lockSwitch;
    public final MaterialCardView backupCard;

    public SettingsBinding(
            RelativeLayout root, SwitchMaterial backToolbar, MaterialCardView dark_mode_templ, MaterialCardView themeSelectTemp,
            MaterialCardView protection, SwitchMaterial templates, TextView darkMode, MaterialCardView category,
            TextView themeSelection, TextView templateSelection, TextView settingsId, TextView versionText
    ) {
        this.root = root;
        // Fields map by position, not name: darkModeSwitch is backToolbar, lockSwitch is templates
        // and backupCard is category.
        this.darkModeSwitch = backToolbar;
        this.themeCard = dark_mode_templ;
        this.fontCard = themeSelectTemp;
        this.sortCard = protection;
        this.lockSwitch = templates;
        this.backupCard = category;
    }

}
