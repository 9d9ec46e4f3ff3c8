/*
 * AppThemeManager.savaAppTheme takes the theme JSON. Its isCustom and isGray flags drive
 * isCustomTheme and GrayUitls.isThemeGrey, and while gray is on, a JImageView that supports gray
 * gets a colour filter. Saving a theme with both flags at 0 turns both off, and GrayUitls.setGray
 * then clears the filter.
 */
package com.tj.tjbase.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.customview.JImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Theme switching: the saved system theme turns the custom look and the gray mode on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @Test
    public void savedThemeSwitchesCustomAndGray() {
        AppThemeManager themes = AppThemeManager.getInstance();
        // Before any theme is saved, the app is neither custom nor gray.
        assertFalse(themes.isCustomTheme());
        assertFalse(GrayUitls.isThemeGrey());

        themes.savaAppTheme("{\"isCustom\":1,\"isGray\":1,\"topPictureUrl\":\"top.png\","
                + "\"appTabsArr\":[{\"text\":\"首页\",\"textColour\":\"#D32F2F\"}]}");
        assertTrue(themes.isCustomTheme());
        assertTrue(GrayUitls.isThemeGrey());
        // The tab list is parsed from appTabsArr in order, so index 0 is the first tab given.
        assertEquals("首页", themes.getAppTheme().getAppTabsArr().get(0).getText());
        JImageView image = new JImageView(RuntimeEnvironment.getApplication());
        // setsupportGray applies the current gray state at once, so with isGray 1 a filter is set.
        image.setsupportGray(true);
        assertNotNull(image.getColorFilter());

        themes.savaAppTheme("{\"isCustom\":0,\"isGray\":0}");
        assertFalse(themes.isCustomTheme());
        // setGray re-applies the current gray state to the view, and with isGray 0 that removes
        // the filter.
        GrayUitls.setGray(image);
        assertNull(image.getColorFilter());
    }
}
