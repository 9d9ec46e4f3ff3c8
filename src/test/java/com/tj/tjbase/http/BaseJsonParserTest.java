/*
 * Covers how BaseJsonParser reads the envelope: suc 1 means success, message becomes the Result's
 * msg, and points, result and daffleForm come from data. Points count only on success. Null,
 * empty, non-JSON and suc-less input each give false, 0 and an empty code without throwing, while
 * filterData throws JSONException on text that is not JSON. It also covers the tjbase JSONObject
 * wrapper, which answers missing keys with "" or null instead of throwing, except for getInt
 * without a default.
 */
package com.tj.tjbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.Result;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The response envelope {"suc":..,"message":..,"data":..} and its error branches.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseJsonParserTest {

    /**
     * A success carrying 5 points and the string fields result and daffleForm.
     */
    private static final String OK = "{\"suc\":1,\"message\":\"分享成功\",\"data\":{\"points\":5,\"result\":\"1\",\"daffleForm\":\"2\"}}";
    /**
     * A refusal that still carries points, to show that points are ignored when suc is 0.
     */
    private static final String REFUSED = "{\"suc\":0,\"message\":\"请先登录\",\"data\":{\"points\":5}}";

    @Test
    public void successAndRefusal() throws JSONException {
        Result ok = BaseJsonParser.getResult(OK);
        assertTrue(ok.isSuccess());
        assertEquals("分享成功", ok.getMsg());
        assertEquals(5, BaseJsonParser.getPoints(OK));
        // result and daffleForm are read as strings, not numbers.
        assertEquals("1", BaseJsonParser.getResultCode(OK));
        assertEquals("2", BaseJsonParser.getResultDaffleForm(OK));
        assertEquals(5, BaseJsonParser.filterData(OK).getInt("points"));

        assertFalse(BaseJsonParser.isSuccess(REFUSED));
        assertEquals("请先登录", BaseJsonParser.getResult(REFUSED).getMsg());
        // points count only on success
        assertEquals(0, BaseJsonParser.getPoints(REFUSED));
    }

    @Test
    public void emptyMalformedOrIncompleteAnswers() throws JSONException {
        // Each bad input is passed as the assertion message, so a failure names the input that
        // broke it.
        for (String bad : new String[]{null, "", "<html>502</html>", "{\"message\":\"x\"}"}) {
            assertFalse(bad, BaseJsonParser.isSuccess(bad));
            assertEquals(bad, 0, BaseJsonParser.getPoints(bad));
            assertEquals(bad, "", BaseJsonParser.getResultCode(bad));
        }
        // With no data key, filterData gives null and the points fall back to 0.
        assertNull(BaseJsonParser.filterData("{\"suc\":1,\"message\":\"\"}"));
        assertEquals(0, BaseJsonParser.getPoints("{\"suc\":1,\"message\":\"\"}"));
        // An empty data object gives an empty daffleForm rather than null.
        assertEquals("", BaseJsonParser.getResultDaffleForm("{\"suc\":1,\"data\":{}}"));
        // Unlike the other readers, filterData lets a JSONException through for text that is not
        // JSON.
        assertThrows(JSONException.class, () -> BaseJsonParser.filterData("not json"));
    }

    @Test
    public void wrapperReadsMissingKeysLeniently() throws JSONException {
        JSONObject object = new JSONObject("{\"n\":null,\"count\":3,\"list\":[{\"title\":\"t\"}]}");
        assertEquals("", object.getString("missing"));
        // A JSON null reads as the text "null", while a missing key reads as "".
        assertEquals("null", object.getString("n"));
        assertNull(object.getJSONObject("missing"));
        assertNull(object.getJSONArray("missing"));
        // isEmptyJSONArray accepts null, so a missing array counts as empty.
        assertTrue(BaseJsonParser.isEmptyJSONArray(object.getJSONArray("missing")));
        assertEquals("t", object.getJSONArray("list").getJSONObject(0).getString("title"));
        // getInt with a default returns the default for a missing key; without one, a missing key
        // throws.
        assertEquals(7, object.getInt("missing", 7));
        assertThrows(JSONException.class, () -> object.getInt("missing"));
    }
}
