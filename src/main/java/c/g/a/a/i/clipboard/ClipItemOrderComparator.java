/*
 * Sorts clip entries in descending order of their time value, using the same logic as
 * ClipItemComparator.
 */
package c.g.a.a.i.clipboard;

import app.model.ClipEntry;

import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;

import java.util.Comparator;

public class ClipItemOrderComparator implements Comparator {

    public ClipItemOrderComparator(ClipBoardActivity clipBoardActivity) {
    }

    // newest entries first
    @Override
    public int compare(Object lhs, Object rhs) {
        ClipEntry s_lhs = (ClipEntry) lhs;
        ClipEntry s_rhs = (ClipEntry) rhs;

        // Long.compare returns 0 for equal times. It also avoids the overflow that subtracting two
        // longs and casting the result to int could cause.
        return Long.compare(s_rhs.time, s_lhs.time);
    }
}
