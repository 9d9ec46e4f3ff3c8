package com.tj.tjbase.function.history;

import com.tj.tjbase.TJBase;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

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
            db().delete(UserHistory.class, WhereBuilder.b("id", "=", history.getId())
                    .and("contentType", "=", history.getContentType()));
        }
        history.setBrowseTime(System.currentTimeMillis());
        db().save(history);
    }

    public void deleteAll() {
        try {
            db().delete(UserHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
