/*
 * Lists the bundled font files in a grid, whose adapter gets the notepad preferences and a binding
 * over the preview card.
 */
package com.ixlalin.notepad.pro.ui.activity

import android.os.Bundle
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adapter.FontAdapter
import app.model.Font
import app.trash.binding.NoteCardBinding
import com.ixlalin.notepad.pro.R

/**
 * A grid of the fonts shipped under assets/fonts, the default first, above a preview card.
 */
class FontActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_font)
        // Sorting on a boolean puts false first, so the default font leads and the rest keep their
        // asset order; !! throws if the list call returns null.
        val names = assets.list("fonts")!!.sortedBy { it != DEFAULT_FONT }
        // Positions this layout lacks are passed as null.
        val binding = NoteCardBinding(
            findViewById<RelativeLayout>(R.id.preview_root), findViewById<TextView>(R.id.title_dummy), null,
            findViewById<TextView>(R.id.content_dummy), findViewById<TextView>(R.id.item_title_text), null, null, null,
            findViewById<TextView>(R.id.item_content), null, findViewById<TextView>(R.id.noteType), null, null
        )
        findViewById<GridView>(R.id.font_grid).adapter = FontAdapter(
            ArrayList(names.map { Font(it) }), this, getSharedPreferences("notepad", MODE_PRIVATE), binding
        )
    }

    companion object {
        const val DEFAULT_FONT = "aroboto_regular.ttf"
    }
}
