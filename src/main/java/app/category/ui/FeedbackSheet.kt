/*
 * Shows a bottom sheet that collects an error report or a suggestion and stores it as a new
 * document in the Firestore "Users" collection. The dialog gets a callback that, once the sheet
 * expands, replaces its background with a drawable built from a custom shape style, keeping the
 * old fill, tint, elevation and stroke. The send button checks connectivity, then the email
 * (errors only), then a non-empty description. It disables itself and writes a map holding the
 * report type, the date and an optional email. The result shows a dialog on success or a centred
 * toast on failure.
 */
package app.category.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.view.ViewCompat
import app.toast.ToastHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.ixlalin.notepad.pro.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class FeedbackSheet: BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog, which gives
        // access to the behavior the callback is attached to.
        val parent = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        //call background to rounded function
        parent.behavior.addBottomSheetCallback(SheetStateCallback())
        return parent
    }

    /**
     * A nested, not inner, class, so it cannot reach the fragment and takes its context from
     * ToastHelper. Only STATE_EXPANDED is handled, and no branch restores the old background, so
     * the new shape stays after the sheet collapses.
     */
    class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // With a default style attribute of 0, the corner shape comes only from the
                    // given style resource.
                    val shapeAppearanceModelBuilder: ShapeAppearanceModel.Builder =
                        ShapeAppearanceModel.builder(
                            ToastHelper.context,
                            0,
                            R.style.CustomShapeAppearanceBottomSheetDialog
                        )
                    val shapeAppearanceModel = shapeAppearanceModelBuilder.build()
                    // On a later expansion the background is the drawable set below, still a
                    // MaterialShapeDrawable, so the cast and copy repeat each time.
                    val oldMaterialShapeDrawable: MaterialShapeDrawable =
                        bottomSheet.background as MaterialShapeDrawable
                    val newMaterialShapeDrawable: MaterialShapeDrawable =
                        MaterialShapeDrawable(shapeAppearanceModel)
                    // The elevation overlay is set up from the theme before the copied elevation
                    // is applied, so the overlay colour matches that elevation.
                    newMaterialShapeDrawable.initializeElevationOverlay(ToastHelper.context)
                    newMaterialShapeDrawable.fillColor =
                        oldMaterialShapeDrawable.fillColor
                    newMaterialShapeDrawable.tintList = oldMaterialShapeDrawable.tintList
                    newMaterialShapeDrawable.setElevation(oldMaterialShapeDrawable.getElevation())
                    newMaterialShapeDrawable.setStrokeWidth(oldMaterialShapeDrawable.getStrokeWidth())
                    newMaterialShapeDrawable.setStrokeColor(oldMaterialShapeDrawable.getStrokeColor())
                    ViewCompat.setBackground(bottomSheet, newMaterialShapeDrawable)
                }
            }
        }

        /**
         * Nothing happens while sliding; the shape changes only on a state change.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.bottomsheet_suggestion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Checking the error option shows the email field and info layout, and unchecking hides
        // them with GONE so they take no space. Their first visibility comes from the layout,
        // since this fires only on a change.
        requireView().findViewById<MaterialRadioButton>(R.id.error_radio).setOnCheckedChangeListener { compoundButton, b ->
            requireView().findViewById<TextInputLayout>(R.id.emailTextField).visibility = if (b) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.info_layout).visibility = if (b) View.VISIBLE else View.GONE
        }

        requireView().findViewById<MaterialButton>(R.id.sendBtn).setOnClickListener {  //send report
            if (isInternetAvailable(requireContext())){
                // Read once per tap and captured by the listeners below, so the success dialog
                // follows the choice made at send time.
                val errorFlag = requireView().findViewById<RadioButton>(R.id.error_radio).isChecked
                var email = ""
                if (errorFlag){  //radio button check, error or suggestion
                    email = requireView().findViewById<TextInputLayout>(R.id.emailTextField).editText?.text.toString()
                    if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        //email address is valid
                    } else {
                        ToastHelper.showToast("Please enter valid email address")
                        return@setOnClickListener
                    }
                }

                val body: String = requireView().findViewById<TextInputLayout>(R.id.descriptionTextField).editText?.text.toString()
                // Only an empty string is refused; a description of spaces passes.
                if (body.isEmpty()){
                    ToastHelper.showToast("Description can't be empty")
                    return@setOnClickListener
                }

                // The spinner is shown and the button disabled before the write, so another tap
                // cannot start a second add. Neither listener enables the button again, and the
                // sheet is closed instead.
                requireView().findViewById<CircularProgressIndicator>(R.id.progress_circular).visibility = View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.sendBtn).isEnabled =  false
                var data: HashMap<String?, Any?> =
                    HashMap()

                val db = FirebaseFirestore.getInstance()
                val selected: Boolean = requireView().findViewById<MaterialRadioButton>(R.id.suggestion_radio).isChecked
                // The description is stored under the key "Suggestion" when that radio is checked
                // and "Error" otherwise.
                val sendType = if(selected) "Suggestion" else "Error"
                data[sendType] = requireView().findViewById<TextInputLayout>(R.id.descriptionTextField).editText?.text.toString()
                val cal = Calendar.getInstance()
                // "HH" is a 24-hour clock. The month name follows the device locale.
                val forDatePattern = SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault())
                val date = forDatePattern.format(cal.time)
                data["Date"] = date
                // Suggestion documents hold only the type and Date fields.
                if (errorFlag) data["Email"] = email
                // add() creates a document with a generated ID, and the listeners run later on
                // completion.
                db.collection("Users")
                    .add(data)
                    .addOnSuccessListener { documentReference ->
                        // The report is kept; a sheet closed meanwhile shows no thanks.
                        if (!isAdded) return@addOnSuccessListener
                        requireView().findViewById<CircularProgressIndicator>(R.id.progress_circular).visibility = View.GONE
                        // The message depends on the captured errorFlag; pressing OK closes the
                        // sheet.
                        if (errorFlag){
                            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
                            builder.setMessage(requireActivity().resources.getString(R.string.error_msg))
                            builder.setPositiveButton("OK") { _, _ -> dismiss() }
                            builder.show()
                        } else {
                            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
                            builder.setMessage(requireActivity().resources.getString(R.string.suggestion_msg))
                            builder.setPositiveButton("OK") { _, _ -> dismiss() }
                            builder.show()
                        }
                        // Logs the generated document ID.
                        Log.d("mytag", "DocumentSnapshot added with ID: " + documentReference.id)
                    }
                    .addOnFailureListener { e ->

                        e.printStackTrace()
                        // The nullable view means a sheet whose view is gone skips hiding the
                        // spinner instead of throwing.
                        view?.findViewById<CircularProgressIndicator>(R.id.progress_circular)?.visibility = View.GONE
                        val msg = "Something went wrong, Please try again"
                        val t = Toast.makeText(ToastHelper.context, "" + msg, Toast.LENGTH_LONG)
                        t.setGravity(Gravity.CENTER, 0, 0)
                        t.show()
                        // The sheet closes after a failure, so trying again means opening it anew.
                        dismiss()
                    }
            }
            else {
                // Without a connection nothing is read or sent, and the sheet stays open.
                ToastHelper.showToast("Internet connection required!")
            }
        }
    }
}
