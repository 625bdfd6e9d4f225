/*
 * Robolectric test of the first launch: launchApp must open WalkthroughActivity with four slides,
 * and each slide is checked for its title, image and button label before its button is clicked.
 * After the fourth click the activity finishes having started MainActivity, and a second launchApp
 * opens MainActivity directly.
 */
package com.ixlalin.notepad.pro.walkthrough

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.launchApp
import com.ixlalin.notepad.pro.startedBy
import com.ixlalin.notepad.pro.ui.activity.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalkthroughTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun firstStartWalksThroughFourSlidesThenLaterStartsGoStraightToNotes() {
        // The cast also acts as an assertion: any other first activity throws ClassCastException.
        val walkthrough = launchApp() as WalkthroughActivity
        val pager = walkthrough.findViewById<ViewPager2>(R.id.sliderViewpager)
        assertEquals(4, walkthrough.findViewById<TabLayout>(R.id.tabDots).tabCount)
        val titles = listOf(R.string.create_notes, R.string.font_style, R.string.notes_category, R.string.app_lock)
        // These are paired with titles by index, so slide 3 expects ic_walkthrough_4 and slide 4
        // expects ic_walkthrough_3.
        val images = listOf(R.drawable.ic_walkthrough_1, R.drawable.ic_walkthrough_2, R.drawable.ic_walkthrough_4, R.drawable.ic_walkthrough_3)
        titles.forEachIndexed { i, title ->
            assertEquals(i, pager.currentItem)
            // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child; the
            // !! fails if the page is not laid out.
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(walkthrough.getString(title), page.findViewById<TextView>(R.id.title_text).text.toString())
            assertEquals(images[i], shadowOf(page.findViewById<ImageView>(R.id.walkthrough_img).drawable).createdFromResId)
            val button = page.findViewById<TextView>(R.id.walkthrough_btn)
            assertEquals(if (i < 3) "Next" else "Start", button.text.toString())
            button.performClick()
            // Advances the paused main looper by one second so the page change settles before
            // currentItem is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(walkthrough.isFinishing)
        assertTrue(startedBy(walkthrough) is MainActivity)
        assertTrue(launchApp() is MainActivity)
    }
}
