/*
 * Displays the favorite notes in a vertical list and lets the user search, sort and unfavorite
 * them. The ViewModel is created lazily in this fragment's own store, using a factory built from
 * the application's repository. onViewCreated registers the search listener and two LiveData
 * observers first, then creates and attaches the adapter. The helper listener classes are handed
 * this fragment itself. Toggling a favorite writes the changed note back through the ViewModel.
 */
package com.ixlalin.notepad.pro.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import app.adapter.NoteAdapter
import app.listener.OnNoteSelectedListener
import app.model.Category
import app.model.Note
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import app.ui.fragment.listeners.FavoriteListObserver
import app.ui.fragment.listeners.FavoriteNotesObserver
import app.ui.fragment.listeners.FavoriteSearchListener
import app.ui.fragment.listeners.FavoriteSwipeHelper
import app.ui.fragment.listeners.ItemChoiceListener
import java.util.Locale

class FavoriteFragment : Fragment(), OnNoteSelectedListener {
    companion object {
        // Default sort option
        private val DEFAULT_SORT = 0
    }
    /**
     * The dialog reports the tapped entry's position, so each entry's index here is the value
     * ItemChoiceListener receives.
     */
    @JvmField val sortOptions =
        arrayOf("Modification Date", "Creation Date", "A-Z", "Z-A")
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notesAdapter: NoteAdapter
    @JvmField var filtering = false
    @JvmField var searchQuery: String? = null
    @JvmField var notes: List<Note> = ArrayList()
    @JvmField var noteCategories: List<Category> = ArrayList()
    @JvmField var filteredNotes: ArrayList<Note> = ArrayList()

    /**
     * The no-argument constructor binds it to the Looper of the thread that constructs the
     * fragment.
     */
    @JvmField val handler = Handler()

    /**
     * Returns null before onCreateView has produced a view or after that view is destroyed.
     */
    fun findViewById(id: Int): View? = view?.findViewById(id)

    // ViewModel initialization
    val viewModel: NotesViewModel by createViewModelLazy(
        NotesViewModel::class,
        ViewModelStoreSupplier(FragmentOwnerSupplier(this)),
        factoryProducer = NotesViewModelFactoryProvider()
    )

    // Method to filter notes based on the search query
    fun filterNotes(query: String) {
        // Matching is a case-insensitive substring test on the title alone, using the default
        // locale; "Shop" matches "Weekly shopping", and an empty query matches every note.
        filtering = true
        // A new list is built on each call rather than clearing the previous one, which the
        // adapter may still hold.
        filteredNotes = ArrayList()
        try {
            // Iterate over all notes to find matches
            for (note in notes) {
                val title = note.title.lowercase(Locale.getDefault())
                if (title.contains(query.lowercase(Locale.getDefault()))) {
                    filteredNotes.add(note)
                }
            }

            notesAdapter.setNotes(filteredNotes)

        } catch (e: Exception) {
            e.message
            // Failures are only logged; filtering stays true and filteredNotes keeps whatever
            // matched before the error.
            Log.d("mytag", "showFilteredList: " + e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onFavoriteToggle(position: Int, note: Note, isChecked: Boolean) {
        note.isFavorite = isChecked
        viewModel.updateNote(note)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Find SearchView
        val searchView = view.findViewById<SearchView>(R.id.searchView)

        // Clearing focus keeps the search field from holding focus when the list first appears.
        searchView.isFocusable = false;
        searchView.clearFocus()

        // Set query text listener for SearchView
        searchView.setOnQueryTextListener(FavoriteSearchListener(this))

        // These observers are registered before the adapter exists; LiveData delivers only once
        // the view lifecycle is at least STARTED, which is after this method returns.
        viewModel.categories.observe(
            viewLifecycleOwner,
            FavoriteNotesObserver(this)
        )

        // Observe the favourite notes
        viewModel.favoriteNotes.observe(viewLifecycleOwner, FavoriteListObserver(this))

        val rvList = view.findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Built from the current notes and noteCategories fields, which are empty lists unless
        // already reassigned.
        notesAdapter = NoteAdapter(
            notes, noteCategories, requireActivity(),
            this, false
        )
        rvList.adapter = notesAdapter

        // Handle swipe actions on RecyclerView items
        FavoriteSwipeHelper(this, requireContext()).attachToRecyclerView(rvList)

        // Sort notes based on the selected option
        // Initialize and set up sort image
        view.findViewById<ImageView>(R.id.sort_img).setOnClickListener { view1: View? ->
            // Create initial sort option
            val sortOption = DEFAULT_SORT

            // Show a dialog with sorting options
            MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialog_Rounded)
                .setTitle("Sort Notes")
                .setItems(sortOptions, ItemChoiceListener(this))
                .show()
        }
    }

    private inner class NotesViewModelFactoryProvider : () -> NotesViewModelFactory {
        override fun invoke(): NotesViewModelFactory {
            // Runs on the first access to viewModel through createViewModelLazy; requireActivity
            // throws if the fragment is not attached at that moment.
            val application = requireActivity().application as NotesApplication
            val repository = application.repository
            return NotesViewModelFactory(repository)
        }
    }
}
