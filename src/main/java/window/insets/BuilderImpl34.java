package window.insets;

import window.insets.q1;
import window.insets.r1;

public final class BuilderImpl34
extends BuilderImpl33 {
    public BuilderImpl34() {
    }

    public BuilderImpl34(r1 windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    /**
     * Same as BuilderImpl30 except that the type mask is translated with q1.a instead of o1.a.
     */
    @Override
    public void setInsets(int n2, w.c_2 insets) {
        WindowInsetsHelper.setInsets(this.mBuilder, q1.a(n2), insets.d());
    }

    @Override
    public void setVisible(int n2, boolean bl) {
        WindowInsetsHelper.setVisible(this.mBuilder, q1.a(n2), bl);
    }
}
