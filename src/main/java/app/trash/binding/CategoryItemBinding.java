package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Keeps the root, cards, icons, title and count text; rightView and bottomView are accepted but
 * not stored.
 */
public final class CategoryItemBinding {
    public final MaterialCardView rootCard;
    public final TextView titleText;
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final ImageView colorIcon;
    public final ImageView checkIcon;
    public final TextView countText;

    public CategoryItemBinding(MaterialCardView rootCard, TextView titleText, MaterialCardView cardView, ImageView iconView, ImageView colorIcon, ImageView checkIcon, LinearLayout rightView, TextView countText, RelativeLayout bottomView) {
        // Callers must pass views in constructor order, since the fields copy arguments by
        // position.
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.cardView = cardView;
        this.iconView = iconView;
        this.colorIcon = colorIcon;
        this.checkIcon = checkIcon;
        this.countText = countText;
    }
}
