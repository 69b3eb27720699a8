package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

/** Stand-in for the B4A runtime's Common: the language keywords that the app calls. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final Colors Colors = new Colors();
    public static final File File = new File();
    public static final B4AApplication Application = new B4AApplication();
    public static final Regex Regex = new Regex();
    public static float Density = 1;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void Log(String message) {
        BA.Log(message);
    }

    public static void LogImpl(String line, String message, int color) {
        BA.Log(message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /**
     * Takes only an Intent, and any other value throws ClassCastException; B4A's StartActivity
     * also accepts an activity module or its name.
     */
    public static void StartActivity(BA mine, Object activity) {
        mine.context.startActivity((Intent) activity);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ExitApplication() {
        BA.LogInfo("Exiting application");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Ceil(double value) {
        return Math.ceil(value);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    /** Calls sub of component (an instance, or a Class for a code module) on the main thread. */
    public static void CallSubDelayed2(BA mine, final Object component, final String sub, final Object argument) {
        // Only posts the call to the main thread and skips a missing sub; B4A's CallSubDelayed2
        // also starts the target activity or service when it is not running.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
                for (Method m : cls.getMethods()) {
                    if (m.getName().equalsIgnoreCase("_" + sub)) {
                        try {
                            m.invoke(component instanceof Class ? null : component, argument);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                }
            }
        });
    }
}
