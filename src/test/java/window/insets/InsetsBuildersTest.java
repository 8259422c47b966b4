/*
 * Checks the insets builders and the light-bar helper on Robolectric. The API 29 builder must
 * merge bars into system window insets while keeping per-type slots, the API 30 and 34 builders
 * must pass each type straight to the platform, and the helper must flip each light-bar appearance
 * flag without touching the other.
 */
package window.insets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsetsBuildersTest {

    @Test
    public void builder29CombinesBarsAndHandsOnSlots() {
        BuilderImpl29 builder = new BuilderImpl29();
        builder.setInsets(1, new InsetsCompat(0, 40, 0, 0));
        builder.setInsets(2, new InsetsCompat(10, 0, 10, 60));
        builder.setInsets(16, new InsetsCompat(5, 6, 7, 8));
        WindowInsetsCompat built = builder.build();
        // System window insets are the side-by-side max of status (0,40,0,0) and navigation
        // (10,0,10,60), giving (10,40,10,60).
        assertEquals(Insets.of(10, 40, 10, 60), built.toWindowInsets().getSystemWindowInsets());
        assertEquals(Insets.of(5, 6, 7, 8), built.toWindowInsets().getSystemGestureInsets());
        // Asking for type 1 alone gives just the status bar, not the merged value, so the slots
        // reach typeInsets.
        assertEquals(Insets.of(0, 40, 0, 0), built.typeInsets.getInsets(1).toPlatformInsets());
    }

    @Test
    public void builders30And34WriteTypesStraightThrough() {
        // BuilderImpl34 fits in a BuilderImpl30 array, so both run the same checks, visibility
        // included.
        for (BuilderImpl30 builder : new BuilderImpl30[] {new BuilderImpl30(), new BuilderImpl34()}) {
            builder.setInsets(2, new InsetsCompat(0, 0, 0, 48));
            builder.setVisible(2, false);
            WindowInsetsCompat built = builder.build();
            assertEquals(Insets.of(0, 0, 0, 48), built.toWindowInsets().getInsets(WindowInsets.Type.navigationBars()));
            assertFalse(built.toWindowInsets().isVisible(WindowInsets.Type.navigationBars()));
            assertEquals(Insets.of(0, 0, 0, 48), built.typeInsets.getInsets(2).toPlatformInsets());
        }
        BuilderImpl34 builder = new BuilderImpl34();
        // Type 256 must reach the platform as systemOverlays.
        builder.setInsets(256, new InsetsCompat(7, 0, 0, 0));
        assertEquals(Insets.of(7, 0, 0, 0), builder.build().toWindowInsets().getInsets(WindowInsets.Type.systemOverlays()));
    }

    @Test
    public void helperSetsAndClearsEachLightBarAlone() {
        WindowInsetsController controller = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getInsetsController();
        int status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int navigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        WindowInsetsHelper.setLightStatusBars(controller);
        WindowInsetsHelper.setLightNavigationBars(controller);
        // Masking with both flags ignores any other appearance bits the window already has.
        assertEquals(status | navigation, controller.getSystemBarsAppearance() & (status | navigation));
        WindowInsetsHelper.clearLightStatusBars(controller);
        assertEquals(navigation, controller.getSystemBarsAppearance() & (status | navigation));
        WindowInsetsHelper.setLightStatusBars(controller);
        WindowInsetsHelper.clearLightNavigationBars(controller);
        assertEquals(status, controller.getSystemBarsAppearance() & (status | navigation));
    }
}
