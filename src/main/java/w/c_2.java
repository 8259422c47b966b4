package w;

import android.graphics.Insets;

/**
 * An insets value: left, top, right and bottom.
 */
public final class c_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public c_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // The larger of each side.
    public static c_2 a(c_2 first, c_2 second) {
        return new c_2(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public Insets d() {
        return Insets.of(left, top, right, bottom);
    }
}
