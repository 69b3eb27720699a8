/*
 * Static UI and navigation helpers for the app's activities. They load the shared typefaces, build
 * styled text and text bitmaps, and open external apps and store pages through VIEW intents. They
 * also send a feedback email and adjust layout direction, locale, font sizes and window colors.
 * Each helper uses the caller's processBA when it is set, so intents and activity lookups run
 * against the calling activity. _process_globals must run before the typeface fields are read, and
 * most launchers end by calling _overrideactivityanimation to replace the default transition with
 * the zoom_enter1/zoom_exit1 animations.
 */
package ir.lanbelio.cafeapps;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class tasks {
/**
 * Single static instance whose _main and _starter references are read by the market fallbacks and
 * by _safhe_tosedahandeh to reach _ariamarkets and _prefs.
 */
private static tasks mostCurrent = new tasks();
/**
 * The three typeface fields stay null until _process_globals assigns them, so callers must not
 * pass them to _change_type or _settypeaceforall before that.
 */
public static TypefaceWrapper typefaceRegular = null;
public static TypefaceWrapper _far_talat = null;
public static TypefaceWrapper typefaceBold = null;
public Common __c = null;
public main _main = null;
public starter _starter = null;
public splash _splash = null;
public show_ghazal _show_ghazal = null;
public list_ghazal _list_ghazal = null;
public biogerafy_hafez _biogerafy_hafez = null;
public httputils2service _httputils2service = null;
/**
 * A code module has no instance object to expose, so every call throws instead of returning.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * The URL is built from the running package name, so package "a.b" gives the store details page
 * with id=a.b.
 */
public static String  _application_market_link(BA ba) throws Exception{
if (true) return "https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName();
return "";
}
public static CSBuilder  _change_type(BA ba,String _text,TypefaceWrapper _tf) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
// The typeface span is opened before Append so it covers the whole text, and PopAll closes every
// open span so the builder can be used directly as label text.
_cs.Initialize().Typeface((android.graphics.Typeface)(_tf.getObject())).Append(BA.ObjectToCharSequence(_text)).PopAll();
if (true) return _cs;
return null;
}
/**
 * Scans the installed package list for an exact name match and stops at the first hit; an empty
 * list gives a limit of -1, so the loop body never runs and the result is false.
 */
public static boolean  _checkchrom_browser(BA ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
List _appslist = null;
int _i = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_appslist = new List();
_appslist = _pm.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_appslist.getSize()-1);
// The step is the constant 1, so only the first half of the condition matters and the loop runs
// from 0 to size-1.
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_appslist.Get(_i).equals((Object)("com.android.chrome"))) {
if (true) return true;
 };
 }
};
if (true) return false;
return false;
}
/**
 * Same linear scan as _checkchrom_browser, but for a different package name; _open_webpage tries
 * it only after that check fails.
 */
public static boolean  _checksamsung_browser(BA ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
List _appslist = null;
int _i = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_appslist = new List();
_appslist = _pm.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_appslist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_appslist.Get(_i).equals((Object)("com.sec.android.app.sbrowser"))) {
if (true) return true;
 };
 }
};
if (true) return false;
return false;
}
/**
 * Draws the text centred on a 32x32 dip off-screen panel and returns the canvas contents as a
 * BitmapDrawable, for example to use as an icon.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _createtextdrawable(final anywheresoftware.b4a.BA _ba,String _text,float _textsize,int _textcolor,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _xfont = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmw = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmd = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The panel is never added to a layout; SetLayoutAnimated only gives it a size so the canvas has a
// 32x32 dip target rectangle.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) B4XViewWrapper.XUI.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"").getObject());
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_xfont = B4XViewWrapper.XUI.CreateFont((android.graphics.Typeface)(_typeface.getObject()),_textsize);
_r = _cvs.MeasureText(_text,_xfont);
// The baseline is shifted so the measured text box is centred vertically: with centreY 48, height
// 20 and top -16, y = 48 - 10 + 16 = 54, so the glyphs span 38 to 58, which is centred on 48.
_cvs.DrawText(_ba.processBA != null ? _ba.processBA : _ba,_text,_cvs.getTargetRect().getCenterX(),(int) (_cvs.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop()),_xfont,_textcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bmw = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bmw = _cvs.CreateBitmap();
_bmd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmd.Initialize(_bmw.getObject());
// Release runs after CreateBitmap has captured the drawing, so the returned drawable still holds
// the text.
_cvs.Release();
if (true) return _bmd;
return null;
}
/**
 * Reads the locale from the system-wide Resources configuration rather than the app's own, so the
 * result reflects the device language (for example "en") even after _setapplocale runs.
 */
public static String  _getcurrentlanguage(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _p = null;
_p = new anywheresoftware.b4j.object.JavaObject();
_p.InitializeStatic("android.content.res.Resources");
if (true) return BA.ObjectToString(_p.RunMethodJO("getSystem",(Object[])(Common.Null)).RunMethodJO("getConfiguration",(Object[])(Common.Null)).GetFieldJO("locale").RunMethod("getLanguage",(Object[])(Common.Null)));
return "";
}
/**
 * Opens the profile URL in the app named by setPackage; if that app is missing, StartActivity
 * throws, and the catch shows a toast. The animation override runs in both cases.
 */
public static String  _open_instagram_page(BA ba,String _instagram_id) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _p = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://instagram.com/"+_instagram_id);
_p = new anywheresoftware.b4j.object.JavaObject();
_p = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
// Restricting the intent to one package stops the system from offering a browser instead.
_p.RunMethod("setPackage",new Object[]{(Object)("com.instagram.android")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645 \u0628\u0631 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"),false);
 };
_overrideactivityanimation(ba,"zoom_enter1","zoom_exit1");
return "";
}
public static String  _open_telegram_id(BA ba,String _telegram_id) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The tg scheme is resolved only by apps that register it, so without one StartActivity throws and
// the toast below is shown.
_in.Initialize("android.intent.action.VIEW","tg://resolve?domain="+_telegram_id);
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062a\u0644\u06af\u0631\u0627\u0645 \u0628\u0631 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"),false);
 };
_overrideactivityanimation(ba,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Opens an address, preferring the store app that matches the URL and otherwise an installed
 * browser. The intent-building, package-selection and launch steps each catch and log their own
 * failures, and no animation override follows.
 */
public static String  _open_webpage(BA ba,String _address) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _p = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",_address);
_p = new anywheresoftware.b4j.object.JavaObject();
_p = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
 } 
       catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);
Common.LogImpl("",Common.LastException(ba).getMessage(),(int) (0));
// Without an intent there is nothing to launch, so a failure while building it ends the method
// here.
return "";
 };
// Prefer the matching store app, otherwise an installed browser
try {
// The first substring that matches wins, so an address containing both play.google.com and another
// store name goes to the Play Store package. When nothing matches and neither browser is
// installed, no package is set and the system picks the handler.
if (_address.contains("play.google.com")) { 
_p.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
 }else if(_address.contains("cafebazaar")) { 
_p.RunMethod("setPackage",new Object[]{(Object)("com.farsitel.bazaar")});
 }else if(_address.contains("myket")) { 
_p.RunMethod("setPackage",new Object[]{(Object)("ir.mservices.market")});
 }else if(_address.contains("iranapps")) { 
_p.RunMethod("setPackage",new Object[]{(Object)("ir.tgbs.android.iranapp")});
 }else if(_checkchrom_browser(ba)) { 
_p.RunMethod("setPackage",new Object[]{(Object)("com.android.chrome")});
 }else if(_checksamsung_browser(ba)) { 
_p.RunMethod("setPackage",new Object[]{(Object)("com.sec.android.app.sbrowser")});
 };
 } 
       catch (Exception e20) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e20);
Common.LogImpl("",Common.LastException(ba).getMessage(),(int) (0));
 };
try {
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e30) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e30);
Common.LogImpl("",Common.LastException(ba).getMessage(),(int) (0));
 };
return "";
}
public static String  _package_name(BA ba,String _packagename) throws Exception{
// Compares the running package with the expected name and ends the application on any mismatch; a
// matching name returns normally.
if (Common.Not(B4AApplication.getPackageName().equals(_packagename))) { 
Common.ExitApplication();
 };
return "";
}
/**
 * Loads the three shared typefaces from asset files whose names come from main.decodeString; it
 * must run before any helper that uses typefaceRegular, _far_talat or typefaceBold.
 */
public static String  _process_globals() throws Exception{
Typeface _regularforbold = null;
typefaceRegular = new TypefaceWrapper();
typefaceRegular = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(main.decodeString(new byte[]{}, 802403)));
_far_talat = new TypefaceWrapper();
_far_talat = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(main.decodeString(new byte[]{}, 367860)));
typefaceBold = new TypefaceWrapper();
_regularforbold = TypefaceWrapper.LoadFromAssets(main.decodeString(new byte[]{}, 156815));
// Style 1 is Typeface.BOLD, so the bold face is derived from a regular asset and Android
// synthesises bolding if the font has no bold variant.
typefaceBold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(_regularforbold, 1));
return "";
}
/**
 * Opens this app's store page in three steps: first the market URI pinned to the Play Store
 * package, then the same URI with no package so any market app can take it, and finally
 * _ariamarkets.AllMarkets_SafheBarname. Exceptions from that final call are not caught here and
 * reach the caller.
 */
public static String  _rate_application(BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _p = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id="+B4AApplication.getPackageName());
_p = new anywheresoftware.b4j.object.JavaObject();
_p = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
_p.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e8) {
try {
(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
// The third argument is the log colour, so this entry shows in yellow.
Common.LogImpl("","Open_page_google_play_eror",Colors.Yellow);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id="+B4AApplication.getPackageName());
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e15) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e15);
mostCurrent._main._ariamarkets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
 };
 };
_overrideactivityanimation(ba,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Must be called after the label's text and text size are set, because the height is derived from
 * the current text measurement.
 */
public static String  _fit_label_height_to_lines(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _preferredmultiplier) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
float _textheight = 0f;
float _normallineheight = 0f;
float _scaledlineheight = 0f;
int _visualheight = 0;
// Applies the line spacing multiplier and scales the label height to match
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_su = new anywheresoftware.b4a.objects.StringUtils();
// Measures the wrapped text height before the spacing changes, so it reflects the label's current
// line spacing.
_textheight = (float) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
_r.Target = (Object)(_lbl.getObject());
_normallineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = (Object)(_lbl.getObject());
// Reflection parses the string arguments into the float parameters of setLineSpacing(add, mult),
// giving 0.1 px of extra spacing and the caller's multiplier.
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(_preferredmultiplier),"java.lang.float");
_r.Target = (Object)(_lbl.getObject());
_scaledlineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
// Scales the measured height by the ratio of new to old line height: text height 120 with line
// heights 40 then 60 gives 60 * 120 / 40 = 180 px.
_visualheight = (int) (float) ((_scaledlineheight*_textheight)/(double)_normallineheight);
_lbl.setHeight(_visualheight);
 } 
       catch (Exception e32) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e32);
Common.LogImpl("",Common.LastException(_ba).getMessage(),(int) (0));
 };
return "";
}
public static String  _scalefontsrecursive(BA ba,PanelWrapper _panel) throws Exception{
Accessibility.Accessibility2 _accessibility = null;
ConcreteViewWrapper _view = null;
int _i = 0;
// Cancels the user's font scale on every text view in the panel tree
_accessibility = new Accessibility.Accessibility2();
_view = new ConcreteViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_panel.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_view = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel.Get(_i)));
// A spinner is also a ViewGroup, but it is excluded from recursion so that its own branch below
// sets its text size through the spinner wrapper.
if (_view.getObjectOrNull() instanceof ViewGroup && !(_view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) {
_scalefontsrecursive(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_view.getObject())));
 }else if(_view.getObjectOrNull() instanceof TextView) {
LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _view.getObject());
// Divides by GetUserFontScale with the same formula as the other branches, so every view type in
// the tree gets the same cancellation.
_lbl.setTextSize((float) (_lbl.getTextSize()/(double)_accessibility.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
SpinnerWrapper _spinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _view.getObject());
_spinner.setTextSize((float) (_spinner.getTextSize()/(double)_accessibility.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof EditText) {
EditTextWrapper _edit = new anywheresoftware.b4a.objects.EditTextWrapper();
_edit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _view.getObject());
_edit.setTextSize((float) (_edit.getTextSize()/(double)_accessibility.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof Button) {
ButtonWrapper _btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _view.getObject());
_btn.setTextSize((float) (_btn.getTextSize()/(double)_accessibility.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof CheckBox) {
CompoundButtonWrapper.CheckBoxWrapper _ch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ch = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _view.getObject());
_ch.setTextSize((float) (_ch.getTextSize()/(double)_accessibility.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof RadioButton) {
CompoundButtonWrapper.RadioButtonWrapper _rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) _view.getObject());
_rb.setTextSize((float) (_rb.getTextSize()/(double)_accessibility.GetUserFontScale()));
 };
 }
};
return "";
}
/**
 * Follows the same three-step fallback as _rate_application for the given package. The last step
 * still passes the running app's package name, and its failure is logged here instead of reaching
 * the caller.
 */
public static String  _safhe_barnameh(BA ba,String _package) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _p = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id="+_package);
_p = new anywheresoftware.b4j.object.JavaObject();
_p = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
_p.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e8) {
try {
(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
// The first failure is logged with a fixed tag before the retry without a package restriction.
Common.LogImpl("","Open_page_google_play_eror",Colors.Yellow);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id="+_package);
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e15) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e15);
try {
mostCurrent._main._ariamarkets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
 } 
       catch (Exception e17) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e17);
Common.LogImpl("",Common.LastException(ba).getMessage(),(int) (0));
 };
 };
 };
_overrideactivityanimation(ba,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Opens the developer page for the id stored in _starter._prefs under OtherApps_Playstore. It
 * tries the page pinned to the Play Store, then unpinned, and finally calls
 * AllMarkets_SafheBarname with the app's own package, which is not caught here.
 */
public static String  _safhe_tosedahandeh(BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _p = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The developer id is read from preferences at call time, so the target changes without a code
// change.
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/developer?id="+mostCurrent._starter._prefs.GetString("OtherApps_Playstore"));
_p = new anywheresoftware.b4j.object.JavaObject();
_p = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
_p.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e8) {
try {
(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
// The retry uses the same URI without setPackage, so any app that handles the link can open it.
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/developer?id="+mostCurrent._starter._prefs.GetString("OtherApps_Playstore"));
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e14) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e14);
mostCurrent._main._ariamarkets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
 };
 };
_overrideactivityanimation(ba,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Opens an email app addressed to the given recipient with a body listing the app label, version
 * name, manufacturer and model, one per line.
 */
public static String  _send_email(BA ba,String _email,String _subject) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _dayontgah = "";
String _modelephone = "";
IntentWrapper _i = null;
String _message = "";
_p = new anywheresoftware.b4a.phone.Phone();
_dayontgah = "\u062f\u0633\u062a\u06af\u0627\u0647\u200c : "+_p.getManufacturer();
_modelephone = "\u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u0644 : "+_p.getModel();
try {
_i = new IntentWrapper();
_message = "\u0646\u0627\u0645 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 :  "+B4AApplication.getLabelName()+"\n"+"\u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 :  "+B4AApplication.getVersionName()+"\n"+_dayontgah+"\n"+_modelephone+"";
// SENDTO with a mailto URI limits the choice to apps that handle email, so a device without one
// throws and falls into the toast below.
_i.Initialize("android.intent.action.SENDTO","mailto:"+_email);
_i.PutExtra("android.intent.extra.SUBJECT",(Object)(_subject));
_i.PutExtra("android.intent.extra.TEXT",(Object)(_message));
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,_i.getObject());
// Unlike the other launchers, the animation override sits inside the try and is skipped when
// StartActivity fails.
_overrideactivityanimation(ba,"zoom_enter1","zoom_exit1");
 } 
       catch (Exception e11) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e11);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631\u06cc \u0628\u0631\u0627\u06cc \u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u0628\u0631 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"),false);
 };
return "";
}
/**
 * Looks up two static int fields by name through reflection and passes them to
 * overridePendingTransition on the current activity. Android applies that call to the transition
 * just started, so callers run it right after StartActivity. A missing field or activity is only
 * logged.
 */
public static String  _overrideactivityanimation(BA ba,String _enteranim,String _exitanim) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _pkg = "";
int _enter = 0;
int _exit = 0;
try {
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The class name used for the field lookups is the package string read from BA.packageName, not a
// fixed name.
_pkg = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_enter = (int) (BA.ObjectToNumber(_ref.GetStaticField(_pkg+"",_enteranim)));
_exit = (int) (BA.ObjectToNumber(_ref.GetStaticField(_pkg+"",_exitanim)));
_ref.Target = _ref.GetActivity(ba.processBA == null ? ba : ba.processBA);
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_enter),(Object)(_exit)},new String[]{"java.lang.int","java.lang.int"});
 } 
       catch (Exception e11) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e11);
Common.LogImpl("",Common.LastException(ba).getMessage(),(int) (0));
 };
return "";
}
/**
 * Builds a Configuration whose locale is the lowercased language code (so "FA" becomes "fa"). It
 * then constructs a Resources object from the app's assets, current display metrics and that
 * configuration; any reflection failure is logged.
 */
public static String  _setapplocale(BA ba,String _lang) throws Exception{
anywheresoftware.b4j.object.JavaObject _res = null;
anywheresoftware.b4j.object.JavaObject _dm = null;
anywheresoftware.b4j.object.JavaObject _cf = null;
anywheresoftware.b4j.object.JavaObject _ps = null;
anywheresoftware.b4j.object.JavaObject _l = null;
try {
_cf = new anywheresoftware.b4j.object.JavaObject();
_l = new anywheresoftware.b4j.object.JavaObject();
_dm = new anywheresoftware.b4j.object.JavaObject();
_ps = new anywheresoftware.b4j.object.JavaObject();
// Starts from the static applicationContext on BA, so the method does not need an activity.
_res = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ps.InitializeStatic("anywheresoftware.b4a.BA").GetField("applicationContext"));
_cf.InitializeNewInstance("android.content.res.Configuration",(Object[])(Common.Null));
_cf.SetField("locale",(Object)(_l.InitializeNewInstance("java.util.Locale",new Object[]{(Object)(_lang.toLowerCase())}).getObject()));
_dm.InitializeNewInstance("android.content.res.Resources",new Object[]{_res.RunMethod("getAssets",(Object[])(Common.Null)),(Object)(_res.RunMethodJO("getResources",(Object[])(Common.Null)).RunMethod("getDisplayMetrics",(Object[])(Common.Null))),_cf.getObject()});
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.LogImpl("",Common.LastException(ba).getMessage(),(int) (0));
 };
return "";
}
/**
 * Forces one view to left-to-right layout; setLayoutDirection exists only from API 17, so on older
 * systems the method does nothing.
 */
public static String  _setlayoutdirectionltr(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _sdk = null;
anywheresoftware.b4j.object.JavaObject _view = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_sdk = new anywheresoftware.b4j.object.JavaObject();
_view = new anywheresoftware.b4j.object.JavaObject();
_view.InitializeStatic("android.view.View");
// SDK_INT above 16 means API 17 or later, the first level with layout-direction support.
if (BA.ObjectToNumber(_sdk.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
_jo.RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
/**
 * Sets right-to-left direction on the activity's decor view, so child views that inherit their
 * direction follow it. On API 16 and below nothing changes.
 */
public static String  _setlayoutdirectionrtl(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _sdk = null;
anywheresoftware.b4j.object.JavaObject _view = null;
_sdk = new anywheresoftware.b4j.object.JavaObject();
_view = new anywheresoftware.b4j.object.JavaObject();
_view.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_sdk.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_sdk.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba).RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethodJO("getDecorView",(Object[])(Common.Null)).RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * setNavigationBarColor exists from API 21, hence the check for SDK_INT above 20; reflection
 * failures are logged rather than thrown.
 */
public static String  _setnavigationbarcolor(BA _ba,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _build = null;
int _sdk = 0;
try {
_build = new anywheresoftware.b4j.object.JavaObject();
_sdk = 0;
_build.InitializeStatic("android.os.Build$VERSION");
_sdk = (int) (BA.ObjectToNumber(_build.GetField("SDK_INT")));
if (_sdk>20) { 
_build.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA).RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 };
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
Common.LogImpl("",Common.LastException(_ba).getMessage(),(int) (0));
 };
return "";
}
/**
 * Calls setShadowLayer(float, float, float, int) on the view through reflection with explicit
 * parameter types. The view must be a TextView, and any failure is not caught and reaches the
 * caller.
 */
public static String  _setshadowcolorforlabel(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_v.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Walks the panel tree and gives every TextView, including subclasses, the typeface _tf and text
 * size _j, recursing into any other ViewGroup.
 */
public static String  _settypeaceforall(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _j) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_panel.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel.Get(_i)));
// TextView is tested first, so a view that is a TextView is styled and never recursed into.
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_lbl.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_lbl.setTextSize(_j);
 }else if(_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
// Recursion uses the same typeface and size, so nested panels of any depth end up styled alike.
_settypeaceforall(_ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),_tf,_j);
 };
 }
};
return "";
}
}
