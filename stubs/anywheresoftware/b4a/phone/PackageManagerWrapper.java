package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

/** Stand-in for the B4A Phone library's PackageManager: the installed packages' names. */
public class PackageManagerWrapper {
    public List GetInstalledPackages() {
        ArrayList<Object> names = new ArrayList<Object>();
        for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0))
            names.add(p.packageName);
        List l = new List();
        l.setObject(names);
        return l;
    }
}
