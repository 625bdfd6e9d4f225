/*
 * Handles taps on the app-lock cards. The two toggles mirror each change into both the on-screen
 * switch and the "notepad" preferences, and change PIN opens a PinFragment bottom sheet. It reads
 * and writes the fragment's public fields, so the fragment must already have created its view and
 * loaded preferences.
 */
package com.ixlalin.notepad.pro.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import app.category.ui.PinFragment;
import app.toast.ToastHelper;

/**
 * One listener class serves three cards, chosen by action. The fragment's binding and preferences
 * must be set.
 */
public final class ButtonClickListener implements View.OnClickListener {
    // 0: toggle fingerprint, 1: toggle PIN, 2: change PIN
    public final int action;

    public final AppLockFragment fragment;

    /**
     * Any action value other than 0, 1 or 2 is accepted here but fails on the first click.
     */
    public ButtonClickListener(int action, AppLockFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                // Fingerprint can change only while pin_on is stored true; otherwise a centred
                // long toast explains why.
                if (fragment.preferences.getBoolean("pin_on", false)) {
                    SwitchCompat fingerprintSwitch = fragment.binding.fingerprintSwitch;
                    SharedPreferences.Editor editor;
                    // The switch's current state decides the new value, which is written to both
                    // the switch and fingerprint_set.
                    if (fingerprintSwitch.isChecked()) {
                        fingerprintSwitch.setChecked(false);
                        editor = fragment.preferences.edit();
                        editor.putBoolean("fingerprint_set", false);
                    } else {
                        fingerprintSwitch.setChecked(true);
                        editor = fragment.preferences.edit();
                        editor.putBoolean("fingerprint_set", true);
                    }
                    // apply queues the write and returns without waiting for it to reach disk.
                    editor.apply();
                } else {
                    String msg = "PIN must be on for using biometric authentication";
                    // The toast takes its context from ToastHelper rather than from the fragment.
                    Context context = ToastHelper.context;
                    Toast toast = Toast.makeText(context, "" + msg, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case 1:
                SwitchCompat appPinSwitch = fragment.binding.appPinSwitch;
                SharedPreferences.Editor editor;
                if (appPinSwitch.isChecked()) {
                    appPinSwitch.setChecked(false);
                    // Turning the PIN off also clears fingerprint, so fingerprint_set never stays
                    // true once pin_on is false. Turning the PIN on leaves fingerprint off until
                    // its own card is tapped.
                    fragment.binding.fingerprintSwitch.setChecked(false);
                    editor = fragment.preferences.edit();
                    editor.putBoolean("pin_on", false);
                    editor.putBoolean("fingerprint_set", false);
                } else {
                    appPinSwitch.setChecked(true);
                    editor = fragment.preferences.edit();
                    editor.putBoolean("pin_on", true);
                }
                editor.apply();
                break;
            case 2:
                fragment.bottomSheetPinFragment = new PinFragment();
                Bundle bundle = new Bundle();
                // Passes change_pin as true in the arguments that the new PinFragment receives.
                bundle.putBoolean("change_pin", true);
                fragment.bottomSheetPinFragment.setArguments(bundle);
                FragmentActivity activity = fragment.requireActivity();
                fragment.bottomSheetPinFragment.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
            default:
                // Throwing null raises a NullPointerException for any unknown action.
                throw null;
        }
    }
}
