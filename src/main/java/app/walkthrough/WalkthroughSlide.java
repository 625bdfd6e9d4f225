/*
 * Immutable slide description with value equality: equals, hashCode and toString all use title,
 * content, icon and btnText, so two slides with the same four values are interchangeable as keys.
 */
package app.walkthrough;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringHelper;

public final class WalkthroughSlide {
    public final String btnText;
    public final int icon;
    public final String title;
    public final String content;

    @Override
    public String toString() {
        return StringHelper.appendTwo(StringHelper.builderOf("WalkthroughSlider(title=").append(this.title).append(", content=").append(this.content).append(", icon=").append(this.icon).append(", btnText="), this.btnText, ")");
    }

    @Override
    public int hashCode() {
        String value = this.title;
        // Combines with the usual multiply-by-31 scheme: ((title × 31 + content) × 31 + icon) × 31
        // + btnText, where each string term is its hashCode and a null string counts as 0.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.content;
        hash = ((hash + (value != null ? value.hashCode() : 0)) * 31 + this.icon) * 31;
        value = this.btnText;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; null or any other type is not; otherwise each field
        // is compared, strings through the null-safe Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof WalkthroughSlide) {
                WalkthroughSlide slide = (WalkthroughSlide) other;
                if (!Intrinsics.areEqual(this.title, slide.title)
                        || !Intrinsics.areEqual(this.content, slide.content)
                        || this.icon != slide.icon
                        || !Intrinsics.areEqual(this.btnText, slide.btnText)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public WalkthroughSlide(String title, String content, int icon, String btnText) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(btnText, "btnText");
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.btnText = btnText;
    }
}
