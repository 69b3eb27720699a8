package anywheresoftware.b4a.objects;

import android.widget.Button;

/** Stand-in for the B4A runtime's ButtonWrapper. */
public class ButtonWrapper extends TextViewWrapper<Button> {
}
