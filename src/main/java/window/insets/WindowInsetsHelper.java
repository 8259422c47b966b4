/*
 * Thin static wrappers around WindowInsets.Builder and WindowInsetsController calls, so builders
 * and callers can use them through one class. The appearance helpers set or clear a single
 * appearance bit each.
 */
package window.insets;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {

    public static void setInsets(WindowInsets.Builder builder, int n2, Insets insets) {
        builder.setInsets(n2, insets);
    }

    public static void setVisible(WindowInsets.Builder builder, int n2, boolean bl) {
        builder.setVisible(n2, bl);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance takes a value and a mask: passing the same bit as both turns
        // that bit on, and other appearance bits stay untouched.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // A value of 0 under the same mask clears only that bit; the navigation bar pair below
        // works the same way with bit 16.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
