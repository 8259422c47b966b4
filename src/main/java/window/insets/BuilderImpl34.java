package window.insets;

public final class BuilderImpl34
extends BuilderImpl33 {
    public BuilderImpl34() {
    }

    public BuilderImpl34(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    /**
     * Same as BuilderImpl30 except that the type mask is translated with TypeImpl34.toPlatformType
     * instead of TypeImpl30.toPlatformType.
     */
    @Override
    public void setInsets(int n2, InsetsCompat insets) {
        WindowInsetsHelper.setInsets(this.mBuilder, TypeImpl34.toPlatformType(n2), insets.toPlatformInsets());
    }

    @Override
    public void setVisible(int n2, boolean bl) {
        WindowInsetsHelper.setVisible(this.mBuilder, TypeImpl34.toPlatformType(n2), bl);
    }
}
