/*
 * Checks how RainbowItemType resolves item-type codes. typeValueOf maps the listed codes to their
 * constants, and it maps unmatched strings such as "1_13_0" or "media_recommend" to NEWS_150. Each
 * isContains...ItemType check answers true for codes in its own group and false for the others
 * shown.
 */
package com.tj.tjbase.rainbow.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RainbowItemTypeTest {

    @Test
    public void typeValueOfResolvesKnownValuesAndFallsBackToNews150() {
        assertEquals(RainbowItemType.AUDIO_1111, RainbowItemType.typeValueOf("1_11_1"));
        assertEquals(RainbowItemType.QUESTIONNAIRE_1100, RainbowItemType.typeValueOf("1_10_0"));
        assertEquals(RainbowItemType.NEWS_150, RainbowItemType.typeValueOf("1_13_0"));
        assertEquals(RainbowItemType.NEWS_150, RainbowItemType.typeValueOf("media_recommend"));
    }

    @Test
    public void containsChecksMatchOnlyTheirOwnGroup() {
        assertTrue(RainbowItemType.isContainsVoteItemType("1_3_2"));
        assertFalse(RainbowItemType.isContainsVoteItemType("1_1_0"));
        assertTrue(RainbowItemType.isContainsActivityItemType("1_1_1"));
        // A leading space is enough for the recommend check to reject a code that would otherwise
        // look like a recommend code.
        assertFalse(RainbowItemType.isContainsRecommendItemType(" 1_0_1"));
    }
}
