/*
 * Checks the app's small widgets and helpers on their own, without the main screen: CicleView's
 * drawing, DateAdapter's day toggling, and the SpUtil, VTBStringUtils and JokerKeyboardUtil
 * helpers. assertDay reads a bound row's background resource and text colour and compares them
 * with the expected ones.
 */
package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnedor.anniversary.ui.adapter.DateAdapter;
import com.belnedor.anniversary.utils.JokerKeyboardUtil;
import com.belnedor.anniversary.utils.SpUtil;
import com.belnedor.anniversary.utils.VTBStringUtils;
import com.belnedor.anniversary.widget.view.CicleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * Job 14: the app's widgets and helpers.
 */
public class WidgetTest extends AppTest {

    /**
     * NATIVE graphics mode makes the Canvas draw real pixels, which the getPixel checks read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cicleViewDrawsItsColourAndRadius() {
        CicleView view = new CicleView(app(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cicle_color, "#FF0000")
                .addAttribute(R.attr.cicle_radius, "20px")
                .build());
        // The pixels checked match a circle of radius 20 around (50,50) in this 100 by 100 view.
        // Its edge is at y = 70, so (50,68), 18 away, is red, and (50,73), 23 away, is clear.
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 68));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 73));
    }

    @Test
    public void dateAdapterTogglesDaysInAndOut() {
        DateAdapter adapter = new DateAdapter(app(), Arrays.asList("1", "2"), R.layout.item_date);
        RecyclerView days = new RecyclerView(app());
        days.setLayoutManager(new LinearLayoutManager(app()));
        days.setAdapter(adapter);

        // upSet with the same day and position toggles it. The first call marks row 1 with bg_se
        // and white text while row 0 keeps bg_un and grey, and the second call unmarks it and
        // empties the set.
        adapter.upSet("2", 1);
        assertDay(days, 1, R.mipmap.bg_se, R.color.white);
        assertDay(days, 0, R.mipmap.bg_un, R.color.colorGrey938);
        adapter.upSet("2", 1);
        assertDay(days, 1, R.mipmap.bg_un, R.color.colorGrey938);
        assertTrue(adapter.getSet().isEmpty());
    }

    @Test
    public void helpers() {
        // BUDGET reads as 0 before anything is stored, then gives back what was put.
        assertEquals("0", SpUtil.getSharePreStr(app(), SpUtil.BUDGET));
        SpUtil.putSharePre(app(), SpUtil.BUDGET, "500");
        assertEquals("500", SpUtil.getSharePreStr(app(), SpUtil.BUDGET));
        // isEmpty does not trim, so null is empty but a single space is not.
        assertTrue(VTBStringUtils.isEmpty(null));
        assertFalse(VTBStringUtils.isEmpty(" "));
        EditText edit = new EditText(app());
        // hideSoftInput turns off showing the keyboard when this field gains focus.
        JokerKeyboardUtil.hideSoftInput(edit);
        assertFalse(edit.getShowSoftInputOnFocus());
    }

    private static void assertDay(RecyclerView days, int position, int background, int textColor) {
        View row = row(days, position);
        assertEquals(background, shadowOf(((ImageView) row.findViewById(R.id.iv_bg)).getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(app(), textColor), ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor());
    }
}
