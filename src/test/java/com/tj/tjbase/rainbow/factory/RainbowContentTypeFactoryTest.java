/*
 * Builds rows under a Robolectric activity and checks three things: which view-holder class
 * RainbowContentTypeFactory returns for a content type and item-type code, which holder its other
 * layout entry points return, and which bean class getRainbowBean creates. Holders are compared by
 * simple class name, so renaming a holder class breaks these assertions. setUp makes a fresh
 * parent for each test, and every factory call receives that parent.
 */
package com.tj.tjbase.rainbow.factory;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The factory's choice of row by content type and type code, and of bean by content type.
 */
@RunWith(RobolectricTestRunner.class)
public class RainbowContentTypeFactoryTest {

    /**
     * Parent handed to every factory call; a FrameLayout needs a real Context, which is why setUp
     * builds an activity first.
     */
    private ViewGroup parent;

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle to the resumed state, so the views
        // created from its context behave as on screen.
        parent = new FrameLayout(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    /**
     * Reduces the holder to its simple class name, so each assertion states the expected row class
     * as a string.
     */
    private String row(TypeContent type, String code) {
        return RainbowContentTypeFactory.getViewHolder(parent, type, code).getClass().getSimpleName();
    }

    @Test
    public void rowsByContentTypeAndCode() {
        // recommend codes win over the content type
        assertEquals("RainbowViewHolder102", row(TypeContent.NEWS, "1_0_2"));
        assertEquals("RainbowViewHolder101", row(TypeContent.VIDEO, "1_0_1"));
        // each type's own codes, and its default style for a code of another type
        assertEquals("RainbowViewHolder150", row(TypeContent.NEWS, "1_5_0"));
        assertEquals("RainbowViewHolder153", row(TypeContent.NEWS, "1_5_3"));
        // Example: the code "1_9_1" gives RainbowViewHolder151 under NEWS but RainbowViewHolder191
        // under VIDEO, so the same code can yield different rows depending on the content type.
        assertEquals("RainbowViewHolder151", row(TypeContent.NEWS, "1_9_1"));
        assertEquals("RainbowViewHolder191", row(TypeContent.VIDEO, "1_9_1"));
        assertEquals("RainbowViewHolder190", row(TypeContent.VIDEO, "1_5_3"));
        assertEquals("RainbowViewHolder184", row(TypeContent.AD, "1_8_4"));
        // Under AD, "1_8_1" reuses the shared left-text right-image holder rather than a numbered
        // class, and "1_8_0" maps to RainbowViewHolder185.
        assertEquals("RainbowLeftTextRightImgViewHolder", row(TypeContent.AD, "1_8_1"));
        assertEquals("RainbowViewHolder185", row(TypeContent.AD, "1_8_0"));
        assertEquals("RainbowBigImgViewHolder", row(TypeContent.GALLERY, "1_6_1"));
        assertEquals("RainbowViewHolder142", row(TypeContent.LIVEROOM, "1_4_2"));
        assertEquals("RainbowViewHolder1121", row(TypeContent.EXPLICIKLINK, "1_12_1"));
        assertEquals("RainbowViewHolder1122", row(TypeContent.SERVICES, "1_13_0"));
        // questions share the questionnaire rows; a type without rows of its own is drawn as news
        assertEquals("RainbowViewHolder1101", row(TypeContent.QUESTION, "1_10_1"));
        // LOTTERY with "1_5_2" gets the same numbered row that news uses for that code.
        assertEquals("RainbowViewHolder152", row(TypeContent.LOTTERY, "1_5_2"));
    }

    @Test
    public void rowsOfTheOtherLayouts() {
        // For the focus layout, an empty code yields the 150 focus row, while "1_5_1" selects the
        // 151 focus row; the int and title arguments are the same in both calls and do not change
        // the class here.
        assertEquals("RainbowViewHolder150Focus", RainbowContentTypeFactory.getFocusViewHolder(parent, TypeContent.NEWS, "", 1, "要闻").getClass().getSimpleName());
        assertEquals("RainbowViewHolder151Focus", RainbowContentTypeFactory.getFocusViewHolder(parent, TypeContent.NEWS, "1_5_1", 1, "要闻").getClass().getSimpleName());
        // For the home layout, GALLERY with "1_6_0" and SPECIAL with "1_7_0" map to numbered
        // holders (162 and 154) whose numbers differ from their codes.
        assertEquals("RainbowViewHolder162", RainbowContentTypeFactory.getHomeViewHolder(parent, TypeContent.GALLERY, "1_6_0").getClass().getSimpleName());
        assertEquals("RainbowViewHolder154", RainbowContentTypeFactory.getHomeViewHolder(parent, TypeContent.SPECIAL, "1_7_0").getClass().getSimpleName());
        assertEquals("RainbowLeftTextRightImgViewHolder", RainbowContentTypeFactory.getTextImgViewHolder(parent, TypeContent.GALLERY).getClass().getSimpleName());
        // The big-image entry returns RainbowViewHolder153 for NEWS but the generic
        // RainbowBigImgViewHolder for VOTE, so NEWS has its own big-image row while VOTE falls
        // back to the shared one.
        assertEquals("RainbowViewHolder153", RainbowContentTypeFactory.getBigImgViewHolder(parent, TypeContent.NEWS).getClass().getSimpleName());
        assertEquals("RainbowBigImgViewHolder", RainbowContentTypeFactory.getBigImgViewHolder(parent, TypeContent.VOTE).getClass().getSimpleName());
        assertEquals("RainbowViewHolder190", RainbowContentTypeFactory.getThreeImgViewHolder(parent, TypeContent.VIDEO).getClass().getSimpleName());
    }

    @Test
    public void beansByContentType() {
        // getRainbowBean takes the content type as its int value(), and its last argument becomes
        // the bean's item type, as the next assertion confirms.
        RainbowBean video = RainbowContentTypeFactory.getRainbowBean(1, 2, TypeContent.VIDEO.value(), 0, "1_9_0");
        assertEquals("RainbowVideoBean", video.getClass().getSimpleName());
        assertEquals("1_9_0", video.getItemType());
        assertEquals("RainbowQueationnaireBean", RainbowContentTypeFactory.getRainbowBean(1, 2, TypeContent.QUESTION.value(), 0, "1_10_0").getClass().getSimpleName());
        // a type without a bean of its own becomes a news bean that keeps its type
        RainbowBean lottery = RainbowContentTypeFactory.getRainbowBean(1, 2, TypeContent.LOTTERY.value(), 0, "1_5_1");
        assertEquals("RainbowNewsBean", lottery.getClass().getSimpleName());
        assertEquals(TypeContent.LOTTERY, lottery.getTypeContent());
    }
}
