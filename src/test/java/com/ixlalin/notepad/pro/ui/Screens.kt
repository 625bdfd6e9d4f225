/*
 * Shared helpers for the ui tests: seeding and reading the app's data, and acting on
 * MainActivity's views. notesData() builds a NotesViewModel over the application's repository and
 * waits for the seeded category before returning it, so later inserts can use note()'s default
 * category 1. The row helpers see only laid-out children, and swipeLeftAndTapButton sends real
 * touch events. Callers therefore idle the main looper or use waitUntil before trusting the
 * results.
 */
package com.ixlalin.notepad.pro.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import app.model.Note
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import com.google.android.material.bottomappbar.BottomAppBar
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.await
import com.ixlalin.notepad.pro.ui.activity.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The app's data through a view model of its own, once the "General" category is seeded. */
fun notesData(): NotesViewModel {
    val app = RuntimeEnvironment.getApplication() as NotesApplication
    return NotesViewModelFactory(app.repository).create(NotesViewModel::class.java).also { data ->
        data.categories.await { it.isNotEmpty() }
    }
}

/** Adds the category "Work" (blue) and returns it as saved. */
fun NotesViewModel.addWork(): Category {
    insertCategory(Category(null, "Work", R.color.blue_fav, R.color.light_blue))
    // Waits for two categories, the seeded one and Work, and returns Work as stored, so its
    // generated categoryId is set.
    return categories.await { it.size == 2 }.first { it.name == "Work" }
}

/**
 * Every note gets the content "about <title>", the same created string and an empty updated date,
 * so a filled updated date marks an edit.
 */
fun note(title: String, category: Int = 1, favorite: Boolean = false, trashed: Boolean = false) =
    Note(null, title, "about $title", "01-Jan-2026 10:00", "", favorite, trashed, category)

/**
 * Moves the main looper's clock forward by millis and runs whatever falls due, which is how tests
 * step past the search delay.
 */
fun idle(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

/** Taps a bottom app bar item. */
fun MainActivity.tapMenu(id: Int) {
    findViewById<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(id, 0)
    ShadowLooper.idleMainLooper()
}

fun MainActivity.list(): RecyclerView = findViewById(R.id.rvList)

/**
 * With submit false the query only changes, as it does while typing.
 */
fun MainActivity.search(query: String) = findViewById<SearchView>(R.id.searchView).setQuery(query, false)

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Only attached rows are read, so rows off screen are missed, which is why TrashTest gives the
 * window extra height.
 */
fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).text(R.id.item_title_text) }

/**
 * single() fails the test if no row, or more than one row, has that title.
 */
fun RecyclerView.row(title: String) = (0 until childCount).map { getChildAt(it) }.single { it.text(R.id.item_title_text) == title }

/**
 * Drags [row] to the left with real touch events, then taps where the button behind it shows.
 * Returns the colour drawn at that spot (under native graphics).
 */
fun MainActivity.swipeLeftAndTapButton(row: View): Int {
    val decor = window.decorView
    // The row's window position gives the touch points: y is its vertical centre and the start is
    // 5 px inside its right edge. Events go to the decor view so that they pass through normal
    // dispatch.
    val at = IntArray(2).also { row.getLocationInWindow(it) }
    val y = at[1] + row.height / 2f
    val right = at[0] + row.width - 5f
    fun touch(down: Long, time: Long, action: Int, x: Float) =
        MotionEvent.obtain(down, time, action, x, y, 0).let { decor.dispatchTouchEvent(it); it.recycle() }
    val down = SystemClock.uptimeMillis()
    touch(down, down, MotionEvent.ACTION_DOWN, right)
    // Ten moves are sent 16 ms apart in both event time and looper time, each a further 8% of the
    // row width to the left. For a row 1000 px wide the last move is 800 px left of the start, and
    // the up event lands there at 176 ms.
    for (step in 1..10) {
        idle(16)
        touch(down, down + 16 * step, MotionEvent.ACTION_MOVE, right - step * row.width * 0.08f)
    }
    touch(down, down + 176, MotionEvent.ACTION_UP, right - row.width * 0.8f)
    idle(1000)
    // the buttons are laid out when the list draws
    val screen = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)
    // The screen is drawn before the tap, so the returned colour is what showed under the button
    // before it was pressed.
    decor.draw(android.graphics.Canvas(screen))
    val tap = SystemClock.uptimeMillis()
    // The tap falls 10 px inside the row's right edge at its centre height, and the pixel at that
    // same point of the earlier drawing is returned.
    touch(tap, tap, MotionEvent.ACTION_DOWN, right - 10)
    touch(tap, tap + 50, MotionEvent.ACTION_UP, right - 10)
    idle(400)
    return screen.getPixel((right - 10).toInt(), y.toInt())
}
