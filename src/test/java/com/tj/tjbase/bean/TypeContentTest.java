/*
 * Checks TypeContent.valueOf's mapping from type codes to constants, where 13 and -1 both yield
 * NEWS. It also checks that a constant's colour and icon resource ids resolve in the app's packed
 * resources.
 */
package com.tj.tjbase.bean;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypeContentTest {

    @Test
    public void valueOfMapsEveryCodeAndFallsBackToNews() {
        assertEquals(TypeContent.VIDEO, TypeContent.valueOf(9));
        assertEquals(TypeContent.TV, TypeContent.valueOf(17));
        assertEquals(TypeContent.BROADCAST, TypeContent.valueOf(18));
        assertEquals(TypeContent.NEWS, TypeContent.valueOf(13));
        assertEquals(TypeContent.NEWS, TypeContent.valueOf(-1));
    }

    @Test
    public void iconResourcesResolveFromThePackedApk() {
        Context context = RuntimeEnvironment.getApplication();
        // getColor returns a packed ARGB int, so the expected value is written as an int with full
        // alpha.
        assertEquals(0xFFE53935, context.getColor(TypeContent.TV.getColorResId()));
        // Looking up the entry name proves the id resolves to a real resource entry and is not
        // just a nonzero int.
        assertEquals("tjbase_shape_icon_type",
                context.getResources().getResourceEntryName(TypeContent.TV.getIconResId()));
    }
}
