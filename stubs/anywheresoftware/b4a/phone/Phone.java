package anywheresoftware.b4a.phone;

import android.os.Build;

/** Stand-in for the B4A Phone library: the device's maker and model. */
public class Phone {
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
