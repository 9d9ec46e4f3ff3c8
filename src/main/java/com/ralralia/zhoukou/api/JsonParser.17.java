package com.ralralia.zhoukou.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DuZheHomeListBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.ralralia.zhoukou.zjg.ilife.bean.ILifeShopArr;
import com.ralralia.zhoukou.zjg.ilife.bean.ServiceListBean;
import com.ralralia.zhoukou.zjg.ilife.bean.ShangWuCloudDataBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListAppButtonMore;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListNewAppButtonForMain;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ServiceCategoryListBean;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

// Static methods that turn JSON response strings into beans and lists for columns,
// home pages, services and notices.
public class JsonParser {
    /**
     *
     * <p>Title: getSubscribeColumnFlyFY</p>
     * <p>Description: 获取订阅分享栏目的json解析</p>
     *      如果isEdit为true,则从默认展示列表中按照约定好的规则过滤以获取本地订阅栏目
     *
     * @param json
     * @return NetColumnDataBean  如果isEdit=false，则不进行本地栏目解析
     */
    public static NetColumnDataBean getSubscribeColumnFlyFY(String json) {
        NetColumnDataBean columnDataBean = new NetColumnDataBean();
        List<ColumnBean> localSubscribeList = new ArrayList<ColumnBean>();
        List<ColumnBean> netSubscribeList = new ArrayList<ColumnBean>();
        try {
            // 过滤错误信息获取的data数据
            JSONObject data = filterData(json);
            if (data != null) {
                // isEdit判断APP端是(false) 还是 (true)已自行编写订阅逻辑
                boolean isEdit = data.getBoolean("isEdit", false);
                columnDataBean.setEdit(isEdit);
                JSONArray columnArray = data.getJSONArray("array");

                // Column fields are read with fallbacks: columnId and listDisplayStyle 0,
                // subscribed and columnType 2, existSubcolumn false. imageUrl stays "" when the
                // key is absent.
                if (!isEmptyJSONArray(columnArray)) {
                    for (int i = 0; i < columnArray.length(); i++) {
                        int columnId;
                        String columnName;
                        boolean existSubcolumn;
                        int listDisplayStyle;
                        int subscribed;
                        int columnType;
                        String imageUrl = "";

                        JSONObject columnObject = columnArray.getJSONObject(i);
                        columnId = columnObject.getInt("columnId", 0);// 栏目id
                        columnName = columnObject.getString("columnName");// 栏目名称
                        existSubcolumn = columnObject.getBoolean("existSubcolumn", false);// 是否存在子栏目
                        listDisplayStyle = columnObject.getInt("listDisplayStyle", 0);// 有的广告、专题页的样式 避免冲突为0
                        subscribed = columnObject.getInt("subscribed",2);// 是否订阅 0为未订阅 1为已订阅 2为无需订阅
                        columnType = columnObject.getInt("columnType",2);// 栏目类型 0是固定默认的栏目 1为系统提供的（即不可删除的栏目，这些栏目订阅状态固定，不能删除） 2 供用户删除的栏目
                        if (columnObject.has("imageUrl")) {
                            imageUrl = columnObject.getString("imageUrl");// 栏目图片
                        }
                        // 字段保护 (若订阅字段=0，则栏目类型定为1)
                        if (subscribed == 0)
                            columnType = 1;

                        ColumnBean requireColumn = new ColumnBean();
                        requireColumn.setColumnId(columnId);
                        requireColumn.setColumnName(columnName);
                        requireColumn.setExistSubcolumn(existSubcolumn);
                        requireColumn.setListDisplayStyle(listDisplayStyle);
                        requireColumn.setColumnType(columnType);
                        requireColumn.setSubscribed(subscribed);
                        requireColumn.setImageUrl(imageUrl);
                        // Only columns of type 1, including the coerced unsubscribed ones, go to
                        // the local list, and only when isEdit is true. Every column goes to the
                        // net list, so the local list is a subset that shares the same ColumnBean
                        // instances. A change to a bean shows in both lists.
                        if( (subscribed == 0 || columnType == 1) && isEdit )
                            localSubscribeList.add(requireColumn);
                        netSubscribeList.add(requireColumn);
                    }
                }
                // Both lists are set only after the loop finishes. If a column throws, the catch
                // skips these setters and the returned bean has isEdit set but neither list. An
                // empty or missing array still sets two empty lists.
                columnDataBean.setLocalSubscirbeColumnList(localSubscribeList);
                columnDataBean.setNetSubscribeColumnList(netSubscribeList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bean is never null. When filterData yields null, nothing on it is set here.
        return columnDataBean;
    }
    /**
     * <p>Title: getUnSubscribeColumnData</p>
     * <p>Description: 获取所有栏目列表包含已订阅以及未订阅栏目的json解析</p>
     */
    public static List<ColumnBean> getUnSubscribeColumnData(String json){
        List<ColumnBean> columnBeanList = new ArrayList<ColumnBean>();
        try {
            // 过滤错误信息获取的data数据
            JSONObject data = filterData(json);
            if (data != null) {
                JSONArray columnArray = data.getJSONArray("array");

                if (!isEmptyJSONArray(columnArray)) {
                    for (int i = 0; i < columnArray.length(); i++) {
                        int columnId;
                        String columnName;
                        boolean existSubcolumn;
                        int subscribed;
                        int columnType;

                        JSONObject columnObject = columnArray.getJSONObject(i);
                        columnId = columnObject.getInt("columnId", 0);// 栏目id
                        columnName = columnObject.getString("columnName");// 栏目名称
                        existSubcolumn = columnObject.getBoolean("existSubcolumn", false);// 是否存在子栏目
                        subscribed = columnObject.getInt("subscribed",2);// 是否订阅 0为未订阅 1为已订阅 2为无需订阅
                        columnType = columnObject.getInt("columnType",2);// 栏目类型 0是固定默认的栏目 1为系统提供的（即不可删除的栏目，这些栏目订阅状态固定，不能删除） 2 供用户删除的栏目

                        // Unlike getSubscribeColumnFlyFY, this reads no listDisplayStyle or
                        // imageUrl and does not force columnType to 1 for unsubscribed columns.
                        // The server's columnType is kept as is.
                        ColumnBean requireColumn = new ColumnBean();
                        requireColumn.setColumnId(columnId);
                        requireColumn.setColumnName(columnName);
                        requireColumn.setSubscribed(subscribed);
                        requireColumn.setColumnType(columnType);
                        requireColumn.setExistSubcolumn(existSubcolumn);

                        columnBeanList.add(requireColumn);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Columns are added one by one, so after a JSONException the list still holds every column
        // parsed before the failing one. Null data yields an empty list.
        return columnBeanList;
    }

    public static ListAppButtonMore getListAppButtonMore(String json){
        ListAppButtonMore appButtonMore = new ListAppButtonMore();
        // Null or empty input returns a fresh empty bean. Otherwise that bean is replaced by
        // whatever Gson returns. Gson's syntax errors are unchecked and are not caught here.
        if(TextUtils.isEmpty(json)) return appButtonMore;

        Gson gson = new Gson();
        appButtonMore = gson.fromJson(json, new TypeToken<ListAppButtonMore>(){}.getType());

        return appButtonMore;

    }

    public static boolean isSucTips(String json){
        if(TextUtils.isEmpty(json)) return false;

        // The toast is a side effect on every unsuccessful result, so any parser that calls this
        // shows the server message to the user. A null result returns false without a toast.
        Result result = getResult(json);
        if(result != null){
            if(result.isSuccess()){
                return  true;
            }else{
                ToastUtils.showToast(result.getMsg());
                return false;
            }
        }
        return false;
    }


    /**
     *
     * <p>Title: parseListNewAppButtonForMain</p>
     * <p>Description: json解析 政务服务 主界面</p>
     */
    public static ListNewAppButtonForMain parseListNewAppButtonForMain(String json){
        ListNewAppButtonForMain appButtonForMain = new ListNewAppButtonForMain();
        if(TextUtils.isEmpty(json)) return appButtonForMain;

        // A failed response is toasted once here and returns the empty bean before any parsing.
        // The sections below are therefore only reached for successful results.
        if(!isSucTips(json)) return appButtonForMain;

        try {

            JSONObject jsonobject = filterData(json);
            //turnList
            JSONArray jsonArray =  jsonobject.getJSONArray("turnedList");
            List<AppFindButtonBean> turnedList = new ArrayList<>();
            if (!JsonParser.isEmptyJSONArray(jsonArray)) {

                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject json2 = jsonArray.getJSONObject(j);
                    int id = json2.getInt("id");
                    String name = json2.getString("name");
                    int publish = json2.getInt("publish");
                    String createdTime = json2.getString("createdTime");
                    String largePictureUrl = json2.getString("largePictureUrl");
                    int serviceId = json2.getInt("serviceId");


                    AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                    appFindButtonBean.setId(id);
                    appFindButtonBean.setName(name);
                    appFindButtonBean.setPictureUrl(largePictureUrl);

                    turnedList.add(appFindButtonBean);
                }
                // Each section calls its setter only when its array is non-empty. An empty section
                // leaves that field as the bean's default, not an empty list.
                appButtonForMain.setTurnedList(turnedList);
            }

            //hot list
            JSONArray jsonHotArray =  jsonobject.getJSONArray("hotList");
            List<AppFindServiceBean> hotList = new ArrayList<>();
            if (!JsonParser.isEmptyJSONArray(jsonHotArray)) {

                for (int i = 0; i < jsonHotArray.length(); i++) {
                    JSONObject jsonHot = jsonHotArray.getJSONObject(i);

                    // Hot-list and service-info fields fall back to 0 or "" when the key is
                    // absent, so a missing field never drops the entry.
                    int classifyId = 0;
                    if(jsonHot.has("classifyId")){
                        classifyId = jsonHot.getInt("classifyId");
                    }

                    String classifyName = "";
                    if(jsonHot.has("classifyName")){
                        classifyName = jsonHot.getString("classifyName");
                    }
                    String classifyPictureUrl = "";
                    if(jsonHot.has("classifyPictureUrl")){
                        classifyPictureUrl = jsonHot.getString("classifyPictureUrl");
                    }

                    AppFindServiceBean appFindServiceBean = new AppFindServiceBean();
                    appFindServiceBean.setClassifyId(classifyId);
                    appFindServiceBean.setClassifyName(classifyName);
                    appFindServiceBean.setLogoPictureUrl(classifyPictureUrl);

                    // A hot entry with an empty serviceInfoArray is still added to hotList, only
                    // without its service list.
                    JSONArray jsonHotInfoArray =  jsonHot.getJSONArray("serviceInfoArray");
                    if (!JsonParser.isEmptyJSONArray(jsonHotInfoArray)) {
                        List<AppFindButtonBean> serviceInfoArray = new ArrayList<>();
                        for (int j = 0; j < jsonHotInfoArray.length(); j++) {
                            JSONObject json2 = jsonHotInfoArray.getJSONObject(j);

                            int id = 0;
                            if(json2.has("id")){
                                id = json2.getInt("id");
                            }
                            int optionalId = 0;
                            if(json2.has("optionalId")){
                                optionalId = json2.getInt("optionalId");
                            }
                            String name = "";
                            if(json2.has("name")){
                                name = json2.getString("name");
                            }
                            String createdTime = "";
                            if(json2.has("createdTime")){
                                createdTime = json2.getString("createdTime");
                            }
                            int sort = 0;
                            if(json2.has("sort")){
                                sort = json2.getInt("sort");
                            }
                            int classifyId1 = 0;
                            if(json2.has("classifyId")){
                                classifyId1 = json2.getInt("classifyId");
                            }
                            String pictureUrl = "";
                            if(json2.has("pictureUrl")){
                                pictureUrl = json2.getString("pictureUrl");
                            }
                            String largePictureUrl1 = "";
                            if(json2.has("largePictureUrl")){
                                largePictureUrl1 = json2.getString("largePictureUrl");
                            }


                            AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                            appFindButtonBean.setId(id);
                            appFindButtonBean.setClassifyId(classifyId1);
                            appFindButtonBean.setName(name);
                            appFindButtonBean.setPictureUrl(pictureUrl);

                            serviceInfoArray.add(appFindButtonBean);
                        }
                        appFindServiceBean.setServiceInfoArray(serviceInfoArray);
                    }


                    hotList.add(appFindServiceBean);
                }
                appButtonForMain.setHotList(hotList);
            }

            JSONArray jsonNoticeArray =  jsonobject.getJSONArray("newestNoticeContentList");
            if (!JsonParser.isEmptyJSONArray(jsonNoticeArray)) {

                List<RainbowBean> newestNoticeContentList = new ArrayList<>();
                for (int j = 0; j < jsonNoticeArray.length(); j++) {
                    JSONObject json2 = jsonNoticeArray.getJSONObject(j);

                    int id = 0;
                    if(json2.has("id")){
                        id = json2.getInt("id");
                    }

                    int contentId = 0;
                    if(json2.has("contentId")){
                        contentId = json2.getInt("contentId");
                    }

                    int contentType = 0;
                    if(json2.has("contentType")){
                        contentType = json2.getInt("contentType");
                    }

                    String title = "";
                    if(json2.has("title")){
                        title = json2.getString("title");
                    }

                    // Notices are built directly as RainbowBean rather than through
                    // RainbowContentTypeFactory, and only the title is set on them.
                    RainbowBean appFindButtonBean = new RainbowBean(id, id, contentType, 0);
                    appFindButtonBean.setTitle(title);

                    newestNoticeContentList.add(appFindButtonBean);
                }
                appButtonForMain.setNewestNoticeContentList(newestNoticeContentList);
            }


            JSONArray jsonServiceArray =  jsonobject.getJSONArray("serviceCategoryList");
            List<ServiceCategoryListBean> serviceCategoryList = new ArrayList<>();
            if (!JsonParser.isEmptyJSONArray(jsonServiceArray)) {

                for (int k = 0; k < jsonServiceArray.length(); k++) {
                    JSONObject json3 = jsonServiceArray.getJSONObject(k);

                    int serviceId = 0;
                    if(json3.has("id")){
                        serviceId = json3.getInt("id");
                    }
                    String serviceName = "";
                    if(json3.has("name")){
                        serviceName = json3.getString("name");
                    }

                    String serviceDescription = "";
                    if(json3.has("description")){
                        serviceDescription = json3.getString("description");
                    }

                    String serviceLogoUrl = "";
                    if(json3.has("logoUrl")){
                        serviceLogoUrl = json3.getString("logoUrl");
                    }

                    ServiceCategoryListBean appservicebean = new ServiceCategoryListBean();
                    appservicebean.setId(serviceId);
                    appservicebean.setName(serviceName);
                    appservicebean.setDescription(serviceDescription);
                    appservicebean.setLogoUrl(serviceLogoUrl);

                    serviceCategoryList.add(appservicebean);
                }
                appButtonForMain.setServiceCategoryList(serviceCategoryList);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return appButtonForMain;
    }


    //ShopArr
    public static List<ILifeShopArr> getILifeShopArr (String json) {
        List<ILifeShopArr> homeShopArr = new ArrayList<>();
        try {
            // This response is read from its top level, not through filterData, so the item array
            // is the top-level "data" key.
            JSONObject jsonobject = new JSONObject(json);
            JSONArray jsonArray = jsonobject.getJSONArray("data");
            if(jsonobject.has("homepage")){
                jsonobject.getString("homepage");
            }
            if(jsonobject.has("desc")){
                jsonobject.getString("desc");
            }
            // Items missing pic, txt1, txt2 or tourl keep "" for that field.
            if (jsonArray != null) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonCoin = jsonArray.getJSONObject(j);
                    String mPicUrl= "";
                    String name = "";
                    String subTitle = "";
                    String type = "";
                    String toUrl = "";
                    if (jsonCoin.has("pic")){
                        mPicUrl= jsonCoin.getString("pic");
                    }
                    if (jsonCoin.has("txt1")){
                        name = jsonCoin.getString("txt1");
                    }
                    if (jsonCoin.has("txt2")){
                        subTitle= jsonCoin.getString("txt2");
                    }
                    if (jsonCoin.has("type")){
                        // The numeric type is turned into a string only for the comparison below.
                        // Any value other than 1, or a missing type, is stored as 0.
                        type= jsonCoin.getInt("type")+"";
                    }
                    if (jsonCoin.has("tourl")){
                        toUrl= jsonCoin.getString("tourl");
                    }
                    ILifeShopArr arrInfo = new ILifeShopArr();
                    arrInfo.setName(name);
                    arrInfo.setmPicUrl(mPicUrl);
                    arrInfo.setSubTitle(subTitle);
                    if ("1".equals(type)) {
                        arrInfo.setType(1);
                    }else {
                        arrInfo.setType(0);
                    }
                    arrInfo.setTourl(toUrl);
                    homeShopArr.add(arrInfo);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return homeShopArr;
    }

    public static DuZheHomeListBean getDuZheHomeList(String json){
        DuZheHomeListBean appButtonMore = new DuZheHomeListBean();
        if(TextUtils.isEmpty(json)) return appButtonMore;

        Gson gson = new Gson();
        // As in getListAppButtonMore, the empty bean is returned only for null or empty input.
        // Otherwise Gson's result is returned.
        appButtonMore = gson.fromJson(json, new TypeToken<DuZheHomeListBean>(){}.getType());

        return appButtonMore;

    }

    //parseShangWuCloudData
    public static ShangWuCloudDataBean parseShangWuCloudData(String json) {
        ShangWuCloudDataBean cloudDataBean = new ShangWuCloudDataBean();
        if(TextUtils.isEmpty(json)) return cloudDataBean;

        try {
            JSONObject data = filterData(json);
            // The first section is named hotList here, but it holds "turnedContentList". The
            // variable is reused for "serviceList" below.
            JSONArray hotList = data.getJSONArray("turnedContentList");

            if (!isEmptyJSONArray(hotList)) {
                List<RainbowBean> turnedContentList = new ArrayList<>();
                for (int j = 0; j < hotList.length(); j++) {
                    JSONObject jsonelem = hotList.getJSONObject(j);

                    int contentType = jsonelem.getInt("contentType");
                    int idd = jsonelem.getInt("id");
                    int contentId = jsonelem.getInt("contentId");
                    String title = jsonelem.getString("title");
                    String publishTime = jsonelem.getString("publishTime");
                    // Only commentCount has a fallback of 0. The other fields of a turned item are
                    // read without a default.
                    int commentCount = jsonelem.getInt("commentCount",0);
                    String style = jsonelem.getString("style");
                    String source = jsonelem.getString("source");
                    int stickStatus = jsonelem.getInt("stickStatus");

                    int sourceType = jsonelem.getInt("sourceType");

                    // The bean type comes from the factory using contentType and style. The fourth
                    // argument is always 0 here.
                    RainbowBean requirecolumn = RainbowContentTypeFactory.getRainbowBean(idd, contentId, contentType, 0, style);

                    requirecolumn.setTitle(title);
                    requirecolumn.setTime(publishTime);
                    requirecolumn.setSource(source);
                    requirecolumn.setStickStatus(stickStatus);
                    // The comment count is stored as a string, for example 12 becomes "12".
                    requirecolumn.setCommentNum(commentCount+"");

                    JSONArray imgList = jsonelem.getJSONArray("imgList");
                    List<String> imageUt = new ArrayList<>();
                    if (!isEmptyJSONArray(imgList)) {
                        for (int i = 0; i < imgList.length(); i++) {
                            JSONObject jobs = imgList.getJSONObject(i);
                            String url = jobs.getString("url");
                            String bigUrl = jobs.getString("bigUrl");
                            // Each image uses url, falls back to bigUrl, and otherwise uses "".
                            // For example, {url:"", bigUrl:"b.jpg"} adds "b.jpg".
                            if(TextUtils.isEmpty(url)){
                                url = TextUtils.isEmpty(bigUrl) ? "" : bigUrl;
                            }
                            imageUt.add(url);
                        }
                    } else {
                        // With no imgList, the single imgUrl is used. The image list therefore
                        // always has exactly one entry per image, or one entry from imgUrl.
                        imageUt.add(jsonelem.getString("imgUrl"));
                    }
                    requirecolumn.setImgList(imageUt);

                    turnedContentList.add(requirecolumn);
                }
                // As in the other parsers, a section's setter runs only when its array is
                // non-empty. A JSONException in turned content skips the service list entirely.
                cloudDataBean.setTurnedContentList(turnedContentList);
            }

            hotList = data.getJSONArray("serviceList");
            if (!isEmptyJSONArray(hotList)) {
                List<ServiceListBean> serviceList = new ArrayList<>();

                for (int j = 0; j < hotList.length(); j++) {
                    JSONObject jsonelem = hotList.getJSONObject(j);

                    int id =  jsonelem.getInt("id");
                    String name =  jsonelem.getString("name");
                    String logoPictureUrl =  jsonelem.getString("logoPictureUrl");
                    String largePictureUrl =  jsonelem.getString("largePictureUrl");
                    int serviceId =  jsonelem.getInt("serviceId");

                    ServiceListBean requirecolumn = new ServiceListBean();

                    requirecolumn.setId(id);
                    requirecolumn.setName(name);
                    requirecolumn.setLogoPictureUrl(logoPictureUrl);
                    requirecolumn.setLargePictureUrl(largePictureUrl);
                    requirecolumn.setServiceId(serviceId);

                    serviceList.add(requirecolumn);
                }
                cloudDataBean.setServiceList(serviceList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cloudDataBean;

    }

    public static List<AppFindButtonBean> parseListSubscribeByMemberId(String json){
        List<AppFindButtonBean> appButtonList = new ArrayList<>();
        if(TextUtils.isEmpty(json)) return appButtonList;

        try {
            // Entries missing a key fall back to 0 or "". optionalId, createdTime, sort and
            // largePictureUrl are read but not stored on the bean.
            JSONArray jsonArray = filterData(json).getJSONArray("list");

            if (!isEmptyJSONArray(jsonArray)) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject json2 = jsonArray.getJSONObject(j);
                    int id = 0;
                    if(json2.has("id")){
                        id = json2.getInt("id");
                    }
                    int optionalId = 0;
                    if(json2.has("optionalId")){
                        optionalId = json2.getInt("optionalId");
                    }
                    String name = "";
                    if(json2.has("name")){
                        name = json2.getString("name");
                    }
                    String createdTime = "";
                    if(json2.has("createdTime")){
                        createdTime = json2.getString("createdTime");
                    }
                    int sort = 0;
                    if(json2.has("sort")){
                        sort = json2.getInt("sort");
                    }
                    int classifyId = 0;
                    if(json2.has("classifyId")){
                        classifyId = json2.getInt("classifyId");
                    }
                    String pictureUrl = "";
                    if(json2.has("pictureUrl")){
                        pictureUrl = json2.getString("pictureUrl");
                    }
                    String largePictureUrl = "";
                    if(json2.has("largePictureUrl")){
                        largePictureUrl = json2.getString("largePictureUrl");
                    }


                    AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                    appFindButtonBean.setId(id);
                    appFindButtonBean.setClassifyId(classifyId);
                    appFindButtonBean.setName(name);
                    appFindButtonBean.setPictureUrl(pictureUrl);
                    appButtonList.add(appFindButtonBean);
                }
                // trailing "all" entry
                AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                // Id and classifyId 9999 mark the trailing entry. A server item with id 9999 could
                // not be told apart from it.
                appFindButtonBean.setId(9999);
                appFindButtonBean.setClassifyId(9999);
                appFindButtonBean.setName("全部");
                // This entry carries a local drawable through setPictureIntUrl instead of a
                // picture URL string.
                appFindButtonBean.setPictureIntUrl(R.mipmap.icon_card_more);
                appButtonList.add(appFindButtonBean);
            }



        } catch (JSONException e) {
            // After a JSONException the list keeps the entries parsed so far, but without the
            // trailing "全部" entry.
            e.printStackTrace();
        }
        return appButtonList;
    }



}
