/*
 * Shared no-op strategy for TabLayoutMediator: each page still gets a tab, but onConfigureTab
 * leaves its text and icon unset.
 */
package com.ixlalin.notepad.pro.walkthrough;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigStrategy instance = new TabConfigStrategy();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tabs get no text or icon.
    }
}
