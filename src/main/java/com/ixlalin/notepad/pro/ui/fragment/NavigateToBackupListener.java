/*
 * Shared stateless click handler that finds the NavController owning the clicked view and follows
 * the action from the settings screen to the drive backup screen; the view must sit inside a
 * navigation host, or findNavController throws.
 */
package com.ixlalin.notepad.pro.ui.fragment;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ixlalin.notepad.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToBackupListener implements View.OnClickListener {
    public static final NavigateToBackupListener instance = new NavigateToBackupListener();

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkParameterIsNotNull(it, "$this$findNavController");
        NavController navController = Navigation.findNavController(it);
        Intrinsics.checkExpressionValueIsNotNull(navController, "Navigation.findNavController(this)");
        navController.navigate(R.id.action_settingFragment_to_driveBackupFragment);
    }
}
