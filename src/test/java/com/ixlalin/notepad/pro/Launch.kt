/*
 * Shared helpers that drive the app under Robolectric. launchApp and follow start activities from
 * intents and pass through activities that only hand on to another. waitUntil and await pump the
 * main looper until asynchronous database results arrive, and closeDatabase tears down what a test
 * left behind. Every activity started through follow is recorded in controllers. For that reason
 * closeDatabase must run after each test: it destroys those activities and drops the database
 * singleton before the next test's application starts.
 */
package com.ixlalin.notepad.pro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.category.ui.NavigationDrawerSheet
import com.google.android.material.bottomappbar.BottomAppBar
import com.ixlalin.notepad.pro.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Starts the manifest's launcher as the system does and follows the activities it hands on to. */
fun launchApp(): Activity {
    val context = RuntimeEnvironment.getApplication()
    // The launch intent names the manifest's launcher activity; the !! fails at once if the
    // package declares none.
    return follow(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

/** Starts the activity of [intent]; while it finishes at once and starts another, goes on to that one. */
fun follow(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() drives the activity through create, start, resume and becoming visible, so it is on
    // screen when returned.
    val controller = Robolectric.buildActivity(type, intent).setup()
    controllers.add(controller)
    val activity = controller.get()
    // Idling runs work the activity posted, so a start-and-finish hand-off is complete before it
    // is checked below.
    ShadowLooper.idleMainLooper()
    val next = shadowOf(activity).peekNextStartedActivity()
    // Recurses only when the activity has both finished and started another; an activity that
    // stays open is returned as is. peek leaves the started intent queued, and nextStartedActivity
    // then consumes it.
    return if (activity.isFinishing && next != null) follow(shadowOf(activity).nextStartedActivity) else activity
}

/** Starts the activity that [from] started last. */
fun startedBy(from: Activity): Activity = follow(shadowOf(from).nextStartedActivity)

/** Runs the main looper (and lets Room's threads work) until [done] holds, for at most 5 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        // Fails with "condition not reached" after 5000 ms instead of hanging the run.
        check(System.currentTimeMillis() < end) { "condition not reached" }
        ShadowLooper.idleMainLooper()
        // The sleep gives background threads time to deliver results between looper idles.
        Thread.sleep(10)
    }
}

/**
 * Process-wide; filled by follow and emptied only by closeDatabase.
 */
private val controllers = mutableListOf<ActivityController<out Activity>>()

/**
 * The process-wide database outlives a Robolectric application: closed and dropped after each test,
 * with the test's activities (AppCompat keeps live ones, and a night-mode change recreates them).
 */
fun closeDatabase() {
    // runCatching lets teardown go on past an activity that is already stopped or destroyed, so
    // the rest are still closed.
    controllers.forEach { runCatching { it.pause().stop().destroy() } }
    controllers.clear()
    com.ixlalin.notepad.pro.db.AppDatabase.INSTANCE?.close()
    com.ixlalin.notepad.pro.db.AppDatabase.INSTANCE = null
}

/** Starts the app as the launcher does, past the walkthrough (and the tutorial unless [tutorialSeen] is false). */
fun startMain(tutorialSeen: Boolean = true): MainActivity {
    // commit writes synchronously, so both flags are stored before the launched activities read
    // them.
    RuntimeEnvironment.getApplication().getSharedPreferences("notepad", Context.MODE_PRIVATE).edit()
        .putBoolean("walkthrough_shown", true).putBoolean("tutorial2", tutorialSeen).commit()
    return launchApp() as MainActivity
}

/** Taps the bottom app bar's navigation icon and returns the drawer sheet it shows. */
fun AppCompatActivity.openDrawer(): NavigationDrawerSheet {
    val bar = findViewById<BottomAppBar>(R.id.bottomAppBar)
    (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
    ShadowLooper.idleMainLooper()
    // The drawer is found by the tag it is shown under; the cast fails the test if another
    // fragment holds that tag.
    return supportFragmentManager.findFragmentByTag("Navigation Drawer") as NavigationDrawerSheet
}

/** The current value of this LiveData once [check] holds for it. */
fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
    // The empty observer makes the LiveData active so its query runs and value fills; it is never
    // removed.
    observeForever {}
    // value is null until the first result arrives, and null counts as not done.
    waitUntil { value?.let(check) == true }
    return value!!
}
