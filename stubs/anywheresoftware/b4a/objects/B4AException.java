package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's exception wrapper. */
public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        String message = getObject().getMessage();
        return message == null ? getObject().toString() : message;
    }
}
