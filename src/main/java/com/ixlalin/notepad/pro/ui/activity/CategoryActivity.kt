/*
 * Shows the categories with their notes and lets the user add, edit or delete one. The shared
 * NotesViewModel feeds category data to a CategoryListObserver tied to this activity's lifecycle.
 * The CategoryAdapter reports row actions back through onItemAction. Adding and editing both open
 * a CategoryEditSheet bottom sheet: adding passes "New" under the "category" argument, and editing
 * passes the row's Category. Deleting asks for confirmation before it calls the view model.
 */
package com.ixlalin.notepad.pro.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter
import app.listener.OnCategoryActionListener
import app.model.Category
import app.model.CategoryWithNotes
import app.category.ui.CategoryEditSheet
import app.ui.activity.listeners.CategoryListObserver
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R

/**
 * Receives Edit and Delete requests from category rows through OnCategoryActionListener.
 */
class CategoryActivity : AppCompatActivity(), OnCategoryActionListener {

    lateinit var categoryAdapter: CategoryAdapter

    lateinit var bottomSheetDialogFragment: BottomSheetDialogFragment

    /**
     * Built lazily on first access from the repository held by the application object, so the
     * app's Application class must be NotesApplication or this cast throws.
     */
    val viewModel: NotesViewModel by viewModels {
        NotesViewModelFactory((application as NotesApplication).repository)
    }
    /**
     * Starts empty; the adapter receives whatever list object this field holds when onCreate runs,
     * so reassigning the field later does not change what was passed.
     */
    @JvmField
    var categories: List<CategoryWithNotes> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        viewModel.notesWithCategories.observe(this, CategoryListObserver(this))

        findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(this@CategoryActivity, LinearLayoutManager.VERTICAL, false)
            categoryAdapter = CategoryAdapter(categories, this@CategoryActivity)
            findViewById<RecyclerView>(R.id.rvList).adapter = categoryAdapter
        }
        findViewById<TextView>(R.id.createNewCat).setOnClickListener(View.OnClickListener {
            bottomSheetDialogFragment = CategoryEditSheet()
            val bundle = Bundle()
            bundle.putString("category", "New")
            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(
                supportFragmentManager,
                "Bottom Sheet Dialog Fragment"
            )
        })
    }

    /**
     * Acts only on the exact strings "Edit" and "Delete"; any other action type does nothing.
     */
    override fun onItemAction(category: Category, type: String) {
        if (type == "Edit") {
            bottomSheetDialogFragment = CategoryEditSheet()
            val bundle = Bundle()
            bundle.putString("category", "Old")
            bundle.putParcelable("category", category)
            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(
                supportFragmentManager,
                "Bottom Sheet Dialog Fragment"
            )
        } else if (type == "Delete") {
            val alertDialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            alertDialog.setTitle("Are you sure?")
            alertDialog.setMessage("All notes in this category will moved to General Category")
            // The category is deleted only from the positive button; cancelling or dismissing the
            // dialog leaves it untouched.
            alertDialog.setPositiveButton("Delete") { dialog, id ->
                viewModel.deleteCategory(category)
            }
            alertDialog.setNegativeButton("Cancel", NoOpClickListener)
            alertDialog.show()
        }
    }
}
