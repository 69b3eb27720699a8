package anywheresoftware.b4a.objects;

/** Plain stand-in for the Firebase Analytics library: it only records that it was initialized. */
public class FirebaseAnalyticsWrapper {
    public boolean initialized;

    public void Initialize() {
        initialized = true;
    }
}
