/*
 * Wraps an Android ListView and changes the line drawn between its rows by calling ListView
 * methods on the underlying view through JavaObject. Callers must call _initialize first: it sets
 * up the BA runtime and stores the list view that every setter reads. _setdividerheight passes its
 * int to setDividerHeight. _setlistdivider turns a bitmap into a drawable and installs it as the
 * divider, while _setlistdividercolored also tints that drawable through DrawableCompat first.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ardividerutils extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first instance fills it from its class, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Repeated initialize calls keep the existing BA rather than building a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.ardividerutils");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces _listview with a new empty wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4a.example.ardividerutils.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview = null;
public String  _class_globals() throws Exception{
_listview = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _rv) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because class_globals would otherwise overwrite the stored view.
_listview = _rv;
return "";
}
public String  _setdividerheight(int _value) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_listview.getObject()));
_jo.RunMethod("setDividerHeight",new Object[]{(Object)(_value)});
return "";
}
public String  _setlistdivider(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _divider) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_divider.getObject()));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_listview.getObject()));
_jo.RunMethod("setDivider",new Object[]{(Object)(_bd.getObject())});
return "";
}
public String  _setlistdividercolored(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _divider,int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4j.object.JavaObject _dc = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
Object _wrapped = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_divider.getObject()));
_dc = new anywheresoftware.b4j.object.JavaObject();
_dc.InitializeStatic("androidx.core.graphics.drawable.DrawableCompat");
 // tint the wrapped drawable through DrawableCompat before using it as divider
_wrapped = _dc.RunMethod("wrap",new Object[]{_bd.getObject()});
_dc.RunMethod("setTint",new Object[]{_wrapped,(Object)(_color)});
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_listview.getObject()));
// The wrapped object, not _bd, is installed, so the divider shows the tint set above.
_jo.RunMethod("setDivider",new Object[]{_wrapped});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but reports SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
