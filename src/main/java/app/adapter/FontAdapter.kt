/*
 * Lists font choices in a grid, labelled "Default" at position 0 and "Font n" after it, and
 * highlights the row whose index is saved under "font_pos". Tapping a card reads its index from
 * the card's tag, loads the matching file under fonts/ into five views of the shared preview
 * binding, saves index and file name to preferences, then redraws the grid so the highlight
 * follows. The two preference keys are the state shared by getView and the click handler.
 */
package app.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.model.Font
import app.trash.binding.NoteCardBinding
import com.ixlalin.notepad.pro.R
import android.widget.TextView

/**
 * List indexes are what "font_pos" stores, so reordering fontArrayList changes which font a saved
 * index names.
 */
class FontAdapter(
        var fontArrayList: ArrayList<Font>,
        var context: Context,
        var preferences: SharedPreferences,
        var binding: NoteCardBinding) : BaseAdapter() {

    override fun getCount(): Int {
        return fontArrayList.size
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getItem(i: Int): Any? {
        return null
    }

    override fun isEnabled(pos: Int): Boolean {
        return true
    }

    // Applies the tapped font to the preview card and stores it as the current selection
    private fun itemCheckChanged(view: View) {
        val pos = view.tag as Int
        val tf = Typeface.createFromAsset(context.assets,
                "fonts/" + fontArrayList[pos].name)
        binding.titleDummy.typeface = tf
        binding.itemTitleText.typeface = tf
        binding.contentDummy.typeface = tf
        binding.itemContent.typeface = tf
        binding.noteType.typeface = tf
        val editor = preferences.edit()
        editor.putInt("font_pos", pos)
        editor.putString("font_name", fontArrayList[pos].name)
        // apply updates the in-memory values at once, so the redraw below already reads the new
        // "font_pos".
        editor.apply()
        notifyDataSetChanged()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup?): View {
        val v: View
        val holder: ViewHolder

        // The preview font is set only when a row is first inflated; recycled rows keep their
        // holder and get the label of their new position below.
        if (view == null) {
            v = View.inflate(context, R.layout.fonts_grid_layout, null)
            holder = ViewHolder(v)
            // preview card shows the currently saved font
            val typeface = Typeface.createFromAsset(context.assets, "fonts/" + preferences.getString("font_name", "aroboto_regular.ttf"))
            binding.titleDummy.typeface = typeface
            binding.itemTitleText.typeface = typeface
            binding.contentDummy.typeface = typeface
            binding.itemContent.typeface = typeface
            binding.noteType.typeface = typeface
            v.tag = holder

        } else {
            v = view
            holder = v.tag as ViewHolder
        }
        // For example, position 3 shows "Font 3".
        if(i == 0) holder.fontText.text = "Default" else holder.fontText.text = "Font " + i

        val textColor: Int
        // font_pos defaults to 0, so with nothing saved the "Default" row is highlighted.
        if(i == preferences.getInt("font_pos", 0)) {
            holder.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_base_color))
            textColor = ContextCompat.getColor(context, R.color.app_base_color)
        } else {
            holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"))
            holder.fontText.setBackgroundColor(Color.parseColor("#ffffff"))
            textColor = Color.parseColor("#000000")
        }

        holder.fontText.setTextColor(textColor)

        // Rebound on every call because recycled cards change position; itemCheckChanged reads
        // this tag back as the index.
        holder.card.tag = i
        holder.card.setOnClickListener(::itemCheckChanged)

        return v
    }
    /**
     * Held in the row's tag so recycled rows skip the findViewById lookups.
     */
    class ViewHolder(view: View) {
        val card: CardView = view.findViewById(R.id.card) as CardView
        val fontText: TextView = view.findViewById(R.id.font) as TextView
    }

}
