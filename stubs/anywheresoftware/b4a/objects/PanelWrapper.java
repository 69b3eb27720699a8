package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the B4A runtime's PanelWrapper: a view group and its children. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public int getSize() {
        return getObject().getChildCount();
    }

    public View Get(int index) {
        return getObject().getChildAt(index);
    }
}
