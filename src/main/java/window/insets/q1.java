package window.insets;

import android.view.WindowInsets;

/**
 * o1's translation plus systemOverlays (256), the type that API 34 brought.
 */
public final class q1 {

    public static int a(int typeMask) {
        return o1.a(typeMask) | ((typeMask & 256) != 0 ? WindowInsets.Type.systemOverlays() : 0);
    }
}
