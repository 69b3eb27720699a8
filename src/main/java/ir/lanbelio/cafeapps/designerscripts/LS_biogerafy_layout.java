/*
 * Sets the bounds of two views from the screen width, height, size, orientation and a density
 * scale. The toolbar spans the full width at a fixed height, and sv_text fills the space below it.
 * Bounds are percentages of width or height, or multiples of scale, and the cast to int truncates
 * them.
 */
package ir.lanbelio.cafeapps.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_biogerafy_layout {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // scaleAll runs before any explicit bounds are set, so each setter below replaces what it
        // produced for that property.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("toolbar").vw.setLeft((int)((0d / 100 * width)));
        views.get("toolbar").vw.setWidth((int)((100d / 100 * width) - ((0d / 100 * width))));
        // Screens above size 6.5 get a 64*scale toolbar in either orientation; smaller ones get 56
        // in portrait and 48 in landscape.
        if (LayoutBuilder.getScreenSize() > 6.5d) {
            views.get("toolbar").vw.setTop((int)((0d / 100 * height)));
            views.get("toolbar").vw.setHeight((int)((64d * scale) - ((0d / 100 * height))));
        } else if (BA.ObjectToBoolean(String.valueOf((LayoutBuilder.isPortrait())))) {
            views.get("toolbar").vw.setTop((int)((0d / 100 * height)));
            views.get("toolbar").vw.setHeight((int)((56d * scale) - ((0d / 100 * height))));
        } else {
            views.get("toolbar").vw.setTop((int)((0d / 100 * height)));
            views.get("toolbar").vw.setHeight((int)((48d * scale) - ((0d / 100 * height))));
        }
        views.get("sv_text").vw.setLeft((int)((5d / 100 * width)));
        views.get("sv_text").vw.setWidth((int)((95d / 100 * width) - ((5d / 100 * width))));
        // This reads the toolbar bounds set above. At 1080×1920, scale 3, portrait: top = 168 +
        // 38.4 → 206, height = 1689.6 − 206.4 → 1483, width 972.
        views.get("sv_text").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (2d / 100 * height)));
        views.get("sv_text").vw.setHeight((int)((88d / 100 * height) - ((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (2d / 100 * height))));
		
    }
}
