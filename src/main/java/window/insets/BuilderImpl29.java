package window.insets;

import android.view.WindowInsets;

import window.insets.r1;

/**
 * Wraps a platform WindowInsets.Builder. Per-type insets collected by the base class are flushed
 * into it in build.
 */
public class BuilderImpl29
extends BuilderBase {
    public final WindowInsets.Builder mBuilder;

    public BuilderImpl29() {
        this.mBuilder = new WindowInsets.Builder();
    }

    /**
     * When windowInsetsCompat.f() returns null, an empty platform builder is used instead.
     */
    public BuilderImpl29(r1 windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.f();
        this.mBuilder = windowInsets != null ? new WindowInsets.Builder(windowInsets) : new WindowInsets.Builder();
    }

    @Override
    public r1 build() {
        // This must run before mBuilder.build(), because applyTypeInsets writes into mBuilder
        // through the setters below.
        this.applyTypeInsets();
        r1 windowInsetsCompat = r1.g(this.mBuilder.build(), null);
        w.c_2[] insetsArray = this.insetsByType;
        // insetsByType is handed on after building and is null if setInsets never filled it.
        windowInsetsCompat.a.p(insetsArray);
        return windowInsetsCompat;
    }

    @Override
    public void setMandatorySystemGesturesInsets(w.c_2 insets) {
        this.mBuilder.setMandatorySystemGestureInsets(insets.d());
    }

    @Override
    public void setStableInsets(w.c_2 insets) {
        this.mBuilder.setStableInsets(insets.d());
    }

    @Override
    public void setSystemGesturesInsets(w.c_2 insets) {
        this.mBuilder.setSystemGestureInsets(insets.d());
    }

    @Override
    public void setSystemWindowInsets(w.c_2 insets) {
        this.mBuilder.setSystemWindowInsets(insets.d());
    }

    @Override
    public void setTappableElementInsets(w.c_2 insets) {
        this.mBuilder.setTappableElementInsets(insets.d());
    }
}
