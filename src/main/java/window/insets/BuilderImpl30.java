package window.insets;

public class BuilderImpl30
extends BuilderImpl29 {
    public BuilderImpl30() {
    }

    public BuilderImpl30(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    /**
     * Writes directly to the platform builder and leaves insetsByType unfilled. The type mask is
     * first translated with TypeImpl30.toPlatformType.
     */
    @Override
    public void setInsets(int n2, InsetsCompat insets) {
        WindowInsetsHelper.setInsets(this.mBuilder, TypeImpl30.toPlatformType(n2), insets.toPlatformInsets());
    }

    @Override
    public void setVisible(int n2, boolean bl) {
        WindowInsetsHelper.setVisible(this.mBuilder, TypeImpl30.toPlatformType(n2), bl);
    }
}
