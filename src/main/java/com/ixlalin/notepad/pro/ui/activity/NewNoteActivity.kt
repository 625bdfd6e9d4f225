/*
 * Provides the screen for writing a new note, or for editing one passed in the intent under
 * "note". Before any content is set, it installs Material container-transform shared-element
 * transitions. It then applies the user's saved font and builds a category picker dialog from
 * categories and the parallel categoryNames list. Picking a category records selectedCategoryIndex
 * and restyles the label. The save button then inserts or updates the note through NotesViewModel,
 * using that index to choose the category id, and leaves the screen.
 */
package com.ixlalin.notepad.pro.ui.activity

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.adapter.CategoryPopupAdapter
import app.model.Category
import app.model.Note
import app.category.ui.CategoryEditSheet
import app.ui.activity.listeners.NewNoteCategoryObserver
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.db.AppDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors

class NewNoteActivity : AppCompatActivity() {

    /**
     * On save of an existing note its name is compared with the label text; as a lateinit it must
     * be assigned before then, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var prevCategory: Category
    lateinit var preferences: SharedPreferences
    lateinit var categoryPopupAdapter: CategoryPopupAdapter
    /**
     * Index into both categories and categoryNames; it starts at the first entry and the popup's
     * item click changes it.
     */
    @JvmField
    var selectedCategoryIndex = DEFAULT_CATEGORY_INDEX
    lateinit var bottomSheetDialogFragment: BottomSheetDialogFragment

    val viewModel: NotesViewModel by viewModels {
        NotesViewModelFactory((application as NotesApplication).repository)
    }
    /**
     * The popup adapter receives the list object held during onCreate, so reassigning this field
     * afterwards does not change what was passed to it.
     */
    @JvmField
    var categories: MutableList<Category> = ArrayList()
    /**
     * The item click handler reads names by position, so entry i must name categories[i].
     */
    @JvmField
    val categoryNames = ArrayList<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this block runs ahead of
        // super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            findViewById<View>(android.R.id.content).transitionName = "shared_element_container"
            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            // The enter transform runs 500 ms and the return transform 300 ms; both take all three
            // container colours from the theme's colorSurface and move along an arc.
            val transform = MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                val surfaceContainerHigh = MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface)
                containerColor = surfaceContainerHigh
                startContainerColor = surfaceContainerHigh
                endContainerColor = surfaceContainerHigh
                transitionDirection = 0
                setDuration(500L)
                scrimColor = Color.parseColor("#F4D2BF")
                setPathMotion(MaterialArcMotion())
            }
            window.sharedElementEnterTransition = transform
            window.sharedElementReturnTransition = MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                val surfaceContainerHigh = MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface)
                containerColor = surfaceContainerHigh
                startContainerColor = surfaceContainerHigh
                endContainerColor = surfaceContainerHigh
                setDuration(300L)
                scrimColor = Color.parseColor("#F4D2BF")
                setPathMotion(MaterialArcMotion())
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_note)
        // A non-null extra means an existing note is being edited; null means saving will insert a
        // new one.
        val note = intent.getParcelableExtra<Note?>("note")
        val db = AppDatabase.getInstance(this)
        val noteDao = db.noteDao
        val databaseWriteExecutor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        preferences = getSharedPreferences("notepad", MODE_PRIVATE)

        // The font file is loaded from the app's assets under fonts/, named by the stored
        // "font_name" preference or by the default name when none is stored.
        val tf = Typeface.createFromAsset(
            assets,
            "fonts/" + preferences.getString("font_name", "aroboto_regular.ttf")
        )
        var et = findViewById<EditText>(R.id.noteTitle)
        et.typeface = tf
        val paint = et.paint
        // Fake bold thickens only the title's strokes in the chosen font, with no separate bold
        // font file needed.
        paint.isFakeBoldText = true
        et = findViewById(R.id.noteContent)
        et.typeface = tf
        var tv = findViewById<TextView>(R.id.categoryName)
        tv.typeface = tf

        // Inflated without a parent because it becomes the content of the category dialog built
        // below.
        val view = layoutInflater.inflate(R.layout.category_popup_view, null, false)
        val lv = view.findViewById<ListView>(R.id.listView)
        categoryPopupAdapter = CategoryPopupAdapter(categories, this)
        lv.adapter = categoryPopupAdapter
        viewModel.categories.observe(this, NewNoteCategoryObserver(this, note))
        if (note != null) {
            var etString = findViewById<EditText>(R.id.noteTitle)
            etString.setText(note.title)
            etString = findViewById(R.id.noteContent)
            etString.setText(note.content)
        }
        val catDialog = MaterialAlertDialogBuilder(this, 0)
        catDialog.setView(view)
        val alertDialog = catDialog.create()
        // Relies on categories and categoryNames sharing positions; Category.color is used as a
        // colour resource id here.
        lv.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            alertDialog.dismiss()
            selectedCategoryIndex = i
            findViewById<TextView>(R.id.categoryName).text = categoryNames[i]
            val tvc = findViewById<TextView>(R.id.categoryName)
            tvc.setTextColor(ContextCompat.getColor(this@NewNoteActivity, categories[i].color))
        }
        tv = findViewById(R.id.categoryName)
        tv.setOnClickListener(View.OnClickListener { alertDialog.show() })
        val saveFAb = findViewById<FloatingActionButton>(R.id.saveNoteBtn)
        saveFAb.setOnClickListener(View.OnClickListener {
            // Only zero length counts as empty, so a title made of spaces is saved as typed rather
            // than replaced.
            val isEmptyTitle = findViewById<EditText>(R.id.noteTitle).text.toString().length == 0
            val isEmptyContent =
                findViewById<EditText>(R.id.noteContent).text.toString().length == 0
            // When both fields are empty, the toast shows but the screen stays open; only the else
            // branch below leaves it.
            if (isEmptyTitle && isEmptyContent) {
                Toast.makeText(this, "Empty note discarded", Toast.LENGTH_SHORT).show()
            } else {
                var noteTitle = findViewById<EditText>(R.id.noteTitle).text.toString()
                if (noteTitle.length == 0) {
                    noteTitle = "Untitled Note"
                }
                val noteContent = findViewById<EditText>(R.id.noteContent).text.toString()
                val categoryName = findViewById<TextView>(R.id.categoryName).text.toString()
                val c = Calendar.getInstance().time
                // HH is a 24-hour clock, and the month name follows the device locale.
                val df = SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault())
                val formattedDate = df.format(c)

                var saveStatus: String? = null
                if (note != null) {
                    val hasDiff: Boolean = note.title != noteTitle || note.content != noteContent
                    // An unchanged note in the same category is neither saved nor reported
                    if (hasDiff || prevCategory.name != categoryName) {
                        note.content = noteContent
                        note.title = noteTitle
                        note.updatedDate = formattedDate
                        // Requires an entry at selectedCategoryIndex with a non-null categoryId;
                        // otherwise this line throws.
                        note.categoryId = categories[selectedCategoryIndex].categoryId!!
                        viewModel.updateNote(note)
                        saveStatus = "Updated"
                    }
                } else {
                    val categoryId: Int = categories[selectedCategoryIndex].categoryId!!
                    // The new note gets the formatted timestamp and the selected category's id;
                    // every other argument is a fixed literal.
                    val tempNote = Note(
                        null,
                        noteTitle,
                        noteContent,
                        formattedDate,
                        "",
                        false,
                        false,
                        categoryId
                    )
                    viewModel.insertNote(tempNote)
                    saveStatus = "Saved"
                }
                // An edited note with no changes leaves saveStatus null, so no toast appears, yet
                // the screen still closes.
                if (saveStatus != null) {
                    Toast.makeText(this, saveStatus, Toast.LENGTH_SHORT).show()
                }
                onBackPressedDispatcher.onBackPressed()
            }
            val index = DEFAULT_CATEGORY_INDEX
        })
        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Opens the same bottom sheet in "New" mode as the category screen, so a category can be
        // added without leaving this note.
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

    companion object {
        private const val DEFAULT_CATEGORY_INDEX = 0
    }
}
