/*
 * Checks the main screen's navigation drawer sheet. Its front panel is drawn with a cutout top
 * edge, and each item either starts its screen or opens the theme sheet, closing the drawer in
 * both cases. tapText and root are shared with the other tests in this package for pressing a
 * labelled view inside a dialog fragment's window.
 */
package com.ixlalin.notepad.pro.categories

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.category.ui.ThemeSheet
import app.shape.CutoutEdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.openDrawer
import com.ixlalin.notepad.pro.startMain
import com.ixlalin.notepad.pro.ui.activity.CategoryActivity
import com.ixlalin.notepad.pro.ui.activity.FontActivity
import com.ixlalin.notepad.pro.ui.activity.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Taps the view showing [text] (or its nearest clickable parent) inside [root]. */
fun tapText(root: View, text: String) {
    // Depth-first over children in order, returning the first TextView whose text matches exactly.
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var view = find(root) ?: error("no view shows $text")
    // Labels sit inside clickable rows, so it climbs parents until one takes clicks.
    while (!view.isClickable) view = view.parent as View
    view.performClick()
    ShadowLooper.idleMainLooper()
}

/**
 * A dialog fragment's views live in its dialog's window; this decor view is the root that tapText
 * searches.
 */
fun DialogFragment.root(): View = dialog!!.window!!.decorView

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun drawerItemsOpenTheirScreensAndCloseTheSheet() {
        val main = startMain(tutorialSeen = false)
        val first = main.openDrawer()
        val front = first.requireView().findViewById<View>(R.id.foreground_container).background as MaterialShapeDrawable
        // The drawable gets bounds and is drawn once into a throwaway bitmap before halfChord is
        // read, so the edge is measured at a real size.
        front.setBounds(0, 0, 400, 300)
        front.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
        assertTrue((front.shapeAppearanceModel.topEdge as CutoutEdgeTreatment).halfChord > 0)
        first.dismiss()
        for ((item, screen) in listOf("Categories" to CategoryActivity::class, "Fonts" to FontActivity::class,
                "Settings" to SettingsActivity::class)) {
            val drawer = main.openDrawer()
            tapText(drawer.root(), item)
            // Reading nextStartedActivity consumes the intent, so each loop pass sees only the
            // start that its own tap caused.
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertFalse(drawer.isAdded)
        }
        val drawer = main.openDrawer()
        tapText(drawer.root(), "Theme")
        assertFalse(drawer.isAdded)
        // Theme shows a sheet on the main screen instead of starting a screen.
        assertTrue(main.supportFragmentManager.fragments.any { it is ThemeSheet })
    }
}
