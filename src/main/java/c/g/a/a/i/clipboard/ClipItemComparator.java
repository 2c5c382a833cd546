/*
 * Orders clip entries by their time field, largest value first, for sorting the clipboard list.
 */
package c.g.a.a.i.clipboard;

import app.model.ClipEntry;

import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;

import java.util.Comparator;

public class ClipItemComparator implements Comparator {

   public ClipItemComparator(ClipBoardActivity clipBoardActivity) {
    }


    // newest entries first
    @Override
    public int compare(Object lhs, Object rhs) {
        ClipEntry s_lhs = (ClipEntry) lhs;
        ClipEntry s_rhs = (ClipEntry) rhs;

        // The arguments are swapped on purpose. For times 5 and 9, comparing the 5 entry to the 9
        // entry returns a positive value, so the 9 entry sorts ahead.
        return Long.compare(s_rhs.time, s_lhs.time);
    }
}
