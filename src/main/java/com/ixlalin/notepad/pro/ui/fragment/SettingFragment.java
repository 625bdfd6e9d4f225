/*
 * Builds the settings screen: onCreateView inflates the layout, resolves each required view into a
 * FragmentSettingBinding and wires the cards, sending the backup card to the shared
 * NavigateToBackupListener and giving the lock, rate, share and suggestion cards ClickListener
 * instances that call back into this fragment. onViewCreated then fades six cards in together. The
 * binding lives only between onCreateView and onDestroyView, while the two sheet fields are filled
 * in by ClickListener when a sheet is opened and are not otherwise touched here.
 */
package com.ixlalin.notepad.pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.notes.app.ui.binding.FragmentSettingBinding;
import com.ixlalin.notepad.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView(). Every use goes through checkNotNull, so
     * any access after onDestroyView() and before the next onCreateView throws.
     */
    public FragmentSettingBinding binding;

    /**
     * Assigned a new FeedbackSheet by ClickListener index 3 on each click; it is null until the
     * first such click and is not reset when the view is destroyed.
     */
    public BottomSheetDialogFragment bottomSheetDialogFragment;

    /**
     * Assigned a new PinFragment by ClickListener index 0 on each click; like the field above, it
     * stays null until then and survives onDestroyView.
     */
    public BottomSheetDialogFragment bottomSheetPinFragment;

    /**
     * Returns the inflated root, or throws NullPointerException naming the first required view id
     * the layout lacks; in that case nothing is bound and no listener is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the framework adds the returned view to container itself.
        View inflate = inflater.inflate(R.layout.fragment_setting, container, false);
        // Holds the id being looked up, so a missing view can be named in the error.
        int i = R.id.app_setting_backup;
        // Each id is looked up in turn, with i moved to it first; if, say, img_3 is absent, the
        // nesting falls through with i equal to R.id.img_3 and control drops to the throw at the
        // end.
        MaterialCardView app_setting_backup = (MaterialCardView) inflate.findViewById(R.id.app_setting_backup);
        if (app_setting_backup != null) {
            // Reassigning i before every lookup is what lets the final message name the right
            // view, so any lookup added to this chain needs the same step.
            i = R.id.app_setting_lock;
            MaterialCardView app_setting_lock = (MaterialCardView) inflate.findViewById(R.id.app_setting_lock);
            if (app_setting_lock != null) {
                i = R.id.img_1;
                ImageView img_1 = (ImageView) inflate.findViewById(R.id.img_1);
                if (img_1 != null) {
                    i = R.id.img_2;
                    ImageView img_2 = (ImageView) inflate.findViewById(R.id.img_2);
                    if (img_2 != null) {
                        i = R.id.img_3;
                        ImageView img_3 = (ImageView) inflate.findViewById(R.id.img_3);
                        if (img_3 != null) {
                            i = R.id.img_4;
                            ImageView img_4 = (ImageView) inflate.findViewById(R.id.img_4);
                            if (img_4 != null) {
                                i = R.id.layout_rate;
                                MaterialCardView layout_rate = (MaterialCardView) inflate.findViewById(R.id.layout_rate);
                                if (layout_rate != null) {
                                    i = R.id.layout_share;
                                    MaterialCardView layout_share = (MaterialCardView) inflate.findViewById(R.id.layout_share);
                                    if (layout_share != null) {
                                        i = R.id.layout_suggestion;
                                        MaterialCardView layout_suggestion = (MaterialCardView) inflate.findViewById(R.id.layout_suggestion);
                                        if (layout_suggestion != null) {
                                            i = R.id.layout_tutorial;
                                            MaterialCardView layout_tutorial = (MaterialCardView) inflate.findViewById(R.id.layout_tutorial);
                                            if (layout_tutorial != null) {
                                                i = R.id.next_1;
                                                ImageView next_1 = (ImageView) inflate.findViewById(R.id.next_1);
                                                if (next_1 != null) {
                                                    i = R.id.pageTitle;
                                                    TextView pageTitle = (TextView) inflate.findViewById(R.id.pageTitle);
                                                    if (pageTitle != null) {
                                                        i = R.id.tv_app_lock;
                                                        TextView tv_app_lock = (TextView) inflate.findViewById(R.id.tv_app_lock);
                                                        if (tv_app_lock != null) {
                                                            i = R.id.tv_backup;
                                                            TextView tv_backup = (TextView) inflate.findViewById(R.id.tv_backup);
                                                            if (tv_backup != null) {
                                                                i = R.id.tv_rate;
                                                                TextView tv_rate = (TextView) inflate.findViewById(R.id.tv_rate);
                                                                if (tv_rate != null) {
                                                                    i = R.id.tv_share;
                                                                    TextView tv_share = (TextView) inflate.findViewById(R.id.tv_share);
                                                                    if (tv_share != null) {
                                                                        i = R.id.tv_suggestion;
                                                                        TextView tv_suggestion = (TextView) inflate.findViewById(R.id.tv_suggestion);
                                                                        if (tv_suggestion != null) {
                                                                            i = R.id.tv_tutorial;
                                                                            TextView tv_tutorial = (TextView) inflate.findViewById(R.id.tv_tutorial);
                                                                            if (tv_tutorial != null) {
                                                                                // The inflated root is cast to RelativeLayout, so
                                                                                // the layout's top element must be one or this
                                                                                // throws ClassCastException; the other views are
                                                                                // passed in the order they were looked up.
                                                                                this.binding = new FragmentSettingBinding((RelativeLayout) inflate, app_setting_backup, app_setting_lock, img_1, img_2, img_3, img_4, layout_rate, layout_share, layout_suggestion, layout_tutorial, next_1, pageTitle, tv_app_lock, tv_backup, tv_rate, tv_share, tv_suggestion, tv_tutorial);
                                                                                FragmentSettingBinding backupBinding = this.binding;
                                                                                // Reads the field assigned on the line above, so
                                                                                // this check cannot fail here.
                                                                                Intrinsics.checkNotNull(backupBinding);
                                                                                MaterialCardView backupCard = backupBinding.appSettingBackup;
                                                                                // One shared listener instance serves the backup
                                                                                // card, and it keeps no reference to this fragment.
                                                                                NavigateToBackupListener navigateToBackupListener = NavigateToBackupListener.instance;
                                                                                backupCard.setOnClickListener(navigateToBackupListener);
                                                                                FragmentSettingBinding lockBinding = this.binding;
                                                                                Intrinsics.checkNotNull(lockBinding);
                                                                                MaterialCardView lockCard = lockBinding.appSettingLock;
                                                                                // Each index must match a case in
                                                                                // ClickListener.onClick: 0 lock, 1 rate, 2 share, 3
                                                                                // suggestion; an index with no case would throw when
                                                                                // its card is clicked.
                                                                                lockCard.setOnClickListener(new ClickListener(0, this));
                                                                                FragmentSettingBinding rateBinding = this.binding;
                                                                                Intrinsics.checkNotNull(rateBinding);
                                                                                MaterialCardView rateCard = rateBinding.layoutRate;
                                                                                rateCard.setOnClickListener(new ClickListener(1, this));
                                                                                FragmentSettingBinding shareBinding = this.binding;
                                                                                Intrinsics.checkNotNull(shareBinding);
                                                                                MaterialCardView shareCard = shareBinding.layoutShare;
                                                                                shareCard.setOnClickListener(new ClickListener(2, this));
                                                                                FragmentSettingBinding suggestionBinding = this.binding;
                                                                                Intrinsics.checkNotNull(suggestionBinding);
                                                                                MaterialCardView suggestionCard = suggestionBinding.layoutSuggestion;
                                                                                // The listeners capture this fragment, so on click
                                                                                // they use its state at that time, including the
                                                                                // sheet fields they overwrite.
                                                                                suggestionCard.setOnClickListener(new ClickListener(3, this));
                                                                                FragmentSettingBinding rootBinding = this.binding;
                                                                                Intrinsics.checkNotNull(rootBinding);
                                                                                // root is the same view returned by inflate, typed
                                                                                // through the binding.
                                                                                RelativeLayout root = rootBinding.root;
                                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                // This root is the view the framework later passes
                                                                                // to onViewCreated.
                                                                                return root;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; since i was set just before the failing
        // lookup, a layout lacking tv_share gives a message ending with the tv_share resource name
        // in package:type/name form.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Calls super and drops the binding, so the old views are no longer held here. Later access through
     * binding fails its null check until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Runs after onCreateView has set the binding, so each checkNotNull below passes on the normal
     * lifecycle path.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // One animation object drives all six cards, so they share its timing and fade from alpha
        // 0.0, fully transparent, to 1.0, fully opaque.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The default decelerate curve makes the fade change fastest at the start and slow down
        // toward full opacity.
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        // The length is in milliseconds, so 1200L is 1.2 seconds.
        alphaAnimation.setDuration(1200L);
        FragmentSettingBinding lockBinding = this.binding;
        Intrinsics.checkNotNull(lockBinding);
        MaterialCardView lockCard = lockBinding.appSettingLock;
        lockCard.startAnimation(alphaAnimation);
        FragmentSettingBinding backupBinding = this.binding;
        Intrinsics.checkNotNull(backupBinding);
        MaterialCardView backupCard = backupBinding.appSettingBackup;
        backupCard.startAnimation(alphaAnimation);
        FragmentSettingBinding rateBinding = this.binding;
        Intrinsics.checkNotNull(rateBinding);
        MaterialCardView rateCard = rateBinding.layoutRate;
        rateCard.startAnimation(alphaAnimation);
        FragmentSettingBinding suggestionBinding = this.binding;
        Intrinsics.checkNotNull(suggestionBinding);
        MaterialCardView suggestionCard = suggestionBinding.layoutSuggestion;
        suggestionCard.startAnimation(alphaAnimation);
        FragmentSettingBinding shareBinding = this.binding;
        Intrinsics.checkNotNull(shareBinding);
        MaterialCardView shareCard = shareBinding.layoutShare;
        shareCard.startAnimation(alphaAnimation);
        FragmentSettingBinding tutorialBinding = this.binding;
        Intrinsics.checkNotNull(tutorialBinding);
        MaterialCardView tutorialCard = tutorialBinding.layoutTutorial;
        tutorialCard.startAnimation(alphaAnimation);
    }
}
