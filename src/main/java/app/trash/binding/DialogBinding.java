/*
 * Holds the views of a form dialog: an icon, two buttons, a caption, a message text, four input
 * layouts and one edit text. The name, email and notice edit texts are accepted but not stored. Of
 * the four edit texts, only phone is kept, as editText.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final MaterialButton actionButton;
    public final TextView label;
    public final MaterialTextView messageText;
    public final LinearLayout footer;
    public final MaterialButton secondaryButton;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout noteLayout;
    public final TextInputEditText editText;

    /**
     * Fields take arguments by position, not by name. numberIn becomes emailLayout, numberIn2
     * becomes phoneLayout, numberIn3 becomes noteLayout and topLayout becomes footer, so the call
     * must pass views in this order.
     */
    public DialogBinding(
            LinearLayout root, ImageView icon, MaterialButton app_compat_button, TextView caption,
            MaterialTextView startDate, LinearLayout topLayout, MaterialButton cancel_action, TextInputLayout nameIn,
            TextInputLayout numberIn, TextInputEditText name, TextInputLayout numberIn2, TextInputEditText email,
            TextInputLayout numberIn3, TextInputEditText notice, TextInputEditText phone
    ) {
        this.root = root;
        this.icon = icon;
        this.actionButton = app_compat_button;
        this.label = caption;
        this.messageText = startDate;
        this.footer = topLayout;
        this.secondaryButton = cancel_action;
        this.nameLayout = nameIn;
        this.emailLayout = numberIn;
        this.phoneLayout = numberIn2;
        this.noteLayout = numberIn3;
        this.editText = phone;
    }

}
