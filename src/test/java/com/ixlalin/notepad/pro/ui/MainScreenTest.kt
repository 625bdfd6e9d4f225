/*
 * Checks the main screen's lists against notes written straight into the database through
 * notesData(). The activity is started afterwards, so its first load sees what is stored. Rows are
 * read from the RecyclerView's laid-out children, so waitUntil polls until loads and filters reach
 * the views, while idle() moves the main looper's clock to pin the search delay. Native graphics
 * mode is on because swipeLeftAndTapButton returns the colour drawn under the swipe button. The
 * tests cover category chips, search, sorting, favouriting, trashing by swipe in filtered lists,
 * and the review request after a return to the notes tab.
 */
package com.ixlalin.notepad.pro.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.await
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.startMain
import com.ixlalin.notepad.pro.ui.fragment.NotesFragment
import com.ixlalin.notepad.pro.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tutorial.TutorialOverlay

/** The main screen's notes and favourites lists, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun notesListShowsCategoriesFiltersByChipSearchesAndSorts() {
        val data = notesData()
        val work = data.addWork()
        data.insertNote(note("Shopping"))
        data.insertNote(note("Report", work.categoryId!!))
        // Waiting here makes both inserts land before the activity starts.
        data.notes.await { it.size == 2 }
        // With the tutorial not yet seen, the overlay is added to the window and the preference
        // flag is set, and both are checked below.
        val main = startMain(tutorialSeen = false)
        val list = main.list()
        waitUntil { list.titles().toSet() == setOf("Shopping", "Report") }
        val report = list.row("Report")
        assertEquals("Work", report.text(R.id.noteType))
        // The created string that note() gives is shown with a "Created: " prefix.
        assertEquals("Created: 01-Jan-2026 10:00", report.text(R.id.tv_created_time))
        // A Work note takes its category's light colour as the card background and the blue logo.
        assertEquals(ContextCompat.getColor(main, R.color.light_blue), (report as MaterialCardView).cardBackgroundColor.defaultColor)
        assertEquals(R.drawable.ic_logo_blue, shadowOf(report.findViewById<ImageView>(R.id.logo_icon).drawable).createdFromResId)
        // the one-time tutorial overlay covers the window and is not shown again
        assertTrue((main.window.decorView as ViewGroup).children.any { it is TutorialOverlay })
        assertTrue(main.getSharedPreferences("notepad", 0).getBoolean("tutorial2", false))

        val chips = main.findViewById<ChipGroup>(R.id.chipGroup).children.map { it as Chip }.toList()
        // The chips are All followed by the categories in the order asserted, so index 2 is Work.
        assertEquals(listOf("All", "General", "Work"), chips.map { it.text.toString() })
        chips[2].performClick()
        waitUntil { list.titles() == listOf("Report") }
        // a search cleared before it runs leaves the chip's notes
        main.search("zzz")
        main.search("")
        // 300 ms of looper time covers the search delay that is measured below. The list still
        // holds only Report, so the empty query did not undo the chip filter.
        idle(300)
        assertEquals(listOf("Report"), list.titles())
        chips[0].performClick()
        waitUntil { list.titles().size == 2 }

        main.search("shop")
        // These steps pin the search delay. After 299 ms both notes still show, and one more
        // millisecond lets the "shop" filter run. The lower-case query still matches "Shopping".
        idle(299)
        assertEquals(2, list.titles().size)
        idle(1)
        waitUntil { list.titles() == listOf("Shopping") }

        main.findViewById<View>(R.id.sort_img).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 3, 3)
        assertEquals("Z-A", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouriteIconAndLikeButtonMakeFavouritesTheFavouritesTabLists() {
        val data = notesData()
        data.insertNote(note("Shopping"))
        data.insertNote(note("Report"))
        val main = startMain()
        var list = main.list()
        waitUntil { list.childCount == 2 }
        // Shopping's row is favourited through favoriteIcon and Report's through favoriteIcon1,
        // and the await for two favourites proves that both buttons favourite a note.
        list.row("Shopping").findViewById<View>(R.id.favoriteIcon).performClick()
        list.row("Report").findViewById<View>(R.id.favoriteIcon1).performClick()
        data.favoriteNotes.await { it.size == 2 }

        main.tapMenu(R.id.nav_favorite)
        // A tab switch replaces the list, so the RecyclerView is looked up again.
        list = main.list()
        waitUntil { list.titles().toSet() == setOf("Shopping", "Report") }
        main.search("rep")
        idle(300)
        waitUntil { list.titles() == listOf("Report") }
        main.search("")
        waitUntil { list.childCount == 2 }
        // In the Favourites tab, favoriteIcon1 unfavourites. With none left, the empty layout
        // shows and the list is hidden.
        list.row("Report").findViewById<View>(R.id.favoriteIcon1).performClick()
        list.row("Shopping").findViewById<View>(R.id.favoriteIcon1).performClick()
        data.favoriteNotes.await { it.isEmpty() }
        waitUntil { main.findViewById<View>(R.id.noItemLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun favouriteIconFlipsTheNotesOwnFlagEachTap() {
        val data = notesData()
        data.insertNote(note("Shopping", favorite = true))
        val main = startMain()
        val list = main.list()
        waitUntil { list.childCount == 1 }
        val icon = list.row("Shopping").findViewById<View>(R.id.favoriteIcon)
        // The first tap clears the flag that note() set and the second sets it again. The last
        // await checks the note's own isFavorite field, not just the favourites list.
        icon.performClick()
        data.favoriteNotes.await { it.isEmpty() }
        icon.performClick()
        data.favoriteNotes.await { it.size == 1 }
        data.notes.await { it.single().isFavorite }
    }

    @Test
    fun swipingLeftShowsRedDeleteThatMovesTheNoteToTrash() {
        val data = notesData()
        data.insertNote(note("Shopping", favorite = true))
        data.insertNote(note("Report", favorite = true))
        val main = startMain()
        var list = main.list()
        waitUntil { list.childCount == 2 }
        val red = ContextCompat.getColor(main, android.R.color.holo_red_light)
        // The colour drawn where the button is tapped is holo_red_light, and the toast names the
        // swiped note.
        assertEquals(red, main.swipeLeftAndTapButton(list.row("Shopping")))
        assertEquals("Delete Shopping", ShadowToast.getTextOfLatestToast())
        data.trashNotes.await { it.map { n -> n.title } == listOf("Shopping") }

        main.tapMenu(R.id.nav_favorite)
        list = main.list()
        // Report is still a favourite, so after Shopping went to trash it is the only row in
        // Favourites.
        waitUntil { list.titles() == listOf("Report") }
        assertEquals(red, main.swipeLeftAndTapButton(list.row("Report")))
        data.trashNotes.await { it.size == 2 }
        waitUntil { main.findViewById<View>(R.id.noItemLayout).visibility == View.VISIBLE }
    }

    @Test
    fun swipingInAFilteredListTrashesTheSwipedNoteAndKeepsTheFilter() {
        val data = notesData()
        val work = data.addWork()
        data.insertNote(note("Report", work.categoryId!!))
        for (title in listOf("Recipe", "Receipt", "Shopping", "Tea")) data.insertNote(note(title, favorite = true))
        data.notes.await { it.size == 5 }
        val main = startMain()
        var list = main.list()
        waitUntil { list.adapter!!.itemCount == 5 }
        // under the Work chip the only row is Report, which is not first among all notes
        main.findViewById<ChipGroup>(R.id.chipGroup).children.map { it as Chip }.first { it.text == "Work" }.performClick()
        waitUntil { list.titles() == listOf("Report") }
        main.swipeLeftAndTapButton(list.row("Report"))
        // Only Report is trashed, so the swipe acts on the swiped row's note. It does not act on
        // whatever note sits at that position among all notes.
        data.trashNotes.await { it.map { n -> n.title } == listOf("Report") }

        main.findViewById<ChipGroup>(R.id.chipGroup).children.first().performClick()
        main.search("re")
        idle(300)
        // Back on All, "re" matches Recipe and Receipt but not Report, which is already trashed.
        // After the swipe only Receipt is left, so the search filter held.
        waitUntil { list.titles().toSet() == setOf("Recipe", "Receipt") }
        main.swipeLeftAndTapButton(list.row("Recipe"))
        data.trashNotes.await { it.size == 2 }
        waitUntil { list.titles() == listOf("Receipt") }

        main.tapMenu(R.id.nav_favorite)
        list = main.list()
        main.search("p")
        idle(300)
        // In Favourites, "p" matches Receipt and Shopping. After Receipt is trashed, a fixed 300
        // ms idle with no polling shows the filter still applied.
        waitUntil { list.titles().toSet() == setOf("Receipt", "Shopping") }
        main.swipeLeftAndTapButton(list.row("Receipt"))
        data.trashNotes.await { it.size == 3 }
        idle(300)
        assertEquals(listOf("Shopping"), list.titles())
    }

    @Test
    fun notesTabKeepsItsFragmentSoComingBackAt20NotesRequestsAReview() {
        val data = notesData()
        // Twenty notes in all, the count that the test's name gives.
        repeat(19) { data.insertNote(note("Note $it")) }
        data.insertNote(note("Shopping", favorite = true))
        data.notes.await { it.size == 20 }
        val main = startMain()
        // Kept so that its identity can be compared after the round trip through Favourites.
        val notes = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NotesFragment
        waitUntil { notes.allNotes.size == 20 }
        val services = shadowOf(main.application)
        // Reads the started-services queue until it is empty and looks for the review action. Each
        // call consumes what it reads, so a later call only sees services started since.
        fun reviewRequested() = generateSequence { services.nextStartedService }
            .any { it.action == "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" }

        main.tapMenu(R.id.nav_favorite)
        val list = main.list()
        waitUntil { list.titles() == listOf("Shopping") }
        main.swipeLeftAndTapButton(list.row("Shopping"))
        data.trashNotes.await { it.size == 1 }
        // Trashing a note from Favourites does not by itself ask for a review.
        assertFalse(reviewRequested())
        main.tapMenu(R.id.nav_notes)
        assertSame(notes, main.supportFragmentManager.findFragmentById(R.id.fragment_container))
        // its view is made again over the 20 notes it holds, so the review is asked of the store
        waitUntil { reviewRequested() }
        // the note trashed from Favourites is gone from the list
        waitUntil { main.list().adapter!!.itemCount == 19 }
        assertTrue(notes.allNotes.none { it.title == "Shopping" })
    }
}
