/*
 * Shows the notes in the trash as a list, lets the user select some, and confirms deleting or
 * restoring them. onViewCreated binds a TrashAdapter to the fragment's own notes and categories
 * lists, registers LiveData observers and the search listener, and attaches handlers to five
 * controls through ClickHandler. Checkbox callbacks update selectedCount, which sets both the
 * button labels and the wording of showConfirmDialog; a count of zero means the action applies to
 * every note. filterNotes swaps the adapter's list for the notes whose titles match, and
 * resetSelection returns the screen to its idle state.
 */
package com.ixlalin.notepad.pro.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TrashAdapter
import app.listener.OnNoteChangedListener
import app.model.Category
import app.model.Note
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import app.toast.ToastHelper
import app.ui.fragment.listeners.DeleteConfirmClickListener
import app.ui.fragment.listeners.DismissDialogClickListener
import app.ui.fragment.listeners.TrashEmptyStateObserver
import app.ui.fragment.listeners.TrashFilteredObserver
import app.ui.fragment.listeners.TrashSearchQueryListener
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.ui.activity.MainActivity
import java.util.Locale

class TrashFragment : Fragment(), OnNoteChangedListener{

    /**
     * Created lazily on first access through a factory that takes the repository from
     * NotesApplication, so the fragment must be attached to an activity whose application is
     * NotesApplication.
     */
    val viewModel: NotesViewModel by viewModels {
        NotesViewModelFactory((requireActivity().application as NotesApplication).repository)
    }
    /**
     * Assigned by showConfirmDialog each time a dialog opens; reading it before the first dialog
     * throws.
     */
    lateinit var alertDialog: AlertDialog
     /**
      * Number of notes checked in selection mode; zero means nothing is chosen, which the buttons
      * and the dialog treat as all notes.
      */
     @JvmField
     var selectedCount: Int = DEFAULT_COUNT
    /**
     * The full trash list; filterNotes searches this list even after the adapter has been given a
     * filtered one.
     */
    @JvmField
    var notes = mutableListOf<Note>()
     @JvmField
     var categories = mutableListOf<Category>()
    /**
     * Set to true by filterNotes once the adapter shows a filtered list.
     */
    @JvmField var filtering = false
    lateinit var trashAdapter: TrashAdapter
     @JvmField
     var searchQuery: String? = null
    @JvmField
    val handler = Handler()
    @JvmField
    var selectedNoteIds = ArrayList<Int>()

    /**
     * Returns null while the fragment has no view, unlike the requireView calls elsewhere, which
     * throw.
     */
    fun findViewById(id: Int): View? = view?.findViewById(id)
    companion object{
        const val DEFAULT_COUNT = 0
        // Builds and shows the confirmation dialog for the action named by string; any value other
        // than "Delete" gets the restore wording. Title and body follow selectedCount: 0 gives
        // "Delete all notes?", 1 gives "Restore 1 note?", and 3 gives "Delete 3 notes?".
        fun showConfirmDialog(fragment :TrashFragment, string: String) {
            val inflater: LayoutInflater?
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(fragment.requireActivity())
            inflater = fragment.requireActivity().layoutInflater

            @SuppressLint("InflateParams") val dialogView: View =
                inflater.inflate(R.layout.custom_dialogue_d_r, null)
            builder.setView(dialogView)
            val titleTxt = dialogView.findViewById<TextView>(R.id.title)
            val contentTxt = dialogView.findViewById<TextView>(R.id.content)
            val dltTxt = dialogView.findViewById<TextView>(R.id.delete)
            val cancelTxt = dialogView.findViewById<TextView>(R.id.cancel)
            val count = fragment.selectedCount
            val title: String = when (count) {
                0 -> {
                    "$string all notes?"
                }

                1 -> {
                    "$string $count note?"
                }

                else -> {
                    "$string $count notes?"
                }
            }
            titleTxt.text = title
            // The confirm button shows the action word itself, and the same word is passed to
            // DeleteConfirmClickListener.
            dltTxt.text = string
            var content = ""
            if (string == "Delete") {
                content = when (count) {
                    0 -> {
                        "All notes will be permanently deleted."
                    }

                    1 -> {
                        "$count note will be permanently deleted."
                    }

                    else -> {
                        "$count notes will be permanently deleted."
                    }
                }
            } else {
                content = when (count) {
                    0 -> {
                        "All notes will be restored."
                    }

                    1 -> {
                        "$count note will be restored."
                    }

                    else -> {
                        "$count notes will be restored."
                    }
                }
            }


            contentTxt.text = content

            // Stored on the fragment rather than in a local, so code that holds only the fragment
            // can reach the open dialog.
            fragment.alertDialog = builder.create()
            cancelTxt.setOnClickListener(DismissDialogClickListener(fragment))
            dltTxt.setOnClickListener(DeleteConfirmClickListener(fragment, string))



            val window = fragment.alertDialog.window!!
            fragment.alertDialog.show()
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            window.attributes = wlp
        }

        // Keeps the notes whose title contains newText, compared in lower case under the default
        // locale: "shop" matches "Shopping list", and empty text matches every note. The adapter's
        // list is replaced with the new one and redrawn, so the adapter no longer shares
        // fragment.notes.
        @JvmStatic fun filterNotes(fragment: TrashFragment, newText: String) {
            fragment.filtering = true
            val filteredList: MutableList<Note> =
                ArrayList()
            try {
                for (note in fragment.notes) {
                    if (note.title.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))) {
                        filteredList.add(note)
                    }
                }

                val adapter: TrashAdapter = fragment.trashAdapter
                adapter.notes = filteredList
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                val message = e.message
                Log.d("mytag", "showFilteredList: " + e.message)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trash, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    @JvmField
    val sortOptions = arrayOf("Modification Date", "Creation Date","A-Z","Z-A")
    /**
     * Turns selection mode on or off only when the trash has notes; when the trash is empty it
     * shows a toast and changes nothing.
     */
    override fun onSelectionChanged(isSelectionModeEnabled: Boolean) {

        if(notes.isNotEmpty()){
            trashAdapter.selectionMode = isSelectionModeEnabled
            trashAdapter.notifyDataSetChanged()
            setButtonsVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.selectNote).visibility = View.GONE

        }else{
            ToastHelper.showToast("Trash is empty")
        }

    }
    override fun onResume() {
        super.onResume()
        trashAdapter.notifyDataSetChanged()

    }
    /**
     * Records the note's checked state and updates the running count, which never drops below
     * zero. Labels read "All" at zero and "Selected" otherwise: checking two notes gives 2 and
     * "Delete Selected", and unchecking both returns to 0 and "Delete All".
     */
    override fun onNoteCheckedChanged(note: Note, isChecked: Boolean) {
        note.isChecked = isChecked
        if (isChecked) {
            selectedCount++
        } else if (selectedCount != 0) {
            selectedCount--
        }

        if (selectedCount == 0) {
            requireView().findViewById<TextView>(R.id.deleteText).text = "Delete All"
            requireView().findViewById<TextView>(R.id.restoreText).text = "Restore All"

        } else {
            requireView().findViewById<TextView>(R.id.deleteText).text = "Delete Selected"
            requireView().findViewById<TextView>(R.id.restoreText).text = "Restore Selected"
        }

    }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val searchView = requireView().findViewById<SearchView>(R.id.searchView)
            // Focus is cleared so the search field does not take focus when the screen opens.
            searchView.isFocusable = false
            searchView.clearFocus()
            searchView.setOnQueryTextListener(TrashSearchQueryListener(this))
            // Observers tied to viewLifecycleOwner receive values only once the view is started
            // and stop when it is destroyed, so trashAdapter, assigned below, is set before they
            // first run.
            viewModel.categories.observe(viewLifecycleOwner, TrashFilteredObserver(this))
            viewModel.trashNotes.observe(viewLifecycleOwner, TrashEmptyStateObserver(this))


            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvList)
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            // The adapter gets the fragment's own notes and categories list objects, not copies made
            // here.
            trashAdapter = TrashAdapter(notes, categories, requireActivity(), this)
            requireView().findViewById<RecyclerView>(R.id.rvList).adapter = trashAdapter

            // The cast throws unless the fragment is hosted by MainActivity, which then keeps this
            // fragment as its trash listener.
            val mainActivity = activity as MainActivity
            mainActivity.trashListener = this

            // Each index chooses the action that ClickHandler.onClick runs for that view.
            requireView().findViewById<TextView>(R.id.selectNote).setOnClickListener(ClickHandler(0, this))
            requireView().findViewById<TextView>(R.id.cancelBtn).setOnClickListener(ClickHandler(1, this))
            requireView().findViewById<TextView>(R.id.deleteText).setOnClickListener(ClickHandler(2, this))
            requireView().findViewById<TextView>(R.id.restoreText).setOnClickListener(ClickHandler(3, this))
            requireView().findViewById<ImageView>(R.id.sort_img).setOnClickListener(ClickHandler(4, this))

        }
    /**
     * Shows or hides the three action buttons together; every caller sets selectNote to the
     * opposite state.
     */
    fun setButtonsVisibility(visibility: Int) {
        requireView().findViewById<TextView>(R.id.restoreText).visibility = visibility
        requireView().findViewById<TextView>(R.id.deleteText).visibility = visibility
        requireView().findViewById<TextView>(R.id.cancelBtn).visibility = visibility
    }
    /**
     * Leaves selection mode and returns the screen to its idle state: action buttons hidden, the
     * select control shown, the count at zero and the labels back to "All".
     */
    fun resetSelection() {
     trashAdapter.setSelectionMode(false)
        setButtonsVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.selectNote).visibility = View.VISIBLE
        selectedCount = 0
        // A new list, so the next action collects only its own ids while a running job keeps its list.
        selectedNoteIds = ArrayList()
        requireView().findViewById<TextView>(R.id.deleteText).text = "Delete All"
        requireView().findViewById<TextView>(R.id.restoreText).text = "Restore All"
    }

}
