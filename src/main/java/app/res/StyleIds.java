package app.res;

/**
 * Holds a single int id, set once when the class initializes.
 */
public final class StyleIds {
    public static final int styleFirst;

    static {
        // Assigned in the static block, so this is not a compile-time constant.
        styleFirst = 2131296285;
    }
}
