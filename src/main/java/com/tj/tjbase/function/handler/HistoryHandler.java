/*
 * Saves a browse record through HistoryDao, replacing any older record of the same content. Any
 * exception is printed and swallowed, so callers never see a failure.
 */
package com.tj.tjbase.function.handler;

import com.tj.tjbase.function.history.HistoryDao;
import com.tj.tjbase.function.history.UserHistory;

/**
 * 记录浏览历史
 */
public class HistoryHandler {

    public static void addHistory(UserHistory history) {
        try {
            new HistoryDao().saveData(true, history);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
