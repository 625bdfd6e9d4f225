package com.ixlalin.notepad.pro.categories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.category.ui.NavigationDrawerSheet
import app.category.ui.ThemeSheet
import app.shape.CutoutEdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.bottomappbar.BottomAppBar
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.launchApp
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Starts the app past the walkthrough and returns its MainActivity. */
fun launchMain(): AppCompatActivity {
    RuntimeEnvironment.getApplication().getSharedPreferences("notepad", Context.MODE_PRIVATE)
        .edit().putBoolean("walkthrough_shown", true).commit()
    return launchApp() as AppCompatActivity
}

/** Taps the bottom app bar's navigation icon and returns the drawer sheet it shows. */
fun AppCompatActivity.openDrawer(): NavigationDrawerSheet {
    val bar = findViewById<BottomAppBar>(R.id.bottomAppBar)
    (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
    ShadowLooper.idleMainLooper()
    return supportFragmentManager.findFragmentByTag("Navigation Drawer") as NavigationDrawerSheet
}

/** Taps the view showing [text] (or its nearest clickable parent) inside [root]. */
fun tapText(root: View, text: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var view = find(root) ?: error("no view shows $text")
    while (!view.isClickable) view = view.parent as View
    view.performClick()
    ShadowLooper.idleMainLooper()
}

fun DialogFragment.root(): View = dialog!!.window!!.decorView

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun drawerItemsOpenTheirScreensAndCloseTheSheet() {
        val main = launchMain()
        val first = main.openDrawer()
        val front = first.requireView().findViewById<View>(R.id.foreground_container).background as MaterialShapeDrawable
        front.setBounds(0, 0, 400, 300)
        front.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
        assertTrue((front.shapeAppearanceModel.topEdge as CutoutEdgeTreatment).halfChord > 0)
        first.dismiss()
        for ((item, screen) in listOf("Categories" to CategoryActivity::class, "Fonts" to FontActivity::class,
                "Settings" to SettingsActivity::class)) {
            val drawer = main.openDrawer()
            tapText(drawer.root(), item)
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertFalse(drawer.isAdded)
        }
        val drawer = main.openDrawer()
        tapText(drawer.root(), "Theme")
        assertFalse(drawer.isAdded)
        assertTrue(main.supportFragmentManager.fragments.any { it is ThemeSheet })
    }
}
