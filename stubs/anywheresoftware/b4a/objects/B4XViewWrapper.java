package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A XUI library's B4XView, XUI, B4XFont and B4XBitmap. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public static class XUI {
        /**
         * eventName is ignored, so this panel raises no events, unlike XUI's CreatePanel.
         */
        @SuppressWarnings("deprecation")
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper v = new B4XViewWrapper();
            v.setObject(new AbsoluteLayout(ba.context));
            return v;
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }
    }

    /** A typeface and a text size in sp. */
    public static class B4XFont {
        public Typeface typeface;
        public float size;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
