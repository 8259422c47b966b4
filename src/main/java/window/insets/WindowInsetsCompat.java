/*
 * Wraps an optional platform WindowInsets and answers insets per type through its TypeInsets
 * member, which first looks in an array of overridden per-type insets and falls back to the
 * wrapped platform insets. An instance made with the public constructor wraps nothing, so
 * toWindowInsets returns null and its answers come only from overridden slots.
 */
package window.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Wraps a platform WindowInsets, or nothing when made empty. Its field typeInsets answers per-type
 * insets.
 */
public class WindowInsetsCompat {
    public final TypeInsets typeInsets = new TypeInsets();
    private final WindowInsets windowInsets;

    public WindowInsetsCompat() {
        this(null);
    }

    private WindowInsetsCompat(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets windowInsets, View view) {
        return new WindowInsetsCompat(windowInsets);
    }

    public WindowInsets toWindowInsets() {
        return windowInsets;
    }

    public final class TypeInsets {
        private InsetsCompat[] insetsByType;

        // The larger of each side over the given types; a slot handed in through setOverriddenInsets
        // wins over the wrapped insets.
        public InsetsCompat getInsets(int typeMask) {
            // Starting from zeros means an empty mask, or types with no data, yields (0,0,0,0);
            // with slot 0 holding (0,40,0,0) and the wrapped navigation bar at (0,0,0,48), mask 3
            // yields (0,40,0,48).
            InsetsCompat result = new InsetsCompat(0, 0, 0, 0);
            for (int type = 1; type <= 512; type <<= 1) {
                if ((typeMask & type) == 0) {
                    continue;
                }
                InsetsCompat insets = insetsByType == null ? null : insetsByType[InsetsType.indexOf(type)];
                if (insets == null && windowInsets != null) {
                    Insets platform = windowInsets.getInsets(TypeImpl30.toPlatformType(type));
                    insets = new InsetsCompat(platform.left, platform.top, platform.right, platform.bottom);
                }
                if (insets != null) {
                    result = InsetsCompat.max(result, insets);
                }
            }
            return result;
        }

        /**
         * The array is stored as given and indexed by InsetsType.indexOf, so it must reach slot 9
         * if mask bit 512 is asked for; a null entry falls back to the wrapped insets.
         */
        public void setOverriddenInsets(InsetsCompat[] insetsByType) {
            this.insetsByType = insetsByType;
        }
    }
}
