/*
 * Holds the views of one walkthrough slide, already found, so a caller reads them as fields.
 */
package app.trash.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of one walkthrough slide (item_slider_viewpager).
 */
public final class ItemSliderViewpagerBinding {
    public final LinearLayout root;
    public final TextView descText;
    public final TextView titleText;
    public final MaterialButton walkthroughBtn;
    public final ImageView walkthroughImg;

    /**
     * Does no lookup of its own: the caller passes each view, with root as the slide's top layout.
     */
    public ItemSliderViewpagerBinding(LinearLayout root, TextView descText, TextView titleText, MaterialButton walkthroughBtn, ImageView walkthroughImg) {
        this.root = root;
        this.descText = descText;
        this.titleText = titleText;
        this.walkthroughBtn = walkthroughBtn;
        this.walkthroughImg = walkthroughImg;
    }
}
