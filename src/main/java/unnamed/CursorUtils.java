/*
 * Static helpers that answer position questions about a DownloadCursor and move it, using only
 * getCount, getPosition and moveToPosition. Positions run from -1, before the first row, up to
 * getCount(), after the last row. An empty cursor counts as both before-first and after-last.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

public abstract class CursorUtils {
    /**
     * With no rows this returns true whatever the position; otherwise it is true only when the
     * position equals the count, e.g. 3 for a three-row cursor.
     */
    public static boolean isAfterLast(DownloadCursor downloadCursor) {
        boolean z = false;
        if (downloadCursor.getCount() == 0) {
            return true;
        }
        if (downloadCursor.getPosition() == downloadCursor.getCount()) {
            z = true;
        }
        return z;
    }

    public static boolean isBeforeFirst(DownloadCursor downloadCursor) {
        boolean z = false;
        if (downloadCursor.getCount() == 0) {
            return true;
        }
        if (downloadCursor.getPosition() == -1) {
            z = true;
        }
        return z;
    }

    /**
     * An empty cursor is never first, even if its position reads 0, so both checks are needed.
     */
    public static boolean isFirst(DownloadCursor downloadCursor) {
        boolean z = false;
        if (downloadCursor.getPosition() != 0 || downloadCursor.getCount() == 0) {
            return false;
        }
        z = true;
        return z;
    }

    public static boolean isLast(DownloadCursor downloadCursor) {
        boolean z = false;
        int count = downloadCursor.getCount();
        // Last means position count - 1; the count == 0 check keeps an empty cursor at position -1
        // from matching -1 and counting as last.
        if (downloadCursor.getPosition() != count - 1 || count == 0) {
            return false;
        }
        z = true;
        return z;
    }

    public static boolean moveToFirst(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(0);
    }

    public static boolean moveToLast(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(downloadCursor.getCount() - 1);
    }

    public static boolean moveToNext(DownloadCursor downloadCursor) {
        // Steps relative to the current position, so from -1 this lands on row 0; the result is
        // whatever moveToPosition reports.
        return downloadCursor.moveToPosition(downloadCursor.getPosition() + 1);
    }

    public static boolean moveToPrevious(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(downloadCursor.getPosition() - 1);
    }
}
