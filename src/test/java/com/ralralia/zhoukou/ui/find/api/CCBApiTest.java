package com.ralralia.zhoukou.ui.find.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.text.TextUtils;

import com.ralralia.zhoukou.ui.find.bean.GetJhfwParamsBean;
import com.tj.tjbase.http.CallBack;

import org.junit.Test;

import server.ServerTestBase;

/**
 * The services hall, the bank page's parameters: CCBApi asks the bank's host (the setting ccb.host, which the
 * server stand-in points at itself) and CCBJsonParse reads the answer; a payment the bank does not
 * take gives none.
 */
public class CCBApiTest extends ServerTestBase {

    private static GetJhfwParamsBean params(String payType, String electricType) {
        String[] answer = new String[1];
        CCBApi.getJhfwParams(payType, electricType, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }
        });
        waitFor(() -> answer[0] != null);
        return CCBJsonParse.parseGetJhfwParams(answer[0]);
    }

    @Test
    public void theBankGivesTheParametersOfAPayment() {
        GetJhfwParamsBean bean = params("1", "1");
        assertFalse(TextUtils.isEmpty(bean.getTprt_Parm()));
        assertFalse(TextUtils.isEmpty(bean.getBsn_Data()));
    }

    @Test
    public void aPaymentTheBankDoesNotTakeGivesNone() {
        GetJhfwParamsBean bean = params("9", "1");
        assertNull(bean.getTprt_Parm());
        assertNull(bean.getBsn_Data());
    }
}
