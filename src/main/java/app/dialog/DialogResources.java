/*
 * Assigned in a static block, the int isn't a compile-time constant and isn't inlined into
 * callers.
 */
package app.dialog;

public abstract class DialogResources {

    static {
        DIALOG_THEME = 2131951775;
    }

    public static final int DIALOG_THEME;

}
