/*
 * Keeps the root layout and six cards of a screen and leaves its icons and texts behind.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class HomeBinding {
    public final RelativeLayout root;
    public final MaterialCardView cardNotes;
    public final MaterialCardView cardTrash;
    public final MaterialCardView cardCategory;
    public final MaterialCardView cardSettings;
    public final MaterialCardView cardBackup;
    public final MaterialCardView cardAbout;

    /**
     * Of nineteen arguments, only the root and the six MaterialCardView ones are stored. The four
     * card arguments after the icons are categoryCard, settingCard, backupCard and aboutCard, so
     * card order in the call decides the field each card lands in. The image and text views are
     * accepted but not stored.
     */
    public HomeBinding(RelativeLayout root, MaterialCardView noteCard, MaterialCardView trashCard,
                        ImageView noteIcon, ImageView trashIcon, ImageView categoryIcon, ImageView settingsIcon,
                        MaterialCardView categoryCard, MaterialCardView settingCard, MaterialCardView backupCard,
                        MaterialCardView aboutCard, ImageView backupIcon, TextView noteText, TextView trashMsgText,
                        TextView categoryText, TextView settingsText, TextView themeText, TextView backupText,
                        TextView aboutText) {


        this.root = root;
        this.cardNotes = noteCard;
        this.cardTrash = trashCard;
        this.cardCategory = categoryCard;
        this.cardSettings = settingCard;
        this.cardBackup = backupCard;
        this.cardAbout = aboutCard;
    }



}
