/*
 * Builds the app-lock settings screen. It inflates the layout, gathers its views into a binding,
 * wires three cards to ButtonClickListener, and makes the backup card share a recovery PIN. State
 * lives in the "notepad" SharedPreferences under "pin_on", "fingerprint_set" and "Recovery_Pin".
 * onViewCreated reads these keys to set the switches, and ButtonClickListener writes them back
 * when cards are tapped. onCreateView must run before onViewCreated, because both the listeners
 * and the switch setup go through binding.
 */
package com.ixlalin.notepad.pro.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.trash.binding.SettingsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlalin.notepad.pro.R;

/**
 * The binding and preferences are public fields so that ButtonClickListener can read and change
 * them directly.
 */
public final class AppLockFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; the
     * click listeners assume it is set.
     */
    public SettingsBinding binding;
    /**
     * Assigned only in onViewCreated, so ButtonClickListener relies on that method having run
     * before any card is tapped.
     */
    public SharedPreferences preferences;
    /**
     * Filled by the change-PIN action with a new PinFragment on each tap, replacing any earlier
     * one.
     */
    public BottomSheetDialogFragment bottomSheetPinFragment;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_lock, container, false);
        // Id of the view being looked up, reported if it is missing from the layout
        int missingId = R.id.app_pin_switch;
        // Each lookup sets missingId before it runs, so if a view is absent the chain falls
        // through to the throw naming the first missing id. For example, a layout without
        // change_pin passes two checks, fails the third, and reports change_pin.
        SwitchMaterial appPinSwitch = view.findViewById(R.id.app_pin_switch);
        if (appPinSwitch != null) {
            missingId = R.id.backup_lock_layout;
            MaterialCardView backupLockLayout = view.findViewById(R.id.backup_lock_layout);
            if (backupLockLayout != null) {
                missingId = R.id.change_pin;
                MaterialCardView changePin = view.findViewById(R.id.change_pin);
                if (changePin != null) {
                    missingId = R.id.fingerprint_layout;
                    MaterialCardView fingerprintLayout = view.findViewById(R.id.fingerprint_layout);
                    if (fingerprintLayout != null) {
                        missingId = R.id.fingerprint_switch;
                        SwitchMaterial fingerprintSwitch = view.findViewById(R.id.fingerprint_switch);
                        if (fingerprintSwitch != null) {
                            missingId = R.id.pageTitle;
                            TextView pageTitle = view.findViewById(R.id.pageTitle);
                            if (pageTitle != null) {
                                missingId = R.id.pin_layout;
                                MaterialCardView pinLayout = view.findViewById(R.id.pin_layout);
                                if (pinLayout != null) {
                                    missingId = R.id.tv_applock;
                                    TextView tvApplock = view.findViewById(R.id.tv_applock);
                                    if (tvApplock != null) {
                                        missingId = R.id.tv_backup;
                                        TextView tvBackup = view.findViewById(R.id.tv_backup);
                                        if (tvBackup != null) {
                                            missingId = R.id.tv_rate;
                                            TextView tvRate = view.findViewById(R.id.tv_rate);
                                            if (tvRate != null) {
                                                missingId = R.id.tv_share;
                                                TextView tvShare = view.findViewById(R.id.tv_share);
                                                if (tvShare != null) {
                                                    // The root view is cast to RelativeLayout, so the
                                                    // layout's root must be that type or the cast
                                                    // throws.
                                                    binding = new SettingsBinding((RelativeLayout) view, appPinSwitch,
                                                            backupLockLayout, changePin, fingerprintLayout, fingerprintSwitch,
                                                            pageTitle, pinLayout, tvApplock, tvBackup, tvRate, tvShare);

                                                    // The switches themselves get no listener here;
                                                    // their checked state changes only through these
                                                    // card taps.
                                                    binding.fingerprintLayout.setOnClickListener(new ButtonClickListener(0, this));
                                                    binding.pinLayout.setOnClickListener(new ButtonClickListener(1, this));
                                                    binding.changePin.setOnClickListener(new ButtonClickListener(2, this));
                                                    return binding.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the id that failed goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the same preferences file that ButtonClickListener updates with the PIN and
        // fingerprint flags.
        preferences = requireActivity().getSharedPreferences("notepad", Context.MODE_PRIVATE);
        // Read once here, so the shared text keeps this value even if the stored PIN changes while
        // the view is shown; "1" is used when the key is absent.
        String recoveryPin = preferences.getString("Recovery_Pin", "1");
        binding.backupLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the recovery PIN as plain text through the system chooser, letting the
                // user pick the receiving app.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                String shareBody = new StringBuilder("Recovery Password for Notepad Pro is ").append(recoveryPin).toString();
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Notepad Recovery Password");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Share Via"));
            }
        });
        // Only stored true values are applied; a false value leaves each switch as the layout
        // defines it.
        if (preferences.getBoolean("pin_on", false)) {
            binding.appPinSwitch.setChecked(true);
        }
        if (preferences.getBoolean("fingerprint_set", false)) {
            binding.fingerprintSwitch.setChecked(true);
        }
        // Fingerprint hardware is queried only on API 23 and above. On older releases, or without
        // the fingerprint feature, the card is hidden, so its toggle cannot be tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                binding.fingerprintLayout.setVisibility(View.VISIBLE);
            } else {
                binding.fingerprintLayout.setVisibility(View.GONE);
            }
        } else {
            binding.fingerprintLayout.setVisibility(View.GONE);
        }
    }
}
