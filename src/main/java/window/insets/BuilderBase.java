/*
 * Collects window insets per type and turns them into a WindowInsetsCompat through subclass
 * setters. setInsets records one InsetsCompat per type bit in a lazily created array.
 * applyTypeInsets, called by subclasses from build, merges the first two slots into the system
 * window insets and forwards gesture and tappable insets that were set. The gesture, tappable and
 * visibility hooks default to no-ops, so a subclass only overrides what its platform level
 * supports.
 */
package window.insets;

public abstract class BuilderBase {
    public final WindowInsetsCompat compatInsets;
    /**
     * Null until setInsets is first called; applyTypeInsets then does nothing. Slots are indexed
     * by InsetsType.indexOf of a single type bit.
     */
    public InsetsCompat[] insetsByType;

    public BuilderBase() {
        this(new WindowInsetsCompat());
    }

    public BuilderBase(WindowInsetsCompat windowInsetsCompat) {
        this.compatInsets = windowInsetsCompat;
    }

    public abstract WindowInsetsCompat build();

    // Pushes the per-type insets collected by setInsets into the builder
    public final void applyTypeInsets() {
        InsetsCompat[] insetsArray = this.insetsByType;
        if (insetsArray != null) {
            // Slots 0 and 1 are read directly. When either is null it falls back to
            // compatInsets.typeInsets.getInsets(1) or getInsets(2), and the pair is combined with
            // InsetsCompat.max.
            InsetsCompat firstInsets = insetsArray[0];
            InsetsCompat secondInsets = insetsArray[1];
            WindowInsetsCompat windowInsetsCompat = this.compatInsets;
            InsetsCompat secondOrDefault = secondInsets == null ? windowInsetsCompat.typeInsets.getInsets(2) : secondInsets;
            this.setSystemWindowInsets(InsetsCompat.max(firstInsets == null ? windowInsetsCompat.typeInsets.getInsets(1) : firstInsets, secondOrDefault));
            // Unlike the first two slots, these three types have no fallback: an unset slot leaves
            // the builder's current value alone.
            InsetsCompat insets2 = this.insetsByType[InsetsType.indexOf(16)];
            if (insets2 != null) {
                this.setSystemGesturesInsets(insets2);
            }
            InsetsCompat insets;
            if ((insets = this.insetsByType[InsetsType.indexOf(32)]) != null) {
                this.setMandatorySystemGesturesInsets(insets);
            }
            if ((insets = this.insetsByType[InsetsType.indexOf(64)]) != null) {
                this.setTappableElementInsets(insets);
            }
        }
    }

    /**
     * Each of the ten bits from 1 to 512 that is set in the mask stores the same insets object in
     * that type's slot. For example, a mask of 3 fills the slots of types 1 and 2. Bits above 512
     * are ignored.
     */
    public void setInsets(int n2, InsetsCompat insets) {
        if (this.insetsByType == null) {
            this.insetsByType = new InsetsCompat[10];
        }
        int n3 = 1;
        while (n3 <= 512) {
            if ((n2 & n3) != 0) {
                this.insetsByType[InsetsType.indexOf(n3)] = insets;
            }
            n3 <<= 1;
        }
    }

    /**
     * These three hooks do nothing here, so applyTypeInsets only has an effect for them in
     * subclasses that override them.
     */
    public void setMandatorySystemGesturesInsets(InsetsCompat insets) {
    }

    public abstract void setStableInsets(InsetsCompat insets);

    public void setSystemGesturesInsets(InsetsCompat insets) {
    }

    public abstract void setSystemWindowInsets(InsetsCompat insets);

    public void setTappableElementInsets(InsetsCompat insets) {
    }

    public void setVisible(int n2, boolean bl) {
    }
}
