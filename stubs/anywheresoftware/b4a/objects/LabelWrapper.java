package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** Stand-in for the B4A runtime's LabelWrapper. */
public class LabelWrapper extends TextViewWrapper<TextView> {
}
