// Stand-in for the Kotlin Android Extensions accessors of layout fragment_notes (the compiler
// plugin is not served): each property looks its view up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_notes

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.ixlalin.notepad.pro.R

/**
 * requireView throws before the view exists, whereas the plugin's cached accessors give null.
 */
val Fragment.rvList: RecyclerView get() = requireView().findViewById(R.id.rvList)
val Fragment.noItemLayout: LinearLayout get() = requireView().findViewById(R.id.noItemLayout)
val Fragment.chipGroup: ChipGroup get() = requireView().findViewById(R.id.chipGroup)
val Fragment.sort_search_layout: MaterialCardView get() = requireView().findViewById(R.id.sort_search_layout)
