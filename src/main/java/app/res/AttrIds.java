package app.res;

/**
 * Holds two int ids, set once when the class loads.
 */
public final class AttrIds {
    public static final int attrFirst;
    public static final int attrSecond;

    static {
        // The two values are consecutive, and callers may rely on them differing.
        attrFirst = 2130772000;
        attrSecond = 2130772001;
    }
}
