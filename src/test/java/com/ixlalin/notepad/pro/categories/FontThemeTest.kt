/*
 * Checks the font screen and the theme sheet, both reached from the drawer. A font choice is
 * stored in the notepad preferences as a file name plus a grid position. It is applied as the
 * typeface of note titles and the editor. A theme choice is stored under NIGHT_MODE and applied as
 * AppCompatDelegate's default night mode. tearDown resets that mode because it is static and would
 * otherwise carry over into the next test.
 */
package com.ixlalin.notepad.pro.categories

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.ThemeSheet
import app.model.Note
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import com.google.android.material.navigation.NavigationView
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.openDrawer
import com.ixlalin.notepad.pro.startMain
import com.ixlalin.notepad.pro.startedBy
import com.ixlalin.notepad.pro.ui.activity.FontActivity
import com.ixlalin.notepad.pro.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontThemeTest {
    private val app = RuntimeEnvironment.getApplication() as NotesApplication
    private val prefs = app.getSharedPreferences("notepad", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        closeDatabase()
    }

    /**
     * The shadow typeface keeps the asset path it was created from, so fonts are compared by that
     * path.
     */
    private fun font(view: View): String? = shadowOf((view as TextView).typeface as Typeface).fontDescription.familyName

    private fun openFonts(): FontActivity {
        val main = startMain(tutorialSeen = false)
        tapText(main.openDrawer().root(), "Fonts")
        return startedBy(main) as FontActivity
    }

    /**
     * Cells in child order, which the first test shows as Default, Font 1, Font 2.
     */
    private fun cells(fonts: FontActivity) = fonts.findViewById<GridView>(R.id.font_grid).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    @Test
    fun aChosenFontIsKeptAndShownInNotesAndTheEditor() {
        val viewModel = NotesViewModelFactory(app.repository).create(NotesViewModel::class.java)
        // Keeps categories active and waits for the seeded category, so category 1 exists before
        // the note goes in.
        viewModel.categories.observeForever {}
        waitUntil { viewModel.categories.value?.isNotEmpty() == true }
        viewModel.insertNote(Note(null, "Shopping", "milk", "01-Jan-2026 10:00", "", false, false, 1))

        val fonts = openFonts()
        assertEquals(listOf("Default", "Font 1", "Font 2"), cells(fonts).map { it.findViewById<TextView>(R.id.font).text.toString() })
        // a row handed back for another position, as a scrolled grid does, takes that position's label
        val grid = fonts.findViewById<GridView>(R.id.font_grid)
        // Cell 0's view, handed back for position 2, must read "Font 2": the adapter relabels the
        // view it reuses.
        assertEquals("Font 2", grid.adapter.getView(2, cells(fonts)[0], grid).findViewById<TextView>(R.id.font).text.toString())
        // Before any choice the preview uses aroboto_regular, the Default font.
        assertEquals("fonts/aroboto_regular.ttf", font(fonts.findViewById(R.id.item_title_text)))
        tapText(fonts.window.decorView, "Font 1")
        // Font 1 is stored as its file name with position 1, and the preview switches at once.
        assertEquals("dejavu_mono.ttf" to 1, prefs.getString("font_name", null) to prefs.getInt("font_pos", -1))
        assertEquals("fonts/dejavu_mono.ttf", font(fonts.findViewById(R.id.item_title_text)))

        // A new start of main picks up the stored font, so both its note row and the editor opened
        // by the add button use dejavu_mono.
        val main = startMain(tutorialSeen = false)
        val list = main.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { list.childCount == 1 }
        assertEquals("fonts/dejavu_mono.ttf", font(list.getChildAt(0).findViewById(R.id.item_title_text)))
        main.findViewById<View>(R.id.addNewNotefab).performClick()
        assertEquals("fonts/dejavu_mono.ttf", font(startedBy(main).findViewById(R.id.noteTitle)))
    }

    @Test
    fun theChosenFontIsStillSelectedWhenTheScreenOpensAgain() {
        tapText(openFonts().window.decorView, "Font 2")
        val again = openFonts()
        val selected = ContextCompat.getColor(again, R.color.app_base_color)
        // Only the third card, Font 2, has the selected background; the stored position marks it
        // when the screen reopens.
        assertEquals(listOf(false, false, true), cells(again).map { it.findViewById<CardView>(R.id.card).cardBackgroundColor.defaultColor == selected })
        assertEquals("fonts/dejavu_serif.ttf", font(again.findViewById(R.id.item_title_text)))
    }

    @Test
    fun themeSheetKeepsAndAppliesTheChoice() {
        // The checked item must be the previous pass's choice, starting from "System default"
        // before anything is stored.
        var shown = "System default"
        for ((item, kept, mode) in listOf(Triple("Dark", "dark", AppCompatDelegate.MODE_NIGHT_YES),
                Triple("Light", "light", AppCompatDelegate.MODE_NIGHT_NO),
                Triple("System default", "default", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))) {
            val main = startMain(tutorialSeen = false)
            tapText(main.openDrawer().root(), "Theme")
            val sheet = main.supportFragmentManager.fragments.first { it is ThemeSheet } as ThemeSheet
            assertEquals(shown, sheet.requireView().findViewById<NavigationView>(R.id.navigation_view_theme).checkedItem!!.title.toString())
            tapText(sheet.root(), item)
            shown = item
            // Each item is stored as dark, light or default and sets the matching night mode; the
            // sheet closes after the tap.
            assertEquals(kept, prefs.getString("NIGHT_MODE", null))
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            assertFalse(sheet.isAdded)
        }
    }

    @Test
    fun theKeptNightModeAppliesAtTheAppsStart() {
        for ((kept, night) in listOf("dark" to Configuration.UI_MODE_NIGHT_YES, "light" to Configuration.UI_MODE_NIGHT_NO)) {
            prefs.edit().putString("NIGHT_MODE", kept).commit()
            // onCreate is called again so the stored NIGHT_MODE is read as at a start; the night
            // bits of the launched activity's uiMode must then match it.
            app.onCreate()
            assertEquals(night, startMain(tutorialSeen = false).resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
    }
}
