/*
 * Local like records in the xUtils database configured by TJBase.
 */
package com.tj.tjbase.function.top;

import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.Top;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 本地点赞记录
 */
public class TopDao {

    private DbManager db() throws DbException {
        return x.getDb(TJBase.getInstance().getDaoConfig());
    }

    /**
     * A like is present only when one row matches contentType, contentId and type together; no
     * match gives false.
     */
    public boolean exist(Top top) throws DbException {
        return db().selector(Top.class)
                .where("contentType", "=", top.getContentType())
                .and("contentId", "=", top.getContentId())
                .and("type", "=", top.getType())
                .count() > 0;
    }

    /**
     * Saves without checking; TopHandler checks exist first.
     */
    public void save(Top top) throws DbException {
        db().save(top);
    }
}
