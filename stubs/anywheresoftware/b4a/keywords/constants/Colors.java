package anywheresoftware.b4a.keywords.constants;

/** Stand-in for the B4A runtime's Colors: the colour constants that the app uses. */
public class Colors {
    public static final int Green = 0xFF00FF00;
    public static final int Red = 0xFFFF0000;
    public static final int Yellow = 0xFFFFFF00;
    public static final int LightGray = 0xFFCCCCCC;
}
