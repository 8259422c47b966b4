/*
 * Backs BuilderBase with the platform WindowInsets.Builder. Each setter converts the compat insets
 * to platform Insets and forwards them. build first flushes the per-type array through
 * applyTypeInsets, then wraps the platform result in a WindowInsetsCompat and hands it the same
 * array as overrides.
 */
package window.insets;

import android.view.WindowInsets;

public class BuilderImpl29
extends BuilderBase {
    public final WindowInsets.Builder mBuilder;

    public BuilderImpl29() {
        this.mBuilder = new WindowInsets.Builder();
    }

    /**
     * When windowInsetsCompat.toWindowInsets() returns null, an empty platform builder is used
     * instead.
     */
    public BuilderImpl29(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        this.mBuilder = windowInsets != null ? new WindowInsets.Builder(windowInsets) : new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsCompat build() {
        // Must run before mBuilder.build(), or the merged system window insets and the gesture and
        // tappable values from setInsets would be missing from the platform object.
        this.applyTypeInsets();
        // The null second argument builds the compat wrapper without tying it to a view.
        WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(this.mBuilder.build(), null);
        InsetsCompat[] insetsArray = this.insetsByType;
        // The array is passed on as is, possibly null when setInsets was never called. It is
        // shared with this builder, not copied.
        windowInsetsCompat.typeInsets.setOverriddenInsets(insetsArray);
        return windowInsetsCompat;
    }

    @Override
    public void setMandatorySystemGesturesInsets(InsetsCompat insets) {
        // Each setter converts with toPlatformInsets right away, so later changes to the passed
        // object do not reach the builder.
        this.mBuilder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetsCompat insets) {
        this.mBuilder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGesturesInsets(InsetsCompat insets) {
        this.mBuilder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetsCompat insets) {
        this.mBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetsCompat insets) {
        this.mBuilder.setTappableElementInsets(insets.toPlatformInsets());
    }
}
