/*
 * Shows a bottom sheet for choosing a light, dark or system-following theme. When the view is
 * created, it reads NIGHT_MODE from the "notepad" preferences and checks the matching menu item.
 * When an item is picked, its value ("light", "dark" or "default") is written under the same key
 * and the matching AppCompatDelegate night mode is applied at once, then the sheet closes. The
 * dialog uses the same expanded-state background swap as the navigation drawer.
 */
package app.category.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.toast.ToastHelper
import com.ixlalin.notepad.pro.R

class ThemeSheet : BottomSheetDialogFragment() {


    /**
     * Same setup as the drawer: cast to BottomSheetDialog and attach an expanded-state callback
     * before the view exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        val bottomSheetDialog = dialog as BottomSheetDialog

        /* Once the sheet is fully expanded, replace its background with a drawable
         of the custom shape that keeps the old colors, elevation and stroke */
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only on expansion is the background replaced, with paint settings carried over
                // from whichever drawable is current.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    val shapeAppearanceModelBuilder =
                        ShapeAppearanceModel.builder(
                            ToastHelper.context,
                            0,
                            R.style.CustomShapeAppearanceBottomSheetDialog
                        )

                    val shapeAppearanceModel = shapeAppearanceModelBuilder.build()
                    val bottomDrawable = bottomSheet.background as MaterialShapeDrawable
                    val materialShapeDrawable = MaterialShapeDrawable(
                        shapeAppearanceModel
                    )
                    // The overlay is set up before the elevation copy, so the new drawable is
                    // tinted the same way as the old one.
                    materialShapeDrawable.initializeElevationOverlay(ToastHelper.context)

                    materialShapeDrawable.apply {
                        fillColor = bottomDrawable.fillColor
                        tintList = bottomDrawable.tintList
                        elevation = bottomDrawable.elevation
                        strokeWidth = bottomDrawable.strokeWidth
                        strokeColor = bottomDrawable.strokeColor
                    }

                    ViewCompat.setBackground(
                        bottomSheet, materialShapeDrawable
                    )
                }
            }
        })

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the view itself.
        return inflater.inflate(R.layout.bottomsheet_theme, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /* to make the theme selected */
        val sharedPreferences = requireActivity().getSharedPreferences(
            "notepad",
            Context.MODE_PRIVATE
        )

        // A missing key reads as "default" and checks item 2. A stored string other than these
        // three checks nothing here. Items are chosen by position: 0 for light, 1 for dark, 2 for
        // default.
        when (sharedPreferences.getString("NIGHT_MODE", "default")) {
            "dark" -> {
                requireView().findViewById<NavigationView>(R.id.navigation_view_theme)
                    .menu.getItem(1).isChecked = true
            }
            "light" -> {
                requireView().findViewById<NavigationView>(R.id.navigation_view_theme)
                    .menu.getItem(0).isChecked = true
            }
            "default" -> {
                requireView().findViewById<NavigationView>(R.id.navigation_view_theme)
                    .menu.getItem(2).isChecked = true
            }
        }

        requireView().findViewById<NavigationView>(R.id.navigation_view_theme)
            .setNavigationItemSelectedListener {

                when (it.itemId) {
                    R.id.dark_theme -> {
                        // These writes use preferences with the name read above but obtained
                        // through ToastHelper.context. edit without commit = true applies the
                        // change asynchronously.
                        ToastHelper.context.getSharedPreferences(
                            "notepad",
                            Context.MODE_PRIVATE
                        ).edit {
                            putString("NIGHT_MODE", "dark")
                        }

                        // setDefaultNightMode takes effect immediately; running AppCompat
                        // activities may be recreated to pick up the new mode.
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES
                        )
                    }
                    R.id.default_theme -> {
                        ToastHelper.context.getSharedPreferences(
                            "notepad",
                            Context.MODE_PRIVATE
                        ).edit {
                            putString("NIGHT_MODE", "default")
                        }

                        // "default" maps to following the system setting, which matches the
                        // fallback used when the key is absent.
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        )
                    }
                    R.id.light_theme -> {
                        ToastHelper.context.getSharedPreferences(
                            "notepad",
                            Context.MODE_PRIVATE
                        ).edit {
                            putString("NIGHT_MODE", "light")
                        }

                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )
                    }
                }

                // The sheet closes after any selection, including ids matched by no branch.
                // Returning true reports the event as handled.
                dismiss()
                true
            }
    }
}
