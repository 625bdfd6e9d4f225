/*
 * The main screen. A launcher start may first be sent to the walkthrough or the lock; otherwise
 * the activity shows one list tab at a time in fragment_container. Bottom bar items call show,
 * which swaps the tab fragment and toggles the select item. The FAB turns and opens the editor,
 * and onResume turns it back. An in-app update check starts once the screen is set up.
 */
package com.ixlalin.notepad.pro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.category.ui.NavigationDrawerSheet
import app.listener.OnNoteChangedListener
import app.ui.activity.listeners.AppUpdateListener
import app.ui.activity.listeners.FabRotationRunner
import app.ui.activity.listeners.KeyboardVisibilityListener
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.ui.fragment.FavoriteFragment
import com.ixlalin.notepad.pro.ui.fragment.NotesFragment
import com.ixlalin.notepad.pro.ui.fragment.TrashFragment
import com.ixlalin.notepad.pro.walkthrough.WalkthroughActivity

/**
 * Hosts the notes, favourites and trash lists, switched from the bottom app bar.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set only after the launcher routing, so it stays unset when onCreate returns early.
     */
    lateinit var appUpdateManager: AppUpdateManager
    @JvmField var updateType = AppUpdateType.IMMEDIATE
    @JvmField var updateRequestCode = 100
    // FabRotationRunner shows this icon and turns by this angle, then flips both.
    @JvmField var fabIcon = R.drawable.ic_baseline_edit_24
    @JvmField var fabRotation = 45f
    /**
     * Cleared whenever a tab other than trash is shown, so the select item never reaches a list
     * that is gone.
     */
    var trashListener: OnNoteChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher's start goes through the walkthrough once, then through the lock when it is on.
        val preferences = getSharedPreferences("notepad", MODE_PRIVATE)
        // Only the launcher's MAIN intent is routed; any other start skips both checks.
        if (intent.action == Intent.ACTION_MAIN) {
            val route = when {
                !preferences.getBoolean("walkthrough_shown", false) -> WalkthroughActivity::class.java
                preferences.getBoolean("pin_on", false) -> LoginActivity::class.java
                else -> null
            }
            if (route != null) {
                // Set on either route, so once the walkthrough has been sent, later starts go to
                // the lock or straight in.
                preferences.edit().putBoolean("walkthrough_shown", true).apply()
                startActivity(Intent(this, route))
                // finish and return before setContentView, so nothing of this screen is built.
                finish()
                return
            }
        }
        setContentView(R.layout.activity_main)
        val bottomAppBar = findViewById<BottomAppBar>(R.id.bottomAppBar)
        bottomAppBar.setNavigationOnClickListener {
            NavigationDrawerSheet().show(supportFragmentManager, "Navigation Drawer")
        }
        bottomAppBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.nav_notes -> show(notesFragment())
                R.id.nav_favorite -> show(FavoriteFragment())
                R.id.nav_trash -> show(TrashFragment())
                R.id.nav_select -> trashListener?.onSelectionChanged(true)
            }
            // Every menu click is reported as handled, whether it matched or not.
            true
        }
        findViewById<View>(R.id.addNewNotefab).setOnClickListener {
            FabRotationRunner(this).run()
            startActivity(Intent(this, NewNoteActivity::class.java))
        }
        val root = findViewById<View>(android.R.id.content)
        root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this, root, 0))
        // After recreation the fragment manager restores the shown tab itself, so only a first
        // start adds the notes list.
        if (savedInstanceState == null) show(notesFragment())

        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateListener<Any>(this))
    }

    override fun onResume() {
        super.onResume()
        // Turns the FAB back after the editor closes.
        if (fabIcon == R.drawable.ic_baseline_add_24) FabRotationRunner(this).run()
    }

    private fun show(fragment: Fragment) {
        if (fragment !is TrashFragment) trashListener = null
        findViewById<BottomAppBar>(R.id.bottomAppBar).menu.findItem(R.id.nav_select).isVisible = fragment is TrashFragment
        // The notes list is detached, not removed, so it keeps its notes and view model while another
        // tab is up, and makes its view again over them when it comes back.
        val shown = supportFragmentManager.findFragmentById(R.id.fragment_container)
        val transaction = supportFragmentManager.beginTransaction()
        if (shown is NotesFragment) transaction.detach(shown) else if (shown != null) transaction.remove(shown)
        // For example, tapping notes while notes is shown detaches and attaches it in one
        // transaction, so its view is made again; a detached notes fragment found by tag is
        // attached, and a new one is added.
        if (fragment.isDetached || fragment === shown) transaction.attach(fragment)
        else transaction.add(R.id.fragment_container, fragment, fragment.javaClass.name)
        transaction.commit()
    }

    private fun notesFragment() =
        supportFragmentManager.findFragmentByTag(NotesFragment::class.java.name) ?: NotesFragment()
}
