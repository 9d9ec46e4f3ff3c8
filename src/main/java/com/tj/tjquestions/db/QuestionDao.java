/*
 * Keeps question details in the local xUtils database, grouped by qaSubjectId. Every method uses
 * the one DbManager obtained in the constructor. Each DbException is printed and swallowed, so
 * callers get a fallback list or a silent no-op instead of an error.
 */
package com.tj.tjquestions.db;

import com.tj.tjbase.TJBase;
import com.tj.tjquestions.binders.QADetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class QuestionDao {
    private DbManager db;

    public QuestionDao() {
        try {
            db = x.getDb(TJBase.getInstance().getDaoConfig());
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces one subject's rows: its old rows are looked up and deleted first. The save sits in
     * finally, so the new list is written even if that lookup or delete throws.
     */
    public void saveData(int qaSubjectId, List<QADetailBean> list) {
        try {
            List<QADetailBean> tmp = getList(qaSubjectId);
            if (tmp != null && tmp.size() > 0) {
                db.delete(tmp);
            }
        } catch (DbException e) {
            e.printStackTrace();

        } finally {
            try {
                db.save(list);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The empty ArrayList is returned only when the query throws. Otherwise whatever findAll gives
     * back is returned as is, which is why saveData still checks the result for null.
     */
    public List<QADetailBean> getList(int qaSubjectId) {
        List<QADetailBean> list = new ArrayList<>();
        try {
            list = db.selector(QADetailBean.class)
                    .where("qaSubjectId", "=", qaSubjectId)
                    .findAll();

        } catch (DbException e) {
            e.printStackTrace();
        }

        return list;
    }

    public List<QADetailBean> getListAll() {
        List<QADetailBean> list = new ArrayList<>();
        try {
            list = db.selector(QADetailBean.class)
                    .findAll();

        } catch (DbException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Removes every QADetailBean row, whatever its subject.
     */
    public void deleteAll() {
        try {
            db.delete(QADetailBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
