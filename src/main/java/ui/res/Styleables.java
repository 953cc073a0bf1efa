/*
 * Holds a fixed array of three attribute resource IDs.
 */
package ui.res;

public final class Styleables {

    public static final int[] ATTRIBUTE_IDS = new int[] {
            2130969069,
            2130969221,
            2130969661,
    };
}
