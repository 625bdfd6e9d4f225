/*
 * Feeds a list of walkthrough slides to a RecyclerView, one page per slide. onCreateViewHolder
 * inflates the slide layout and wires its four views into a binding by hand. onBindViewHolder
 * copies a slide's title, text, button label and image into that binding. Every slide's button
 * reports to the one WalkthroughClickListener given to the constructor.
 */
package app.walkthrough;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixlalin.notepad.pro.R;

import app.trash.binding.ItemSliderViewpagerBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The slide list is stored, not copied, so getItemCount() and onBindViewHolder() see later changes
 * made to it.
 */
public final class WalkthroughAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WalkthroughClickListener clickListener;
    public final List<WalkthroughSlide> slides;

    /**
     * Receives no slide or position, so the callback cannot tell which page's button was pressed.
     */
    public interface WalkthroughClickListener {
        void onNextClicked();
    }

    public final class WalkthroughViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated root and the four views that onBindViewHolder writes into.
         */
        public final ItemSliderViewpagerBinding binding;


        public WalkthroughViewHolder(ItemSliderViewpagerBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders only come from onCreateViewHolder here, which returns a WalkthroughViewHolder or
        // throws, so this cast holds.
        WalkthroughViewHolder holder = (WalkthroughViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be within 0..getItemCount() − 1, otherwise get throws.
        WalkthroughSlide slide = this.slides.get(position);
        TextView titleText = holder.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleText, "holder.binding.titleText");
        titleText.setText(slide.title);
        TextView descText = holder.binding.descText;
        Intrinsics.checkNotNullExpressionValue(descText, "holder.binding.descText");
        descText.setText(slide.content);
        Button walkthroughBtn = holder.binding.walkthroughBtn;
        Intrinsics.checkNotNullExpressionValue(walkthroughBtn, "holder.binding.walkthroughBtn");
        walkthroughBtn.setText(slide.btnText);
        // icon is taken as a drawable resource id.
        holder.binding.walkthroughImg.setImageResource(slide.icon);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // slide when views are recycled.
        holder.binding.walkthroughBtn.setOnClickListener(new SlideButtonClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_viewpager, parent, false);
        // Tracks the view id reported if a lookup below fails.
        int missingId = R.id.desc_text;
        // Views are looked up in the order description, title, button, image; the first null
        // leaves missingId on that view, and control falls through to the throw below.
        TextView descText = (TextView) view.findViewById(R.id.desc_text);
        if (descText != null) {
            missingId = R.id.title_text;
            TextView titleText = (TextView) view.findViewById(R.id.title_text);
            if (titleText != null) {
                missingId = R.id.walkthrough_btn;
                MaterialButton walkthroughBtn = (MaterialButton) view.findViewById(R.id.walkthrough_btn);
                if (walkthroughBtn != null) {
                    missingId = R.id.walkthrough_img;
                    ImageView walkthroughImg = (ImageView) view.findViewById(R.id.walkthrough_img);
                    if (walkthroughImg != null) {
                        // The layout root is cast to LinearLayout, so a different root type throws
                        // ClassCastException here.
                        ItemSliderViewpagerBinding binding = new ItemSliderViewpagerBinding((LinearLayout) view, descText, titleText, walkthroughBtn, walkthroughImg);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemSliderViewpagerBindi\u2026.context), parent, false)");
                        return new WalkthroughViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a view is absent; the message gives the full resource name of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.slides.size();
    }

    public WalkthroughAdapter(List<WalkthroughSlide> walkthroughSlides, WalkthroughClickListener clickListener) {
        Intrinsics.checkNotNullParameter(walkthroughSlides, "walkthroughSlides");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.slides = walkthroughSlides;
        this.clickListener = clickListener;
    }
}
