package window.insets;

import android.view.WindowInsets;

/**
 * TypeImpl30's translation plus systemOverlays (256), the type that API 34 brought.
 */
public final class TypeImpl34 {

    public static int toPlatformType(int typeMask) {
        return TypeImpl30.toPlatformType(typeMask) | ((typeMask & 256) != 0 ? WindowInsets.Type.systemOverlays() : 0);
    }
}
