/*
 * Robolectric tests of the tasks module's static helpers, each called with main's BA. The helpers
 * cover links that start view or send intents and the toasts shown when nothing handles them. They
 * also pick a store or browser from the installed packages and check the package name. Others set
 * typefaces and font sizes through nested panels, build spans and text drawables, and size labels
 * and set their shadows. The rest change window direction and colours, the locale and activity
 * animations. startMain builds main before each test, so the globals these helpers read, tasks'
 * typefaces and starter's preferences, exist.
 */
package ir.lanbelio.cafeapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    static final String PKG = "ir.lanbelio.cafeapps";
    main m;
    Application app;
    BA ba;

    @Before
    public void startMain() {
        m = Robolectric.buildActivity(main.class).setup().get();
        app = RuntimeEnvironment.getApplication();
        ba = main.processBA;
    }

    Intent next() {
        // Takes the next activity start Robolectric recorded, or null once every start has been
        // taken.
        return shadowOf(app).getNextStartedActivity();
    }

    static void assertView(Intent i, String data, String pkg) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(data, i.getDataString());
        // A null package means the intent is not tied to any one app.
        assertEquals(pkg, i.getPackage());
    }

    void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        // A PackageInfo holding only a name is enough for the helpers' installed-package lookups.
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    void resolve(String uri) {
        // Registers a handler for a view intent on this URI, so that intent resolves when
        // activities are checked.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), new ResolveInfo());
    }

    @Test
    public void linksStartTheirIntents() throws Exception {
        tasks._open_instagram_page(ba, "hafez");
        assertView(next(), "https://instagram.com/hafez", "com.instagram.android");
        tasks._open_telegram_id(ba, "hafez");
        assertView(next(), "tg://resolve?domain=hafez", null);
        tasks._rate_application(ba);
        // Without activity checking nothing is resolved, so rating starts the market URI aimed at
        // the store package.
        assertView(next(), "market://details?id=" + PKG, "com.android.vending");
        tasks._safhe_barnameh(ba, "com.other.app");
        assertView(next(), "market://details?id=com.other.app", "com.android.vending");
        // The developer page's id is read from starter's preferences under OtherApps_Playstore.
        starter._prefs.SetString("OtherApps_Playstore", "LanbeLio");
        tasks._safhe_tosedahandeh(ba);
        assertView(next(), "https://play.google.com/store/apps/developer?id=LanbeLio", "com.android.vending");
        tasks._send_email(ba, "a@b.ir", "Hafez");
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@b.ir", mail.getDataString());
        assertEquals("Hafez", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body has four lines, ending in the app label, the version name 1.0, the
        // manufacturer and the model.
        String[] lines = mail.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals(4, lines.length);
        assertTrue(lines[0].endsWith(" " + app.getApplicationInfo().loadLabel(app.getPackageManager())));
        assertTrue(lines[1].endsWith(" 1.0"));
        assertTrue(lines[2].endsWith(" " + Build.MANUFACTURER));
        assertTrue(lines[3].endsWith(" " + Build.MODEL));
        // Every call above started exactly one activity.
        assertNull(next());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, tasks._application_market_link(ba));
    }

    @Test
    public void linksToastWhenNothingHandlesThem() throws Exception {
        // With activity checking on, an intent that nothing resolves throws, and each opener shows
        // a toast in its place.
        shadowOf(app).checkActivities(true);
        tasks._open_instagram_page(ba, "hafez");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("اینستاگرام"));
        tasks._open_telegram_id(ba, "hafez");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("تلگرام"));
        tasks._send_email(ba, "a@b.ir", "Hafez");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ایمیل"));
        // Three toasts and no activity started, one toast for each call.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(next());
    }

    @Test
    public void rateFallsBackToPlainIntentThenToMarkets() throws Exception {
        shadowOf(app).checkActivities(true);
        resolve("bazaar://details?id=" + PKG);
        tasks._rate_application(ba);
        // Only the other store's URI resolves, so rating ends on it, with no package set.
        assertView(next(), "bazaar://details?id=" + PKG, null);
        resolve("market://details?id=" + PKG);
        tasks._rate_application(ba);
        // Once the market URI resolves too, rating starts it, without the store package, in place
        // of the other store's URI.
        assertView(next(), "market://details?id=" + PKG, null);
        assertNull(next());
    }

    @Test
    public void openWebpagePicksStoreOrBrowser() throws Exception {
        tasks._open_webpage(ba, "https://play.google.com/store/apps/details?id=x");
        // A Play store link opens in the store package.
        assertView(next(), "https://play.google.com/store/apps/details?id=x", "com.android.vending");
        tasks._open_webpage(ba, "https://cafebazaar.ir/app/x");
        // A link to the other store opens in that store's package.
        assertEquals("com.farsitel.bazaar", next().getPackage());
        tasks._open_webpage(ba, "https://hafez.ir");
        // Any other link is a plain view intent while no preferred browser is installed.
        assertView(next(), "https://hafez.ir", null);
        install("com.sec.android.app.sbrowser");
        tasks._open_webpage(ba, "https://hafez.ir");
        // With one preferred browser installed, the link is aimed at it.
        assertEquals("com.sec.android.app.sbrowser", next().getPackage());
        install("com.android.chrome");
        tasks._open_webpage(ba, "https://hafez.ir");
        // With both browsers installed, the second browser package wins.
        assertEquals("com.android.chrome", next().getPackage());
    }

    @Test
    public void checkChromeBrowserSeesInstalledPackages() throws Exception {
        // Returns false until the browser package is installed, so the answer comes from the
        // package manager and not from a fixed value.
        assertFalse(tasks._checkchrom_browser(ba));
        install("com.android.chrome");
        assertTrue(tasks._checkchrom_browser(ba));
    }

    @Test
    public void packageNameKillsOnlyForAForeignName() throws Exception {
        // The app's own package name changes nothing; any other name kills the process, which
        // ShadowProcess only records.
        tasks._package_name(ba, PKG);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        tasks._package_name(ba, "com.copied.app");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    @Config(qualifiers = "fa")
    public void currentLanguageIsTheConfigurations() throws Exception {
        // The language comes from the configuration's locale.
        assertEquals("fa", tasks._getcurrentlanguage(ba));
    }

    static TextView text(AbsoluteLayout parent) {
        TextView t = new TextView(parent.getContext());
        // A 30 sp start, so the later change to 20 sp shows.
        t.setTextSize(30);
        parent.addView(t);
        return t;
    }

    @Test
    @Config(fontScale = 0.5f)
    public void typefaceAndFontScaleReachNestedLabels() throws Exception {
        AbsoluteLayout outer = new AbsoluteLayout(m), inner = new AbsoluteLayout(m);
        TextView a = text(outer);
        outer.addView(inner);
        TextView b = text(inner);
        PanelWrapper p = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), outer);
        // The inner label is reached too, so the helper recurses into child panels.
        tasks._settypeaceforall(ba, p, tasks.typefaceBold, 20);
        float sp = m.getResources().getDisplayMetrics().scaledDensity;
        for (TextView t : new TextView[]{a, b}) {
            assertSame(tasks.typefaceBold.getObject(), t.getTypeface());
            assertEquals(20 * sp, t.getTextSize(), 0.01);
        }
        // Scaling takes 20 sp from 10 px to 20 px at density 1, which is a division by the font
        // scale.
        tasks._scalefontsrecursive(ba, p);
        float dp = m.getResources().getDisplayMetrics().density;
        for (TextView t : new TextView[]{a, b})
            assertEquals(20 * dp, t.getTextSize(), 0.01);
    }

    @Test
    public void changeTypeSpansTheWholeText() throws Exception {
        // getObject gives the built text, a Spanned carrying a TypefaceSpan.
        Spanned s = tasks._change_type(ba, "حافظ", tasks.typefaceBold).getObject();
        assertEquals("حافظ", s.toString());
        TypefaceSpan[] spans = s.getSpans(0, s.length(), TypefaceSpan.class);
        assertEquals(1, spans.length);
        assertSame(tasks.typefaceBold.getObject(), spans[0].getTypeface());
        assertEquals(0, s.getSpanStart(spans[0]));
        // One span covers offsets 0 to 4, all four characters.
        assertEquals(4, s.getSpanEnd(spans[0]));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textDrawableIs32DipSquare() throws Exception {
        android.graphics.Bitmap b = tasks._createtextdrawable(ba, "ح", 14, Color.BLACK, tasks.typefaceRegular).getObject().getBitmap();
        assertEquals(64, Common.DipToCurrent(32));
        assertEquals(64, b.getWidth());
        assertEquals(64, b.getHeight());
    }

    @Test
    public void fitLabelHeightScalesByLineSpacing() throws Exception {
        TextView t = new TextView(m);
        t.setLayoutParams(new AbsoluteLayout.LayoutParams(200, 10, 0, 0));
        t.setText("یک دو سه چهار پنج شش هفت هشت نه ده یازده دوازده");
        LabelWrapper l = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), t);
        int width = 200 - t.getCompoundPaddingLeft() - t.getCompoundPaddingRight();
        // The reference height of the wrapped text at the label's width before the spacing
        // changes.
        int textHeight = StaticLayout.Builder.obtain(t.getText(), 0, t.length(), t.getPaint(), width).build().getHeight();
        float normal = t.getLineHeight();
        tasks._fit_label_height_to_lines(ba, l, 1.5f);
        assertEquals(1.5f, t.getLineSpacingMultiplier(), 0);
        // The new height is the text height times the ratio of the new and old line heights,
        // truncated; for example, 60 px of text with line heights 20 and 30 becomes 90.
        assertEquals((int) (t.getLineHeight() * textHeight / normal), t.getLayoutParams().height);
    }

    @Test
    public void shadowLayerOnLabel() throws Exception {
        TextView t = new TextView(m);
        // The arguments are radius, dx, dy and colour, in that order.
        tasks._setshadowcolorforlabel(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), t), 3, 1, 2, Color.RED);
        assertEquals(3, t.getShadowRadius(), 0);
        assertEquals(1, t.getShadowDx(), 0);
        assertEquals(2, t.getShadowDy(), 0);
        assertEquals(Color.RED, t.getShadowColor());
    }

    @Test
    public void windowHelpers() throws Exception {
        tasks._setlayoutdirectionrtl(ba);
        // The raw direction is the value that was set, not the one resolved from the parent.
        assertEquals(View.LAYOUT_DIRECTION_RTL, m.getWindow().getDecorView().getRawLayoutDirection());
        View v = new View(m);
        v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        tasks._setlayoutdirectionltr(ba, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v));
        assertEquals(View.LAYOUT_DIRECTION_LTR, v.getRawLayoutDirection());
        tasks._setnavigationbarcolor(ba, Color.BLUE);
        assertEquals(Color.BLUE, m.getWindow().getNavigationBarColor());
    }

    @Test
    public void appLocaleIsSetWithoutError() throws Exception {
        tasks._setapplocale(ba, "FA");
        // The upper-case code is accepted without recording an exception.
        assertNull(ba.getLastException());
    }

    @Test
    public void overrideAnimationLogsTheMiss() throws Exception {
        // Clearing the log makes the last B4A entry the helper's own.
        ShadowLog.clear();
        tasks._overrideactivityanimation(ba, "zoom_enter1", "zoom_exit1");
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("B4A");
        // When the animation names are not found, the helper logs the package name and records a
        // ClassNotFoundException on the BA.
        assertEquals(PKG, logs.get(logs.size() - 1).msg);
        assertTrue(ba.getLastException() instanceof ClassNotFoundException);
    }

    @Test
    public void processGlobalsLoadTheTypefaces() throws Exception {
        assertNotNull(tasks.typefaceRegular.getObject());
        assertNotNull(tasks._far_talat.getObject());
        // The process globals load the bold typeface with the BOLD style.
        assertEquals(Typeface.BOLD, tasks.typefaceBold.getObject().getStyle());
    }
}
