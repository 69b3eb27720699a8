/*
 * Robolectric tests of teameightjustify, with native graphics so text widths are real. setUp
 * places a 300 px wide TextView holding a marker text in a biogerafy_hafez activity. The tests
 * check that a Persian paragraph comes back with each wrapped line filled by extra spaces or by
 * tatweel, while the label keeps its own text. They also check the tatweel insertion rules and the
 * string helpers. The helpers layout and wrapped re-wrap any text at the same width and paint,
 * which gives a reference for what fits on one line.
 */
package ir.SolleRen.Justify;

import static org.junit.Assert.*;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import ir.lanbelio.cafeapps.biogerafy_hafez;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustifyTest {
    /**
     * The label's width in px. Because the reference layouts wrap at the same width, a line fits
     * the label exactly when it stays one line there.
     */
    static final int W = 300;
    /**
     * The tatweel (kashida) character, which lengthens the join after a letter without changing
     * the word.
     */
    static final String K = "\u0640";
    /**
     * At this width and size the paragraph wraps to five lines, the last of them short; the first
     * test asserts the count.
     */
    static final String TEXT = "حافظ شاعر بزرگ ایران است و دیوان او در خانه بیشتر مردم این سرزمین پیدا می شود."
            + " مردم در شب یلدا با کتاب او فال می گیرند و شعر او را با صدای بلند برای هم می خوانند."
            + " هر بیت او معنای تازه ای دارد.";

    TextView tv;
    ConcreteViewWrapper label;
    teameightjustify j;

    @Before
    public void setUp() throws Exception {
        biogerafy_hafez a = Robolectric.buildActivity(biogerafy_hafez.class).setup().get();
        AbsoluteLayout root = new AbsoluteLayout(a);
        a.addContentView(root, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        tv = new TextView(a);
        tv.setTextSize(16);
        // The label keeps this marker text throughout, and the tests check it after every justify
        // call, so justifying must leave the label's text as it was.
        tv.setText("own");
        // A fixed W × 400 px box at the origin gives the label the same width as the reference
        // layouts.
        root.addView(tv, new AbsoluteLayout.LayoutParams(W, 400, 0, 0));
        label = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), tv);
        j = new teameightjustify();
        // processBA exists only after the activity's onCreate has run, hence this order.
        j._initialize(biogerafy_hafez.processBA);
    }

    /** The text laid out at the label's width in the label's paint, independently of the library. */
    Layout layout(String s) {
        return StaticLayout.Builder.obtain(s, 0, s.length(), tv.getPaint(), W).build();
    }

    String[] wrapped(String s) {
        Layout l = layout(s);
        String[] r = new String[l.getLineCount()];
        // trim drops the space each line broke at, so the slices compare directly with the
        // justifier's lines, which are split on newlines.
        for (int i = 0; i < r.length; i++) r[i] = s.substring(l.getLineStart(i), l.getLineEnd(i)).trim();
        return r;
    }

    @Test
    public void justifyTextWidensSpacesUntilEachLineIsFull() throws Exception {
        String[] orig = wrapped(TEXT);
        // A precondition for the rest: four full lines and one short last line.
        assertEquals(5, orig.length);
        // false leaves the last line as it is. With 0.8, only lines filling more than 80% of the
        // width are widened: at W = 300, a 230 px line (0.77) is kept and a 260 px line (0.87) is
        // widened.
        String out = j.justifyText(label, TEXT, false, 0.8f);
        assertEquals("own", tv.getText().toString());
        String[] lines = out.split("\n");
        assertEquals(orig.length, lines.length);
        // Every line, the last included, is followed by a newline, so the split gives exactly the
        // wrapped lines and the join plus "\n" further down matches.
        assertTrue(out.endsWith("\n"));
        for (int i = 0; i < orig.length - 1; i++) {
            // Collapsing runs of spaces gives back the original line, so only spaces were added,
            // and only between words.
            assertEquals(orig[i], lines[i].replaceAll(" +", " "));
            // Each widened line still fits on one line at W, and the check below shows the
            // widening stopped at the last space that fits.
            assertEquals(lines[i], 1, layout(lines[i]).getLineCount());
            // full: one more space would wrap it
            assertEquals(lines[i], 2, layout(lines[i].replaceFirst(" ", "  ")).getLineCount());
        }
        // The first line really gained space: at least one gap now holds two or more spaces.
        assertTrue(lines[0].contains("  "));
        assertEquals(orig[4], lines[4]); // short last line kept

        // a full-width last line is widened only when lastLineJustify is set
        String four = TEXT.substring(0, TEXT.lastIndexOf(' '));
        String[] kept = j.justifyText(label, four, false, 0.8f).split("\n");
        assertEquals(orig[3], kept[3]);
        // With lastLineJustify set, that full last line gets extra spaces, still only between its
        // words and still on one line.
        String[] widened = j.justifyText(label, four, true, 0.8f).split("\n");
        assertTrue(widened[3].contains("  "));
        assertEquals(orig[3], widened[3].replaceAll(" +", " "));
        assertEquals(1, layout(widened[3]).getLineCount());
        // lines filling at most the ratio of the width are kept
        assertEquals(String.join("\n", orig) + "\n", j.justifyText(label, TEXT, true, 1f));
    }

    @Test
    public void justifyWithKashidaInsertsTatweelThatStillFits() throws Exception {
        String[] orig = wrapped(TEXT);
        // Runs the same checks under both placement rules, best spot (true) and first spot
        // (false).
        for (boolean best : new boolean[]{true, false}) {
            String out = j.justifyWithKashida(label, TEXT, false, 0.8f, best);
            assertEquals("own", tv.getText().toString());
            String[] lines = out.split("\n");
            assertEquals(orig.length, lines.length);
            for (int i = 0; i < orig.length; i++) {
                // Removing every tatweel gives back the original line, so no spaces were added
                // here.
                assertEquals(orig[i], lines[i].replace(K, ""));
                assertEquals(lines[i], 1, layout(lines[i]).getLineCount());
                // Each of the four full lines gets tatweel and the short last line gets none,
                // because lastLineJustify is false.
                assertEquals(best + " " + lines[i], i < orig.length - 1, lines[i].contains(K));
                // full: one more tatweel would wrap it
                if (i < orig.length - 1) assertEquals(lines[i], 2, layout(lines[i].replaceFirst(K, K + K)).getLineCount());
                // each run of tatweel sits where the chosen rule puts it
                for (String w : lines[i].split(" ")) {
                    if (!w.contains(K)) continue;
                    String bare = w.replace(K, "");
                    // The run spans from the first to the last tatweel in the word. The word must
                    // equal the bare word with that whole run put in by the chosen rule, so each
                    // word got one contiguous run at one spot.
                    String run = w.substring(w.indexOf(K), w.lastIndexOf(K) + 1);
                    assertEquals(w, best ? j.insertAtBestSpot(bare, run) : j.insertAtFirstSpot(bare, run));
                }
            }
        }
        String four = TEXT.substring(0, TEXT.lastIndexOf(' '));
        // As with spaces, the full last line of the shortened text stays bare unless
        // lastLineJustify is true, and a ratio of 1 leaves every line untouched.
        assertEquals(orig[3], j.justifyWithKashida(label, four, false, 0.8f, true).split("\n")[3]);
        assertTrue(j.justifyWithKashida(label, four, true, 0.8f, true).split("\n")[3].contains(K));
        assertEquals(String.join("\n", orig) + "\n", j.justifyWithKashida(label, TEXT, true, 1f, true));
        // wide lines whose words all hold a tatweel already: no word takes one, so they stay as they are
        String held = ("ک" + K + "تاب ").repeat(40).trim();
        assertEquals(String.join("\n", wrapped(held)) + "\n", j.justifyWithKashida(label, held, false, 0.8f, true));
    }

    @Test
    public void insertionRules() throws Exception {
        // بسیار: ب 101, س 101-5 = 96, ی before ا 101-3 = 98; ا and ر do not join forward
        assertEquals("بس" + K + "یار", j.insertAtBestSpot("بسیار", K));
        // کتاب: ک 101, ت before ا 98; the last letter is never chosen
        assertEquals("کت" + K + "اب", j.insertAtBestSpot("کتاب", K));
        // سست: both س score 96; on a tie the earlier letter keeps the spot
        assertEquals("س" + K + "ست", j.insertAtBestSpot("سست", K));
        // Under the first-spot rule the run goes after the first letter that joins forward; here
        // that is the first letter, ب.
        assertEquals("ب" + K + "سیار", j.insertAtFirstSpot("بسیار", K));
        // ا does not join forward, so the first spot is after م
        assertEquals("ام" + K + "ید", j.insertAtFirstSpot("امید", K));
        // Every letter of this word either does not join forward or is the last letter, so neither
        // rule finds a spot and the word comes back unchanged.
        assertEquals("دارو", j.insertAtBestSpot("دارو", K));
        assertEquals("دارو", j.insertAtFirstSpot("دارو", K));
        // a word holding a tatweel gets its first one lengthened
        String kk = K + K + K;
        // Both rules agree here: the three-tatweel run takes the place of the first single
        // tatweel, and the second one, before ا, is left as it was.
        assertEquals("ک" + kk + "ت" + K + "اب", j.insertAtBestSpot("ک" + K + "ت" + K + "اب", kk));
        assertEquals("ک" + kk + "ت" + K + "اب", j.insertAtFirstSpot("ک" + K + "ت" + K + "اب", kk));
    }

    @Test
    public void stringHelpers() throws Exception {
        // Matching ignores case, and only one occurrence is replaced. false replaces the first
        // match (the X at index 1), true the last (the x at index 3), and no match returns the
        // text unchanged.
        assertEquals("a-bxc", j.replaceSubstring("aXbxc", "-", "x", false));
        assertEquals("aXb-c", j.replaceSubstring("aXbxc", "-", "X", true));
        assertEquals("aXbxc", j.replaceSubstring("aXbxc", "-", "z", false));
        // A count of zero gives the empty string, and 3 gives three copies.
        assertEquals("", j.repeatString(K, 0));
        assertEquals(K + K + K, j.repeatString(K, 3));
        // From the space at 2 or the word start at 3, the result is 3. From 5 or 6, next to or at
        // the last word, the result is 0.
        assertEquals(3, j.findNextWordStart("aa bb cc", 2));
        assertEquals(3, j.findNextWordStart("aa bb cc", 3));
        assertEquals(0, j.findNextWordStart("aa bb cc", 5));
        assertEquals(0, j.findNextWordStart("aa bb cc", 6));
    }
}
