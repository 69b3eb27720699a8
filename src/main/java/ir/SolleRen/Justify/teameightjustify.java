/*
 * Justifies text shown in a B4A-wrapped Android TextView, either by widening the spaces or by
 * stretching words with the tatweel (kashida) character U+0640. justifyText and justifyWithKashida
 * both put the source into the label and let storeLines record how the label breaks it into lines.
 * They then put each line alone into the same label and measure it through the support class. Each
 * line is grown until it wraps, using doubled spaces or justifyWords with insertAtFirstSpot or
 * insertAtBestSpot, and then shrunk back to one line by shrinkSpaces or trimKashida. At the end
 * the label's old text is put back, and the lines are returned, each followed by a newline, while
 * timing and a status line are left in fields. Scratch fields such as builder, lastIndex,
 * changedCount, minIndex and lineStore are shared between the methods, so calls on one instance
 * must not overlap.
 */
package ir.SolleRen.Justify;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import ir.SolleRen.JustifySupport.SolleRenJustifySupport;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A B4A class: BA.SubDelegator lets the runtime route named sub calls through callSub.
 */
public class teameightjustify extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Holds the label's line breakup as captured by storeLines: LineCount entries in TextByLine,
     * read back 1-based through getLineText.
     */
    public static class _textstorer{
		public boolean IsInitialized;
		public int LineCount;
		public String[] TextByLine;
		public void Initialize() {
			IsInitialized = true;
			LineCount = 0;
			TextByLine = new String[0];
			// Filling a zero-length array changes nothing; storeLines later replaces TextByLine
			// with an array sized to the line count.
			Arrays.fill(TextByLine,"");
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance.
     */
    private static HashMap<String, Method> htSubs = null;
    public Common __c = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA context is created only once per instance, and the sub table only once per
        // process, when the static map is still empty.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "ir.SolleRen.Justify.teameightjustify");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }

        // In shell mode the globals routine is looked up and invoked by reflection; otherwise it
        // runs as the class_globals event. Either way, the fields are set up before any justify
        // call.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", teameightjustify.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }

    }

    public String getLibraryInfo() throws Exception {
        // Fixed informational text that is logged and returned; no other method reads it.
        String s = "This library is provided by ExampleTeam\nTelegram Channel : @ExampleChannel\nWebsite : www.library.example\nEmail : contact@library.example\nPlease don't use this lib without donation";
        Common.Log(s);
        return s;
    }

    /**
     * Gives every working field its starting value; the justify methods depend on justifySupport,
     * lineStore and builder being non-null, so this must run before them.
     */
    public String _class_globals() throws Exception {
        this.justifySupport = new SolleRenJustifySupport();
        this.lineStore = new _textstorer();
        this.elapsedSeconds = "";
        this.statusText = "";
        this.startTime = "";
        this.changedCount = 0;
        this.builder = new StringBuilderWrapper();
        this.lastIndex = 0;
        this.matcher = new Regex.MatcherWrapper();
        this.wordStart = 0;
        // 999 is a sentinel above any real score, since scores start at 101 and only go down.
        this.minScore = 999;
        this.minIndex = -1;
        // The lists are space-separated, so contains() on them also matches a lone space or an
        // empty string. That is why every membership check below also excludes " " and ""
        // explicitly.
        this.nonJoiningChars = "\u0627 \u0623 \u0625 \u0622 \u062f \u0630 \u0631 \u0632 \u0698 \u0624 \u0648 \u0621 \u0627\u064b";
        this.joiningChars = "\u0628 \u067e \u062a \u062b \u062c \u0686 \u062d \u062e \u0633 \u0634 \u0635 \u0636 \u0637 \u0638 \u0639 \u063a \u0641 \u0642 \u06a9 \u0643 \u06af \u0644 \u0645 \u0646 \u0647 \u0629 \u06c0 \u06cc \u064a \u0626";
        // Joined with a space so that the two lists stay separated; the kashida methods use this
        // combined list to ask whether a following letter exists and is one of the known letters.
        this.allChars = this.nonJoiningChars + " " + this.joiningChars;
        return "";
    }

    /**
     * Adds kashidaText to every word that can take it and counts those words in changedCount,
     * which justifyWithKashida reads right after each call to size the next round.
     */
    public String justifyWords(String text, boolean bestSpot, String kashidaText) throws Exception {
        String justifiedText = "";
        // Splitting on a single space keeps runs of spaces: "a  b" splits into "a", "", "b", and
        // rejoining gives " a  b", which trims to "a  b".
        String[] words = Common.Regex.Split(" ", text);
        this.changedCount = 0;

        try {
            int step = 1;
            // step only becomes -1 when there are no words, and then the loop condition fails at
            // once, so the loop never counts down.
            if (words.length - 1 < 0) {
                step = -1;
            }

            int i;
            for (i = 0; i <= words.length - 1; i += step) {
                String newWord;
                if (bestSpot) {
                    newWord = this.insertAtBestSpot(words[i], kashidaText);
                } else {
                    newWord = this.insertAtFirstSpot(words[i], kashidaText);
                }

                // A word counts as changed only if its trimmed text differs, so empty words and
                // words with no eligible letter do not add to changedCount.
                if (!newWord.trim().equals(words[i].trim())) {
                    words[i] = newWord;
                    ++this.changedCount;
                }

                justifiedText = justifiedText + " " + words[i];
                // Clears the slot once its word has been appended; the array is not read again
                // after this.
                words[i] = "";
            }
        } catch (Exception e) {
            // On any failure, the untouched input is returned, while changedCount still holds the
            // words counted before the failure.
            this.ba.setLastException(e);
            return text;
        }

        return justifiedText.trim();
    }

    /**
     * Returns the absolute index of the first non-space character at or after startIndex, or 0
     * when that word is the last one. Example: for "a b c" and startIndex 3, the substring " c"
     * has its word at 3+1=4 and its last space at 3+0=3, and since 4 >= 3 the result is 0.
     */
    public int findNextWordStart(String text, int startIndex) throws Exception {
        try {
            this.wordStart = 0;
            String subText = text.substring(startIndex);
            this.matcher = Common.Regex.Matcher("\\S+", subText);
            if (this.matcher.Find()) {
                this.wordStart = this.matcher.GetStart(0) + startIndex;
            }

            // A word found at or after the substring's last space is the final word, or there is
            // no space at all. 0 then tells shrinkSpaces to restart its pass from the front of the
            // text.
            if (this.wordStart >= subText.lastIndexOf(" ") + startIndex) {
                this.wordStart = 0;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            return 0;
        }

        return this.wordStart;
    }

    public int getLineCount() throws Exception {
        return this.lineStore.LineCount;
    }

    /**
     * Line numbers are 1-based, so callers pass i+1 to read TextByLine[i].
     */
    public String getLineText(int lineIndex) throws Exception {
        return this.lineStore.TextByLine[lineIndex - 1];
    }

    /**
     * Entry point called by the B4A runtime to set up the instance before use.
     */
    public String _initialize(BA ba) throws Exception {
        this.innerInitialize(ba);
        return "";
    }

    /**
     * Justifies by spaces: each stored line that is wide enough is padded with doubled spaces
     * until it wraps, and then shrinkSpaces removes single spaces until it fits on one line again.
     * Lines are joined with "\n", and the last line also ends with one.
     */
    public String justifyText(ConcreteViewWrapper labelIn, String source, boolean lastLineJustify, float maxTextWidthRatio) throws Exception {
        this.startTime = BA.NumberToString(DateTime.getNow());
        String justifiedText = "";
        this.statusText = "";
        this.elapsedSeconds = BA.NumberToString(0);
        // The label's current text is saved because the label itself is used as a measuring
        // surface, and the text is put back at the end.
        String oldText = this.justifySupport.getText((TextView) labelIn.getObject());
        LabelWrapper lblOut = new LabelWrapper();
        lblOut.setObject((TextView) labelIn.getObject());
        // The source is trimmed and tabs become three spaces, so that tab gaps are treated as
        // ordinary spaces when the line is widened.
        lblOut.setText(source.trim());
        if (lblOut.getText().contains("\t")) {
            lblOut.setText(lblOut.getText().replace("\t", "   "));
        }

        // Must run after the text is set, because storeLines reads the label's own line breaks.
        this.storeLines(lblOut.getObject());
        int step = 1;
        if (this.getLineCount() - 1 < 0) {
            step = -1;
        }

        for (int i = 0; i <= this.getLineCount() - 1; i += step) {
            lblOut.setText(this.getLineText(i + 1).trim());
            int textWidth = (int) this.justifySupport.getTextWidth(this.ba, lblOut.getObject(), lblOut.getTypeface(), lblOut.getTextSize());
            // Short lines are left alone. With a ratio of 0.8, a 300-pixel line in a 400-pixel
            // label gives 0.75, which is not justified, while a 360-pixel line gives 0.9, which
            // is.
            if ((double) textWidth / lblOut.getWidth() <= maxTextWidthRatio) {
                justifiedText = justifiedText + lblOut.getText() + "\n";
            } else if (i == this.getLineCount() - 1 && !lastLineJustify) {
                justifiedText = justifiedText + lblOut.getText() + "\n";
            } else if (lblOut.getText().trim().contains(" ") && lblOut.getText().trim().length() > 1) {
                // widen the spaces until the line wraps, then shrink it back to one line
                for (int linesCount = this.justifySupport.getLinesCount(lblOut.getObject()); linesCount <= 1; linesCount = this.justifySupport.getLinesCount(lblOut.getObject())) {
                    // Each pass doubles every gap, so "a b" becomes "a  b" and then "a    b",
                    // until the label reports more than one line. The overshoot is then undone by
                    // shrinkSpaces.
                    lblOut.setText(lblOut.getText().replace(" ", "  "));
                }

                // shrinkSpaces takes the over-wide text and removes spaces word by word until the
                // line fits on one line again.
                lblOut.setText(this.shrinkSpaces(lblOut));
                justifiedText = justifiedText + lblOut.getText() + "\n";
            } else {
                justifiedText = justifiedText + lblOut.getText() + "\n";
            }
        }

        // Restores the caller's label text; statusText below counts the lines of the restored
        // label.
        lblOut.setText(oldText);
        // startTime holds milliseconds as a string, so the difference is divided by 1000 to give
        // seconds.
        this.elapsedSeconds = BA.NumberToString((DateTime.getNow() - Double.parseDouble(this.startTime)) / 1000.0D);
        this.statusText = BA.NumberToString(this.justifySupport.getLinesCount(lblOut.getObject())) + " Lines justified in " + this.elapsedSeconds + " seconds";
        return justifiedText;
    }

    /**
     * Justifies by kashida: each wide line gets one tatweel per eligible word, then longer runs
     * sized from the leftover width over up to five rounds, and finally trimKashida removes
     * tatweels from the end until the line fits on one line.
     */
    public String justifyWithKashida(ConcreteViewWrapper labelIn, String source, boolean lastLineJustify, float maxTextWidthRatio, boolean bestSpot) throws Exception {
        this.startTime = BA.NumberToString(DateTime.getNow());
        String justifiedText = "";
        this.statusText = "";
        this.elapsedSeconds = BA.NumberToString(0);
        this.lastIndex = 0;
        String oldText = this.justifySupport.getText((TextView) labelIn.getObject());
        LabelWrapper lblOut = new LabelWrapper();
        lblOut.setObject((TextView) labelIn.getObject());
        // A single tatweel is measured first so that the leftover line width can later be
        // converted into a count of tatweels.
        lblOut.setText("\u0640");
        int kashidaWidth = (int) this.justifySupport.getTextWidth(this.ba, lblOut.getObject(), lblOut.getTypeface(), lblOut.getTextSize());
        // Unlike justifyText, the source is not trimmed here; each stored line is trimmed when it
        // is read back.
        lblOut.setText(source);
        if (lblOut.getText().contains("\t")) {
            lblOut.setText(lblOut.getText().replace("\t", "   "));
        }

        this.storeLines(lblOut.getObject());
        int i = 0;
        int step = 1;
        if (this.getLineCount() - 1 < 0) {
            step = -1;
        }

        while (true) {
        	
            // Once all lines are done, restores the label's text, records the timing and status,
            // and returns the joined lines.
            if (i > this.getLineCount() - 1) {
            	
                lblOut.setText(oldText);
                this.elapsedSeconds = BA.NumberToString((DateTime.getNow() - Double.parseDouble(this.startTime)) / 1000.0D);
                this.statusText = BA.NumberToString(this.justifySupport.getLinesCount(lblOut.getObject())) + " Lines justified in " + this.elapsedSeconds + " seconds";
                return justifiedText;
            }

            lblOut.setText(this.getLineText(i + 1).trim());
            int textWidth = (int) this.justifySupport.getTextWidth(this.ba, lblOut.getObject(), lblOut.getTypeface(), lblOut.getTextSize());
            if ((double) textWidth / lblOut.getWidth() <= maxTextWidthRatio) {
                justifiedText = justifiedText + lblOut.getText() + "\n";
            } else if (i == this.getLineCount() - 1 && !lastLineJustify) {
                justifiedText = justifiedText + lblOut.getText() + "\n";
            } else if (lblOut.getText().trim().length() <= 1) {
                justifiedText = justifiedText + lblOut.getText() + "\n";
            } else if (this.insertAtFirstSpot(lblOut.getText(), "\u0640\u0640").contains("\u0640")) {
                int repCount = 1;

                while (true) {
                    
                    // At most five rounds are run, so a line that never wraps cannot loop forever.
                    if (repCount > 5) {
                        break;
                    }

                    if (repCount == 1) {
                        // The first round puts a single tatweel into each eligible word; this sets
                        // changedCount, which the size calculation below divides by.
                        lblOut.setText(this.justifyWords(lblOut.getText(), bestSpot, "\u0640"));
                    }

                    int linesCount = this.justifySupport.getLinesCount(lblOut.getObject());
                    if (linesCount <= 1) {
                        textWidth = (int) this.justifySupport.getTextWidth(this.ba, lblOut.getObject(), lblOut.getTypeface(), lblOut.getTextSize());
                        // Converts the free width into tatweels. Example: a 400-pixel label, 340
                        // pixels of text and a 6-pixel tatweel give floor(60/6)=10 tatweels; with
                        // changedCount 4, ceil(10/4)=3 tatweels per word.
                        int addedWidth = (int) Common.Floor((double) (lblOut.getWidth() - textWidth) / kashidaWidth);
                        int availableWordCount = this.changedCount;
                        // No word took a tatweel (each eligible one holds one already): nothing to spread over.
                        if (availableWordCount == 0) {
                            break;
                        }
                        int averageKashidaLength = (int) Common.Ceil((double) addedWidth / availableWordCount);
                        // The run length never drops below 2. A run of 1 would replace each word's
                        // existing tatweel with the same single one and add no width.
                        if (averageKashidaLength <= 1) {
                            averageKashidaLength = 2;
                        }

                        // Each word already holds a tatweel, so insertAt... replaces its first
                        // tatweel with the run. Each word grows by the run length minus one, and
                        // the line may then wrap.
                        lblOut.setText(this.justifyWords(lblOut.getText(), bestSpot, this.repeatString("\u0640", averageKashidaLength)));
                    } else if (linesCount > 1) {
                        break;
                    }

                    repCount++;
                }

                // Whatever round ended the loop, the line may now wrap, so tatweels are removed
                // from the end until it fits on one line.
                lblOut.setText(this.trimKashida(lblOut));
                justifiedText = justifiedText + lblOut.getText() + "\n";
            } else {
                justifiedText = justifiedText + lblOut.getText() + "\n";
            }

            i += step;
        }
    }

    /**
     * Puts kashidaText after the letter with the lowest score, where lower means a better place.
     * Each candidate starts at 101 and loses points depending on the letter itself and on the one
     * or two letters after it. Letters that cannot take a kashida score 999 and never win.
     */
    public String insertAtBestSpot(String word, String kashidaText) throws Exception {
        String[] prevChar = new String[word.length()];
        Arrays.fill(prevChar, "");
        String[] currChar = new String[word.length()];
        Arrays.fill(currChar, "");
        String[] nextChar = new String[word.length()];
        Arrays.fill(nextChar, "");
        String[] nextChar2 = new String[word.length()];
        Arrays.fill(nextChar2, "");
        int[] score = new int[word.length()];
        this.minScore = 999;
        this.minIndex = -1;
        int step;
        
        // A word that already holds a tatweel is not rescored: its first tatweel is replaced by
        // kashidaText, which is how later rounds lengthen the runs.
        if (!word.contains("\u0640")) {
            int upbound = word.length() - 1;
            step = 1;
            if (word.length() - 1 < 0) {
                step = -1;
            }

            for (int i = 0; i <= upbound; i = i + step) {
                // Only letters from the joining list can take a kashida, since a kashida is added
                // after the letter.
                if (this.joiningChars.contains(BA.ObjectToString(word.charAt(i))) && word.charAt(i) != BA.ObjectToChar("") && word.charAt(i) != BA.ObjectToChar(" ")) {
                    // first letter, last letter, second to last letter, or inside the word
                    switch (BA.switchObjectToInt(i, 0, word.length() - 1, word.length() - 2)) {
                        // switchObjectToInt takes the first match in the order first, last, second
                        // to last. In a two-letter word, i=0 equals both 0 and length-2 and is
                        // treated as the first letter, while i=1 is treated as the last.
                        case 0:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            prevChar[i] = " ";
                            if (word.length() > 1) {
                                nextChar[i] = BA.ObjectToString(word.charAt(i + 1));
                            } else {
                                nextChar[i] = " ";
                            }

                            if (word.length() > 2) {
                                nextChar2[i] = BA.ObjectToString(word.charAt(i + 2));
                            } else {
                                nextChar2[i] = " ";
                            }
                            break;
                        case 1:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            nextChar[i] = " ";
                            nextChar2[i] = " ";
                            prevChar[i] = BA.ObjectToString(word.charAt(i - 1));
                            break;
                        case 2:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            nextChar[i] = BA.ObjectToString(word.charAt(i + 1));
                            nextChar2[i] = " ";
                            prevChar[i] = BA.ObjectToString(word.charAt(i - 1));
                            break;
                        default:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            if (word.length() > i + 1) {
                                nextChar[i] = BA.ObjectToString(word.charAt(i + 1));
                            } else {
                                nextChar[i] = " ";
                            }

                            if (word.length() > i + 2) {
                                nextChar2[i] = BA.ObjectToString(word.charAt(i + 2));
                            } else {
                                nextChar2[i] = " ";
                            }

                            prevChar[i] = BA.ObjectToString(word.charAt(i - 1));
                    }

                    // A candidate needs a real following letter from the combined list. The last
                    // letter of a word gets " " as its next letter and is never chosen.
                    if (this.allChars.contains(nextChar[i]) && !nextChar[i].equals("") && !nextChar[i].equals(" ") && !currChar[i].equals("\u0621")) {
                        // lower score means a better place for the kashida
                        score[i] = 101;
                        // Adjustments for the current letter: the first four letters lose 5
                        // points. The fifth loses 2 only when it sits between joining letters and
                        // is followed by one of the listed letters, and for three of those only at
                        // the end of the word.
                        switch (BA.switchObjectToInt(currChar[i], new Object[]{"\u0633", "\u0634", "\u0635", "\u0636", "\u0628"})) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                score[i] = score[i] - 5;
                                break;
                            case 4:
                                if (this.joiningChars.contains(prevChar[i]) && !prevChar[i].equals(" ")) {
                                    switch (BA.switchObjectToInt(nextChar[i], new Object[]{"\u0626", "\u06cc", "\u064a", "\u0631", "\u0632"})) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            // A space or an unlisted character as the letter after
                                            // next means the following letter ends the word or the
                                            // run of known letters.
                                            if (!this.allChars.contains(nextChar2[i]) || nextChar2[i].equals(" ")) {
                                                score[i] = score[i] - 2;
                                            }
                                            break;
                                        case 3:
                                        case 4:
                                            score[i] = score[i] - 2;
                                    }
                                }
                        }

                        // Adjustments for the next letter, grouped as 4, 3 or 1 points. Some
                        // groups count only at the end of the word, and one counts only before the
                        // letters listed in its own check. Example: a first-group letter followed
                        // by an end-of-word letter from the first three here scores 101-5-4=92.
                        switch (BA.switchObjectToInt(nextChar[i], new Object[]{"\u0647", "\u0629", "\u06c0", "\u062f", "\u0630", "\u06af", "\u06a9", "\u0643", "\u0622", "\u0627", "\u0623", "\u0625", "\u0644", "\u0642", "\u0639", "\u063a", "\u0641", "\u0624", "\u0648"})) {
                            case 0:
                            case 1:
                            case 2:
                                if (!this.allChars.contains(nextChar2[i]) || nextChar2[i].equals(" ")) {
                                    score[i] = score[i] - 4;
                                }
                                break;
                            case 3:
                            case 4:
                                score[i] = score[i] - 4;
                                break;
                            case 5:
                            case 6:
                            case 7:
                                if (!this.allChars.contains(nextChar2[i]) || nextChar2[i].equals(" ")) {
                                    score[i] = score[i] - 3;
                                }
                                break;
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                score[i] = score[i] - 3;
                                break;
                            case 12:
                                if (nextChar2[i].equals("\u0622") || nextChar2[i].equals("\u0627") || nextChar2[i].equals("\u0623") || nextChar2[i].equals("\u0625")) {
                                    score[i] = score[i] - 3;
                                }
                                break;
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                if (!this.allChars.contains(nextChar2[i]) || nextChar2[i].equals(" ")) {
                                    score[i] = score[i] - 1;
                                }
                                break;
                            case 17:
                            case 18:
                                score[i] = score[i] - 1;
                        }

                        // The test is strict, so on a tie the earliest letter keeps the spot.
                        if (this.minScore > score[i]) {
                            this.minIndex = i;
                        }

                        this.minScore = (int) Common.Min(this.minScore, score[i]);
                    } else {
                        // 999 marks a position that can take no kashida; only minIndex decides the
                        // result.
                        score[i] = 999;
                    }
                } else {
                    score[i] = 999;
                }
            }
        } else {
            return this.replaceSubstring(word, kashidaText, "\u0640", false);
        }

        // With no eligible letter the word is returned unchanged, which justifyWords does not
        // count as a change.
        if (this.minIndex == -1) {
            return word;
        } else {
            // Splits after the chosen letter: in a four-letter word with minIndex 1, the run goes
            // between the second and third letters.
            return word.substring(0, this.minIndex + 1) + kashidaText + word.substring(this.minIndex + 1, word.length());
        }
    }

    /**
     * The same eligibility rules as insertAtBestSpot, but without scoring: the first letter that
     * qualifies takes kashidaText right after it.
     */
    public String insertAtFirstSpot(String word, String kashidaText) throws Exception {
        String[] prevChar = new String[word.length()];
        Arrays.fill(prevChar, "");
        String[] currChar = new String[word.length()];
        Arrays.fill(currChar, "");
        String[] nextChar = new String[word.length()];
        Arrays.fill(nextChar, "");
        String[] nextChar2 = new String[word.length()];
        Arrays.fill(nextChar2, "");
        int[] score = new int[word.length()];
        this.minScore = 999;
        this.minIndex = -1;
        
        // A word that already holds a tatweel has its first tatweel replaced by kashidaText
        // instead of getting a new one.
        if (word.contains("\u0640")) {
            return this.replaceSubstring(word, kashidaText, "\u0640", false);
        } else {
            int upbound = word.length() - 1;
            int step = 1;
            if (word.length() - 1 < 0) {
                step = -1;
            }

            int i = 0;

            while (true) {
            	
                // Reached only when the scan runs past the last letter without finding a spot, in
                // which case minIndex is still -1 and the word comes back unchanged.
                if (i > upbound) {
                
                    if (this.minIndex == -1) {
                        return word;
                    } 
                    else {
                        return word.substring(0, this.minIndex + 1) + kashidaText + word.substring(this.minIndex + 1, word.length());
                    }
                }

                if (this.joiningChars.contains(BA.ObjectToString(word.charAt(i))) && word.charAt(i) != BA.ObjectToChar("") && word.charAt(i) != BA.ObjectToChar(" ")) {
                    // first letter, last letter, second to last letter, or inside the word
                    switch (BA.switchObjectToInt(i, 0, word.length() - 1, word.length() - 2)) {
                        case 0:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            prevChar[i] = " ";
                            if (word.length() > 1) {
                                nextChar[i] = BA.ObjectToString(word.charAt(i + 1));
                            } else {
                                nextChar[i] = " ";
                            }

                            if (word.length() > 2) {
                                nextChar2[i] = BA.ObjectToString(word.charAt(i + 2));
                            } else {
                                nextChar2[i] = " ";
                            }
                            break;
                        case 1:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            nextChar[i] = " ";
                            nextChar2[i] = " ";
                            prevChar[i] = BA.ObjectToString(word.charAt(i - 1));
                            break;
                        case 2:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            nextChar[i] = BA.ObjectToString(word.charAt(i + 1));
                            nextChar2[i] = " ";
                            prevChar[i] = BA.ObjectToString(word.charAt(i - 1));
                            break;
                        default:
                            currChar[i] = BA.ObjectToString(word.charAt(i));
                            if (word.length() > i + 1) {
                                nextChar[i] = BA.ObjectToString(word.charAt(i + 1));
                            } else {
                                nextChar[i] = " ";
                            }

                            if (word.length() > i + 2) {
                                nextChar2[i] = BA.ObjectToString(word.charAt(i + 2));
                            } else {
                                nextChar2[i] = " ";
                            }

                            prevChar[i] = BA.ObjectToString(word.charAt(i - 1));
                    }

                    if (this.allChars.contains(nextChar[i]) && !nextChar[i].equals("") && !nextChar[i].equals(" ") && !currChar[i].equals("\u0621")) {
                        score[i] = 101;
                        // The first eligible letter ends the scan, and the insertion below is done
                        // after the loop.
                        this.minIndex = i;
                        break;
                    }
                } 
                else {
                    score[i] = 999;
                }
                
                i += step;
            }
            if (this.minIndex == -1) {
                return word;
            } 

            return word.substring(0, this.minIndex + 1) + kashidaText + word.substring(this.minIndex + 1, word.length());
        }
    }

    /**
     * Works on the label's own text and repeatedly removes one tatweel per word, walking from the
     * end of the line toward its start and wrapping around, until the label shows one line or no
     * tatweel is left.
     */
    public String trimKashida(LabelWrapper lblOut) throws Exception {
        String oldText = lblOut.getText();

        try {
            // With no tatweel there is nothing to remove, and the text is returned as it is.
            this.lastIndex = lblOut.getText().lastIndexOf("\u0640");
            if (this.lastIndex == -1) {
                return lblOut.getText();
            }

            int linesCount = this.justifySupport.getLinesCount(lblOut.getObject());
            // builder mirrors the label text so that single characters can be removed by index;
            // every label update below copies its content back.
            this.builder.Initialize();
            lblOut.setText(this.builder.Append(lblOut.getText()).getObject());
            // remove kashidas from the end until the text fits on one line
            for (; linesCount > 1 && this.lastIndex != -1; linesCount = this.justifySupport.getLinesCount(lblOut.getObject())) {
                // Removes the single character at lastIndex, which is a tatweel, and then moves to
                // the nearest space before it and to the last tatweel before that space, so the
                // next removal happens in an earlier word.
                lblOut.setText(this.builder.Remove(this.lastIndex, this.lastIndex + 1).getObject());
                this.lastIndex = lblOut.getText().trim().lastIndexOf(" ", this.lastIndex);
                this.lastIndex = lblOut.getText().lastIndexOf("\u0640", this.lastIndex);
                // When no earlier word holds a tatweel, the search wraps to the last tatweel in
                // the whole text and starts a new pass from the end.
                if (this.lastIndex == -1) {
                    this.lastIndex = lblOut.getText().lastIndexOf("\u0640");
                }
            }
        } catch (Exception e) {
            // On failure, the text as it was before trimming is returned.
            this.ba.setLastException(e);
            return oldText;
        }

        return lblOut.getText();
    }

    /**
     * Undoes the space doubling one space at a time, one gap per word, starting from the front and
     * restarting when the last word is reached, until the label shows one line or no space is
     * left.
     */
    public String shrinkSpaces(LabelWrapper lblOut) throws Exception {
        String oldText = lblOut.getText();
        this.builder.Initialize();
        lblOut.setText(this.builder.Append(lblOut.getText()).getObject());
        // The search starts at index 1, which is enough because stored lines are trimmed and
        // cannot start with a space.
        this.lastIndex = 0;

        try {
            // remove one space per word until the text fits on one line
            for (int linesCount = this.justifySupport.getLinesCount(lblOut.getObject()); linesCount > 1; linesCount = this.justifySupport.getLinesCount(lblOut.getObject())) {
            	// Example: "a  b  c" loses the space at 1 and becomes "a b  c". findNextWordStart
            	// then jumps to "b" at 2, the space at 3 is removed next, giving "a b c", and the
            	// next lookup returns 0, which restarts the pass.
            	int nextSpace = lblOut.getText().indexOf(" ", this.lastIndex + 1);
                this.lastIndex = nextSpace;
                // With no space left to remove, the loop stops even if the text still wraps.
                if (nextSpace == -1) {
                    break;
                }

                lblOut.setText(this.builder.Remove(nextSpace, nextSpace + 1).getObject());
                this.lastIndex = this.findNextWordStart(lblOut.getText(), this.lastIndex);
            }
        } catch (Exception e) {
            // On failure, the text as it was before shrinking is returned.
            this.ba.setLastException(e);
            return oldText;
        }

        return lblOut.getText();
    }

    /**
     * Replaces only one occurrence of searchText: the first, or the last when reverseReplace is
     * set. The match ignores case, and the found index is then used on the original text.
     */
    public String replaceSubstring(String sourceText, String replaceWith, String searchText, boolean reverseReplace) throws Exception {
        String result;

        try {
            this.builder.Initialize();

            if (reverseReplace) {
                this.lastIndex = sourceText.toLowerCase().lastIndexOf(searchText.toLowerCase());
            } else {
                this.lastIndex = sourceText.toLowerCase().indexOf(searchText.toLowerCase());
            }

            if (this.lastIndex != -1) {
                // Example: in "abcab" with search "ab" and no reverse, the match is at 0, so "ab"
                // is removed and replaced there, and "cab" keeps its own "ab".
                result = this.builder.Append(sourceText).Remove(this.lastIndex, this.lastIndex + searchText.length()).Insert(this.lastIndex, replaceWith).ToString();
            } else {
                result = sourceText;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            // On failure the source comes back unchanged, with the exception recorded on ba.
            result = sourceText;
        }
        return result;
    }

    /**
     * Returns an empty string for a repeatCount of 0 or less, because i starts at 1 and the
     * condition already fails.
     */
    public String repeatString(String sourceText, int repeatCount) throws Exception {
        // Plain concatenation: sourceText "x" with repeatCount 3 gives "xxx".
        String result = "";
        int step = 1;

        if (repeatCount < 1) {
            step = -1;
        }

        for (int i = 1; i <= repeatCount; i += step) {
            result = result + sourceText;
        }

        return result;
    }

    /**
     * Snapshots how the label breaks its current text into lines: each line is cut between the
     * start and end offsets reported by the support class, then trimmed. The previous snapshot in
     * lineStore is replaced.
     */
    public String storeLines(final Object labelInput) throws Exception {
        int count = this.justifySupport.getLinesCount((TextView) labelInput);
        String[] lines = new String[count];
        Arrays.fill(lines, "");
        String text = this.justifySupport.getText((TextView) labelInput);

        int i;

        for (i = 0; i < count; ++i) {
            // Lines are trimmed here, so the trailing space or newline at each break is not
            // carried into the rebuilt lines.
            lines[i] = text.substring(this.justifySupport.getLineStart((TextView) labelInput, i), this.justifySupport.getLineEnd((TextView) labelInput, i)).trim();
        }

        // Both fields are updated together, so getLineCount and getLineText always describe the
        // same snapshot.
        this.lineStore.LineCount = count;
        this.lineStore.TextByLine = lines;

        return "";
    }

    /**
     * Logs the version string and returns the matching number.
     */
    public float getVersion() throws Exception {
        String s = "1.00";
        Common.Log(s);
        return 1.0F;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, but no named sub is dispatched here, so every call falls through
        // as not found.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Measurement helper that reports text width, line counts, line offsets and text for a
     * TextView.
     */
    public SolleRenJustifySupport justifySupport = null;
    public _textstorer lineStore = null;
    public String elapsedSeconds = "";
    public String statusText = "";
    public String startTime = "";
    /**
     * Written by justifyWords and read by justifyWithKashida to decide how many words share the
     * extra width.
     */
    public int changedCount = 0;
    /**
     * One StringBuilder shared by trimKashida, shrinkSpaces and replaceSubstring; each of them
     * re-initializes it before use.
     */
    public StringBuilderWrapper builder = null;
    /**
     * Shared cursor: an index into the text being edited, reset or recomputed by each method that
     * uses it.
     */
    public int lastIndex = 0;
    public Regex.MatcherWrapper matcher = null;
    public int wordStart = 0;
    public int minScore = 0;
    /**
     * Position of the chosen letter after an insertAt... call, or -1 when no letter qualified.
     */
    public int minIndex = 0;
    public String nonJoiningChars = "";
    public String joiningChars = "";
    public String allChars = "";
}
