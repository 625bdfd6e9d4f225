/*
 * Holds the views of one note card as final fields: the card, favorite icon, like button, title
 * and content texts, logo, timestamps, type text and foreground. The text fields are typed as
 * NotesTextView, so callers get that type without casting.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.like.LikeButton;
import com.ixlalin.notepad.pro.NotesTextView;

/**
 * Keeps most views of a note card; middleView and upperView are dropped.
 */
public final class NoteItemBinding {
    public final MaterialCardView rootCard;
    public final ImageView favoriteIcon;
    public final LikeButton likeButton;
    public final NotesTextView itemContent;
    public final NotesTextView itemTitleText;
    public final ImageView logoIcon;
    public final MaterialCardView cardView;
    public final NotesTextView createdText;
    public final NotesTextView updatedText;
    public final NotesTextView typeText;
    public final RelativeLayout foreground;

    /**
     * typeText comes before createdTime and updatedTime in the argument list, and those two are
     * stored as createdText and updatedText. All of them are NotesTextView, so a wrong order still
     * compiles. rootCard and cardView likewise share a type.
     */
    public NoteItemBinding(MaterialCardView rootCard, ImageView favoriteIcon, LikeButton likeButton, NotesTextView itemContent, NotesTextView itemTitleText, ImageView logoIcon, MaterialCardView cardView, LinearLayout middleView, NotesTextView typeText, NotesTextView createdTime, NotesTextView updatedTime, RelativeLayout upperView, RelativeLayout foreground) {
        this.rootCard = rootCard;
        this.favoriteIcon = favoriteIcon;
        this.likeButton = likeButton;
        this.itemContent = itemContent;
        this.itemTitleText = itemTitleText;
        this.logoIcon = logoIcon;
        this.cardView = cardView;
        this.createdText = createdTime;
        this.updatedText = updatedTime;
        this.typeText = typeText;
        this.foreground = foreground;
    }
}
