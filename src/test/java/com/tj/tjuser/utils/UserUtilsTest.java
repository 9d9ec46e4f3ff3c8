/*
 * Checks two formatting helpers: CacheDataManager.getFormatSize shows two decimals per unit, and
 * RealNameUtils.handleRealName masks names according to their length.
 */
package com.tj.tjuser.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {

    @Test
    public void cacheSizeIsFormattedByUnit() {
        // 500 bytes is below 1K and shows as 0K with no decimals; 1536 divided by 1024 gives
        // 1.50K.
        assertEquals("0K", CacheDataManager.getFormatSize(500));
        assertEquals("1.50K", CacheDataManager.getFormatSize(1536));
        assertEquals("3.00M", CacheDataManager.getFormatSize(3145728));
        assertEquals("2.00GB", CacheDataManager.getFormatSize(2.0 * 1024 * 1024 * 1024));
    }

    @Test
    public void realNamesAreMaskedByLength() {
        assertEquals("", RealNameUtils.handleRealName(null));
        assertEquals("李", RealNameUtils.handleRealName("李"));
        assertEquals("李*", RealNameUtils.handleRealName("李四"));
        // A four-character name keeps its first and last characters and stars the two in the
        // middle.
        assertEquals("欧**峰", RealNameUtils.handleRealName("欧阳东峰"));
    }
}
