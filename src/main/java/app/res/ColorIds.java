package app.res;

/**
 * Holds four int ids, set once when the class initializes.
 */
public final class ColorIds {
    public static final int colorFirst;
    public static final int colorSecond;
    public static final int colorThird;
    public static final int colorFourth;

    static {
        // The four values run consecutively, from colorFirst up to colorFourth.
        colorFirst = 2131100099;
        colorSecond = 2131100100;
        colorThird = 2131100101;
        colorFourth = 2131100102;
    }
}
