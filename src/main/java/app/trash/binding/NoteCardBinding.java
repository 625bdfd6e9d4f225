/*
 * Keeps a root layout and five text views of a note card: two dummy texts, the title, the content
 * and the type.
 */
package app.trash.binding;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class NoteCardBinding {
    public final RelativeLayout root;
    public final TextView titleDummy;
    public final TextView contentDummy;
    public final TextView itemTitleText;
    public final TextView itemContent;
    public final TextView noteType;

    /**
     * Six of the thirteen arguments are stored. The grid, logo, card, top and bottom layouts,
     * created time and foreground are accepted and dropped. itemContent and noteType arrive after
     * several views that are not kept, so count positions carefully when calling.
     */
    public NoteCardBinding(
            RelativeLayout root,
            TextView titleDummy, GridView contentWrapper, TextView contentDummy, TextView itemTitleText,
            ImageView logoIcon, MaterialCardView cardView, LinearLayout topView, TextView itemContent,
            TextView createdTime, TextView noteType, RelativeLayout bottomView, RelativeLayout foreground
    ) {
        this.root = root;
        this.titleDummy = titleDummy;
        this.contentDummy = contentDummy;
        this.itemTitleText = itemTitleText;
        this.itemContent = itemContent;
        this.noteType = noteType;
    }

}
