/*
 * Shows categories as popup rows, each with the category's name and a swatch in its colour.
 * getCount, getItem and getItemId answer by position against the current list, and getView builds
 * each row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.Category
import com.ixlalin.notepad.pro.R

/**
 * Rows are read straight from list by position, so replacing list needs notifyDataSetChanged
 * before getCount and getView agree.
 */
class CategoryPopupAdapter(var list: List<Category>, var context: Context) : BaseAdapter() {
    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call and the recycled view is ignored; passing parent
        // with attach set to false gives the row the parent's layout params.
        val rowView: View = inflater.inflate(R.layout.item_custom_popup_view, parent, false)
        val textView: TextView = rowView.findViewById(R.id.category_name)
        val color: View = rowView.findViewById(R.id.cat_color)
        textView.text = list[position].name
        // Category.color is a color resource id resolved against context, not a packed ARGB value.
        color.setBackgroundColor(ContextCompat.getColor(context, list[position].color))
        return rowView
    }


    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * The position is the id, so ids change when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
