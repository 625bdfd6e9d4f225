/*
 * Binds a list of notes to cards that show the title, content, creation and update text, and the
 * name and colours of each note's category. Each bind looks up the category, loads the chosen font
 * from shared preferences and attaches three listeners: NoteClickListener on the favourite icon,
 * NoteFavoriteListener on the like button and NoteOpenListener on the card. Those listeners read
 * this adapter's public listener, activity and hideFavorite fields at the moment they fire.
 * setNotes swaps the list and redraws every row. Each position is its own view type, so a holder
 * stays with one row.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnNoteSelectedListener;
import app.model.Category;
import app.model.Note;
import app.trash.binding.NoteItemBinding;
import app.util.StringHelper;

import com.google.android.material.card.MaterialCardView;
import com.ixlalin.notepad.pro.NotesTextView;
import com.ixlalin.notepad.pro.R;
import com.like.LikeButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {
    /**
     * Source activity for the shared-element transition that NoteOpenListener starts.
     */
    public FragmentActivity activity;
    /**
     * Must hold at least one entry, because onBindViewHolder starts from the first one and throws
     * on an empty list.
     */
    public List<Category> categories;
    /**
     * When true, binding hides the favourite icon and NoteOpenListener ignores card taps; one
     * value applies to every row.
     */
    public boolean hideFavorite;
    /**
     * Receives the favourite toggles from NoteClickListener and NoteFavoriteListener, looked up at
     * click time.
     */
    public OnNoteSelectedListener listener;
    /**
     * May be null at construction, but must be non-null before RecyclerView asks for the item
     * count, which checks it and throws otherwise.
     */
    public List<Note> notes;

    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final NoteItemBinding binding;

        public NoteViewHolder(NoteItemBinding itemBinding) {
            // The root card of item_layout_notes becomes the holder's itemView.
            super(itemBinding.rootCard);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
            RelativeLayout relativeLayout = itemBinding.foreground;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "itemBinding.viewForeground");
        }
    }

    /**
     * Replaces the list reference and redraws all rows; notifyDataSetChanged gives no per-item
     * change animations.
     */
    public final void setNotes(List<Note> list) {
        this.notes = list;
        notifyDataSetChanged();
    }

    /**
     * The notes list is not null-checked here, unlike the other object arguments.
     */
    public NoteAdapter(List<Note> list, List<Category> categoryList, FragmentActivity activity, OnNoteSelectedListener onNoteSelectedListener, boolean hideFavorite) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onNoteSelectedListener, "noteClickListener");
        this.notes = list;
        this.categories = categoryList;
        this.activity = activity;
        this.listener = onNoteSelectedListener;
        this.hideFavorite = hideFavorite;
    }

    @Override
    public int getItemCount() {
        // Throws if setNotes or the constructor left the list null.
        List<Note> list = this.notes;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder never reads the value.
        return position;
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<Note> list = this.notes;
        Intrinsics.checkNotNull(list);
        Note note = list.get(position);
        // Use the last category whose id matches the note, falling back to the first one
        Category category = this.categories.get(0);
        // Example: with category ids [null, 1, 2] and note.categoryId 2, the third entry is
        // chosen; with categoryId 7 the first entry stays. An entry with a null id never matches.
        for (Category next : this.categories) {
            int noteCategory = note.categoryId;
            Integer num = next.categoryId;
            if (num != null && noteCategory == num.intValue()) {
                category = next;
            }
        }
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        TextView titleView = holder.binding.itemTitleText;
        Intrinsics.checkNotNullExpressionValue(titleView, "holder.itemBinding.itemTitleText");
        titleView.setText(note.title);
        TextView contentView = holder.binding.itemContent;
        Intrinsics.checkNotNullExpressionValue(contentView, "holder.itemBinding.itemContent");
        contentView.setText(note.content);
        TextView createdView = holder.binding.createdText;
        Intrinsics.checkNotNullExpressionValue(createdView, "holder.itemBinding.tvCreatedTime");
        StringBuilder sb = new StringBuilder();
        sb.append("Created: ");
        sb.append(note.creationDate);
        // Gives "Created: " followed by the string form of creationDate.
        createdView.setText(sb.toString());
        TextView updatedView = holder.binding.updatedText;
        Intrinsics.checkNotNullExpressionValue(updatedView, "holder.itemBinding.tvUpdatedTime");
        StringBuilder updatedText = new StringBuilder();
        updatedText.append("Updated: ");
        updatedText.append(note.updatedDate);
        updatedView.setText(updatedText.toString());
        TextView typeView = holder.binding.typeText;
        Intrinsics.checkNotNullExpressionValue(typeView, "holder.itemBinding.noteType");
        typeView.setText(category.name);
        // The card background uses bgColor, while the switch below picks the icon tint and logo
        // from color.
        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, category.bgColor));
        TextPaint paint = titleView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "holder.itemBinding.itemTitleText.paint");
        // Only the title is drawn in fake bold; the other text views keep their normal weight.
        paint.setFakeBoldText(true);
        // The font is read on every bind, so a changed font_name appears on rows bound afterwards.
        SharedPreferences sharedPreferences = context.getSharedPreferences("notepad", Context.MODE_PRIVATE);
        // The asset path is "fonts/" plus the stored name, e.g. "fonts/aroboto_regular.ttf" when
        // font_name is unset; createFromAsset throws if no such asset exists.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), StringHelper.builderOf("fonts/").append(sharedPreferences.getString("font_name", "aroboto_regular.ttf")).toString());
        // All five text views share one typeface, which overrides any set in the layout.
        titleView.setTypeface(typeface);
        contentView.setTypeface(typeface);
        createdView.setTypeface(typeface);
        updatedView.setTypeface(typeface);
        typeView.setTypeface(typeface);
        // An empty updatedDate hides the updated line. The VISIBLE branch is needed because
        // setNotes can place a different note at this position on the same holder.
        if (Intrinsics.areEqual(note.updatedDate, "")) {
            updatedView.setVisibility(View.GONE);
        } else {
            updatedView.setVisibility(View.VISIBLE);
        }
        LikeButton likeButton = holder.binding.likeButton;
        Intrinsics.checkNotNullExpressionValue(likeButton, "holder.itemBinding.favoriteIcon1");
        // The shown state comes from the note; the drawable for the liked state is picked per
        // colour below.
        likeButton.setLiked(note.isFavorite);
        // Both listeners capture this bind's position and note, and each bind replaces them, so a
        // click reports what the row last showed.
        holder.binding.favoriteIcon.setOnClickListener(new NoteClickListener(this, position, note));
        holder.binding.likeButton.setOnLikeListener(new NoteFavoriteListener(this, position, note));
        // Tint the favourite icon and pick the logo matching the category colour
        switch (category.color) {
            // Six colour resources are handled. Any other value leaves the tint, logo and like
            // drawable as the layout or an earlier bind set them, and each case sets the like
            // drawable only for a favourite.
            case R.color.blue_fav:
                // Tints the favourite icon with the same colour resource that selected this case.
                ImageViewCompat.setImageTintList(holder.binding.favoriteIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_fav)));
                if (note.isFavorite) {
                    holder.binding.likeButton.setLikeDrawableRes(R.drawable.ic_favorite_blue);
                }
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_blue);
                break;
            case R.color.brown_fav:
                ImageViewCompat.setImageTintList(holder.binding.favoriteIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brown_fav)));
                if (note.isFavorite) {
                    holder.binding.likeButton.setLikeDrawableRes(R.drawable.ic_favorite_brown);
                }
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_lbrown);
                break;
            case R.color.green_fav:
                ImageViewCompat.setImageTintList(holder.binding.favoriteIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_fav)));
                if (note.isFavorite) {
                    holder.binding.likeButton.setLikeDrawableRes(R.drawable.ic_favorite_green);
                }
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_green);
                break;
            case R.color.pink_fav:
                ImageViewCompat.setImageTintList(holder.binding.favoriteIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.pink_fav)));
                if (note.isFavorite) {
                    holder.binding.likeButton.setLikeDrawableRes(R.drawable.ic_favorite_pink);
                }
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_pink);
                break;
            case R.color.purple_fav:
                ImageViewCompat.setImageTintList(holder.binding.favoriteIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.purple_fav)));
                if (note.isFavorite) {
                    holder.binding.likeButton.setLikeDrawableRes(R.drawable.ic_favorite_purple);
                }
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_purple);
                break;
            case R.color.red_fav:
                ImageViewCompat.setImageTintList(holder.binding.favoriteIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_fav)));
                if (note.isFavorite) {
                    holder.binding.likeButton.setLikeDrawableRes(R.drawable.ic_favorite_red);
                }
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_red);
                break;
        }
        // setTransitionName exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every card gets the same name, matching the one NoteOpenListener passes to
            // makeSceneTransitionAnimation.
            view.setTransitionName("shared_element_container");
        }
        // Captures the holder so that the click handler can use its itemView as the shared
        // element.
        holder.itemView.setOnClickListener(new NoteOpenListener(this, holder, note));
        // This only ever hides the icon, so with hideFavorite left unchanged every row gets the
        // same result.
        if (this.hideFavorite) {
            ImageView imageView = holder.binding.favoriteIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemBinding.favoriteIcon");
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, and the same layout serves every view type.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_notes, viewGroup, false);
        // missingId follows each lookup, so when a view is absent the exception below names the
        // first one missing.
        int missingId = R.id.favoriteIcon;
        ImageView favoriteIcon = (ImageView) view.findViewById(R.id.favoriteIcon);
        if (favoriteIcon != null) {
            missingId = R.id.favoriteIcon1;
            LikeButton likeButton = (LikeButton) view.findViewById(R.id.favoriteIcon1);
            if (likeButton != null) {
                missingId = R.id.item_content;
                NotesTextView itemContent = (NotesTextView) view.findViewById(R.id.item_content);
                if (itemContent != null) {
                    missingId = R.id.item_title_text;
                    NotesTextView itemTitleText = (NotesTextView) view.findViewById(R.id.item_title_text);
                    if (itemTitleText != null) {
                        missingId = R.id.logo_icon;
                        ImageView logoIcon = (ImageView) view.findViewById(R.id.logo_icon);
                        if (logoIcon != null) {
                            // The root is cast to the card type only after five child views are
                            // found; it fills both the first and the seventh binding argument.
                            MaterialCardView rootCard = (MaterialCardView) view;
                            missingId = R.id.middle_view;
                            LinearLayout middleView = (LinearLayout) view.findViewById(R.id.middle_view);
                            if (middleView != null) {
                                missingId = R.id.noteType;
                                NotesTextView noteType = (NotesTextView) view.findViewById(R.id.noteType);
                                if (noteType != null) {
                                    missingId = R.id.tv_created_time;
                                    NotesTextView createdTime = (NotesTextView) view.findViewById(R.id.tv_created_time);
                                    if (createdTime != null) {
                                        missingId = R.id.tv_updated_time;
                                        NotesTextView updatedTime = (NotesTextView) view.findViewById(R.id.tv_updated_time);
                                        if (updatedTime != null) {
                                            missingId = R.id.upper_view;
                                            RelativeLayout upperView = (RelativeLayout) view.findViewById(R.id.upper_view);
                                            if (upperView != null) {
                                                missingId = R.id.view_foreground;
                                                RelativeLayout foreground = (RelativeLayout) view.findViewById(R.id.view_foreground);
                                                if (foreground != null) {
                                                    NoteItemBinding binding = new NoteItemBinding(rootCard, favoriteIcon, likeButton, itemContent, itemTitleText, logoIcon, rootCard, middleView, noteType, createdTime, updatedTime, upperView, foreground);
                                                    Intrinsics.checkNotNullExpressionValue(binding, "ItemLayoutNotesBinding.i\u2026.context), parent, false)");
                                                    return new NoteViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
