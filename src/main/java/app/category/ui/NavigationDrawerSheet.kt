/*
 * Shows a bottom-sheet navigation menu that sits on two stacked shaped backgrounds and sends each
 * menu choice to another screen or to a theme sheet. When the dialog is created, a state callback
 * is attached first, before any view exists. The layout is then inflated, and onViewCreated
 * assigns the two lazily built drawables, which need the view to exist, and installs the menu
 * listener. Once the sheet reaches the expanded state, the callback rebuilds its background from a
 * style-defined shape while copying over the current paint settings. Any menu choice closes the
 * sheet.
 */
package app.category.ui

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.shape.CutoutEdgeTreatment
import app.toast.ToastHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.ui.activity.CategoryActivity
import com.ixlalin.notepad.pro.ui.activity.FontActivity
import com.ixlalin.notepad.pro.ui.activity.SettingsActivity

/**
 * The two drawables are fields so that each is built at most once per fragment instance.
 */
class NavigationDrawerSheet : BottomSheetDialogFragment() {

    /**
     * Built on first read; requireView throws unless the view exists, so this is only read in
     * onViewCreated. NONE skips locking, and the shown reads all happen there on the main thread.
     */
    private val backgroundDrawable by lazy(LazyThreadSafetyMode.NONE) {
        MaterialShapeDrawable(
            requireView().findViewById<LinearLayout>(R.id.foreground_container).context,
            null,
            R.attr.bottomSheetStyle,
            0
        ).apply {
            setFillColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_nav
                    )
                )
            )
            // This elevation feeds the elevation overlay set up below, so themes with overlays
            // enabled tint the fill by this amount. SHADOW_COMPAT_MODE_NEVER stops the drawable
            // from painting its own shadow on any API level.
            elevation = resources.getDimension(R.dimen.plane_16)
            shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_NEVER

            initializeElevationOverlay(requireContext())
        }
    }

    /**
     * Same construction as the background, but with its own color, a higher plane dimension and a
     * reshaped top edge.
     */
    private val foregroundDrawable by lazy(LazyThreadSafetyMode.NONE) {
        MaterialShapeDrawable(
            requireView().findViewById<LinearLayout>(R.id.foreground_container).context,
            null,
            R.attr.bottomSheetStyle,
            0
        ).apply {
            setFillColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.bottom_sheet_bg
                    )
                )
            )

            elevation = resources.getDimension(R.dimen.plane_19)
            shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_NEVER

            initializeElevationOverlay(requireContext())

            /* Give the top edge a cutout */
            val shapeAppearanceModelBuilder = shapeAppearanceModel.toBuilder()

            // The builder is copied from the drawable's current model, so only the top edge
            // changes and the other edges and corners keep what bottomSheetStyle gave them.
            shapeAppearanceModelBuilder.setTopEdge(
                CutoutEdgeTreatment(
                    resources.getDimension(R.dimen.grid_1),
                    resources.getDimension(R.dimen.grid_3),
                    0F,
                    resources.getDimension(R.dimen.navigation_drawer_profile_image_size_padded),
                    0F, 16
                )
            )
            // The model is immutable, so nothing changes until the built copy is assigned back.
            shapeAppearanceModel = shapeAppearanceModelBuilder.build()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // The default dialog of BottomSheetDialogFragment is a BottomSheetDialog; this cast throws
        // if that changes.
        val bottomSheetDialog = dialog as BottomSheetDialog

        /* Once the sheet is fully expanded, replace its background with a drawable
         of the custom shape that keeps the old colors, elevation and stroke */
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Other states leave the background alone. Each new expansion builds a fresh
                // drawable from the one installed last time, so the cast below still holds after
                // the first swap.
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
                    // The overlay is initialised before the elevation is copied, so the copied
                    // elevation is tinted by the theme's overlay settings.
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
        // attachToRoot is false because the dialog adds the view itself.
        return inflater.inflate(R.layout.bottomsheet_navigation_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This assignment is the first read, so it triggers the lazy build while the view exists.
        requireView().findViewById<LinearLayout>(R.id.foreground_container)
            .background = foregroundDrawable

        requireView().findViewById<FrameLayout>(R.id.background_container)
            .background = backgroundDrawable

        requireView().findViewById<NavigationView>(R.id.navigation_view)
            .setNavigationItemSelectedListener {

                // An id not listed here falls through, but the sheet is still dismissed and the
                // event is still reported as handled.
                when (it.itemId) {
                    R.id.navCategory -> {
                        startActivity(Intent(activity, CategoryActivity::class.java))
                    }
                    R.id.navFont -> {
                        startActivity(Intent(activity, FontActivity::class.java))
                    }
                    R.id.navSettings -> {
                        startActivity(Intent(activity, SettingsActivity::class.java))
                    }
                    R.id.navTheme -> {
                        // This is shown on the activity's fragment manager, not this fragment's,
                        // so dismissing the drawer right after does not take the theme sheet with
                        // it.
                        val bottomSheet = ThemeSheet()
                        bottomSheet.show(
                            requireActivity().supportFragmentManager,
                            "Bottom Sheet Dialog Fragment"
                        )
                    }
                }
                // The drawer closes after every selection. Returning true marks the item as
                // handled.
                dismiss()
                true
            }
    }
}
