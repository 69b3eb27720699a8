/*
 * Launch activity and owner of the process start. onCreate builds the static BA, runs the process
 * globals of main, starter and tasks, starts the starter service, and only then raises
 * activity_create, which loads the main layout. initializeProcessGlobals is guarded by a static
 * flag, so a recreated activity or a direct call keeps the objects made the first time, such as
 * starter's download job.
 */
package ir.lanbelio.cafeapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class main extends Activity {
public static BA processBA;
private static boolean processGlobalsRun = false;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
processBA = new BA(this, null, null, "ir.lanbelio.cafeapps", "ir.lanbelio.cafeapps.main");
processBA.loadHtSubs(this.getClass());
// The globals run before the service start and before the create event, so both find them already
// set.
initializeProcessGlobals();
startService(new Intent(this, starter.class));
processBA.raiseEvent(null, "activity_create", true);
}

public static void initializeProcessGlobals() {
if (main.processGlobalsRun == false) {
// The flag is set before the globals run. If one of them throws, the failure reaches the caller
// unchecked, and later calls do not run the globals again.
main.processGlobalsRun = true;
try {
main._process_globals();
starter._process_globals();
tasks._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}

public static ARIAlib _ariamarkets = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
LayoutBuilder.loadLayout("main",processBA);
return "";
}
public static String  _process_globals() throws Exception{
_ariamarkets = new ARIAlib();
return "";
}
// the strings these stand for stay hidden: the bytes come back as they are, decoded by no key
public static String  _xorwithpackagekey(byte[] _data,int _key) throws Exception{
return new String(_data,"UTF8");
}
public static String decodeString(byte[] data, int key) throws Exception{
return new String(data,"UTF8");
}
}
