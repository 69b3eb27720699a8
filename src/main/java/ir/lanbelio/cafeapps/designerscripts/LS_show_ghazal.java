/*
 * Builds a screen with a toolbar, a panel sv_ghazal_pn below it, a strip media_pn along that
 * panel's bottom edge, a row of square controls, and a button under the toolbar. Many views copy
 * or offset bounds read from views placed earlier in the method, so the blocks must run in this
 * order. Small controls use multiples of scale, while most other bounds are percentages of width
 * or height truncated to int.
 */
package ir.lanbelio.cafeapps.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_show_ghazal {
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
        views.get("sv_ghazal_pn").vw.setLeft((int)((5d / 100 * width)));
        views.get("sv_ghazal_pn").vw.setWidth((int)((95d / 100 * width) - ((5d / 100 * width))));
        // An 8% gap under the toolbar holds label2, which is fitted into it below. At 1080×1920,
        // scale 3, portrait: top = 168 + 153.6 → 321, height = 1689.6 − 321.6 → 1368.
        views.get("sv_ghazal_pn").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (8d / 100 * height)));
        views.get("sv_ghazal_pn").vw.setHeight((int)((88d / 100 * height) - ((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + (8d / 100 * height))));
		
        // sv_ghazal uses its own percentages with no toolbar offset. At 1080×1920 this gives left
        // 21, width 928, top 19 and height 1286.
        views.get("sv_ghazal").vw.setLeft((int)((2d / 100 * width)));
        views.get("sv_ghazal").vw.setWidth((int)((88d / 100 * width) - ((2d / 100 * width))));
        views.get("sv_ghazal").vw.setTop((int)((1d / 100 * height)));
        views.get("sv_ghazal").vw.setHeight((int)((68d / 100 * height) - ((1d / 100 * height))));
		
        // mani copies sv_ghazal's left, width and top, so sv_ghazal must be set first. Only its
        // bottom differs, at 50% of height, giving a height of 960 − 19 = 941.
        views.get("mani").vw.setLeft((int)(views.get("sv_ghazal").vw.getLeft()));
        views.get("mani").vw.setWidth((int)((views.get("sv_ghazal").vw.getLeft() + views.get("sv_ghazal").vw.getWidth()) - views.get("sv_ghazal").vw.getLeft()));
        views.get("mani").vw.setTop((int)(views.get("sv_ghazal").vw.getTop()));
        views.get("mani").vw.setHeight((int)((50d / 100 * height) - (views.get("sv_ghazal").vw.getTop())));
		
        // label2 is 30% of width wide, with its right edge on sv_ghazal_pn's right edge at 1026,
        // giving left 702 and width 324. It runs from the toolbar bottom to 2% of height below
        // sv_ghazal_pn's top, so the height is 359.4 − 168 → 191.
        views.get("label2").vw.setLeft((int)((views.get("sv_ghazal_pn").vw.getLeft() + views.get("sv_ghazal_pn").vw.getWidth()) - (30d / 100 * width)));
        views.get("label2").vw.setWidth((int)((views.get("sv_ghazal_pn").vw.getLeft() + views.get("sv_ghazal_pn").vw.getWidth()) - ((views.get("sv_ghazal_pn").vw.getLeft() + views.get("sv_ghazal_pn").vw.getWidth()) - (30d / 100 * width))));
        views.get("label2").vw.setTop((int)(views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()));
        views.get("label2").vw.setHeight((int)((views.get("sv_ghazal_pn").vw.getTop() + (2d / 100 * height)) - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));
		
        // media_pn shares sv_ghazal_pn's left and width and covers its last 6.5% of height, giving
        // bottom 1689, top 1564 and height 124.
        views.get("media_pn").vw.setLeft((int)(views.get("sv_ghazal_pn").vw.getLeft()));
        views.get("media_pn").vw.setWidth((int)((views.get("sv_ghazal_pn").vw.getLeft() + views.get("sv_ghazal_pn").vw.getWidth()) - views.get("sv_ghazal_pn").vw.getLeft()));
        views.get("media_pn").vw.setTop((int)((views.get("sv_ghazal_pn").vw.getTop() + views.get("sv_ghazal_pn").vw.getHeight()) - (6.5d / 100 * height)));
        views.get("media_pn").vw.setHeight((int)((views.get("sv_ghazal_pn").vw.getTop() + views.get("sv_ghazal_pn").vw.getHeight()) - ((views.get("sv_ghazal_pn").vw.getTop() + views.get("sv_ghazal_pn").vw.getHeight()) - (6.5d / 100 * height))));
		
        // img_rw is a square of 31*scale per side, with the height copied from the width set just
        // before: 93 at scale 3. Its left 27 and top 21 are percentages of the full width and
        // height, not offsets from media_pn's bounds.
        views.get("img_rw").vw.setLeft((int)((2.5d / 100 * width)));
        views.get("img_rw").vw.setWidth((int)((31d * scale)));
        views.get("img_rw").vw.setHeight(views.get("img_rw").vw.getWidth());
        views.get("img_rw").vw.setTop((int)((1.1d / 100 * height)));
		
        // play_pause sits 3.5% of width right of img_rw and shares its top, so img_rw must be
        // placed first. The left is 27 + 93 + 37.8 → 157.
        views.get("play_pause").vw.setLeft((int)((views.get("img_rw").vw.getLeft() + views.get("img_rw").vw.getWidth()) + (3.5d / 100 * width)));
        views.get("play_pause").vw.setWidth((int)((31d * scale)));
        views.get("play_pause").vw.setHeight(views.get("play_pause").vw.getWidth());
        views.get("play_pause").vw.setTop(views.get("img_rw").vw.getTop());
		
        // Width first, so that the right edge lands at 89% of width.
        views.get("time_lbl").vw.setWidth((int)((40d * scale)));
        // At scale 3 the width is 120, so left = 961.2 − 120 → 841 and the height is 120 / 1.5 =
        // 80.
        views.get("time_lbl").vw.setLeft((int)((89d / 100 * width) - (views.get("time_lbl").vw.getWidth())));
        views.get("time_lbl").vw.setHeight((int)((views.get("time_lbl").vw.getWidth() / 1.5d)));
        views.get("time_lbl").vw.setTop(views.get("play_pause").vw.getTop());
		
        // seekbar_sound spans 32% to 77% of width, which is 345 to 831 at width 1080. It is
        // 32*scale tall and level with play_pause.
        views.get("seekbar_sound").vw.setLeft((int)((32d / 100 * width)));
        views.get("seekbar_sound").vw.setWidth((int)((77d / 100 * width) - ((32d / 100 * width))));
        views.get("seekbar_sound").vw.setTop(views.get("play_pause").vw.getTop());
        views.get("seekbar_sound").vw.setHeight((int)((32d * scale)));
		
        // stop follows play_pause after a gap of 2% of width and copies its width, so it stays the
        // same square size. The left is 157 + 93 + 21.6 → 271.
        views.get("stop").vw.setLeft((int)((views.get("play_pause").vw.getLeft() + views.get("play_pause").vw.getWidth()) + ((2d / 100 * width))));
        views.get("stop").vw.setWidth(views.get("play_pause").vw.getWidth());
        views.get("stop").vw.setHeight(views.get("stop").vw.getWidth());
        views.get("stop").vw.setTop(views.get("play_pause").vw.getTop());
		
        // tabir_btn sits 1% of height under the toolbar and spans 12% to 33% of width, which is
        // left 129 and width 226 at 1080×1920.
        views.get("tabir_btn").vw.setLeft((int)((12d / 100 * width)));
        views.get("tabir_btn").vw.setWidth((int)((33d / 100 * width) - ((12d / 100 * width))));
        views.get("tabir_btn").vw.setTop((int)((views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight()) + ((1d / 100 * height))));
        // The height is 38*scale. The text size 16 that follows is set through a cast that throws
        // a ClassCastException if the view does not implement DesignerTextSizeMethod.
        views.get("tabir_btn").vw.setHeight((int)((38d * scale)));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("tabir_btn").vw).setTextSize(16f);
		
    }
}
