/*
 * Makes the formatting helpers of the package-private BaseArrayFormatter public. Each helper turns
 * a primitive array into comma-separated text inside brackets, or returns "null" for a null array.
 */
package util.arrays;

public abstract class ArrayFormatter extends BaseArrayFormatter {
    public static String formatBytes(byte[] array) {
        return BaseArrayFormatter.formatBytes(array);
    }

    public static String formatInts(int[] array) {
        return BaseArrayFormatter.formatInts(array);
    }

    public static String formatShorts(short[] array) {
        return BaseArrayFormatter.formatShorts(array);
    }

    public static String formatLongs(long[] array) {
        return BaseArrayFormatter.formatLongs(array);
    }
}
