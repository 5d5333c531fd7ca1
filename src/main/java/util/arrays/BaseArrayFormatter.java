package util.arrays;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

abstract class BaseArrayFormatter extends ArrayFormatterRoot {
    // limit, truncated and transform are passed at their defaults: no limit, "...", no transform.
    public static String formatBytes(byte[] array) {
        String joined;
        // The fallback also covers a null result from the join, so a null array gives the text
        // "null" rather than "[]".
        // Elements are joined with ", " inside square brackets, e.g. {1, 2, 3} gives "[1, 2, 3]".
        if (array != null && (joined = CollectionsKt.joinToString(ArraysKt.asList(array), ", ", "[", "]", -1, "...", null)) != null) {
            return joined;
        }
        return "null";
    }

    public static String formatInts(int[] array) {
        String joined;
        if (array != null && (joined = CollectionsKt.joinToString(ArraysKt.asList(array), ", ", "[", "]", -1, "...", null)) != null) {
            return joined;
        }
        return "null";
    }

    public static String formatShorts(short[] array) {
        String joined;
        if (array != null && (joined = CollectionsKt.joinToString(ArraysKt.asList(array), ", ", "[", "]", -1, "...", null)) != null) {
            return joined;
        }
        return "null";
    }

    public static String formatLongs(long[] array) {
        String joined;
        if (array != null && (joined = CollectionsKt.joinToString(ArraysKt.asList(array), ", ", "[", "]", -1, "...", null)) != null) {
            return joined;
        }
        return "null";
    }
}
