/*
 * Shows each category as a card in a RecyclerView, with its name, background colour, a note count,
 * and edit and delete icons whose clicks go to ItemActionClickListener. onCreateViewHolder
 * inflates the card layout and gathers its child views into a CategoryItemBinding.
 * onBindViewHolder then fills that binding from the CategoryWithNotes at the bound position.
 * Because getItemViewType returns the position itself, every row has its own view type, so a
 * holder is reused only for the row it was made for. The first row is shown without its action
 * icons.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnCategoryActionListener;
import app.model.Category;
import app.model.CategoryWithNotes;
import app.trash.binding.CategoryItemBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixlalin.notepad.pro.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so a
     * change made by the caller appears only after a RecyclerView notify call.
     */
    public List<CategoryWithNotes> categories;
    /**
     * Kept with the adapter; the icon handlers built in onBindViewHolder receive the adapter
     * instance rather than this listener.
     */
    public OnCategoryActionListener listener;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views of one inflated item_layout_category card, built in onCreateViewHolder; its
         * rootCard becomes the holder's itemView.
         */
        public final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding itemBinding) {
            super(itemBinding.rootCard);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }
    }

    /**
     * Both arguments must be non-null; the Kotlin checks throw at once otherwise, naming the
     * parameter.
     */
    public CategoryAdapter(List<CategoryWithNotes> list, OnCategoryActionListener categoryClickListener) {
        Intrinsics.checkNotNullParameter(list, "listCategory");
        Intrinsics.checkNotNullParameter(categoryClickListener, "categoryClickListener");
        this.categories = list;
        this.listener = categoryClickListener;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, RecyclerView keeps a separate holder per row and never
        // moves a row's holder to another position, so views hidden for one row stay with that
        // row; onCreateViewHolder does not read the type value.
        return position;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the category and the notes list of this entry are used below.
        Category category = this.categories.get(position).category;
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        TextView titleView = holder.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleView, "holder.itemBinding.itemTitleText");
        titleView.setText(category.name);
        // bgColor is a colour resource id resolved against the row's context; getColor throws if
        // the id is not a colour resource.
        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, category.bgColor));
        TextView countView = holder.binding.countText;
        Intrinsics.checkNotNullExpressionValue(countView, "holder.itemBinding.noteCount");
        // The singular is used below two: 0 gives "0 note", 1 gives "1 note", 3 gives "3 notes".
        if (this.categories.get(position).notes.size() < 2) {
            StringBuilder countText = new StringBuilder();
            countText.append(this.categories.get(position).notes.size());
            countText.append(" note");
            countView.setText(countText.toString());
        } else {
            StringBuilder countText = new StringBuilder();
            countText.append(this.categories.get(position).notes.size());
            countText.append(" notes");
            countView.setText(countText.toString());
        }
        // The first category cannot be edited or deleted
        if (position == 0) {
            // These views are never set back to VISIBLE here, which holds only because position 0
            // has its own view type.
            ImageView menuIcon = holder.binding.menuIcon;
            Intrinsics.checkNotNullExpressionValue(menuIcon, "holder.itemBinding.menuCategory");
            menuIcon.setVisibility(View.GONE);
            ImageView editIcon = holder.binding.editIcon;
            Intrinsics.checkNotNullExpressionValue(editIcon, "holder.itemBinding.menuEditCat");
            editIcon.setVisibility(View.GONE);
            ImageView deleteIcon = holder.binding.deleteIcon;
            Intrinsics.checkNotNullExpressionValue(deleteIcon, "holder.itemBinding.menuDelCat");
            deleteIcon.setVisibility(View.GONE);
        }
        // New handlers are made on every bind and capture this row's category; the first argument
        // tells the actions apart, 0 for the edit icon and 1 for the delete icon. On row 0 the
        // icons are GONE, so their handlers are set but cannot be tapped.
        holder.binding.editIcon.setOnClickListener(new ItemActionClickListener(0, this, category));
        holder.binding.deleteIcon.setOnClickListener(new ItemActionClickListener(1, this, category));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the view itself; viewType
        // is ignored, so every row uses the same layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_category, viewGroup, false);
        // missingId is moved to each id just before that id is looked up, so when a view is absent
        // the chain falls through holding the id of the first missing one, which the exception
        // below names.
        int missingId = R.id.item_title_text;
        TextView itemTitleText = (TextView) view.findViewById(R.id.item_title_text);
        if (itemTitleText != null) {
            // The layout root is itself the card; the cast throws ClassCastException if the root
            // is some other view type.
            MaterialCardView rootCard = (MaterialCardView) view;
            missingId = R.id.menu_category;
            ImageView menuCategory = (ImageView) view.findViewById(R.id.menu_category);
            if (menuCategory != null) {
                missingId = R.id.menu_del_cat;
                ImageView menuDelCat = (ImageView) view.findViewById(R.id.menu_del_cat);
                if (menuDelCat != null) {
                    missingId = R.id.menu_edit_cat;
                    ImageView menuEditCat = (ImageView) view.findViewById(R.id.menu_edit_cat);
                    if (menuEditCat != null) {
                        missingId = R.id.middle_view;
                        LinearLayout middleView = (LinearLayout) view.findViewById(R.id.middle_view);
                        if (middleView != null) {
                            missingId = R.id.note_count;
                            TextView noteCount = (TextView) view.findViewById(R.id.note_count);
                            if (noteCount != null) {
                                missingId = R.id.view_foreground;
                                RelativeLayout foreground = (RelativeLayout) view.findViewById(R.id.view_foreground);
                                if (foreground != null) {
                                    // The root card fills both the first and the third argument
                                    // slots.
                                    CategoryItemBinding binding = new CategoryItemBinding(rootCard, itemTitleText, rootCard, menuCategory, menuDelCat, menuEditCat, middleView, noteCount, foreground);
                                    Intrinsics.checkNotNullExpressionValue(binding, "ItemLayoutCategoryBindin\u2026.context), parent, false)");
                                    return new CategoryViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
