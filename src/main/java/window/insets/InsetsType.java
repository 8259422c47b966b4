package window.insets;

/**
 * Slots of the per-type insets array.
 */
public final class InsetsType {

    // The slot of one type bit: 1 is slot 0, 2 is slot 1, … 512 is slot 9.
    public static int indexOf(int type) {
        return Integer.numberOfTrailingZeros(type);
    }
}
