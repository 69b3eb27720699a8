package anywheresoftware.b4a.objects;

import android.widget.ListView;

/** Stand-in for the B4A runtime's ListViewWrapper. */
public class ListViewWrapper extends ViewWrapper<ListView> {
}
