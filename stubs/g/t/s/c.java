/*
 * Stand-in for a shrunken library name: hands on to the real androidx.room.util.StringUtil.
 */
package g.t.s;

import androidx.room.util.StringUtil;

public final class c {

    private c() {
    }

    /** appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
