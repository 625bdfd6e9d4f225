package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.like.LikeButton;
import com.ixlalin.notepad.pro.NotesTextView;

/**
 * Keeps most views of a note card; bottomView and rightView are dropped.
 */
public final class NoteItemBinding {
    public final MaterialCardView rootCard;
    public final ImageView icon;
    public final LikeButton likeButton;
    public final NotesTextView titleText;
    public final NotesTextView contentText;
    public final ImageView logoIcon;
    public final MaterialCardView cardView;
    public final NotesTextView createdText;
    public final NotesTextView updatedText;
    public final NotesTextView typeText;
    public final RelativeLayout foreground;

    public NoteItemBinding(MaterialCardView rootCard, ImageView checkboxIcon, LikeButton folkedIcon, NotesTextView titleText, NotesTextView contentText, ImageView logoIcon, MaterialCardView cardView, LinearLayout bottomView, NotesTextView typeText, NotesTextView createdTime, NotesTextView updatedTime, RelativeLayout rightView, RelativeLayout foreground) {
        this.rootCard = rootCard;
        // icon is the checkboxIcon argument and likeButton is folkedIcon.
        this.icon = checkboxIcon;
        this.likeButton = folkedIcon;
        this.titleText = titleText;
        this.contentText = contentText;
        this.logoIcon = logoIcon;
        this.cardView = cardView;
        // createdText and updatedText come from createdTime and updatedTime.
        this.createdText = createdTime;
        this.updatedText = updatedTime;
        this.typeText = typeText;
        this.foreground = foreground;
    }
}
