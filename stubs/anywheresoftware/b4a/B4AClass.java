package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's B4AClass: the base of class modules, holding their BA. */
public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
