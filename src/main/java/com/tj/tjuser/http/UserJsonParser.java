/*
 * Converts JSON response strings into user-side beans: the logged-in User, addresses, sign-in
 * dates, points, lottery records, activities, comments, favourites, score rules and company search
 * results. Most methods take the "data" node through filterData, walk an array inside it and copy
 * fields into beans by hand, while a few hand that array, or the whole string, to GsonTool or
 * Gson. The two login parsers write into the object from User.getInstance() instead of building a
 * new one. The class keeps no fields of its own. What a caller gets back on empty or broken input
 * differs from method to method: null, an empty or partly filled list, 0, false, or a default
 * bean.
 */
package com.tj.tjuser.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.JSONArray;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.ThirdPlatform;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserReceiveAddress;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.utils.GsonTool;
import com.tj.tjuser.bean.CompanyPersonBean;
import com.tj.tjuser.bean.CompanySearchBean;
import com.tj.tjuser.bean.DepartmentBean;
import com.tj.tjuser.bean.ListScoreRuleBean;
import com.tj.tjuser.bean.UserBookInData;
import com.tj.tjuser.bean.UserCollectBean;
import com.tj.tjuser.bean.UserCommentBean;
import com.tj.tjuser.bean.UserHuodong;
import com.tj.tjuser.bean.UserHuodongEntitytem;
import com.tj.tjuser.bean.UserIntegralBean;
import com.tj.tjuser.bean.UserLotteryRecordBean;
import com.tj.tjuser.bean.UserSponsorUrlListItem;
import com.tj.tjuser.bean.huodong.ApplyFormListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * User解析类
 */
public class UserJsonParser extends BaseJsonParser {

    /**
     * 使用第三方平台登录
     */
    public static User thirdPlatformLogin(String json) {
        // Fields are written onto the object returned by User.getInstance(), and that same object
        // is returned whether or not parsing succeeds.
        User user = User.getInstance();
        try {
            JSONObject jsonObject = filterData(json);
            JSONObject data = jsonObject.getJSONObject("memberInfo");
            // Every field is read before any setter runs, so if a required read throws, none of
            // the scalar fields on the user are changed.
            int id = data.getInt("id");
            String phone = data.getString("mobilePhone");
            String nickName = data.getString("nickName");
            int sex = data.getInt("sex");
            String resourceUrl = data.getString("resourceUrl");
            String email = data.getString("email");
            String province = data.getString("province");
            String city = data.getString("city");
            String county = data.getString("county");
            String invitationCode = data.getString("invitationCode");
            String inviterInvitationCode = data.getString("inviterInvitationCode");
            String shareUlr = data.getString("shareUlr");
            // Optional keys fall back to 0 or "". Here anchorId is optional, while memberLogin
            // requires it.
            int anchorId = data.has("anchorId") ? data.getInt("anchorId") : 0;
            String realName = data.has("realName") ? data.getString("realName") : "";
            int unitId = data.has("unitId") ? data.getInt("unitId") : 0;
            String unitName = data.has("unitName") ? data.getString("unitName") : "";
            String unitType = data.has("unitType") ? data.getString("unitType") : "";
            String unitCounty = data.has("unitCounty") ? data.getString("unitCounty") : "";
            String invitationUrl = data.has("invitationUrl") ? data.getString("invitationUrl") : "";
            user.setUserId(id);
            // The literal text "null" is stored as an empty string, so the user never holds the
            // word "null" as a phone, name or email.
            user.setPhone(phone.equals("null") ? "" : phone);
            user.setUsername(nickName.equals("null") ? "" : nickName);
            // The integer sex is stored as text, so 1 becomes "1".
            user.setGender(sex + "");
            user.setPhotoUrl(resourceUrl);
            user.setEmail(email.equals("null") ? "" : email);
            // Both "null" and "0" mean no region. A province of "0" is stored as "".
            user.setProvince((province.equals("null") || province.equals("0")) ? "" : province);
            user.setCity((city.equals("null") || city.equals("0")) ? "" : city);
            user.setCounty((county.equals("null") || county.equals("0")) ? "" : county);
            user.setInvitationCode(invitationCode);
            user.setInviterInvitationCode(inviterInvitationCode);
            user.setShareUlr(shareUlr);
            user.setInvitationUrl(invitationUrl);
            user.setAnchorId(anchorId);
            user.setRealName(realName);
            user.setUnitName(unitName);
            user.setUnitId(unitId);
            user.setUnitCounty(unitCounty);
            user.setUnitType(unitType);
            // The array is read after the scalar setters have run. A failure here leaves those
            // fields updated and the platform list as it was.
            JSONArray thirdPlatform = data.getJSONArray("thirdPlatform");
            // An empty array skips setBindThirdPlatforms entirely, so the user keeps whichever
            // platform list it already held.
            if (!BaseJsonParser.isEmptyJSONArray(thirdPlatform)) {
                List<ThirdPlatform> bindThirdPlatforms = new ArrayList<>();
                user.setBindThirdPlatforms(bindThirdPlatforms);
                for (int i = 0; i < thirdPlatform.length(); i++) {
                    JSONObject platform = thirdPlatform.getJSONObject(i);
                    // An entry whose platformFlag gives a null PlatformType is dropped, so the
                    // list can hold fewer items than the JSON array.
                    ThirdPlatform.PlatformType platformType = ThirdPlatform.PlatformType.parseValue(platform.getInt("platformFlag"));
                    if (platformType != null) {
                        ThirdPlatform bindThirdPlatform = new ThirdPlatform();
                        bindThirdPlatform.setOpenid(platform.getString("openid"));
                        bindThirdPlatform.setNickname(platform.getString("nickName"));
                        bindThirdPlatform.setPlatformType(platformType);
                        bindThirdPlatforms.add(bindThirdPlatform);
                    }
                }
            }
        } catch (JSONException e) {
            // On failure the stack trace is printed and the caller still receives the user,
            // possibly only partly updated.
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 登录
     */
    public static User memberLogin(String json) {
        // Same mapping as thirdPlatformLogin, writing onto the object from User.getInstance().
        User user = User.getInstance();
        try {
            JSONObject jsonObject = filterData(json);
            JSONObject data = jsonObject.getJSONObject("memberInfo");
            int id = data.getInt("id");
            // anchorId is read as required here. If it is missing, the read fails before any
            // setter runs and the user is left unchanged.
            int anchorId = data.getInt("anchorId");
            String phone = data.getString("mobilePhone");
            String nickName = data.getString("nickName");
            int sex = data.getInt("sex");
            String resourceUrl = data.getString("resourceUrl");
            String email = data.getString("email");
            String province = data.getString("province");
            String city = data.getString("city");
            String county = data.getString("county");
            String invitationCode = data.getString("invitationCode");
            String inviterInvitationCode = data.getString("inviterInvitationCode");
            String shareUlr = data.getString("shareUlr");
            String invitationUrl = data.has("invitationUrl") ? data.getString("invitationUrl") : "";
            String realName = data.has("realName") ? data.getString("realName") : "";
            int unitId = data.has("unitId") ? data.getInt("unitId") : 0;
            String unitType = data.has("unitType") ? data.getString("unitType") : "";
            String unitCounty = data.has("unitCounty") ? data.getString("unitCounty") : "";
            String unitName = data.has("unitName") ? data.getString("unitName") : "";
            // Setters start only after all reads have succeeded, which is what keeps a failed
            // required read from half-updating the user.
            user.setUserId(id);
            user.setAnchorId(anchorId);
            user.setPhone(phone.equals("null") ? "" : phone);
            user.setUsername(nickName.equals("null") ? "" : nickName);
            user.setGender(sex + "");
            user.setPhotoUrl(resourceUrl);
            user.setEmail(email.equals("null") ? "" : email);
            user.setProvince((province.equals("null") || province.equals("0")) ? "" : province);
            user.setCity((city.equals("null") || city.equals("0")) ? "" : city);
            user.setCounty((county.equals("null") || county.equals("0")) ? "" : county);
            user.setInvitationCode(invitationCode);
            user.setInviterInvitationCode(inviterInvitationCode);
            user.setShareUlr(shareUlr);
            user.setInvitationUrl(invitationUrl);
            user.setRealName(realName);
            user.setUnitId(unitId);
            user.setUnitType(unitType);
            user.setUnitName(unitName);
            user.setUnitCounty(unitCounty);
            // As in thirdPlatformLogin, an empty array leaves the existing platform list in place,
            // and unknown flags are dropped.
            JSONArray thirdPlatform = data.getJSONArray("thirdPlatform");
            if (!BaseJsonParser.isEmptyJSONArray(thirdPlatform)) {
                List<ThirdPlatform> bindThirdPlatforms = new ArrayList<>();
                user.setBindThirdPlatforms(bindThirdPlatforms);
                for (int i = 0; i < thirdPlatform.length(); i++) {
                    JSONObject platform = thirdPlatform.getJSONObject(i);
                    ThirdPlatform.PlatformType platformType = ThirdPlatform.PlatformType.parseValue(platform.getInt("platformFlag"));
                    if (platformType != null) {
                        ThirdPlatform bindThirdPlatform = new ThirdPlatform();
                        bindThirdPlatform.setOpenid(platform.getString("openid"));
                        bindThirdPlatform.setNickname(platform.getString("nickName"));
                        bindThirdPlatform.setPlatformType(platformType);
                        bindThirdPlatforms.add(bindThirdPlatform);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 解析用户积分
     */
    public static int getPoints(String json) {
        // Empty input gives 0, the same value as a real balance of zero points.
        if (TextUtils.isEmpty(json))
            return 0;
        try {
            // The top-level "suc" is checked first, and then filterData parses the string again to
            // read data.points. For {"suc":1,"data":{"points":20}} the result is 20; any other suc
            // gives 0.
            if (new JSONObject(json).getInt("suc") == 1) {
                return filterData(json).getInt("points");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 解析绑定和解绑第三方平台
     */
    public static int boundOrRemoveBoundOpenid(String json) {
        if (TextUtils.isEmpty(json))
            return 0;
        try {
            // This success flag is read from inside "data", unlike getPoints and isSuccess, which
            // read "suc" at the top level.
            return new JSONObject(json).getJSONObject("data").getInt("suc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 解析收货地址列表
     */
    public static List<UserReceiveAddress> getAddresses(String json) {
        // There is no empty-input guard. Addresses are appended in array order, and a failure part
        // way through returns the ones parsed so far.
        List<UserReceiveAddress> addressList = new ArrayList<>();
        try {
            JSONArray dataArray = filterData(json).getJSONArray("list");
            for (int i = 0; i < dataArray.length(); i++) {
                UserReceiveAddress address = new UserReceiveAddress();
                JSONObject jsonObject = dataArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                String nice = jsonObject.getString("nice");
                String phone = jsonObject.getString("phone");
                String province = jsonObject.getString("province");
                String city = jsonObject.getString("city");
                String county = jsonObject.getString("county");
                String detailAddress = jsonObject.getString("address");
                //是否是默认地址
                boolean isDefaultAddress = false;
                // Only 1 marks the default address. Any other value, such as 0 or 2, gives false.
                int isDefault = jsonObject.getInt("isDefaultAddress");
                if (1 == isDefault) {
                    isDefaultAddress = true;
                }
                address.setAddressId(id);
                address.setReceiverName(nice);
                address.setPhone(phone);
                address.setProvince(province);
                address.setCity(city);
                address.setCounty(county);
                address.setDetailAddress(detailAddress);
                address.setIsDefaultAddress(isDefaultAddress);
                addressList.add(address);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addressList;
    }

    /**
     * 获得用户已签到日期
     */
    public static List<String> getSignedDates(String json) {
        // The result holds the raw signtime strings in array order. A failure returns whatever was
        // collected before it.
        List<String> dates = new ArrayList<>();
        try {
            JSONArray array = filterData(json).getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                dates.add(jsonObject.getString("signtime"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * 签到搜索
     */
    public static List<UserBookInData> getUserBookInData(String json) {
        // Empty input returns null rather than this list, while a parse failure below returns the
        // list, possibly partly filled.
        List<UserBookInData> list = new ArrayList<>();
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONArray array = filterData(json).getJSONArray("list");
            // When the array is empty the loop is skipped and an empty list is returned.
            if (!BaseJsonParser.isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    UserBookInData bookInData = new UserBookInData();
                    JSONObject object = array.getJSONObject(i);
                    bookInData.setSigntime(object.getString("signtime"));
                    list.add(bookInData);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return list;
        }
    }

    /**
     * 取出 "data" 节点，不存在时抛出 JSONException
     */
    public static JSONObject filterData(String json) throws JSONException {
        // This returns the "data" node, or throws JSONException when the response has none. Most
        // callers here chain a call onto the result and so depend on the node being present.
        JSONObject data = new JSONObject(json).getJSONObject("data");
        if (data == null) {
            throw new JSONException("no data");
        }
        return data;
    }

    /**
     * 获取积分列表
     */
    public static List<UserIntegralBean> getIntegralData(String json) {
        // As in getUserBookInData: empty input gives null, and a failure gives the items parsed so
        // far.
        List<UserIntegralBean> integrals = new ArrayList<>();
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONArray array = filterData(json).getJSONArray("list");
            if (!BaseJsonParser.isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    UserIntegralBean bean = new UserIntegralBean();
                    JSONObject object = array.getJSONObject(i);
                    String content = object.getString("content");
                    String score = object.getString("score");
                    // The server key createdTime is stored through setCreation_time.
                    String createTime = object.getString("createdTime");
                    bean.setContent(content);
                    bean.setCreation_time(createTime);
                    bean.setScore(score);
                    integrals.add(bean);
                }
            }
            return integrals;
        } catch (JSONException e) {
            e.printStackTrace();
            return integrals;
        }
    }

    /**
     * 用户抽奖记录
     */
    public static List<UserLotteryRecordBean> listAwardLogsByMemberId(String json) {
        // Empty input gives an empty list, but any failure below ends in null, because the partly
        // filled list is local to the try block and is thrown away.
        if (TextUtils.isEmpty(json))
            return new ArrayList<>();
        try {
            List<UserLotteryRecordBean> beans = new ArrayList<>();
            JSONArray array = filterData(json).getJSONArray("list");
            if (!BaseJsonParser.isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    UserLotteryRecordBean bean = new UserLotteryRecordBean();
                    JSONObject object = array.getJSONObject(i);
                    int id = object.getInt("id");
                    // Keys are renamed on the way in: raffleName becomes title, drawTime becomes
                    // startTime and luckerStatus becomes status.
                    String raffleName = object.getString("raffleName");
                    String drawTime = object.getString("drawTime");
                    String awardId = object.getString("awardId");
                    String awardName = object.getString("awardName");
                    String award = object.getString("award");
                    String resourceUrl = object.getString("resourceUrl");
                    int luckerStatus = object.getInt("luckerStatus");
                    String awardRule = object.getString("awardRule");
                    bean.setId(id);
                    bean.setTitle(raffleName);
                    bean.setStartTime(drawTime);
                    bean.setAwardid(awardId);
                    bean.setAwardName(awardName);
                    bean.setAward(award);
                    bean.setResourceUrl(resourceUrl);
                    bean.setStatus(luckerStatus);
                    bean.setAwardRule(awardRule);
                    beans.add(bean);
                }
            }
            return beans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取活动列表
     */
    public static UserHuodong getHuodongData(String json) {
        // Empty input returns null. After a failure, this object is returned as it stands.
        UserHuodong huodong = new UserHuodong();
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONObject object = filterData(json);
            // Paging fields are set before the list is parsed. If an item fails, the returned
            // object carries total, pageNo and count but no activity list.
            int total = object.getInt("total");
            int pageNo = object.getInt("pageNo");
            int count = object.getInt("count");
            huodong.setTotal(total);
            huodong.setPageNo(pageNo);
            huodong.setCount(count);
            JSONArray array = object.getJSONArray("activityList");
            List<UserHuodongEntitytem> itemTems = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                UserHuodongEntitytem itemTem = new UserHuodongEntitytem();
                JSONObject object2 = array.getJSONObject(i);
                int id = object2.getInt("id");
                String activityName = object2.getString("activityName");
                String startTime = object2.getString("startTime");
                String endTime = object2.getString("endTime");
                String subject = object2.getString("subject");
                String form = object2.getString("form");
                String pictureUrl = object2.getString("pictureUrl");
                String status = object2.getString("status");
                String description = object2.getString("description");
                String address = object2.getString("address");
                String city = object2.getString("city");
                int participantsNumber = object2.getInt("participantsNumber");
                String shareUrl = object2.getString("shareUrl");
                itemTem.setActivityName(activityName);
                itemTem.setId(id);
                itemTem.setStartTime(startTime);
                itemTem.setEndTime(endTime);
                itemTem.setSubject(subject);
                itemTem.setForm(form);
                itemTem.setPictureUrl(pictureUrl);
                itemTem.setStatus(status);
                itemTem.setDescription(description);
                itemTem.setAddress(address);
                itemTem.setCity(city);
                itemTem.setParticipantsNumber(participantsNumber);
                itemTem.setShareUrl(shareUrl);
                // Every activity must contain a sponsorUrlList array. Each activity gets its own
                // new list of sponsor links.
                JSONArray array2 = object2.getJSONArray("sponsorUrlList");
                List<UserSponsorUrlListItem> sponsorUrlListItems = new ArrayList<>();
                for (int j = 0; j < array2.length(); j++) {
                    UserSponsorUrlListItem sponsorUrlListItem = new UserSponsorUrlListItem();
                    JSONObject object3 = array2.getJSONObject(j);
                    String sponsor = object3.getString("sponsor");
                    String linkAddress = object3.getString("linkAddress");
                    sponsorUrlListItem.setSponsor(sponsor);
                    sponsorUrlListItem.setLinkAddress(linkAddress);
                    sponsorUrlListItems.add(sponsorUrlListItem);
                }
                itemTem.setSponsorUrlList(sponsorUrlListItems);
                itemTems.add(itemTem);
            }
            huodong.setActivityList(itemTems);
            return huodong;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return huodong;
    }

    /**
     * 个人中心获取活动列表
     */
    public static List<RainbowBean> getHuodongDataFromUserCenter(String json) {
        // Both empty input and a JSONException give null.
        try {
            if (TextUtils.isEmpty(json))
                return null;
            JSONObject jsonObject = filterData(json);
            JSONArray array = jsonObject.getJSONArray("list");
            List<RainbowBean> activityTems = new ArrayList<>();
            // templateStyle is optional. When it is present with a non-empty style, that style
            // replaces ACTIVITY_DEFAULT_STYLE as the fallback for every item.
            JSONObject templateStyleJson = jsonObject.has("templateStyle") ? jsonObject.getJSONObject("templateStyle") : null;
            String defaultStyle = RainbowContentTypeFactory.ACTIVITY_DEFAULT_STYLE;
            if (null != templateStyleJson && !TextUtils.isEmpty(templateStyleJson.getString("style"))) {
                defaultStyle = templateStyleJson.getString("style");
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.getJSONObject(i);
                int id = itemObject.getInt("id");
                String activityName = itemObject.getString("activityName");
                // activityTime must contain "~". The text before the first "~" becomes the start
                // time and the rest becomes the end time, so "A~B" gives "A" and "B".
                String activityTem = itemObject.getString("activityTime");
                int index = activityTem.indexOf("~");
                String startTime = activityTem.substring(0, index);
                String endTime = activityTem.substring(index + 1);
                String status = itemObject.getString("status");
                int checkStatus = itemObject.getInt("checkStatus");
                String pictureUrl = itemObject.getString("pictureUrl");
                //样式
                String style = "";
                if (itemObject.has("style")) {
                    style = itemObject.getString("style");
                }
                // Style is chosen in order: the item's own non-empty style, then the templateStyle
                // style, then ACTIVITY_DEFAULT_STYLE.
                style = TextUtils.isEmpty(style) ? defaultStyle : style;
                //外链用webSourceType,默认（或者1）是本地
                int sourceType = itemObject.has("sourceType") ? itemObject.getInt("sourceType") : 1;
                int webSourceType;
                if (sourceType == 2) {
                    //外链
                    webSourceType = 2;
                } else {
                    //本地
                    webSourceType = 0;
                }
                // The bean comes from RainbowContentTypeFactory with the chosen style. Its
                // concrete class is checked below before activity-specific fields are set.
                RainbowBean activityItemTem = RainbowContentTypeFactory.getRainbowBean(id, id, TypeContent.ACTIVITY.value(), webSourceType, style);
                activityItemTem.setTitle(activityName);
                List<String> imgUrlList = new ArrayList<>();
                // A null or empty picture URL becomes "", so the image list always holds exactly
                // one entry.
                pictureUrl = TextUtils.isEmpty(pictureUrl) ? "" : pictureUrl;
                imgUrlList.add(pictureUrl);
                activityItemTem.setImgList(imgUrlList);
                // Beans that are not RainbowActivityBean keep only the title and image, and the
                // state and time range are not applied.
                if (activityItemTem instanceof RainbowActivityBean) {
                    ((RainbowActivityBean) activityItemTem).setState(status + "");
                    ((RainbowActivityBean) activityItemTem).setStartTime(startTime);
                    ((RainbowActivityBean) activityItemTem).setEndTime(endTime);
                }
                activityTems.add(activityItemTem);
            }
            return activityTems;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断操作是否成功
     */
    public static boolean isSuccess(String json) {
        // True only when the top-level "suc" equals 1. Empty input, any other value or any
        // exception gives false.
        if (TextUtils.isEmpty(json))
            return false;
        try {
            if (new JSONObject(json).getInt("suc") == 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 解析当前用户评论
     */
    public static List<UserCommentBean> getListMyComment(String json) {
        // Empty input gives an empty list, and any exception, including one from GsonTool, gives
        // null.
        if (TextUtils.isEmpty(json))
            return new ArrayList<>();
        try {
            List<UserCommentBean> beans = null;
            JSONArray array = filterData(json).getJSONArray("list");
            // The array is serialized back to a string so that GsonTool can map each element onto
            // UserCommentBean.
            beans = GsonTool.fromJsonList(array.toString(), UserCommentBean.class);
            return beans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 解析当前用户报名表单
     */
    public static List<ApplyFormListItem> listApplyFormByMemberId(String json) {
        // Same contract as getListMyComment: empty input gives an empty list and a failure gives
        // null. The array is read from "applyFormList".
        if (TextUtils.isEmpty(json))
            return new ArrayList<>();
        try {
            List<ApplyFormListItem> beans = null;
            JSONArray array = filterData(json).getJSONArray("applyFormList");
            beans = GsonTool.fromJsonList(array.toString(), ApplyFormListItem.class);
            return beans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 解析当前用户收藏
     */
    public static List<UserCollectBean> listMemberCollect(String json) {
        // Same contract again, with the array read from "collectArray" inside "data".
        if (TextUtils.isEmpty(json))
            return new ArrayList<>();
        try {
            List<UserCollectBean> beans = null;
            JSONObject jsonObject = filterData(json);
            JSONArray array = jsonObject.getJSONArray("collectArray");
            beans = GsonTool.fromJsonList(array.toString(), UserCollectBean.class);
            return beans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取政府部门详细信息
     */
    public static BaseParseBean<DepartmentBean> parseGovernmentUnitInfo(String result) {
        // Empty input returns a freshly constructed BaseParseBean instead of null.
        BaseParseBean<DepartmentBean> baseParseBean = new BaseParseBean<>();
        if (TextUtils.isEmpty(result)) {
            return baseParseBean;
        }
        Gson mGson = new Gson();
        // The anonymous TypeToken subclass keeps the DepartmentBean type argument, which erasure
        // would otherwise drop, so Gson can build the nested bean. Nothing here catches Gson's
        // unchecked parse exceptions.
        baseParseBean = mGson.fromJson(result, new TypeToken<BaseParseBean<DepartmentBean>>() {
        }.getType());
        return baseParseBean;
    }

    /**
     * 解析分值规则列表
     */
    public static ListScoreRuleBean parseScoreRule(String json) {
        // The fully qualified name refers to the same imported ListScoreRuleBean. Empty input
        // returns this default-constructed instance.
        com.tj.tjuser.bean.ListScoreRuleBean listScoreRuleBean = new com.tj.tjuser.bean.ListScoreRuleBean();
        if (!TextUtils.isEmpty(json)) {
            Gson mGson = new Gson();
            // The whole response is mapped by Gson, with no filterData step.
            listScoreRuleBean = mGson.fromJson(json, com.tj.tjuser.bean.ListScoreRuleBean.class);
        }
        return listScoreRuleBean;
    }

    /**
     * 解析企业搜索bean信息
     */
    public static List<CompanySearchBean> parseCompanySearchBean(String json) {
        // Empty input or any JSONException returns this list, which is empty or holds the
        // companies parsed before the failure.
        List<CompanySearchBean> companySearchBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                // Calling through BaseJsonParser selects the base class's static filterData, not
                // the one declared in this class, because static methods are hidden rather than
                // overridden.
                JSONArray array = BaseJsonParser.filterData(json).getJSONArray("list");
                if (!BaseJsonParser.isEmptyJSONArray(array)) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        int id = object.getInt("id");
                        String county = object.getString("county");
                        String name = object.getString("name");
                        int count = object.getInt("count");
                        CompanySearchBean companySearchBean = new CompanySearchBean();
                        companySearchBean.setId(id);
                        companySearchBean.setCounty(county);
                        companySearchBean.setName(name);
                        companySearchBean.setCount(count);
                        companySearchBeans.add(companySearchBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return companySearchBeans;
    }

    /**
     * 解析企业成员bean信息
     */
    public static List<CompanyPersonBean> parseCompanyPersonBean(String json) {
        List<CompanyPersonBean> companyPersonBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                // Same base-class filterData call and the same partial-list result on failure as
                // parseCompanySearchBean.
                JSONArray array = BaseJsonParser.filterData(json).getJSONArray("list");
                if (!BaseJsonParser.isEmptyJSONArray(array)) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        int id = object.getInt("id");
                        String realName = object.getString("realName");
                        String creationTime = object.getString("creationTime");
                        CompanyPersonBean companyPersonBean = new CompanyPersonBean();
                        companyPersonBean.setId(id);
                        companyPersonBean.setRealName(realName);
                        companyPersonBean.setCreationTime(creationTime);
                        companyPersonBeans.add(companyPersonBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return companyPersonBeans;
    }
}
