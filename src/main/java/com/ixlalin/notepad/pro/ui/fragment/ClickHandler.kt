/*
 * Routes taps on the trash screen's controls to TrashFragment using an index fixed at
 * construction: 0 enters selection mode, 1 cancels it, 2 and 3 open the delete or restore
 * confirmation, and 4 opens the sort picker. Any other index does nothing.
 */
package com.ixlalin.notepad.pro.ui.fragment

import android.view.View
import android.widget.TextView
import com.ixlalin.notepad.pro.R
import app.adapter.TrashAdapter
import app.ui.fragment.listeners.TrashChoiceDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ClickHandler(
    private val index: Int,
    private val fragment: TrashFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The index must match the order in which TrashFragment.onViewCreated attaches handlers to
        // its views.
        when (index) {
            0 -> {
                val adapter: TrashAdapter = fragment.trashAdapter
                adapter.setSelectionMode(true)
                fragment.setButtonsVisibility(View.VISIBLE)
                fragment.requireView().findViewById<TextView>(R.id.selectNote).visibility = View.GONE
            }

            1 -> fragment.resetSelection()

            2 -> TrashFragment.showConfirmDialog(fragment,"Delete")


            3 ->TrashFragment.showConfirmDialog(fragment,"Restore")

            4 ->{
                 MaterialAlertDialogBuilder(fragment.requireContext(),
                    R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Sort Notes")
                    .setItems(fragment.sortOptions, TrashChoiceDialogListener(fragment))
                    .show()
            }
        }
    }
}
