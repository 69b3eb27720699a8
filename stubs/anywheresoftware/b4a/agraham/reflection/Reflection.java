package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Stand-in for the Reflection library: methods of Target and static fields by name. Type names
 * "java.lang.int" and "java.lang.float" mean the primitives.
 */
public class Reflection {
    public Object Target;

    /**
     * Only int and float map to primitives here, so another name such as "java.lang.long" reaches
     * Class.forName and throws ClassNotFoundException; the Reflection library accepts every
     * primitive type in this "java.lang.x" form.
     */
    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.float": return float.class;
            default: return Class.forName(name);
        }
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Activity GetActivity(BA ba) {
        return (Activity) ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    /** Two arguments given as strings, converted to their types. */
    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[]{parse(arg1, type(type1)), parse(arg2, type(type2))}, new String[]{type1, type2});
    }

    private static Object parse(String value, Class<?> type) {
        if (type == int.class) return Integer.parseInt(value);
        if (type == float.class) return Float.parseFloat(value);
        return value;
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = type(types[i]);
        return JavaObject.accessible(Target.getClass().getMethod(method, classes)).invoke(Target, args);
    }
}
