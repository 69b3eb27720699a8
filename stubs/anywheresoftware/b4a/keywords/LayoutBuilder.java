package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/**
 * Stand-in for the B4A runtime's layout loader: inflates res/layout/NAME.xml into the activity,
 * collects its views by android:tag and runs designerscripts.LS_NAME on them.
 */
public class LayoutBuilder {
    private static double scaleRate;
    private static DisplayMetrics metrics;

    public interface DesignerTextSizeMethod {
        float getTextSize();

        void setTextSize(float size);
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba) throws Exception {
        Activity activity = (Activity) ba.context;
        // Replaces the activity's whole content with an Android layout resource; B4A's LoadLayout
        // reads a designer .bal file instead and adds its views to what is already shown.
        activity.setContentView(activity.getResources().getIdentifier(name, "layout", BA.packageName));
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        collect(activity.findViewById(android.R.id.content), views);
        metrics = activity.getResources().getDisplayMetrics();
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, metrics.widthPixels, metrics.heightPixels, metrics.density);
        return views;
    }

    private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (v.getTag() instanceof String) {
            ViewWrapper<?> vw = v instanceof TextView
                    ? AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), v)
                    : AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
            views.put(((String) v.getTag()).toLowerCase(), new ViewWrapperAndAnchor(vw));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), views);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** B4A's auto-scale: 1 + rate * ((width + height) / density / (320 + 480) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((metrics.widthPixels + metrics.heightPixels) / metrics.density / (320 + 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * scale));
            v.vw.setTop((int) (v.vw.getTop() * scale));
            v.vw.setWidth((int) (v.vw.getWidth() * scale));
            v.vw.setHeight((int) (v.vw.getHeight() * scale));
            if (v.vw instanceof DesignerTextSizeMethod) {
                DesignerTextSizeMethod t = (DesignerTextSizeMethod) v.vw;
                t.setTextSize((float) (t.getTextSize() * scale));
            }
        }
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }

    public static boolean isPortrait() {
        return metrics.heightPixels > metrics.widthPixels;
    }
}
