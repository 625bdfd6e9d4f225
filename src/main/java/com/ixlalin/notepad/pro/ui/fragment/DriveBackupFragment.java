/*
 * Shows a screen that only inflates fragment_drive_backup; no views are wired and no state is
 * kept.
 */
package com.ixlalin.notepad.pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.pro.R;

public final class DriveBackupFragment extends Fragment {
    public DriveBackupFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_drive_backup, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
