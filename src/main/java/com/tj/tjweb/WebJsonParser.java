/*
 * Parses an outer-link response into an OutLinkBean, returning a bean with no fields set when the
 * input is empty or any read fails.
 */
package com.tj.tjweb;

import android.text.TextUtils;

import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;

public class WebJsonParser extends BaseJsonParser {

    public static OutLinkBean getOuterLinkById(String param) {
        OutLinkBean data = new OutLinkBean();
        if (TextUtils.isEmpty(param)) {
            return data;
        }
        try {
            // All seven values are read before any setter runs, so an exception partway through
            // leaves the bean entirely unset.
            JSONObject baseJson = filterData(param);
            int id = baseJson.getInt("id");
            String title = baseJson.getString("title");
            String linkUrl = baseJson.getString("linkUrl");
            int contentType = baseJson.getInt("contentType");
            // The share URL is read from the key "shareUlr", exactly as spelled here.
            String shareUrl = baseJson.getString("shareUlr");
            String imgurl = baseJson.getString("imgurl");
            String shareLogoUrl = baseJson.getString("shareLogoUrl");

            data.setId(id);
            data.setContentType(contentType);
            data.setTitle(title);
            data.setShareUrl(shareUrl);
            data.setLinkUrl(linkUrl);
            data.setImgurl(imgurl);
            data.setShareLogoUrl(shareLogoUrl);

        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return data;
    }

}
