/*
 * Stores UserHistory rows in the xUtils database named by TJBase's DaoConfig. Each save is stamped
 * with the current time, so reads can sort newest first.
 */
package com.tj.tjbase.function.history;

import com.tj.tjbase.TJBase;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录的本地存储
 */
public class HistoryDao {

    private DbManager db() throws DbException {
        return x.getDb(TJBase.getInstance().getDaoConfig());
    }

    /**
     * @param replace 为 true 时先删去同一内容的旧记录，使其排到最新
     */
    public void saveData(boolean replace, UserHistory history) throws DbException {
        if (replace) {
            // Matches on both id and contentType, so equal ids from different content types do not
            // replace each other.
            db().delete(UserHistory.class, WhereBuilder.b("id", "=", history.getId())
                    .and("contentType", "=", history.getContentType()));
        }
        // Set here, overwriting any value from the caller; findAll orders by it.
        history.setBrowseTime(System.currentTimeMillis());
        db().save(history);
    }

    /**
     * 全部浏览记录，最近浏览的在前；没有记录或读取失败时为空列表
     */
    public List<UserHistory> findAll() {
        try {
            // The true argument sorts descending, newest first.
            List<UserHistory> list = db().selector(UserHistory.class).orderBy("browseTime", true).findAll();
            return list == null ? new ArrayList<>() : list;
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void deleteAll() {
        try {
            // Removes every row of the table; errors are only printed.
            db().delete(UserHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
