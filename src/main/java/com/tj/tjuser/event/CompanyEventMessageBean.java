/*
 * Event message that passes a state code up to EventMessage and carries a CompanyBean with it;
 * COMPANY_CODE is a code constant declared alongside it.
 */
package com.tj.tjuser.event;

import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.utils.even.EventMessage;

public class CompanyEventMessageBean extends EventMessage {

    public static final int COMPANY_CODE = 1001;



    public CompanyEventMessageBean(int loginState, CompanyBean bean) {
        super(loginState);
        companyBean=bean;
    }



    private CompanyBean companyBean;

}
