/*
 * Activity for the biography screen. onCreate binds a fresh static BA to this activity, registers
 * its subs and raises activity_create, which loads the biogerafy_layout layout.
 */
package ir.lanbelio.cafeapps;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class biogerafy_hafez extends Activity {
public static BA processBA;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
processBA = new BA(this, null, null, "ir.lanbelio.cafeapps", "ir.lanbelio.cafeapps.biogerafy_hafez");
// The subs are registered before the event is raised, so activity_create can be found.
processBA.loadHtSubs(this.getClass());
processBA.raiseEvent(null, "activity_create", true);
}

public static String  _activity_create(boolean _firsttime) throws Exception{
LayoutBuilder.loadLayout("biogerafy_layout",processBA);
return "";
}
}
