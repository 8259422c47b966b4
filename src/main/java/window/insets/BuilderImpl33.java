/*
 * Adds nothing to BuilderImpl30; both constructors just pass through.
 */
package window.insets;


public class BuilderImpl33
extends BuilderImpl30 {
    public BuilderImpl33() {
    }

    public BuilderImpl33(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
