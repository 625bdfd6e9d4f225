/*
 * Shows trashed notes in a RecyclerView. Each row is inflated from the trash item layout, its
 * views are gathered into a TrashItemBinding, and the row is filled from the Note at that position
 * and the Category it maps to. The note list, category list, selection flag and listener are
 * public fields, and TrashItemClickListener reads the flag and listener back when a row is tapped.
 * setSelectionMode rebinds every row, which shows or hides the check boxes and clears checks when
 * the mode is left. Checked state lives on each Note, so it survives rebinding.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnNoteChangedListener;
import app.model.Category;
import app.model.Note;
import app.trash.binding.TrashItemBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixlalin.notepad.pro.R;

import cn.refactor.library.SmoothCheckBox;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrashAdapter extends RecyclerView.Adapter<TrashAdapter.TrashViewHolder> {
    /**
     * Every row is redrawn because each bound row reads selectionMode for its check box visibility
     * and checked state. Setting the field directly leaves existing rows stale until they are
     * rebound.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * Not checked at construction, but getItemCount and onBindViewHolder throw through
     * checkNotNull if it is still null when the list is drawn.
     */
    public List<Note> notes;
    /**
     * Must hold at least one entry, because binding reads its first element as the fallback
     * category.
     */
    public List<Category> categories;
    /**
     * Read on every bind and by TrashItemClickListener on every tap. Change it through
     * setSelectionMode so that rows are redrawn.
     */
    public boolean selectionMode;
    /**
     * Told of each check change made by a row tap in selection mode. This adapter does not call it
     * anywhere else.
     */
    public OnNoteChangedListener trashListener;

    /**
     * The activity is checked for null but not kept. Only the note list may be null here.
     */
    public TrashAdapter(List<Note> list, List<Category> categoryList, androidx.fragment.app.FragmentActivity activity,
                        OnNoteChangedListener trashListener) {
        super();
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(trashListener, "trashListener");
        this.notes = list;
        this.categories = categoryList;
        this.trashListener = trashListener;
    }

    @Override
    public int getItemCount() {
        List<Note> list = this.notes;

        // Throws if notes is null, so the list must be set before the RecyclerView asks for a
        // count.
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the note. After a removal, the
        // note that moves into a slot takes that slot's id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the RecyclerView pool reuses a holder only for
        // the same position, and each new position goes through onCreateViewHolder.
        return position;
    }

    @Override
    public TrashViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_trash, viewGroup, false);
        // Tracks the id of the view being looked up, reported if it is missing
        int missingId = R.id.checkbox;
        // The lookups are nested so that the first missing view ends the chain. For example, if
        // item_title_text is absent, missingId was set to it just before the failed lookup, and
        // the exception below names that resource.
        SmoothCheckBox checkbox = (SmoothCheckBox) view.findViewById(R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.item_content;
            TextView itemContent = (TextView) view.findViewById(R.id.item_content);
            if (itemContent != null) {
                missingId = R.id.item_title_text;
                TextView itemTitleText = (TextView) view.findViewById(R.id.item_title_text);
                if (itemTitleText != null) {
                    missingId = R.id.logo_icon;
                    ImageView logoIcon = (ImageView) view.findViewById(R.id.logo_icon);
                    if (logoIcon != null) {
                        // The inflated root must itself be a MaterialCardView, or this cast throws
                        // ClassCastException before any later lookup.
                        MaterialCardView rootCard = (MaterialCardView) view;
                        missingId = R.id.middle_view;
                        LinearLayout middleView = (LinearLayout) view.findViewById(R.id.middle_view);
                        if (middleView != null) {
                            missingId = R.id.noteType;
                            TextView noteType = (TextView) view.findViewById(R.id.noteType);
                            if (noteType != null) {
                                missingId = R.id.tv_created_time;
                                TextView createdTime = (TextView) view.findViewById(R.id.tv_created_time);
                                if (createdTime != null) {
                                    missingId = R.id.tv_updated_time;
                                    TextView updatedTime = (TextView) view.findViewById(R.id.tv_updated_time);
                                    if (updatedTime != null) {
                                        missingId = R.id.upper_view;
                                        RelativeLayout upperView = (RelativeLayout) view.findViewById(R.id.upper_view);
                                        if (upperView != null) {
                                            missingId = R.id.view_foreground;
                                            RelativeLayout foregroundView = (RelativeLayout) view.findViewById(R.id.view_foreground);
                                            if (foregroundView != null) {
                                                // rootCard is passed both as the root and as the
                                                // card view.
                                                TrashItemBinding binding = new TrashItemBinding(rootCard, checkbox,
                                                        itemContent, itemTitleText, logoIcon, rootCard, middleView,
                                                        noteType, createdTime, updatedTime, upperView, foregroundView);
                                                // Cannot fail, since the binding was just
                                                // constructed.
                                                Intrinsics.checkNotNullExpressionValue(binding,
                                                        "ItemLayoutTrashBinding.i\u2026.context), parent, false)");
                                                return new TrashViewHolder(binding);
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
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onBindViewHolder(TrashViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<Note> list = this.notes;

        Intrinsics.checkNotNull(list);
        // position must lie in 0..size-1, which the RecyclerView keeps when the count comes from
        // getItemCount.
        Note note = list.get(position);
        // Use the last category matching the note, falling back to the first one
        Category category = categories.get(0);
        for (Category candidate : categories) {
            Integer categoryId = candidate.categoryId;
            // Only categories with a non-null id can match. A category with a null id is used only
            // as the fallback first entry.
            if (categoryId != null && note.categoryId == categoryId) {
                category = candidate;
            }
        }

        Intrinsics.checkNotNullExpressionValue(holder.itemView, "holder.itemView");
        // Row context, used below for colors, preferences and assets.
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        holder.binding.itemTitleText.setText(note.title);
        holder.binding.itemContent.setText(note.content);
        // Dates are shown as stored, with a fixed English prefix.
        holder.binding.createdTime.setText("Created: "+note.creationDate);
        holder.binding.updatedTime.setText("Updated: "+note.updatedDate);
        holder.binding.noteType.setText(category.name);
        // cardView is the root card, so this tints the whole item. bgColor is used as a color
        // resource id and must resolve.
        holder.binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(context, category.bgColor));

        TextPaint paint = holder.binding.itemTitleText.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "holder.itemBinding.itemTitleText.paint");
        // Fake bold is applied on the paint, so it holds for whatever typeface is set below.
        paint.setFakeBoldText(true);

        SharedPreferences sharedPreferences = context.getSharedPreferences("notepad", Context.MODE_PRIVATE);
        // Reads the font file name from the private notepad preferences, defaulting to
        // aroboto_regular.ttf, and loads it from assets/fonts on each bind. The named file must
        // exist in assets, or createFromAsset throws.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedPreferences.getString("font_name", "aroboto_regular.ttf"));
        holder.binding.itemTitleText.setTypeface(typeface);
        holder.binding.itemContent.setTypeface(typeface);
        holder.binding.createdTime.setTypeface(typeface);
        holder.binding.updatedTime.setTypeface(typeface);
        holder.binding.noteType.setTypeface(typeface);
        // Rows are recycled, so visibility is set in both branches. Otherwise a line hidden for
        // one note would stay hidden on a reused row.
        if (Intrinsics.areEqual(note.updatedDate, "")) {
            holder.binding.updatedTime.setVisibility(View.GONE);
        } else {
            holder.binding.updatedTime.setVisibility(View.VISIBLE);
        }
        holder.binding.checkbox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The check box first takes the note's stored state, with animation. Outside selection
        // mode it is then reset and the note's flag is cleared, so every note starts unchecked the
        // next time selection mode turns on.
        holder.binding.checkbox.setChecked(note.isChecked, true);
        if (!selectionMode) {
            holder.binding.checkbox.setChecked(false);
            note.isChecked = false;
        }
        // Picks the logo by the category's color resource id. A color not listed has no default
        // case and leaves the image the row already showed.
        switch (category.color) {
            case R.color.blue_fav:
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_blue);
                break;
            case R.color.brown_fav:
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_lbrown);
                break;
            case R.color.green_fav:
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_green);
                break;
            case R.color.pink_fav:
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_pink);
                break;
            case R.color.purple_fav:
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_purple);
                break;
            case R.color.red_fav:
                holder.binding.logoIcon.setImageResource(R.drawable.ic_logo_red);
                break;
        }
        // A new listener is made on each bind so that it captures this row's holder and note.
        holder.itemView.setOnClickListener(new TrashItemClickListener(this,holder, note));
        // Direct taps on the check box are ignored, so its state changes only through the row
        // listener, which also updates the note and the callback.
        holder.binding.checkbox.setClickable(false);
    }

    /**
     * Keeps the binding so binds reach views without repeated lookups. The row view is the
     * binding's root card.
     */
    public final class TrashViewHolder extends RecyclerView.ViewHolder {
        public final TrashItemBinding binding;

        public TrashViewHolder(TrashItemBinding trashItemBinding) {
            super(trashItemBinding.rootCard);
            Intrinsics.checkNotNullParameter(trashItemBinding, "itemBinding");
            this.binding = trashItemBinding;
        }
    }
}
