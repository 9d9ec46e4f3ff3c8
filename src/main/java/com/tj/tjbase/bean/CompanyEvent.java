/*
 * Event object carrying the selected CompanyBean; SELECT_COMPANY is the key formed by plain
 * concatenation, giving tjquestionsselect_company.
 */
package com.tj.tjbase.bean;

public class CompanyEvent {

    private static String BASE = "tjquestions";
    public static String SELECT_COMPANY = BASE + "select_company";
    private CompanyBean companyBean;

    public CompanyEvent(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

}
