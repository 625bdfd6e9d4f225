/*
 * Runs one of four settings actions when a card of a SettingFragment is clicked, chosen by index:
 * 0 shows a PIN sheet, 1 opens the app's store page, 2 offers a share chooser with a store link,
 * and 3 shows a feedback sheet. Each sheet case first writes a fresh sheet into the fragment's
 * public field and then shows it, so the fragment keeps the sheet opened most recently. Every case
 * needs the fragment attached at click time, because requireContext and requireActivity throw
 * otherwise.
 */
package com.ixlalin.notepad.pro.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.category.ui.FeedbackSheet;
import app.category.ui.PinFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves four settings cards of the fragment, and index picks the action.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Read on each click rather than at construction, so each action uses the context, activity
     * and fields the fragment has at that moment.
     */
    public final SettingFragment fragment;

    public ClickListener(int index, SettingFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    // 0: app lock card, 1: rate card, 2: share card, 3: suggestion card.
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                fragment.bottomSheetPinFragment = new PinFragment();
                Bundle bundle = new Bundle();
                // Set before show(), because a fragment's arguments must be in place before it is
                // added.
                bundle.putBoolean("change_pin", false);
                Fragment dialogFragment = fragment.bottomSheetPinFragment;
                if (dialogFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPinFragment");
                    throw null;
                }
                dialogFragment.setArguments(bundle);
                DialogFragment pinSheet = fragment.bottomSheetPinFragment;
                if (pinSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPinFragment");
                    throw null;
                }
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Shown on the activity's fragment manager rather than the fragment's child
                // manager; case 3 uses the same tag.
                pinSheet.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
            }

            case 1: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String packageName = context.getPackageName();
                // For a package named p, the data becomes the details URL ending in id=p, and
                // ACTION_VIEW lets the system pick the app that opens it.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                fragment.startActivity(intent);
                break;
            }

            case 2: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String packageName = context.getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                // Wrapping the send intent in a chooser makes the system list the share targets
                // every time instead of using a saved default.
                Intent shareIntent = Intent.createChooser(intent, "Share App via..");
                fragment.startActivity(shareIntent);
                break;
            }

            case 3: {
                fragment.bottomSheetDialogFragment = new FeedbackSheet();
                DialogFragment feedbackSheet = fragment.bottomSheetDialogFragment;
                if (feedbackSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogFragment");
                    throw null;
                }
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                feedbackSheet.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
            }

            // An index outside 0 to 3 throws a NullPointerException here.
            default:
                throw null;
        }
    }
}
