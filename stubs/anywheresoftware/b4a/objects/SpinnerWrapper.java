package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

/** Stand-in for the B4A runtime's SpinnerWrapper: a spinner that keeps its items' text size. */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        public float textSize = 16;

        public B4ASpinner(Context context) {
            super(context);
        }
    }

    public float getTextSize() {
        return getObject().textSize;
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
    }
}
