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

/**
 * Binds CategoryWithNotes rows. The list is held by reference, so changes to it show only after a
 * notify call.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<CategoryWithNotes> categories;
    public OnCategoryActionListener listener;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding itemBinding) {
            super(itemBinding.rootCard);
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }
    }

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
        // Every position is its own view type, so a holder is only ever rebound at the position it
        // was created for. The icons hidden at position 0 therefore never carry over to other
        // rows.
        return position;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        Category category = this.categories.get(position).category;
        View view = categoryViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        TextView textView = categoryViewHolder.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemBinding.itemTitleText");
        textView.setText(category.name);
        // bgColor is a colour resource id, resolved through the row's context on every bind.
        categoryViewHolder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, category.bgColor));
        TextView textView2 = categoryViewHolder.binding.countText;
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemBinding.noteCount");
        // The singular is used below two: 0 gives "0 note", 1 gives "1 note" and 2 gives "2
        // notes".
        if (this.categories.get(position).notes.size() < 2) {
            StringBuilder builderOf = new StringBuilder();
            builderOf.append(this.categories.get(position).notes.size());
            builderOf.append(" note");
            textView2.setText(builderOf.toString());
        } else {
            StringBuilder builderOf2 = new StringBuilder();
            builderOf2.append(this.categories.get(position).notes.size());
            builderOf2.append(" notes");
            textView2.setText(builderOf2.toString());
        }
        // The first category cannot be edited or deleted
        if (position == 0) {
            // These views are never set back to VISIBLE here, which holds only because position 0
            // has its own view type.
            ImageView imageView = categoryViewHolder.binding.menuIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemBinding.menuCategory");
            imageView.setVisibility(View.GONE);
            ImageView imageView2 = categoryViewHolder.binding.editIcon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "holder.itemBinding.menuEditCat");
            imageView2.setVisibility(View.GONE);
            ImageView imageView3 = categoryViewHolder.binding.deleteIcon;
            Intrinsics.checkNotNullExpressionValue(imageView3, "holder.itemBinding.menuDelCat");
            imageView3.setVisibility(View.GONE);
        }
        // Listeners are attached on every row, including position 0, where the views are gone and
        // take no clicks.
        categoryViewHolder.binding.editIcon.setOnClickListener(new ItemActionClickListener(0, this, category));
        categoryViewHolder.binding.deleteIcon.setOnClickListener(new ItemActionClickListener(1, this, category));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view is inflated without attaching it; RecyclerView adds it to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_category, viewGroup, false);
        // missingId always holds the id being looked up, so the exception names the first view
        // absent from the layout.
        int missingId = R.id.item_title_text;
        TextView textView = (TextView) inflate.findViewById(R.id.item_title_text);
        if (textView != null) {
            // The layout root has to be a MaterialCardView, since it is passed twice to the
            // binding.
            MaterialCardView materialCardView = (MaterialCardView) inflate;
            missingId = R.id.menu_category;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.menu_category);
            if (imageView != null) {
                missingId = R.id.menu_del_cat;
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.menu_del_cat);
                if (imageView2 != null) {
                    missingId = R.id.menu_edit_cat;
                    ImageView imageView3 = (ImageView) inflate.findViewById(R.id.menu_edit_cat);
                    if (imageView3 != null) {
                        missingId = R.id.middle_view;
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.middle_view);
                        if (linearLayout != null) {
                            missingId = R.id.note_count;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.note_count);
                            if (textView2 != null) {
                                missingId = R.id.view_foreground;
                                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.view_foreground);
                                if (relativeLayout != null) {
                                    CategoryItemBinding cardLayoutGridBinding = new CategoryItemBinding(materialCardView, textView, materialCardView, imageView, imageView2, imageView3, linearLayout, textView2, relativeLayout);
                                    Intrinsics.checkNotNullExpressionValue(cardLayoutGridBinding, "ItemLayoutCategoryBindin\u2026.context), parent, false)");
                                    return new CategoryViewHolder(cardLayoutGridBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
