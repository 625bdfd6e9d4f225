/*
 * Displays the user's notes in a list and lets the user filter them by category chip, search them
 * by title, pick a sort order and mark favorites. Notes and categories reach the fragment through
 * observers on the ViewModel's LiveData. The adapter is built on the same allNotes and categories
 * list objects the fragment holds. Chip selection sets showAll and may rebuild filteredNotes, and
 * searchNotes then reads whichever list showAll points to, so a category filter must run before a
 * search can be limited to it.
 */
package com.ixlalin.notepad.pro.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import app.adapter.NoteAdapter
import app.listener.OnNoteSelectedListener
import app.model.Category
import app.model.Note
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import app.ui.fragment.listeners.DeleteUnderlayButtonHelper
import app.ui.fragment.listeners.NotesCategoryObserver
import app.ui.fragment.listeners.NotesChoiceDialogListener
import app.ui.fragment.listeners.NotesListObserver
import app.ui.fragment.listeners.NotesSearchListener
import app.ui.fragment.listeners.ReviewFlowCompleteListener
import kotlinx.android.synthetic.main.fragment_notes.*
import java.util.Locale

/**
 * Passed to the adapter as its listener, so favorite changes made in a list row come back through
 * onFavoriteToggle.
 */
class NotesFragment : Fragment(), OnNoteSelectedListener {
    lateinit var notesAdapter: NoteAdapter
    lateinit var sharedPreferences: SharedPreferences
    lateinit var selectedChip: Chip
    /**
     * Overwritten for every note whose category is found, whether or not it matches the filter, so
     * it ends as the category of the last such note in allNotes.
     */
    var selectedCategory: Category? = null
    @JvmField
    var currentQuery: String? = null
    /**
     * The position of each label is the index the sort dialog reports to
     * NotesChoiceDialogListener.
     */
    @JvmField
    val sortOptions = arrayOf("Modification Date", "Creation Date", "A-Z", "Z-A")

    // Define default sort option at the class level
    companion object {
        // Index into sortOptions, so 0 selects "Modification Date".
        const val defaultSort = 0                // "Modification Date"
    }

    @JvmField
    var allNotes = mutableListOf<Note>()
    @JvmField
    var categories = mutableListOf<Category>()
    @JvmField
    var filteredNotes = ArrayList<Note>()
    @JvmField
    var searchResults = ArrayList<Note>()
    @JvmField
    var handler: Handler = Handler()
    /**
     * True means searches run over allNotes, and false means they run over filteredNotes from the
     * last chip filter.
     */
    @JvmField
    var showAll: Boolean = true
    @JvmField
    var isSearching = false

    /**
     * Returns null before onCreateView has produced a view and after the view is destroyed.
     */
    fun findViewById(id: Int): View? = view?.findViewById(id)
    // Get the NotesViewModel scoped to this fragment using the viewModels() delegate
    val viewModel: NotesViewModel by viewModels {
        // The Application instance provides the data source for the ViewModel
        val application = requireActivity().application as NotesApplication
        // Now create an instance of NotesViewModelFactory passing in the repository
        NotesViewModelFactory(application.repository)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<SearchView>(R.id.searchView).apply {
            isFocusable = false
            clearFocus()
        }
        // The private "notepad" preferences file holds the inAppReviewLaunched flag read below.
        sharedPreferences = requireActivity().getSharedPreferences("notepad", Context.MODE_PRIVATE)
        val searchView = view.findViewById<SearchView>(R.id.searchView)

        searchView.setOnQueryTextListener(NotesSearchListener(this)
        )

        // Observe categories from the ViewModel
        viewModel.categories.observe(viewLifecycleOwner, NotesCategoryObserver(this))
        // Observe the notes from the ViewModel
        viewModel.notes.observe(viewLifecycleOwner,
            NotesListObserver(this)
        )

        // Initialize RecyclerView
        val rv = view.findViewById<RecyclerView>(R.id.rvList)
        rv.layoutManager = LinearLayoutManager(requireActivity())
        // Initialize NotesAdapter with empty categories list
        notesAdapter = NoteAdapter(allNotes, categories, requireActivity() , this, false)

        rv.adapter = notesAdapter
        // Attach swipe handling to the list
        DeleteUnderlayButtonHelper(this, requireContext()).run {
            attachToRecyclerView(view.findViewById<RecyclerView>(R.id.rvList))
        }

        val appOpen = sharedPreferences.getBoolean("inAppReviewLaunched", false)
        // allNotes is read as it stands at this moment, and the count must be exactly 20, so 19 or
        // 21 notes skip the review request.
        if (allNotes.size == 20 && !appOpen) {
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            // The listener receives the fragment and the manager once the request task finishes,
            // whether it succeeded or failed.
            request.addOnCompleteListener(ReviewFlowCompleteListener(this, manager))
        }

        view.findViewById<ChipGroup>(R.id.chipGroup).setOnCheckedChangeListener { group, checkedId ->
            // With no chip checked (View.NO_ID) all notes are shown.
            if (checkedId != 1 && checkedId != View.NO_ID) {
                showAll = false
                // The chip is looked up inside the group by the checked id, and its visible label
                // is used as the filter text.
                selectedChip = group.findViewById(checkedId)
                if(selectedChip.text.toString() != "All"){
                    showFilteredList(selectedChip.text.toString())
                    return@setOnCheckedChangeListener
                }else{
                    showAll = true
                }

            } else {
                showAll = true
            }
            // With no notes at all, the chips are hidden along with the list, and only the empty
            // layout shows.
            if (allNotes.isEmpty()){
                rvList.visibility = View.GONE
                noItemLayout.visibility = View.VISIBLE
                chipGroup.visibility = View.GONE
            } else{
                noItemLayout.visibility = View.GONE
                rvList.visibility = View.VISIBLE
                chipGroup.visibility = View.VISIBLE
                sort_search_layout.visibility = View.VISIBLE
                // Restores the full list after an "All" chip or an unchecked group.
                notesAdapter.setNotes(allNotes)
            }

        }

        //sort
        view.findViewById<ImageView>(R.id.sort_img).setOnClickListener {
            showSortingDialog()
        }
    }

    private fun showSortingDialog() {
        // Tapping an item passes its index into sortOptions to NotesChoiceDialogListener, which
        // also receives this fragment.
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setTitle("Sort Notes")
            .setItems(sortOptions, NotesChoiceDialogListener(this)
            )
            .show()
    }

    fun showFilteredList(filterString: String) {
        // A fresh list on each call, so searchNotes never sees results from an earlier filter.
        filteredNotes = ArrayList()
        try {

            for (note in allNotes) {
                for (category in categories) {
                    if (category.categoryId == note.categoryId) {
                        selectedCategory= category

                        // The match is a case-insensitive substring test on the category name, so
                        // the filter "Work" matches both "work" and "Homework"; if two categories
                        // share an id and both match, the note is added twice.
                        if (category.name.lowercase(Locale.getDefault())
                                .contains(filterString.lowercase(Locale.getDefault()))
                        ) {

                            filteredNotes.add(note)
                        }
                    }
                }
            }
            // An empty result also hides the sort and search bar, leaving only the empty layout.
            if (filteredNotes.isEmpty()) {
                sort_search_layout.visibility = View.GONE
                noItemLayout.visibility = View.VISIBLE
                rvList.visibility = View.GONE

            } else {
                sort_search_layout.visibility = View.VISIBLE
                noItemLayout.visibility = View.GONE
                rvList.visibility = View.VISIBLE
                notesAdapter.setNotes(filteredNotes)

            }
        } catch (e: Exception) {
            e.message
            Log.d("mytag", "showFilteredList: ${e.message}")
        }
    }

    /**
     * Replaces the adapter contents with the notes whose titles contain the query, without
     * changing allNotes or filteredNotes.
     */
    fun searchNotes(query: String) {
        isSearching = true
        searchResults = ArrayList()
        try {
            // Search all notes, or only the notes of the selected category
            val source = if (showAll) allNotes else filteredNotes
            for (note in source) {
                // Only titles are searched, and an empty query matches every note in the source
                // because contains("") is true.
                if (note.title.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
                ) {
                    searchResults.add(note)
                }
            }
            notesAdapter.setNotes(searchResults)
        } catch (e: Exception) {
            e.message
            Log.d("mytag", "showFilteredList: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows from the lists the adapter already holds, without reloading data.
        notesAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The note object is changed in place first, so the row shows the new state even before the
     * ViewModel persists the update.
     */
    override fun onFavoriteToggle(position: Int, note: Note, isChecked: Boolean) {
        note.isFavorite = isChecked
        viewModel.updateNote(note)
    }
}
