/*
 * Places the views of one screen in an order where later views read bounds already set on earlier
 * ones. The toolbar comes first, then lbl_1 below it and javab_pn at fixed percentages. touch and
 * javab_lbl are then derived from javab_pn, and hafez is placed on its own at a fixed aspect
 * ratio. Moving a block ahead of the views it reads would make it use bounds not yet set by this
 * method.
 */
package ir.lanbelio.cafeapps.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("toolbar").vw.setLeft((int)((0d / 100 * width)));
        views.get("toolbar").vw.setWidth((int)((100d / 100 * width) - ((0d / 100 * width))));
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
        // lbl_1 starts 1% of height below the toolbar bottom and ends at 48.5% of height. At
        // 1080×1920, scale 3, portrait: top = 168 + 19.2 → 187, height = 931.2 − 187.2 → 744.
        views.get("lbl_1").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (1d / 100 * height)));
        views.get("lbl_1").vw.setHeight((int)((48.5d / 100 * height) - ((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (1d / 100 * height))));
        views.get("lbl_1").vw.setLeft((int)((5d / 100 * width)));
        views.get("lbl_1").vw.setWidth((int)((95d / 100 * width) - ((5d / 100 * width))));
		
        // javab_pn spans 13% to 43% of width and 51% to 68% of height. At 1080×1920 that gives
        // left 140, width 464.4 − 140.4 = 324, top 979 and height 326.
        views.get("javab_pn").vw.setLeft((int)((13d / 100 * width)));
        views.get("javab_pn").vw.setWidth((int)((43d / 100 * width) - ((13d / 100 * width))));
        views.get("javab_pn").vw.setTop((int)((51d / 100 * height)));
        views.get("javab_pn").vw.setHeight((int)((68d / 100 * height) - ((51d / 100 * height))));
		
        // The height is set first because the top below subtracts it, so the bottom of touch lands
        // 3.7% of height under javab_pn's top. At scale 3: 979 + 71.04 − 60 → 990.
        views.get("touch").vw.setHeight((int)((20d * scale)));
        // touch is inset 4% of width from javab_pn's left edge and 3% from its right edge. The
        // width is 431.6 − 183.2 → 248.
        views.get("touch").vw.setLeft((int)((views.get("javab_pn").vw.getLeft()) + (4d / 100 * width)));
        views.get("touch").vw.setWidth((int)((((views.get("javab_pn").vw.getLeft()) + (views.get("javab_pn").vw.getWidth())) - (3d / 100 * width)) - ((views.get("javab_pn").vw.getLeft()) + (4d / 100 * width))));
        views.get("touch").vw.setTop((int)((views.get("javab_pn").vw.getTop()) + (3.7d / 100 * height) - (views.get("touch").vw.getHeight())));
		
        // hafez uses fixed percentages, independent of other views. At 1080×1920 its width is 507,
        // which gives a height of 741.
        views.get("hafez").vw.setLeft((int)((48d / 100 * width)));
        views.get("hafez").vw.setTop((int)((42d / 100 * height)));
        views.get("hafez").vw.setWidth((int)((47d / 100 * width)));
        // height follows the width at a fixed aspect ratio
        views.get("hafez").vw.setHeight((int)((views.get("hafez").vw.getWidth()) * 1.462857142857143d));
		
        // The gap above javab_lbl is 0.2% of width, while its bottom sits 4% of height below
        // javab_pn's bottom. The height is (1305 + 76.8) − (1305 + 2.16) → 74 at 1080×1920.
        views.get("javab_lbl").vw.setTop((int)((views.get("javab_pn").vw.getTop() + views.get("javab_pn").vw.getHeight()) + (0.2d / 100 * width)));
        views.get("javab_lbl").vw.setHeight((int)(((views.get("javab_pn").vw.getTop() + views.get("javab_pn").vw.getHeight()) + (4d / 100 * height)) - ((views.get("javab_pn").vw.getTop() + views.get("javab_pn").vw.getHeight()) + (0.2d / 100 * width))));
        // javab_lbl is inset 3.5% of width on the left and 2.5% on the right of javab_pn, giving
        // left 177 and width 437 − 177.8 → 259.
        views.get("javab_lbl").vw.setLeft((int)((views.get("javab_pn").vw.getLeft()) + (3.5d / 100 * width)));
        views.get("javab_lbl").vw.setWidth((int)((((views.get("javab_pn").vw.getLeft()) + (views.get("javab_pn").vw.getWidth())) - (2.5d / 100 * width)) - ((views.get("javab_pn").vw.getLeft()) + (3.5d / 100 * width))));
		
    }
}
