/*
 * Checks the layout scripts of the four screens by opening each activity under Robolectric,
 * finding views by tag, and comparing their AbsoluteLayout positions and text sizes with values
 * recomputed from the display metrics. Resource qualifiers switch the orientation and screen size
 * to test the toolbar height: 56 dip in portrait, 48 in landscape and 64 on an 800×1280 dp screen.
 */
package ir.lanbelio.cafeapps;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static View view(Activity a, String tag) {
        return a.findViewById(android.R.id.content).findViewWithTag(tag);
    }

    /** left, top, width, height as the script set them. */
    private static int[] place(Activity a, String tag) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view(a, tag).getLayoutParams();
        // x and y are the left and top set by the script; width and height are the layout params'
        // own values.
        return new int[]{lp.x, lp.y, lp.width, lp.height};
    }

    private static void assertToolbar(Activity a, int heightDip) {
        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        // The toolbar spans the full width from the origin, and its height in dip is truncated to
        // px; for example, 56 dip at density 2 gives 112.
        assertArrayEquals(new int[]{0, 0, dm.widthPixels, (int) (heightDip * dm.density)}, place(a, "toolbar"));
    }

    @Test
    public void screensInPortrait() {
        Activity main = open(main.class);
        DisplayMetrics dm = main.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        assertToolbar(main, 56);
        int toolbarBottom = (int) (56 * dm.density);
        // Left at 5% of the width, top 1% of the height below the toolbar, right edge at 95%,
        // bottom at 48.5%. For example, with w = 320, h = 470 and density 1, this gives 16, 60,
        // 288 and 167.
        assertArrayEquals(new int[]{(int) (0.05 * w), (int) (toolbarBottom + 0.01 * h), (int) (0.95 * w - 0.05 * w),
                (int) (0.485 * h - (toolbarBottom + 0.01 * h))}, place(main, "lbl_1"));
        int[] hafez = place(main, "hafez");
        // The height follows from the width by this fixed factor, truncated; for example, a width
        // of 200 gives a height of 292.
        assertEquals((int) (hafez[2] * 1.462857142857143d), hafez[3]);
        // auto-scale: 16sp in the layout, times 1 + 0.3 * ((w + h) / density / 800 - 1)
        double scale = 1 + 0.3 * ((w + h) / dm.density / 800 - 1);
        // getTextSize is in px, so dividing by scaledDensity gives sp back. With w = 320, h = 470
        // and density 1, scale = 1 + 0.3 × (790 / 800 − 1) = 0.99625, so the label should be 15.94
        // sp.
        assertEquals(16 * scale, ((TextView) view(main, "lbl_1")).getTextSize() / dm.scaledDensity, 0.01);

        Activity list = open(list_ghazal.class);
        assertToolbar(list, 56);
        assertTrue(view(list, "listghazal") instanceof ListView);
        // The list's top sits at 2% of the height, truncated; for example, 9 px when h = 470.
        assertEquals((int) (0.02 * h), place(list, "listghazal")[1]);

        Activity show = open(show_ghazal.class);
        assertToolbar(show, 56);
        Button tabir = (Button) view(show, "tabir_btn");
        // The button must be 16 sp within 0.01, so at these metrics it does not get lbl_1's
        // auto-scaling.
        assertEquals(16f, tabir.getTextSize() / dm.scaledDensity, 0.01);
        assertFalse(tabir.getText().toString().isEmpty());
        int[] play = place(show, "play_pause"), stop = place(show, "stop");
        // The stop button starts 2% of the width to the right of the play button's right edge.
        assertEquals(play[0] + play[2] + (int) (0.02 * w), stop[0]);
        int[] timeLabel = place(show, "time_lbl");
        // The 40 dip is truncated to px before it is subtracted, and then the whole value is
        // truncated again.
        assertEquals((int) (0.89 * w - (int) (40 * dm.density)), timeLabel[0]);

        Activity bio = open(biogerafy_hafez.class);
        assertToolbar(bio, 56);
        // The bottom edge (top plus height) lands at 88% of the height, with 1 px allowed because
        // the top and the height are truncated separately.
        assertEquals((int) (0.88 * h), place(bio, "sv_text")[1] + place(bio, "sv_text")[3], 1);
    }

    @Test
    @Config(qualifiers = "land")
    public void toolbarInLandscape() {
        // In landscape the toolbar is 48 dip high.
        assertToolbar(open(list_ghazal.class), 48);
        assertToolbar(open(biogerafy_hafez.class), 48);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void toolbarOnALargeScreen() {
        // On a screen of at least 800 by 1280 dp the toolbar is 64 dip high.
        assertToolbar(open(main.class), 64);
        assertToolbar(open(show_ghazal.class), 64);
    }
}
