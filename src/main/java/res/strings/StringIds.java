/*
 * Holds one integer constant that callers reference by name as a string resource id.
 */
package res.strings;

public abstract class StringIds {
    public static final int titleStringId = 2131951703;
}
