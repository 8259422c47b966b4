package window.insets;

import window.insets.o1;
import window.insets.r1;

public class BuilderImpl30
extends BuilderImpl29 {
    public BuilderImpl30() {
    }

    public BuilderImpl30(r1 windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    /**
     * Writes directly to the platform builder and leaves insetsByType unfilled. The type mask is
     * first translated with o1.a.
     */
    @Override
    public void setInsets(int n2, w.c_2 insets) {
        WindowInsetsHelper.setInsets(this.mBuilder, o1.a(n2), insets.d());
    }

    @Override
    public void setVisible(int n2, boolean bl) {
        WindowInsetsHelper.setVisible(this.mBuilder, o1.a(n2), bl);
    }
}
