/*
 * Runs a four-page intro: onCreate builds slides from string and drawable resources, hands them to
 * a WalkthroughAdapter with this activity as its click listener, puts the adapter on a ViewPager2
 * and links a TabLayout to the pager. Each onNextClicked call moves one page ahead, and on the
 * last page it starts MainActivity and closes this screen. Views are fetched through
 * findCachedView, which remembers each lookup in viewCache. onNextClicked relies on sliderAdapter
 * having been set in onCreate and throws otherwise.
 */
package com.ixlalin.notepad.pro.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.walkthrough.WalkthroughAdapter;
import app.walkthrough.WalkthroughSlide;
import com.ixlalin.notepad.pro.R;
import com.ixlalin.notepad.pro.ui.activity.MainActivity;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class WalkthroughActivity extends AppCompatActivity implements WalkthroughAdapter.WalkthroughClickListener {

    /**
     * Set once in onCreate; onNextClicked reads its item count to tell when the last page is
     * reached.
     */
    public WalkthroughAdapter sliderAdapter;

    /**
     * Lazily created map from view id to the view found for it; only findCachedView reads or fills
     * it.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_walkthrough);

        // Slides appear in array order; the first three use the next_text button label and the
        // last uses start_text.
        WalkthroughSlide[] walkthroughSlides = new WalkthroughSlide[4];
        String createNotesTitle = this.getResources().getString(R.string.create_notes);
        Intrinsics.checkNotNullExpressionValue(createNotesTitle, "resources.getString(R.string.create_notes)");
        String createNotesContent = this.getResources().getString(R.string.walkthrough_content_1);
        Intrinsics.checkNotNullExpressionValue(createNotesContent, "resources.getString(R.st…ng.walkthrough_content_1)");
        String createNotesButton = this.getResources().getString(R.string.next_text);
        Intrinsics.checkNotNullExpressionValue(createNotesButton, "resources.getString(R.string.next_text)");
        WalkthroughSlide noteSlide = new WalkthroughSlide(createNotesTitle, createNotesContent, R.drawable.ic_walkthrough_1, createNotesButton);
        walkthroughSlides[0] = noteSlide;

        String fontStyleTitle = this.getResources().getString(R.string.font_style);
        Intrinsics.checkNotNullExpressionValue(fontStyleTitle, "resources.getString(R.string.font_style)");
        String fontStyleContent = this.getResources().getString(R.string.walkthrough_content_2);
        Intrinsics.checkNotNullExpressionValue(fontStyleContent, "resources.getString(R.st…ng.walkthrough_content_2)");
        String fontStyleButton = this.getResources().getString(R.string.next_text);
        Intrinsics.checkNotNullExpressionValue(fontStyleButton, "resources.getString(R.string.next_text)");
        WalkthroughSlide fontSlide = new WalkthroughSlide(fontStyleTitle, fontStyleContent, R.drawable.ic_walkthrough_2, fontStyleButton);
        walkthroughSlides[1] = fontSlide;

        String categoryTitle = this.getResources().getString(R.string.notes_category);
        Intrinsics.checkNotNullExpressionValue(categoryTitle, "resources.getString(R.string.notes_category)");
        String categoryContent = this.getResources().getString(R.string.walkthrough_content_4);
        Intrinsics.checkNotNullExpressionValue(categoryContent, "resources.getString(R.st…ng.walkthrough_content_4)");
        String categoryButton = this.getResources().getString(R.string.next_text);
        Intrinsics.checkNotNullExpressionValue(categoryButton, "resources.getString(R.string.next_text)");
        WalkthroughSlide categorySlide = new WalkthroughSlide(categoryTitle, categoryContent, R.drawable.ic_walkthrough_4, categoryButton);
        walkthroughSlides[2] = categorySlide;

        String appLockTitle = this.getResources().getString(R.string.app_lock);
        Intrinsics.checkNotNullExpressionValue(appLockTitle, "resources.getString(R.string.app_lock)");
        String appLockContent = this.getResources().getString(R.string.walkthrough_content_3);
        Intrinsics.checkNotNullExpressionValue(appLockContent, "resources.getString(R.st…ng.walkthrough_content_3)");
        String appLockButton = this.getResources().getString(R.string.start_text);
        Intrinsics.checkNotNullExpressionValue(appLockButton, "resources.getString(R.string.start_text)");
        WalkthroughSlide appLockSlide = new WalkthroughSlide(appLockTitle, appLockContent, R.drawable.ic_walkthrough_3, appLockButton);
        walkthroughSlides[3] = appLockSlide;

        // asList gives a list backed by the array, so the adapter sees the four slides in index
        // order.
        List<WalkthroughSlide> slides = ArraysKt.asList(walkthroughSlides);
        // Passing this registers the activity as the adapter's WalkthroughClickListener, so the
        // adapter can call onNextClicked.
        sliderAdapter = new WalkthroughAdapter(slides, this);

        // Goes through the cache, so the later lookups of this id in onCreate and onNextClicked
        // reuse the same view.
        ViewPager2 sliderViewpager = (ViewPager2) this.findCachedView(R.id.sliderViewpager);
        Intrinsics.checkNotNullExpressionValue(sliderViewpager, "sliderViewpager");
        WalkthroughAdapter walkthroughAdapter = sliderAdapter;
        if (walkthroughAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderAdapter");
            throw null;
        }
        sliderViewpager.setAdapter(walkthroughAdapter);

        // attach must come after setAdapter, because the mediator reads the pager's adapter on
        // attach, creating one tab per slide and keeping the selected tab and page in step.
        new TabLayoutMediator((TabLayout) findCachedView(R.id.tabDots), (ViewPager2) findCachedView(R.id.sliderViewpager), TabConfigStrategy.instance).attach();
    }

    @Override
    public void onNextClicked() {
        ViewPager2 sliderViewpager = (ViewPager2) this.findCachedView(R.id.sliderViewpager);
        Intrinsics.checkNotNullExpressionValue(sliderViewpager, "sliderViewpager");
        // With four slides: on page 2, nextPosition is 3 and the pager moves to page 3. On page 3,
        // nextPosition is 4, which is not below 4, so MainActivity starts.
        int nextPosition = sliderViewpager.getCurrentItem() + 1;
        WalkthroughAdapter walkthroughAdapter = sliderAdapter;
        if (walkthroughAdapter != null) {
            if (nextPosition < walkthroughAdapter.getItemCount()) {
                ViewPager2 nextPager = (ViewPager2) this.findCachedView(R.id.sliderViewpager);
                Intrinsics.checkNotNullExpressionValue(nextPager, "sliderViewpager");
                ViewPager2 currentPager = (ViewPager2) this.findCachedView(R.id.sliderViewpager);
                Intrinsics.checkNotNullExpressionValue(currentPager, "sliderViewpager");
                // Re-reads the current item and adds one, which equals nextPosition;
                // setCurrentItem(int) scrolls smoothly to that page.
                nextPager.setCurrentItem(currentPager.getCurrentItem() + 1);
            } else {
                // finish() removes the walkthrough from the back stack, so Back from MainActivity
                // does not return to it.
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sliderAdapter");
            throw null;
        }
    }

    // Looks views up once by id and keeps them for later calls.
    public View findCachedView(int id) {
        // Created on the first call rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get then returns null again, so a missing id is looked
        // up anew on every call instead of being remembered.
        if (view == null) {
            view = this.findViewById(id);
            // Keys are boxed Integer ids and entries are never removed, so a found view stays
            // cached for the life of this activity.
            this.viewCache.put(id, view);
        }

        return view;
    }
}
