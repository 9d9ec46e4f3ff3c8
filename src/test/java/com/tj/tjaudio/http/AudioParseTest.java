package com.tj.tjaudio.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AudioParse on answers that carry no data: the screens add, dereference or null-check what it
 * gives, so each method answers in the form its caller can take.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioParseTest {

    @Test
    public void refusedEmptyAndMalformedAnswers() {
        for (String refused : new String[]{"{\"suc\":0,\"message\":\"栏目不存在\"}", ""}) {
            // dereferenced or added to a list by the callers: empty, never null
            assertNull(AudioParse.listChannel(refused).getAudioList());
            assertTrue(AudioParse.getEssenceChannel(refused).isEmpty());
            assertNull(AudioParse.getAudioDetail(refused).getData());
            // null-checked by the callers
            assertNull(AudioParse.getChannelInfo(refused));
            assertNull(AudioParse.getRelatedVideoBean(refused));
        }
        // a refused answer with data is still refused
        assertNull(AudioParse.getChannelInfo("{\"suc\":0,\"message\":\"\",\"data\":{\"id\":2}}"));
        // the column card goes into the list unchecked: a refusal fails the request instead
        try {
            AudioParse.getColumnByColumnId("{\"suc\":0,\"message\":\"栏目不存在\"}");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("栏目不存在", e.getMessage());
        }
        try {
            AudioParse.listChannel("<html>502</html>");
            fail();
        } catch (JsonSyntaxException e) {
            // unchecked: xUtils hands it to onError
        }
    }
}
