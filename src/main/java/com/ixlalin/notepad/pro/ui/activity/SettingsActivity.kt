/*
 * Only sets the activity_settings layout; the screens it holds are run by the fragments inside it.
 */
package com.ixlalin.notepad.pro.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixlalin.notepad.pro.R

/**
 * Hosts the settings navigation graph (settings, backup, app lock).
 */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }
}
