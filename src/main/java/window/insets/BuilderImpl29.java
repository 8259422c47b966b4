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
        this.mBuilder = androidx.lifecycle.c0_2.h();
    }

    /**
     * When windowInsetsCompat.f() returns null, an empty platform builder is used instead.
     */
    public BuilderImpl29(r1 windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.f();
        this.mBuilder = windowInsets != null ? androidx.lifecycle.c0_2.i(windowInsets) : androidx.lifecycle.c0_2.h();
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
        androidx.lifecycle.c0_2.C(this.mBuilder, insets.d());
    }

    @Override
    public void setStableInsets(w.c_2 insets) {
        androidx.lifecycle.c0_2.v(this.mBuilder, insets.d());
    }

    @Override
    public void setSystemGesturesInsets(w.c_2 insets) {
        androidx.lifecycle.c0_2.z(this.mBuilder, insets.d());
    }

    @Override
    public void setSystemWindowInsets(w.c_2 insets) {
        androidx.lifecycle.c0_2.p(this.mBuilder, insets.d());
    }

    @Override
    public void setTappableElementInsets(w.c_2 insets) {
        androidx.lifecycle.c0_2.D(this.mBuilder, insets.d());
    }
}
