/*
 * Holds an immutable set of four side insets, converts it to the platform Insets and merges two
 * sets side by side with max.
 */
package window.insets;

import android.graphics.Insets;

/**
 * An insets value: left, top, right and bottom.
 */
public final class InsetsCompat {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // The larger of each side.
    public static InsetsCompat max(InsetsCompat first, InsetsCompat second) {
        // Sides are taken one by one, so (0,40,0,0) and (10,0,10,60) give (10,40,10,60).
        return new InsetsCompat(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }
}
