/*
 * Holds a root layout, two texts, a button and an icon as final fields.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class FooterBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton actionButton;
    public final ImageView iconView;

    /**
     * headerText becomes titleText and messageText becomes subtitleText. Both are TextViews, so
     * argument order alone decides which one is the title.
     */
    public FooterBinding(
            LinearLayout root, TextView headerText, TextView messageText, MaterialButton app_compat_button,
            ImageView icon
    ) {
        this.root = root;
        this.titleText = headerText;
        this.subtitleText = messageText;
        this.actionButton = app_compat_button;
        this.iconView = icon;
    }

}
