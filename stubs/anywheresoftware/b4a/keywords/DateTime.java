package anywheresoftware.b4a.keywords;

/** Stand-in for the B4A runtime's DateTime: now, in milliseconds. */
public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
