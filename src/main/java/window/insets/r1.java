package window.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Wraps a platform WindowInsets, or nothing when made empty. Its field a answers per-type insets.
 */
public class r1 {
    public final TypeInsets a = new TypeInsets();
    private final WindowInsets windowInsets;

    public r1() {
        this(null);
    }

    private r1(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    public static r1 g(WindowInsets windowInsets, View view) {
        return new r1(windowInsets);
    }

    public WindowInsets f() {
        return windowInsets;
    }

    public final class TypeInsets {
        private w.c_2[] insetsByType;

        // The larger of each side over the given types; a slot handed in through p wins over the
        // wrapped insets.
        public w.c_2 f(int typeMask) {
            w.c_2 result = new w.c_2(0, 0, 0, 0);
            for (int type = 1; type <= 512; type <<= 1) {
                if ((typeMask & type) == 0) {
                    continue;
                }
                w.c_2 insets = insetsByType == null ? null : insetsByType[j1.b_2.F(type)];
                if (insets == null && windowInsets != null) {
                    Insets platform = windowInsets.getInsets(o1.a(type));
                    insets = new w.c_2(platform.left, platform.top, platform.right, platform.bottom);
                }
                if (insets != null) {
                    result = w.c_2.a(result, insets);
                }
            }
            return result;
        }

        public void p(w.c_2[] insetsByType) {
            this.insetsByType = insetsByType;
        }
    }
}
