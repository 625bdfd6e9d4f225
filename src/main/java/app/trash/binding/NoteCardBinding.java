package app.trash.binding;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Keeps only root, title, content, date and type views; the other constructor arguments are
 * dropped.
 */
public final class NoteCardBinding {
    public final RelativeLayout root;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView createdText;
    public final TextView updatedText;
    public final TextView typeText;

    public NoteCardBinding(
            RelativeLayout root,
            TextView titleText, GridView contentWrapper, TextView contentText, TextView createdText,
            ImageView logoIcon, MaterialCardView cardView, LinearLayout topView, TextView updatedTime,
            TextView createdTime, TextView typeText, RelativeLayout bottomView, RelativeLayout foreground
    ) {
        this.root = root;
        this.titleText = titleText;
        this.contentText = contentText;
        // createdText comes from the fifth argument; the createdTime argument is never stored.
        this.createdText = createdText;
        // updatedText comes from the updatedTime argument.
        this.updatedText = updatedTime;
        this.typeText = typeText;
    }

}
