/*
 * Static final ints assigned in a static block are not compile-time constants, so callers read
 * them at run time.
 */
package resources;

public final class ViewIds {

    public static final int viewIdFirst;
    public static final int viewIdSecond;
    public static final int viewIdThird;

    static {
        viewIdFirst = 2131361919;
        viewIdSecond = 2131363110;
        viewIdThird = 2131363339;
    }
}
