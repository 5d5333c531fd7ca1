/*
 * Holds three integer constants that callers reference by name as layout resource ids.
 */
package res.ids;

public abstract class ResourceIds {
    public static final int itemLayoutId = 2130968672;
    public static final int dialogLayoutId = 2130969278;
    public static final int screenLayoutId = 2130969528;
}
