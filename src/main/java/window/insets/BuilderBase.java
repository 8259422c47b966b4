package window.insets;

import window.insets.r1;

/**
 * Per-type insets live in a 10-slot array, one slot for each of the type bits 1, 2, 4 … 512 walked
 * in setInsets.
 */
public abstract class BuilderBase {
    public final r1 compatInsets;
    public w.c_2[] insetsByType;

    public BuilderBase() {
        this(new r1());
    }

    public BuilderBase(r1 windowInsetsCompat) {
        this.compatInsets = windowInsetsCompat;
    }

    public abstract r1 build();

    // Pushes the per-type insets collected by setInsets into the builder
    public final void applyTypeInsets() {
        w.c_2[] insetsArray = this.insetsByType;
        if (insetsArray != null) {
            // Slots 0 and 1 are read directly. When either is null it falls back to
            // compatInsets.a.f(1) or f(2), and the pair is combined with w.c_2.a.
            w.c_2 firstInsets = insetsArray[0];
            w.c_2 secondInsets = insetsArray[1];
            r1 windowInsetsCompat = this.compatInsets;
            w.c_2 secondOrDefault = secondInsets == null ? windowInsetsCompat.a.f(2) : secondInsets;
            this.setSystemWindowInsets(w.c_2.a(firstInsets == null ? windowInsetsCompat.a.f(1) : firstInsets, secondOrDefault));
            // These three are forwarded only when set. Their base setters do nothing.
            w.c_2 insets2 = this.insetsByType[j1.b_2.F(16)];
            if (insets2 != null) {
                this.setSystemGesturesInsets(insets2);
            }
            w.c_2 insets;
            if ((insets = this.insetsByType[j1.b_2.F(32)]) != null) {
                this.setMandatorySystemGesturesInsets(insets);
            }
            if ((insets = this.insetsByType[j1.b_2.F(64)]) != null) {
                this.setTappableElementInsets(insets);
            }
        }
    }

    public void setInsets(int n2, w.c_2 insets) {
        if (this.insetsByType == null) {
            // The array is allocated on the first call, so applyTypeInsets skips everything until
            // setInsets has run.
            this.insetsByType = new w.c_2[10];
        }
        int n3 = 1;
        // Every set bit stores the same insets. For example, n2 = 3 writes the slots for bits 1
        // and 2. Bits above 512 are ignored.
        while (n3 <= 512) {
            if ((n2 & n3) != 0) {
                this.insetsByType[j1.b_2.F(n3)] = insets;
            }
            n3 <<= 1;
        }
    }

    public void setMandatorySystemGesturesInsets(w.c_2 insets) {
    }

    public abstract void setStableInsets(w.c_2 insets);

    public void setSystemGesturesInsets(w.c_2 insets) {
    }

    public abstract void setSystemWindowInsets(w.c_2 insets);

    public void setTappableElementInsets(w.c_2 insets) {
    }

    public void setVisible(int n2, boolean bl) {
    }
}
