package com.tj.tjquestions.dialogs;

import com.tj.tjbase.bean.CompanyBean;

/**
 * onQaCompanyListener leaves the dialog open. onQaRightListener runs just before the dialog
 * closes.
 */
public interface QACompanyListener {
    /**
     * 部门监听
     * @param companyBean
     */
    void onQaCompanyListener(CompanyBean companyBean);

    /**
     * 确认提交
     * @param companyBean
     */
    void onQaRightListener(CompanyBean companyBean);
}
