/*
 * Robolectric tests of ardividerutils on the real ListView of the ghazal list screen. Before each
 * test, the list_ghazal activity is built and its list is found by tag. The list is then wrapped
 * and handed to the divider helper together with list_ghazal.processBA. A 10×3 ARGB bitmap serves
 * as the divider image. Each test calls one setter and reads the divider back from the ListView
 * itself.
 */
package b4a.example;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import ir.lanbelio.cafeapps.list_ghazal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DividerTest {
    private ListView list;
    private ardividerutils divider;
    private CanvasWrapper.BitmapWrapper bitmap;

    @Before
    public void openList() throws Exception {
        // The list is found by the tag its layout gives it, not by id.
        list = (ListView) Robolectric.buildActivity(list_ghazal.class).setup().get()
                .findViewById(android.R.id.content).findViewWithTag("listghazal");
        divider = new ardividerutils();
        // processBA is set in the activity's onCreate, so the activity has to be built before the
        // helper is initialized.
        divider._initialize(list_ghazal.processBA, AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), list));
        bitmap = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Bitmap.createBitmap(10, 3, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void setsDividerHeight() throws Exception {
        divider._setdividerheight(7);
        // The height is read straight from the ListView, so the helper must have applied it to the
        // list and not only stored it.
        assertEquals(7, list.getDividerHeight());
    }

    @Test
    public void setsBitmapDivider() throws Exception {
        divider._setlistdivider(bitmap);
        // assertSame requires the drawable to wrap the very bitmap that was passed in, not a copy
        // of it.
        assertSame(bitmap.getObject(), ((BitmapDrawable) list.getDivider()).getBitmap());
    }

    @Test
    public void setsTintedDivider() throws Exception {
        divider._setlistdividercolored(bitmap, Color.RED);
        BitmapDrawable d = (BitmapDrawable) list.getDivider();
        assertSame(bitmap.getObject(), d.getBitmap());
        // BitmapDrawable has no getter for its tint, so the tint is read from the state's mTint
        // field by reflection. A red tint together with the same bitmap shows the colour was
        // applied as a tint, not painted into the bitmap.
        ColorStateList tint = ReflectionHelpers.getField(d.getConstantState(), "mTint");
        assertEquals(Color.RED, tint.getDefaultColor());
    }
}
