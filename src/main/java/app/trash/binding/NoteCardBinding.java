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
    public final TextView titleDummy;
    public final TextView contentDummy;
    public final TextView itemTitleText;
    public final TextView itemContent;
    public final TextView noteType;

    public NoteCardBinding(
            RelativeLayout root,
            TextView titleText, GridView contentWrapper, TextView contentText, TextView createdText,
            ImageView logoIcon, MaterialCardView cardView, LinearLayout topView, TextView updatedTime,
            TextView createdTime, TextView typeText, RelativeLayout bottomView, RelativeLayout foreground
    ) {
        this.root = root;
        this.titleDummy = titleText;
        this.contentDummy = contentText;
        // itemTitleText comes from the fifth argument; the createdTime argument is never stored.
        this.itemTitleText = createdText;
        // itemContent comes from the updatedTime argument.
        this.itemContent = updatedTime;
        this.noteType = typeText;
    }

}
