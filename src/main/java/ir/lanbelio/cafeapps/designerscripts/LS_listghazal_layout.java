/*
 * Lays out three views: a full-width toolbar whose height depends on screen size and orientation,
 * list_panel below it down to 88% of height with a 5% margin on each side, and listghazal at fixed
 * percentages. Every views.get here expects its key in the map, because a missing key returns null
 * and the call on it throws a NullPointerException.
 */
package ir.lanbelio.cafeapps.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_listghazal_layout {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("toolbar").vw.setLeft((int)((0d / 100 * width)));
        views.get("toolbar").vw.setWidth((int)((100d / 100 * width) - ((0d / 100 * width))));
        // The rule matches the other layouts: 64*scale above screen size 6.5, otherwise 56 in
        // portrait and 48 in landscape. Subtracting 0% of height adds nothing.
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
        views.get("list_panel").vw.setLeft((int)((5d / 100 * width)));
        views.get("list_panel").vw.setWidth((int)((95d / 100 * width) - ((5d / 100 * width))));
        // At 1080×1920, scale 3, portrait, the top is 168 + 38.4 → 206 and the height is 1689.6 −
        // 206.4 → 1483.
        views.get("list_panel").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (2d / 100 * height)));
        views.get("list_panel").vw.setHeight((int)((88d / 100 * height) - ((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (2d / 100 * height))));
		
        // listghazal ignores the toolbar and list_panel bounds and uses percentages of the full
        // width and height. At 1080×1920 it gets left 54, width 864, top 38 and height 1401.
        views.get("listghazal").vw.setLeft((int)((5d / 100 * width)));
        views.get("listghazal").vw.setWidth((int)((85d / 100 * width) - ((5d / 100 * width))));
        views.get("listghazal").vw.setTop((int)((2d / 100 * height)));
        views.get("listghazal").vw.setHeight((int)((75d / 100 * height) - ((2d / 100 * height))));
		
    }
}
