package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's List wrapper. */
@SuppressWarnings("rawtypes")
public class List extends AbsObjectWrapper<java.util.List> {
    public int getSize() {
        return getObject().size();
    }

    public Object Get(int index) {
        return getObject().get(index);
    }
}
