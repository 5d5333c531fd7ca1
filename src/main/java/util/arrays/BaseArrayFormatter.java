package util.arrays;

import sb.ByteArrays;
import sb.IntArrays;
import sb.LongArrays;
import sb.ShortArrays;

import tb.CollectionUtilsKt;

abstract class BaseArrayFormatter extends ArrayFormatterRoot {
    // Mask 56 leaves limit, truncated and transform at their defaults.
    public static String formatBytes(byte[] array) {
        String joined;
        // The fallback also covers a null result from the join, so a null array gives the text
        // "null" rather than "[]".
        String str = "null";
        // Elements are joined with ", " inside square brackets, e.g. {1, 2, 3} gives "[1, 2, 3]".
        // Mask 56 is 8 + 16 + 32, flagging the fourth to sixth arguments, so the 0 and nulls
        // passed there are ignored.
        if (array != null && (joined = CollectionUtilsKt.joinToString$default(ByteArrays.asList(array), ", ", "[", "]", 0, null, null, 56, null)) != null) {
            return joined;
        }
        return str;
    }

    public static String formatInts(int[] array) {
        String joined;
        String str = "null";
        if (array != null && (joined = CollectionUtilsKt.joinToString$default(IntArrays.asList(array), ", ", "[", "]", 0, null, null, 56, null)) != null) {
            return joined;
        }
        return str;
    }

    public static String formatShorts(short[] array) {
        String joined;
        String str = "null";
        if (array != null && (joined = CollectionUtilsKt.joinToString$default(ShortArrays.asList(array), ", ", "[", "]", 0, null, null, 56, null)) != null) {
            return joined;
        }
        return str;
    }

    public static String formatLongs(long[] array) {
        String joined;
        String str = "null";
        if (array != null && (joined = CollectionUtilsKt.joinToString$default(LongArrays.asList(array), ", ", "[", "]", 0, null, null, 56, null)) != null) {
            return joined;
        }
        return str;
    }
}
