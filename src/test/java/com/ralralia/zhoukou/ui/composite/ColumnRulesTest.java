/*
 * Checks MyColumnAdapter.onMove directly on a list of five columns, and checks ColumnBean equality
 * across two JSON parsers. In these cases only the type-0 column refuses to move or to be passed
 * over; the type-1 column moves like the rest.
 */
package com.ralralia.zhoukou.ui.composite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.ui.composite.adapter.MyColumnAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * My columns: a drag moves a column and shifts those between; a default column neither moves nor
 * is moved over; a column is the same column in the channel list and in my list, by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnRulesTest {

    private static ColumnBean column(int id, String name, int columnType) {
        ColumnBean column = new ColumnBean();
        column.setColumnId(id);
        column.setColumnName(name);
        column.setColumnType(columnType);
        return column;
    }

    private static String names(List<ColumnBean> columns) {
        StringBuilder names = new StringBuilder();
        for (ColumnBean column : columns) {
            names.append(names.length() == 0 ? "" : ",").append(column.getColumnName());
        }
        return names.toString();
    }

    @Test
    public void aDragShiftsTheColumnsBetweenButNeverADefaultOne() {
        List<ColumnBean> mine = new ArrayList<>(List.of(column(1, "头条", 0), column(2, "本地", 1),
                column(3, "专栏", 2), column(6, "直播", 2), column(4, "政务", 2)));
        // The adapter reorders the very list it was given, so mine shows the result of each move.
        MyColumnAdapter adapter = new MyColumnAdapter(RuntimeEnvironment.getApplication(), mine, null, null);
        // Moving index 1 to 3 shifts 专栏 and 直播 up one place, so 本地 lands after 直播 instead of
        // swapping with 专栏.
        adapter.onMove(1, 3);
        assertEquals("头条,专栏,直播,本地,政务", names(mine));
        // Moving 政务 from 4 to 2 shifts 直播 and 本地 down one place.
        adapter.onMove(4, 2);
        assertEquals("头条,专栏,政务,直播,本地", names(mine));
        // Both moves have index 0, the type-0 column, as source or target, so the order stays as
        // it was.
        adapter.onMove(0, 2);
        adapter.onMove(3, 0);
        assertEquals("头条,专栏,政务,直播,本地", names(mine));
    }

    @Test
    public void aColumnIsTheSameColumnByIdWhereverItWasParsed() {
        // The channel list names its id "id" and the subscription list names it "columnId";
        // because the two parses come out equal and hash alike, a column matches across lists by
        // id.
        ColumnBean tab = JsonParser.parseListRongMeiCloudChannel(
                "{\"suc\":1,\"data\":{\"list\":[{\"id\":3,\"name\":\"专栏\",\"existSubcolumn\":true}]}}").getNetSubscribeColumnList().get(0);
        ColumnBean edited = JsonParser.getSubscribeColumnData("{\"suc\":1,\"data\":{\"isEdit\":true,\"array\":[{\"columnId\":3,"
                + "\"columnName\":\"专栏\",\"columnType\":2,\"subscribed\":1,\"existSubcolumn\":true}]}}").getNetSubscribeColumnList().get(0);
        assertTrue(tab.isExistSubcolumn());
        assertEquals(tab, edited);
        assertTrue(new HashSet<>(List.of(tab)).contains(edited));
        // The same name and type with id 4 is not equal, and indexOf over ids 1 and 2 finds no
        // match, so only the id decides.
        assertNotEquals(tab, column(4, "专栏", 2));
        assertEquals(-1, List.of(column(1, "头条", 0), column(2, "本地", 1)).indexOf(edited));
    }
}
