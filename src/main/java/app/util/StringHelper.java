/*
 * Small static helpers for arithmetic and string building; the StringBuilder variants append to
 * the caller's builder, so it keeps the added text, and return its full contents.
 */
package app.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

import d.d.e.a.a;

public class StringHelper {
    /**
     * Returns (value − subtrahend) × factor + offset; lerp(1, 0.25, 30, 5) gives 0.75 × 30 + 5 =
     * 27.5, the form CutoutEdgeTreatment uses to blend two lengths.
     */
    public static float lerp(float value, float subtrahend, float factor, float offset) {
        return (value - subtrahend) * factor + offset;
    }
    /**
     * Integer arithmetic, so the division truncates before offset is added: scaleInt(7, 3, 2, 1)
     * is 21 / 2 = 10, plus 1, giving 11; a large product can overflow first.
     */
    public static int scaleInt(int base, int multiplier, int divisor, int offset) {
        return base * multiplier / divisor + offset;
    }
    public static StringBuilder builderOf(String text) {
        return (new StringBuilder()).append(text);
    }
    public static StringBuilder builderOfThree(String first, String second, String third) {
        return (new StringBuilder()).append(first).append(second).append(third);
    }
    /**
     * Appends the fragment's string form, then writes the whole builder as a debug log entry under
     * tag.
     */
    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder sb) {
        // Each value goes through string concatenation, so a missing adapter or layout manager
        // prints as null.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }
    public static String appendEntryState(a reader, StringBuilder builder) {
        builder.append(reader.H());
        builder.append(reader.v());
        return builder.toString();
    }
    public static String concatWithInt(String text, int number) {
        return text + number;
    }
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
    public static String concatTwo(String first, String second) {
        return first + second;
    }
    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
    public static String appendTwo(StringBuilder stringBuilder, String firstString, String secondString) {
        stringBuilder.append(firstString);
        stringBuilder.append(secondString);
        return stringBuilder.toString();
    }
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }
}
