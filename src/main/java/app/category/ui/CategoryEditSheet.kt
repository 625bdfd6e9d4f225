/*
 * Shows a bottom sheet for creating a category or editing one passed in the arguments, with a name
 * field and a colour chip group. The "category" argument picks the mode: the string "New" means
 * create, and anything else is read as a parcelable Category that pre-fills the form. On the
 * button, the name and chosen chip are checked, and the chip is turned into a pair of colour
 * resources. An edit is written through the DAO on a background executor, and the sheet closes
 * once that write ends. A create first counts the categories on that executor, then inserts
 * through the shared view model on the main thread.
 */
package app.category.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.db.AppDatabase
import app.model.Category
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import app.toast.ToastHelper
import java.util.concurrent.Executors

/**
 * Holds the chosen colours and the edited category between the view setup and later button clicks.
 */
class CategoryEditSheet:BottomSheetDialogFragment() {

    /**
     * Set only in edit mode. The click handler reads it only under the same "not New" test, so new
     * mode never touches it uninitialised.
     */
    private lateinit var category: Category
    /**
     * Scoped to the host activity, so an insert started here is not cancelled by the dismiss()
     * that follows it; the factory takes the repository from the application object.
     */
    private val viewModel: NotesViewModel by activityViewModels{
        NotesViewModelFactory(
            (requireActivity().application as NotesApplication).repository
        )
    }
    /**
     * Both colour fields start at 0 and keep the last matched chip's values across clicks. A click
     * with no chip checked reuses the earlier pair, or 0 on the first click.
     */
    private var colorRes:Int = 0
    private var lightColorRes:Int = 0

    /**
     * Adds a state listener to the sheet's behaviour. The shape swap happens only when the sheet
     * reaches STATE_EXPANDED, and it runs again every time it comes back to that state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior:BottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
        val bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When fully expanded, swap in a background with the custom shape,
                // carrying over the colours, elevation and stroke of the old one
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Passing 0 as the default style attribute makes the builder read the shape
                    // only from the given style resource.
                    val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel
                        .builder(ToastHelper.context, 0, R.style.CustomShapeAppearanceBottomSheetDialog)
                        .build()
                    // After the first swap the background is the drawable made here, so this cast
                    // still holds on later expansions.
                    val oldDrawable: MaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
                    val newDrawable = MaterialShapeDrawable(shapeAppearanceModel)
                    // The elevation overlay must be set up before setElevation, so the copied
                    // elevation can tint the fill as the old drawable's did.
                    newDrawable.initializeElevationOverlay(ToastHelper.context)
                    newDrawable.setFillColor(oldDrawable.fillColor)
                    newDrawable.setTintList(oldDrawable.tintList)
                    newDrawable.setElevation(oldDrawable.elevation)
                    newDrawable.setStrokeWidth(oldDrawable.strokeWidth)
                    newDrawable.setStrokeColor(oldDrawable.strokeColor)
                    ViewCompat.setBackground(bottomSheet, newDrawable)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }
        behavior.addBottomSheetCallback(bottomSheetBehaviorCallback)
        return dialog

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, because the dialog fragment adds the returned view to the sheet
        // itself.
        return inflater.inflate(R.layout.bottomsheet_new_category, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, nothing is pre-filled and the click handler takes the create path.
        arguments?.let{
            // When "category" holds a parcelable, Bundle.getString returns null for that key, so
            // the test passes and the edit branch reads it.
            if ( it.getString("category") != "New") {

                category = it.getParcelable("category")!!

                requireView().findViewById<TextView>(R.id.pageTitle).text = "Update Category"
                requireView().findViewById<MaterialButton>(R.id.createCategory).text = "Update"

                requireView().findViewById<TextInputLayout>(R.id.outlinedTextField)
                    .editText?.setText(category.name)

                // A colour that matches none of the six cases leaves every chip in its default
                // state.
                when(category.color){
                    R.color.blue_fav-> requireView().findViewById<Chip>(R.id.chip_blue).isChecked = true
                    R.color.brown_fav-> requireView().findViewById<Chip>(R.id.chip_brown).isChecked = true
                    R.color.green_fav-> requireView().findViewById<Chip>(R.id.chip_green).isChecked = true
                    R.color.pink_fav-> requireView().findViewById<Chip>(R.id.chip_pink).isChecked = true
                    R.color.purple_fav-> requireView().findViewById<Chip>(R.id.chip_purple).isChecked = true
                    R.color.red_fav-> requireView().findViewById<Chip>(R.id.chip_red).isChecked = true
                }

            }
        }

        // The DAO and executor are captured by the click listener below, so every click in one
        // view's lifetime shares one queue.
        val roomDao = AppDatabase.getDatabase(requireContext()).noteDao
        // A new single-thread executor per view creation, so its tasks run one after another in
        // submission order. It is shut down with the view, after the tasks already given to it.
        val executor = Executors.newSingleThreadExecutor()
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) executor.shutdown()
        })
        // Bound to the main looper, so runnables posted from the executor run on the UI thread,
        // where dismiss and dialogs belong.
        val handler = Handler(Looper.getMainLooper())


        requireView().findViewById<MaterialButton>(R.id.createCategory).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // Length is checked before emptiness. Twelve characters pass, thirteen are
                // rejected and the sheet stays open.
                if((requireView().findViewById<TextInputLayout>(R.id.outlinedTextField)
                        .editText?.text!!.length) > 12){

                    Toast.makeText(
                        ToastHelper.context,
                        "Cannot add category having more than 12 character",
                        Toast.LENGTH_LONG
                    ).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                    }.show()
                }

                else{

                    val categoryName = requireView().findViewById<TextInputLayout>(R.id.outlinedTextField)
                        .editText?.text.toString()

                    val chipGroup = requireView().findViewById<ChipGroup>(R.id.chipGroup)

                    // Turns the checked chip into a strong colour and its light background. For
                    // example, chip_green gives green_fav and light_green.
                    when (chipGroup.checkedChipId) {
                        R.id.chip_blue -> {
                            colorRes = R.color.blue_fav
                            lightColorRes = R.color.light_blue
                        }

                        R.id.chip_brown -> {
                            colorRes = R.color.brown_fav
                            lightColorRes = R.color.light_brown
                        }

                        R.id.chip_green -> {
                            colorRes = R.color.green_fav
                            lightColorRes = R.color.light_green
                        }

                        R.id.chip_pink -> {
                            colorRes = R.color.pink_fav
                            lightColorRes = R.color.light_pink
                        }

                        R.id.chip_purple -> {
                            colorRes = R.color.purple_fav
                            lightColorRes = R.color.light_purple
                        }

                        R.id.chip_red -> {
                            colorRes = R.color.red_fav
                            lightColorRes = R.color.light_red
                        }
                    }

                    // Only the empty string is rejected here, so a name of spaces passes on.
                    if (categoryName.isEmpty()) {

                        Toast.makeText(
                            ToastHelper.context,
                            "Write some text in category field first",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {

                        val args = arguments
                        // Arguments are read again at click time with the same test used in
                        // onViewCreated, so the mode matches the pre-filled form.
                        if (args != null && args.getString("category") != "New") {

                            // Only name and colour are compared. bgColor always comes paired with
                            // color from the chip mapping, so it needs no separate check.
                            if (category.name == categoryName && category.color == colorRes){
                                Toast.makeText(
                                    ToastHelper.context,
                                    "Same Entry discarded",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Nothing is written in this case. The sheet closes right away on
                                // the main thread.
                                dismiss()
                            }

                            else{

                                // The edited fields are set on the same object read from the
                                // arguments, and that object is then passed to updateCategory.
                                category.name = categoryName
                                category.color = colorRes
                                category.bgColor = lightColorRes
                                executor.execute(object: Runnable{
                                    override fun run() {
                                        // This runs on the executor thread, and dismiss is posted
                                        // only after it returns. The sheet therefore stays open
                                        // until the update call ends.
                                        roomDao.updateCategory(category)

                                        handler.post(object:Runnable{
                                            override fun run() {
                                                dismiss()
                                            }
                                        })
                                    }
                                })

                            }

                        } else {

                            executor.execute(object: Runnable{
                                override fun run() {

                                    // Only the count is read off the main thread. The decision and
                                    // the insert wait for the posted runnable.
                                    val categoryNumbers = roomDao.getCategoryCount()
                                    handler.post(object : Runnable{
                                        override fun run() {

                                            // Blocks from 8 on. The new category is not counted
                                            // yet, so 7 existing allows an eighth. A sheet closed
                                            // while the count was read shows no dialog.
                                            if(categoryNumbers >= 8){
                                                // The isAdded guard comes before requireContext,
                                                // which would throw once the fragment is detached.
                                                if (isAdded) MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
                                                    .setTitle("Category Limit Reached")
                                                    .setMessage("Cannot add more than 8 categories")
                                                    .show()
                                            }else{
                                                // Goes through the activity-scoped view model rather
                                                // than the DAO, so the insert isn't tied to this
                                                // sheet's lifetime. dismiss can follow at once.
                                                viewModel.insertCategory(Category(null, categoryName, colorRes, lightColorRes))
                                                dismiss()
                                            }
                                        }
                                    })

                                }
                            })

                        }

                    }

                }



            }
        })

    }

}
