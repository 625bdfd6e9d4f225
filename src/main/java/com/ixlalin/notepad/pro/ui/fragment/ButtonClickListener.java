package com.ixlalin.notepad.pro.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.category.ui.PinFragment;
import app.toast.ToastHelper;
import app.trash.binding.SettingsBinding;

/**
 * One listener class serves three cards, chosen by action. target must be an AppLockFragment whose
 * binding and preferences are set, or the casts and field reads fail.
 */
public final class ButtonClickListener implements View.OnClickListener {
    // 0: toggle fingerprint, 1: toggle PIN, 2: change PIN
    public final int action;

    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                // Fingerprint can change only while pin_on is true; otherwise a toast is shown and
                // nothing is changed.
                SharedPreferences sharedPreferences = ((AppLockFragment) target).preferences;
                if (sharedPreferences.getBoolean("pin_on", false)) {
                    SettingsBinding settingsBinding = ((AppLockFragment) target).binding;
                    SwitchCompat materialSwitch = settingsBinding.fingerprintSwitch;
                    SharedPreferences.Editor editor;
                    // The switch's current state decides the new value. Switch and stored flag are
                    // flipped together so they stay in step.
                    if (materialSwitch.isChecked()) {
                        SettingsBinding settingsBinding2 = ((AppLockFragment) target).binding;
                        SwitchCompat materialSwitch2 = settingsBinding2.fingerprintSwitch;
                        materialSwitch2.setChecked(false);
                        SharedPreferences sharedPreferences2 = ((AppLockFragment) target).preferences;
                        editor = sharedPreferences2.edit();
                        editor.putBoolean("fingerprint_set", false);
                    } else {
                        SettingsBinding settingsBinding3 = ((AppLockFragment) target).binding;
                        SwitchCompat materialSwitch3 = settingsBinding3.fingerprintSwitch;
                        materialSwitch3.setChecked(true);
                        SharedPreferences sharedPreferences3 = ((AppLockFragment) target).preferences;
                        editor = sharedPreferences3.edit();
                        editor.putBoolean("fingerprint_set", true);
                    }
                    editor.apply();
                } else {
                    String msg = "PIN must be on for using biometric authentication";
                    Context context = ToastHelper.context;
                    // Duration 1 is Toast.LENGTH_LONG and gravity 17 is Gravity.CENTER.
                    Toast toast = Toast.makeText(context, "" + msg, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case 1:
                SettingsBinding settingsBinding4 = ((AppLockFragment) target).binding;
                SwitchCompat materialSwitch4 = settingsBinding4.appPinSwitch;
                SharedPreferences.Editor editor2;
                // Turning the PIN off also clears fingerprint, on screen and in storage, so
                // fingerprint_set is never left true while pin_on is false. Turning it on leaves
                // fingerprint untouched.
                if (materialSwitch4.isChecked()) {
                    SettingsBinding settingsBinding5 = ((AppLockFragment) target).binding;
                    SwitchCompat materialSwitch5 = settingsBinding5.appPinSwitch;
                    materialSwitch5.setChecked(false);
                    SettingsBinding settingsBinding6 = ((AppLockFragment) target).binding;
                    SwitchCompat materialSwitch6 = settingsBinding6.fingerprintSwitch;
                    materialSwitch6.setChecked(false);
                    SharedPreferences sharedPreferences5 = ((AppLockFragment) target).preferences;
                    editor2 = sharedPreferences5.edit();
                    editor2.putBoolean("pin_on", false);
                    editor2.putBoolean("fingerprint_set", false);
                } else {
                    SettingsBinding settingsBinding7 = ((AppLockFragment) target).binding;
                    SwitchCompat materialSwitch7 = settingsBinding7.appPinSwitch;
                    materialSwitch7.setChecked(true);
                    SharedPreferences sharedPreferences6 = ((AppLockFragment) target).preferences;
                    editor2 = sharedPreferences6.edit();
                    editor2.putBoolean("pin_on", true);
                }
                editor2.apply();
                break;
            case 2:
                ((AppLockFragment) target).bottomSheetPinFragment = new PinFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("change_pin", true);
                Fragment fragment = ((AppLockFragment) target).bottomSheetPinFragment;
                fragment.setArguments(bundle);
                DialogFragment bottomSheetPinFragment2 = ((AppLockFragment) target).bottomSheetPinFragment;
                FragmentActivity activity = ((AppLockFragment) target).requireActivity();
                bottomSheetPinFragment2.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
            default:
                // Only codes 0 to 2 are handled; any other code throws a NullPointerException.
                throw null;
        }
    }
}
