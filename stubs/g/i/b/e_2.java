package g.i.b;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for a shrunken name under which R8 merged statics of three libraries: ImageViewCompat
 * (androidx.core), ViewModelKt (lifecycle-viewmodel-ktx) and Navigation (navigation-runtime).
 */
public final class e_2 {
    private e_2() {
    }

    /** ImageViewCompat.setImageTintList */
    public static void S(ImageView imageView, ColorStateList tintList) {
        ImageViewCompat.setImageTintList(imageView, tintList);
    }

    /** ViewModelKt.getViewModelScope (the viewModelScope extension property) */
    public static CoroutineScope E(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Navigation.findNavController(Activity, int) */
    public static NavController s(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    /** Navigation.findNavController(View) */
    public static NavController t(View view) {
        return Navigation.findNavController(view);
    }
}
