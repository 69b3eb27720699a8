package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A RuntimePermissions library: the app's own external folder. */
public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        // When getExternalFilesDir gives null, the result is just subFolder as a relative path;
        // B4A's RuntimePermissions returns File.DirInternal when no external storage is available.
        java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        dir.mkdirs();
        return dir.toString();
    }
}
