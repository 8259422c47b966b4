package j1;

/**
 * Slots of the per-type insets array.
 */
public final class b_2 {

    // The slot of one type bit: 1 is slot 0, 2 is slot 1, … 512 is slot 9.
    public static int F(int type) {
        return Integer.numberOfTrailingZeros(type);
    }
}
