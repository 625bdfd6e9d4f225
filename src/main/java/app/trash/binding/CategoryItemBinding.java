/*
 * Groups the views of one category row as final fields that are set once in the constructor.
 * Arguments are copied without checks, so a null argument leaves its field null.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Keeps the root, cards, icons, title and count text; middleView and foreground are accepted but
 * not stored.
 */
public final class CategoryItemBinding {
    public final MaterialCardView rootCard;
    public final TextView titleText;
    public final MaterialCardView cardView;
    public final ImageView menuIcon;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final TextView countText;

    /**
     * The two card arguments share a type, and so do the three icon arguments. Swapping them still
     * compiles but binds the wrong view.
     */
    public CategoryItemBinding(MaterialCardView rootCard, TextView titleText, MaterialCardView cardView, ImageView menuIcon, ImageView deleteIcon, ImageView editIcon, LinearLayout middleView, TextView countText, RelativeLayout foreground) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.cardView = cardView;
        this.menuIcon = menuIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.countText = countText;
    }
}
