package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

/** Stand-in for androidx's DrawableCompat (not served here), on Android's own Drawable API. */
public class DrawableCompat {
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
