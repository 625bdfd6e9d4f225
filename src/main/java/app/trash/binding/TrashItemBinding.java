/*
 * Holds the views of one trash row. TrashAdapter.onCreateViewHolder builds it once every lookup
 * succeeds, and onBindViewHolder and TrashItemClickListener read it. middleLayout, upperView and
 * foregroundView are required arguments but are not stored.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.refactor.library.SmoothCheckBox;

import com.google.android.material.card.MaterialCardView;

public final class TrashItemBinding {
    public final MaterialCardView rootCard;
    public final SmoothCheckBox checkbox;
    public final TextView itemContent;
    public final TextView itemTitleText;
    public final ImageView logoIcon;
    public final MaterialCardView cardView;
    public final TextView noteType;
    public final TextView createdTime;
    public final TextView updatedTime;

    /**
     * No null checks are made here. TrashAdapter checks each view before calling, so bindings
     * built there have no null fields.
     */
    public TrashItemBinding(MaterialCardView rootView, SmoothCheckBox checkbox, TextView itemContent,
                            TextView itemTitleText, ImageView logoIcon, MaterialCardView cardView,
                            LinearLayout middleLayout, TextView noteType, TextView createdTime,
                            TextView updatedTime, RelativeLayout upperView, RelativeLayout foregroundView) {
        this.rootCard = rootView;
        this.checkbox = checkbox;
        this.itemContent = itemContent;
        this.itemTitleText = itemTitleText;
        this.logoIcon = logoIcon;
        // TrashAdapter passes the root card as cardView.
        this.cardView = cardView;
        this.noteType = noteType;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
    }


}
