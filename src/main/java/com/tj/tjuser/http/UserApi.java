/*
 * Builds and sends the app's user-account requests: login, registration, auth codes, third-party
 * login and binding, profile and avatar updates, delivery addresses, points, check-ins,
 * activities, collections, comments, feedback and review-unit lookups. Each static method gets a
 * ReqParams for a server action name from the inherited getReqParams. It then adds query or body
 * parameters and may apply setNodeCode, setPageParams or the DES flag before handing the request
 * to the inherited get, post or getSync. Results arrive as Strings through the caller's
 * CommonCallback, except the synchronous points overload, which returns the String directly. Some
 * requests take the member identity from the User singleton, through setUserInfo or accountCancel,
 * instead of from arguments, so they depend on login state at the moment the request is built.
 */
package com.tj.tjuser.http;

import android.content.Context;
import android.text.TextUtils;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.safetyapi.AppKeySignHelper;
import com.tj.tjbase.utils.DeviceUtils;

import java.io.File;

import org.xutils.common.Callback;

/**
 * 用户相关网络请求接口
 */

public class UserApi extends BaseApi {

	/**
	 * 检查手机号码是否存在
	 */
	public static Callback.Cancelable isMobilePhoneExist(String mobilePhone,Callback.CommonCallback<String> callback){
		// This method returns the Cancelable from get, as several others do; the void variants
		// discard it and leave the caller no handle on the request.
		ReqParams params=getReqParams("mobilePhoneExist");
		params.addQueryStringParameter("mobilePhone", mobilePhone);
		setNodeCode(params);
		return get(params, callback);
	}

	/**
	 * 会员手机号密码登录
	 */
	public static void memberLogin(String mobilePhone,String password, Callback.CommonCallback<String> callback) {
		ReqParams params =getReqParams("memberLogin");
		// Phone and password both pass through AppKeySignHelper.getEncryptUserInfo, and the
		// reinforce flag is sent with them; memberRegister and userModifyPwd repeat this
		// three-parameter pattern, so a change to how credentials are wrapped has to be made in
		// all three places. The key here is mobilephone in lower case, while registration uses
		// mobilePhone; each key must stay exactly as written.
		params.addQueryStringParameter("mobilephone", AppKeySignHelper.getEncryptUserInfo(mobilePhone));
		params.addQueryStringParameter("password", AppKeySignHelper.getEncryptUserInfo(password));
		params.addQueryStringParameter("reinforce","true");
		setNodeCode(params);
		get(params, callback);
	}

	/**
	 * 注册会员
	 */
	public static void memberRegister(String mobilePhone,String password, String nodeCode, String authCode, String inviterCode,
									  Callback.CommonCallback<String> callback) {
		ReqParams params =getReqParams("memberRegister");
		params.addQueryStringParameter("mobilePhone", AppKeySignHelper.getEncryptUserInfo(mobilePhone));
		params.addQueryStringParameter("password", AppKeySignHelper.getEncryptUserInfo(password));
		params.addQueryStringParameter("reinforce","true");
		params.addQueryStringParameter("authCode", authCode);
		params.addQueryStringParameter("nodeCode", nodeCode);
		// The inviter code is optional: a null or empty value such as "" fails the
		// TextUtils.isEmpty check, so inviterInvitationCode is left out entirely rather than sent
		// empty.
		if(!TextUtils.isEmpty(inviterCode) ){
			params.addQueryStringParameter("inviterInvitationCode", inviterCode);
		}
		// Registration, getAuthCode and completeUserInfo call setEnableDES(true); login and
		// password change do not call it.
		params.setEnableDES(true);
		get(params, callback);
	}

	/**
	 * 获取验证码
	 */
	public static void getAuthCode(String mobilePhone, String nodeCode, Callback.CommonCallback<String> callback) {
		ReqParams params = getReqParams("getAuthCode");
		// The phone goes out as given here, not through getEncryptUserInfo, and nodeCode comes
		// from the argument rather than from setNodeCode.
		params.addQueryStringParameter("mobilephone", mobilePhone);
		params.addQueryStringParameter("nodeCode", nodeCode);
		params.setEnableDES(true);
		get(params, callback);
	}

	/**
	 * 第三方登录
	 */
	public static Callback.Cancelable thirdPlatformLogin(String openid, String nickname, String headerimg,
														 String gender, String nodeCode, String platformFlag, Callback.CommonCallback<String> callback) {
		ReqParams  params = getReqParams("thirdPlatformLogin");
		// Third-party login sends all its fields as body parameters through post, while phone
		// login uses query parameters with get.
		params.addBodyParameter("openid", openid);
		params.addBodyParameter("nickname", nickname);
		params.addBodyParameter("headerimg", headerimg);
		params.addBodyParameter("gender", gender);
		params.addBodyParameter("nodeCode", nodeCode);
		params.addBodyParameter("platformFlag", platformFlag);
		return post(params, callback);
	}

	/**
	 * 获取微博用户信息
	 */
	public static void getWeiBoUserInfo(String token,String uid, Callback.CommonCallback<String> callback){
		// This request is built with the ReqParams constructor against Weibo's users/show endpoint
		// instead of getReqParams, so it bypasses whatever getReqParams sets up and uses the full
		// address as given.
		ReqParams params=new ReqParams("https://api.weibo.com/2/users/show.json");
		params.addQueryStringParameter("access_token", token);
		params.addQueryStringParameter("uid", uid);
		get(params, callback);
	}

	/**
	 * 修改密码
	 * @param phone
	 * @param newPsd
	 * @param authCode 验证码
	 * @param callback
	 */
	public static void userModifyPwd(String phone,String newPsd,String authCode,Callback.CommonCallback<String> callback){
		ReqParams params = getReqParams("updatePassword");
		// The account is identified by phone plus authCode, not by member id; phone and new
		// password are wrapped the same way as the login credentials.
		params.addQueryStringParameter("mobilePhone", AppKeySignHelper.getEncryptUserInfo(phone));
		params.addQueryStringParameter("newPassword", AppKeySignHelper.getEncryptUserInfo(newPsd));
		params.addQueryStringParameter("reinforce","true");
		params.addQueryStringParameter("authCode", authCode);
		setNodeCode(params);
		get(params, callback);
	}

	/**
	 * 完善用戶信息
	 * @param memberId 会员ID
	 * @param mobilephone 联系方式
	 * @param password 密码
	 * @param nickName 用户昵称
	 * @param sex 性别
	 * @param resourceId 头像ID
	 * @param email 邮箱号
	 * @param province 省
	 * @param city 市
	 * @param county 区
	 * @param realName 真实姓名
	 * @param unitId 所属单位Id
	 * @param unitType 单位类型
	 * @param unitCounty 单位所属县级地区编码
	 * @param unitName 单位名称
	 * @param callback 回调接口
	 */
	public static Callback.Cancelable completeUserInfo(String memberId, String mobilephone,
													   String password,  String nickName, String sex,
													   String resourceId, String email, String province,
													   String city, String county, String realName,
													   int unitId, String unitType, String unitCounty,
													   String unitName, Callback.CommonCallback<String> callback){
		// No argument is checked or skipped here, unlike the optional fields in memberRegister and
		// boundMobilephone. unitId is the only int and goes through the numeric overload of
		// addQueryStringParameter.
		ReqParams params = getReqParams("updateRegister");
		params.addQueryStringParameter("memberId",memberId);
		params.addQueryStringParameter("mobilephone",mobilephone);
		params.addQueryStringParameter("password",password);
		params.addQueryStringParameter("nickName",nickName);
		params.addQueryStringParameter("sex",sex);
		params.addQueryStringParameter("resourceId",resourceId);
		params.addQueryStringParameter("email",email);
		params.addQueryStringParameter("province",province);
		params.addQueryStringParameter("city",city);
		params.addQueryStringParameter("county",county);
		params.addQueryStringParameter("realName",realName);
		params.addQueryStringParameter("unitId",unitId);
		params.addQueryStringParameter("unitType",unitType);
		params.addQueryStringParameter("unitCounty",unitCounty);
		params.addQueryStringParameter("unitName",unitName);
		// Both setNodeCode and DES are applied here, but the password is added as given, without
		// getEncryptUserInfo.
		setNodeCode(params);
		params.setEnableDES(true);
		return get(params,callback);
	}

	/**
	 * 上传用户头像
	 * @param file file
	 * @param enterpriseCode 服务码
	 * @param memberIdStr 会员id
	 * @param callback
	 */
	public static Callback.Cancelable uploadUserPhoto(File file, String enterpriseCode, String memberIdStr, Callback.CommonCallback<String> callback){
		ReqParams params=getReqParams("uploadMemberPhoto");
		// The File is added as a body part, and setMultipart(true) is set before post so it is
		// sent as a multipart upload. This request also turns the auth token off with
		// setEnableAuthToken(false), and memberId arrives as a String.
		params.addBodyParameter("file",file);
		params.addBodyParameter("enterpriseCode",enterpriseCode);
		params.addBodyParameter("memberId",memberIdStr);
		params.setMultipart(true);
		params.setEnableAuthToken(false);
		return post(params,callback);
	}

	/**
	 * 第三方登录绑定手机号
	 * @param mobilephone 手机号
	 * @param openid 第三方openid
	 * @param nodeCode 节点码
	 * @param existOrNot 手机号是否已注册
	 * @param authCode 验证码
	 * @param password 如果没注册则传密码
	 * @param platformFlag 平台标记
	 * @param callback
	 */
	public static Callback.Cancelable boundMobilephone(String mobilephone, String openid,String nodeCode,
													   boolean existOrNot, String authCode,String password, int platformFlag,
													   Callback.CommonCallback<String> callback){
		ReqParams params=getReqParams("boundMobilephone");
		params.addBodyParameter("mobilephone",mobilephone);
		params.addBodyParameter("openid",openid);
		params.addBodyParameter("nodeCode",nodeCode);
		// existOrNot is sent as an int. For example, true becomes 1 for an already registered
		// phone and false becomes 0. The password is added only when it is non-empty, which
		// matches the Javadoc rule that a password is passed only for an unregistered phone.
		params.addBodyParameter("existOrNot",existOrNot?1:0);
		params.addBodyParameter("authCode",authCode);
		params.addBodyParameter("platformFlag",platformFlag);
		if (!TextUtils.isEmpty(password)) {
			params.addBodyParameter("password",password);
		}
		return post(params,callback);
	}


	/**
	 * 编辑用户收货地址
	 * @param memberId 会员id
	 * @param addressId 地址id
	 * @param nice 收货人
	 * @param phone 手机号
	 * @param province 省
	 * @param city 市
	 * @param county 区
	 * @param address 详细地址
	 * @param callback
	 */
	public static Callback.Cancelable editUserAddress(String memberId, String addressId, String nice, String phone,
													  String province, String city, String county, String address,
													  Callback.CommonCallback<String> callback){
		// This edits the existing address identified by addressId; addUserAddress sends the same
		// fields without an addressId. The receiver's name travels under the key nice.
		ReqParams params = getReqParams("updateAddress");
		params.addQueryStringParameter("memberId", memberId);
		params.addQueryStringParameter("addressId", addressId);
		params.addQueryStringParameter("nice", nice);
		params.addQueryStringParameter("phone", phone);
		params.addQueryStringParameter("province", province);
		params.addQueryStringParameter("city", city);
		params.addQueryStringParameter("county", county);
		params.addQueryStringParameter("address", address);
		return get(params, callback);
	}


	/**
	 * 添加用户收货地址
	 * @param memberId 会员id
	 * @param nice 收货人
	 * @param phone 手机号
	 * @param province 省
	 * @param city 市
	 * @param county 区
	 * @param address 详细地址
	 * @param callback
	 */
	public static Callback.Cancelable addUserAddress(String memberId, String nice, String phone,
													 String province, String city, String county, String address,
													 Callback.CommonCallback<String> callback){
		// A new address carries no addressId and no default status; setupDefaultAddress sets the
		// default status separately.
		ReqParams params = getReqParams("addAddress");
		params.addQueryStringParameter("memberId", memberId);
		params.addQueryStringParameter("nice", nice);
		params.addQueryStringParameter("phone", phone);
		params.addQueryStringParameter("province", province);
		params.addQueryStringParameter("city", city);
		params.addQueryStringParameter("county", county);
		params.addQueryStringParameter("address", address);
		return get(params, callback);
	}

	/**
	 * 获取用户收货地址列表
	 * @param memberId 会员id
	 * @param callback
	 */
	public static Callback.Cancelable getUserAddresses(String memberId, Callback.CommonCallback<String> callback){
		// Lists the member's addresses in a single request, with no paging parameters.
		ReqParams params = getReqParams("listAddress");
		params.addQueryStringParameter("memberId", memberId);
		return get(params, callback);
	}

	/**
	 * 删除用户收货地址
	 * @param addressId 地址id
	 * @param callback
	 */
	public static Callback.Cancelable deleteUserAddress(String addressId, Callback.CommonCallback<String> callback){
		// Deletion is keyed by addressId alone, with no member id sent.
		ReqParams params = getReqParams("deleteAddress");
		params.addQueryStringParameter("addressId", addressId);
		return get(params, callback);
	}

	/**
	 * 设置默认地址
	 * @param status 状态
	 * @param addressId 地址id
	 * @param callback
	 */
	public static Callback.Cancelable setupDefaultAddress(String status, String addressId, Callback.CommonCallback<String> callback){
		// status is passed through unchanged as a String; nothing here checks its value.
		ReqParams params = getReqParams("updateDefaultAddress");
		params.addQueryStringParameter("status", status);
		params.addQueryStringParameter("addressId", addressId);
		return get(params, callback);
	}

	/**
	 * 绑定或者解绑第三方平台
	 * @param memberId 会员id
	 * @param openid openid
	 * @param nickName  昵称
	 * @param platformFlag 平台标记
	 * @param boundType 绑定类型
	 * @param callback
	 */
	public static Callback.Cancelable boundOrRemoveBoundOpenid(int memberId, String openid, String nickName, int platformFlag, int boundType,
															   Callback.CommonCallback<String> callback){
		// Binding and unbinding share one endpoint, and boundType selects between them. memberId,
		// platformFlag and boundType are all sent as ints in the post body.
		ReqParams params=getReqParams("boundOrRemoveBoundOpenid");
		params.addBodyParameter("memberId",memberId);
		params.addBodyParameter("openid",openid);
		params.addBodyParameter("nickName",nickName);
		params.addBodyParameter("platformFlag",platformFlag);
		params.addBodyParameter("boundType",boundType);
		return post(params,callback);
	}

	/**
	 * 获取积分数据
	 * @param memberId 会员id
	 * @param page
	 * @param callback
	 */
	public static void getIntegralData(int memberId, Page page, final Callback.CommonCallback<String> callback)
			throws Throwable {
		// The request setup is the same as in the synchronous overload below; only the final call
		// differs, get with a callback here versus getSync returning the body there.
		ReqParams params = getReqParams("scoreDetails");
		params.addQueryStringParameter("memberId", memberId);
		setPageParams(params, page);
		get(params, callback);
	}

	/**
	 * 获取积分数据（同步，不能在主线程调用）
	 */
	public static String getIntegralData(int memberId, Page page) throws Throwable {
		ReqParams params = getReqParams("scoreDetails");
		params.addQueryStringParameter("memberId", memberId);
		setPageParams(params, page);
		// getSync waits for the response and returns it as a String, which is why the Javadoc
		// forbids calling this overload on the main thread.
		return getSync(params);
	}

	/**
	 * 检查用户的签到信息
	 * @param memberId
	 * @param month 时间:月份
	 * @param callback
	 */
	public static Callback.Cancelable getUserBookinInfo(String memberId, String month,Callback.CommonCallback<String> callback){
		// Queries the getSigntime action with a String member id; getUserBookinData sends the same
		// action with an int id and returns no Cancelable.
		ReqParams params=getReqParams("getSigntime");
		params.addQueryStringParameter("memberId", memberId);
		params.addQueryStringParameter("month", month);
		return get(params, callback);
	}

	/**
	 * 用户签到
	 * @param callback
	 */
	public static Callback.Cancelable userBookin(Callback.CommonCallback<String> callback){
		// No member argument is taken: setUserInfo adds memberId only for a logged-in user, so a
		// call made while logged out is sent without it.
		ReqParams params=getReqParams("sign");
		setUserInfo(params);
		return get(params, callback);
	}
	/**
	 * 获取用户签到数据
	 * @param memberId 会员id
	 * @param date  时间
	 * @param callback
	 */
	public static void getUserBookinData(int memberId,String date,Callback.CommonCallback<String> callback) throws Throwable {
		ReqParams params=getReqParams("getSigntime");
		params.addQueryStringParameter("memberId", memberId);
		params.addQueryStringParameter("month", date);
		get(params, callback);
	}

	/**
	 * 获取我的活动获奖信息列表
	 * @param page
	 * @param callback
	 */
	public static void listAwardLogsByMemberId(Page page,Callback.CommonCallback<String> callback){
		// memberId comes from setUserInfo and paging from setPageParams; when no user is logged
		// in, the request carries the paging fields only.
		ReqParams params = getReqParams("listAwardLogsByMemberId");
		setUserInfo(params);
		setPageParams(params, page);
		get(params, callback);
	}

	/**
	 * 获取我的活动列表
	 * @param callback
	 */
	public static void getHuodongDataByMemberId(Callback.CommonCallback<String> callback){
		// The member id is added by the inherited setUserInfoId rather than by setUserInfo, and no
		// paging is sent.
		ReqParams params=getReqParams("listActivitiesByMemberId");
		setUserInfoId(params);
		get(params, callback);
	}

	/**
	 * 获取我的报名作品列表
	 * @param sortType 排序类型
	 * @param page
	 * @param callback
	 */
	public static void getUserWorkByMemberId(int sortType,Page page,Callback.CommonCallback<String> callback){
		// sortType goes out as an int, together with the logged-in member id and the paging
		// fields.
		ReqParams params=getReqParams("listApplyFormByMemberId");
		params.addQueryStringParameter("sortType", sortType);
		setUserInfo(params);
		setPageParams(params, page);
		get(params, callback);
	}


	/**
	 * 绑定用户手机号
	 * @param mobilePhone 手机号
	 * @param authCode 验证码
	 * @param callback
	 * @return
	 */
	public static Callback.Cancelable bindUserPhone(String mobilePhone,String authCode,Callback.CommonCallback<String> callback){
		// Sends only the phone and authCode to the checkAuthCode action; no member id or node code
		// is added.
		ReqParams params=getReqParams("checkAuthCode");
		params.addQueryStringParameter("mobilePhone", mobilePhone);
		params.addQueryStringParameter("authCode", authCode);
		return get(params, callback);
	}

	/**
	 * 会员收藏记录集合
	 * @param mContext
	 * @param callback
	 */
	public static void listMemberCollect(Context mContext,Page page,Callback.CommonCallback<String> callback){
		// Combines the member id, the device id from setDeviceId and the paging fields, then
		// posts. The Context is used only for the Android ID lookup.
		ReqParams params=getReqParams("listMemberCollect");
		setUserInfo(params);
		setDeviceId(params, mContext);
		setPageParams(params,page);
		post(params,callback);
	}

	/**
	 * 我的评论
	 * @param page
	 * @param callback
	 */
	public static void listMyComment(Page page,Callback.CommonCallback<String> callback){
		// The member id comes from setUserInfoId and paging from setPageParams, and the request is
		// sent with get.
		ReqParams params=getReqParams("listMyComment");
		setUserInfoId(params);
		setPageParams(params,page);
		get(params,callback);
	}

	/**
	 * Reads the User singleton and adds memberId only when the instance exists and isLogined()
	 * returns true; otherwise nothing is added and no error is raised, so callers go ahead with a
	 * request that has no member id.
	 */
	protected static void setUserInfo(ReqParams params) {
		User user = User.getInstance();
		if (user != null && user.isLogined()) {
			params.addQueryStringParameter("memberId", user.getUserId());
		}
	}

	/**
	 * 设置设备唯一id
	 * @param params
	 * @param mContext
	 */
	protected static void setDeviceId(ReqParams params, Context mContext){
		// The device id is the Android ID returned by DeviceUtils for the given Context, sent
		// under the key deviceId.
		params.addQueryStringParameter("deviceId", DeviceUtils.getAndroidID(mContext));
	}

	/**
	 * 我的签到请求
	 * @param callback
	 */
	public static void getMemberSignAndScore(Callback.CommonCallback<String> callback){
		// Posts with nothing but the optional member id from setUserInfo.
		ReqParams params=getReqParams("getMemberSignAndScore");
		setUserInfo(params);
		post(params,callback);
	}

	/**
	 * 注销用户
	 */
	public static void accountCancel(Callback.CommonCallback<String> callback){
		// The phone is read directly from User.getInstance() when the request is built; the member
		// id comes from the inherited setMemberId, followed by setNodeCode.
		ReqParams params=getReqParams("cancellationAccount");
		params.addQueryStringParameter("mobilephone", User.getInstance().getPhone());
		setMemberId(params);
		setNodeCode(params);
		get(params,callback);
	}

	/**
	 * 获取审核单位信息
	 * @param callback
	 */
	public static void getGovernmentUnitInfo(Callback.CommonCallback<String> callback){
		// The v1/ prefix is part of the action string passed to getReqParams, exactly like the
		// plain action names used elsewhere.
		ReqParams params=getReqParams("v1/getGovernmentUnitInfo");
		setNodeCode(params);
		post(params,callback);
	}

	/**
	 * 签到积分规则说明接口
	 */
	public static void getListScoreRule(Callback.CommonCallback<String> callback){
		// Only the node code is sent; the rules are not scoped to a member.
		ReqParams params=getReqParams("listScoreRule");
		setNodeCode(params);
		get(params,callback);
	}

	/**
	 * 意见反馈
	 * @param content 反馈内容
	 * @param contact 联系方式
	 */
	public static void addFeedback(String content, String contact, Callback.CommonCallback<String> callback){
		// memberId goes in as a query parameter through setUserInfo, while content and contact go
		// into the post body.
		ReqParams params=getReqParams("addFeedback");
		setUserInfo(params);
		setNodeCode(params);
		params.addBodyParameter("content", content);
		params.addBodyParameter("contact", contact);
		post(params,callback);
	}

	/**
	 * 审核单位模糊查询
	 * @param name 单位名称
	 */
	public static void getListGovernmentUnitByName(String name,Callback.CommonCallback<String> callback){
		// The name is sent as typed for the server-side match, and no node code is added, unlike
		// in getGovernmentUnitInfo.
		ReqParams params=getReqParams("v1/listGovernmentUnitByName");
		params.addQueryStringParameter("name", name);
		get(params,callback);
	}

	/**
	 * 获取审核单位下工作人员
	 * @param page page
	 * @param unitId 审核单位id
	 * @param callback callback
	 */
	public static void getListMemberByUnitId(Page page,int unitId,Callback.CommonCallback<String> callback){
		// unitId is sent as an int together with the paging fields from page.
		ReqParams params=getReqParams("v1/listMemberByUnitId");
		params.addQueryStringParameter("unitId", unitId);
		setPageParams(params,page);
		get(params,callback);
	}
}
