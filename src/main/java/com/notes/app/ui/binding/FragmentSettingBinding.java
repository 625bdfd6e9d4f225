/*
 * Holds the views of the settings screen, found by its caller, giving access to the root layout
 * and the six cards.
 */
package com.notes.app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_setting; keeps the root and the cards the settings screen wires.
 */
public final class FragmentSettingBinding {
    public final RelativeLayout root;
    public final MaterialCardView appSettingBackup;
    public final MaterialCardView appSettingLock;
    public final MaterialCardView layoutRate;
    public final MaterialCardView layoutShare;
    public final MaterialCardView layoutSuggestion;
    public final MaterialCardView layoutTutorial;

    /**
     * Callers pass all nineteen views in this exact order, images and texts included; the fields
     * expose only the root and the six cards, so code that needs one of the texts must find it
     * elsewhere.
     */
    public FragmentSettingBinding(RelativeLayout root, MaterialCardView appSettingBackup, MaterialCardView appSettingLock, ImageView img1, ImageView img2, ImageView img3, ImageView img4, MaterialCardView layoutRate, MaterialCardView layoutShare, MaterialCardView layoutSuggestion, MaterialCardView layoutTutorial, ImageView next1, TextView pageTitle, TextView tvAppLock, TextView tvBackup, TextView tvRate, TextView tvShare, TextView tvSuggestion, TextView tvTutorial) {
        this.root = root;
        this.appSettingBackup = appSettingBackup;
        this.appSettingLock = appSettingLock;
        this.layoutRate = layoutRate;
        this.layoutShare = layoutShare;
        this.layoutSuggestion = layoutSuggestion;
        this.layoutTutorial = layoutTutorial;
    }
}
