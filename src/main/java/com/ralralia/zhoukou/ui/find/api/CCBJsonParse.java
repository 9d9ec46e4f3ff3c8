/*
 * Turns the getJhfwParams response into a GetJhfwParamsBean. It copies Encrypt_Key into Tprt_Parm
 * and Bus_Data into Bsn_Data from the object that BaseJsonParser.filterData returns.
 */
package com.ralralia.zhoukou.ui.find.api;

import android.text.TextUtils;

import com.ralralia.zhoukou.ui.find.bean.GetJhfwParamsBean;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;

import org.json.JSONException;

public class CCBJsonParse extends BaseJsonParser {

    public static GetJhfwParamsBean parseGetJhfwParams(String data) {
        GetJhfwParamsBean bean = new GetJhfwParamsBean();
        // Null or empty input yields an empty bean, never null.
        if (TextUtils.isEmpty(data))
            return bean;

        try {
            JSONObject jsonObject = filterData(data);
            // If filterData returns null or getString throws, both fields stay null. A key that is
            // simply absent gives an empty string instead.
            if (jsonObject != null) {
                String Encrypt_Key = "";
                if (jsonObject.has("Encrypt_Key"))
                    Encrypt_Key = jsonObject.getString("Encrypt_Key");
                String Bus_Data = "";
                if (jsonObject.has("Bus_Data"))
                    Bus_Data = jsonObject.getString("Bus_Data");

                bean.setTprt_Parm(Encrypt_Key);
                bean.setBsn_Data(Bus_Data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return bean;
    }
}
