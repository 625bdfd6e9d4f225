/*
 * Keeps the root, an icon, four input layouts and one edit text of a form view.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class NoteEditorBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextInputLayout titleLayout;
    public final TextInputLayout contentLayout;
    public final TextInputLayout dateLayout;
    public final TextInputLayout tagLayout;
    public final TextInputEditText inputField;

    /**
     * Fields take new names: nameLayout becomes titleLayout, emailLayout becomes contentLayout,
     * phoneLayout becomes dateLayout and noteLayout becomes tagLayout. nameInput, the last
     * argument, becomes inputField. caption, messageText, footer and the phone, email and note
     * inputs are not stored.
     */
    public NoteEditorBinding(
            LinearLayout root, ImageView icon, TextView caption, MaterialTextView messageText,
            LinearLayout footer, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputEditText phoneInput,
            TextInputLayout phoneLayout, TextInputEditText emailInput, TextInputLayout noteLayout, TextInputEditText noteInput,
            TextInputEditText nameInput
    ) {
        this.root = root;
        this.icon = icon;
        this.titleLayout = nameLayout;
        this.contentLayout = emailLayout;
        this.dateLayout = phoneLayout;
        this.tagLayout = noteLayout;
        this.inputField = nameInput;
    }

}
