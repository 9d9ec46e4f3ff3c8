package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import android.util.SparseArray;
import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.baoliao.bean.BaoLVideo;
import com.ralralia.zhoukou.ui.baoliao.bean.BaoliaoContent;
import com.ralralia.zhoukou.ui.baoliao.bean.SocketConfig;
import com.ralralia.zhoukou.ui.integral.bean.Category;
import com.ralralia.zhoukou.ui.integral.bean.Order;
import com.ralralia.zhoukou.ui.integral.bean.Product;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.ThirdPlatform;
import com.tj.tjbase.bean.ThirdPlatform.PlatformType;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserReceiveAddress;
import com.tj.tjbase.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Turns server JSON strings into app beans. Methods differ in what they return for empty or broken
 * input (null, an empty bean, a partial list or a default code), so callers must check each
 * method's own rule.
 */
public class JsonParser {

	/**
	 * 爆料详情
	 * 
	 * @param s
	 * @return 解析失败时返回 null
	 */
	public static BaoliaoContent getProgram(String s) {
		// Empty input returns this blank bean, but a parse failure returns null. Callers must
		// handle both results.
		BaoliaoContent content = new BaoliaoContent();
		if (TextUtils.isEmpty(s)) {
			return content;
		}
		try {
			JSONObject object = new JSONObject(s);
			// Every field read without a has() check is required. If one is missing, the
			// JSONException path returns null and nothing is set on the bean.
			int id = object.getInt("id");
			String title = object.getString("title");
			String description = object.getString("description");
			String keyWord = object.getString("keyWord");
			String site = object.getString("site");
			String discloseMember = object.getString("discloseMember");
			String createTime = object.getString("createTime");
			String longitude = object.getString("longitude");
			String latitude = object.getString("latitude");
			String replyContent = object.getString("replyContent");
			String shareUrl = object.getString("amcShareUrl");
			String discloseMemberNick = object.getString("discloseMember");
			String videoScreenshot;
			// Only videoScreenshot, videos and picUrlList are optional. A missing screenshot
			// becomes "" rather than null.
			if (object.has("videoScreenshot")) {
				videoScreenshot = object.getString("videoScreenshot");
			} else {
				videoScreenshot = "";
			}
			int commentTotal = object.getInt("commentTotal");

			JSONArray videoArray;
			if (object.has("videos")) {
				videoArray = object.getJSONArray("videos");
			} else {
				videoArray = null;
			}
			// The video list is never null, only empty. The picture list below is null when absent
			// or empty, so the two need different checks downstream.
			List<BaoLVideo> videos = new ArrayList<BaoLVideo>();
			if (videoArray != null && videoArray.length() > 0) {
				for (int i = 0; i < videoArray.length(); i++) {
					BaoLVideo video = new BaoLVideo();
					JSONObject videoObject = videoArray.getJSONObject(i);
					video.setVideoUrl(videoObject.getString("videoUrl"));
					video.setVideoHeight(videoObject.getInt("videoHeight"));
					video.setVideoWidth(videoObject.getInt("videoWidth"));
					videos.add(video);
				}
			}

			JSONArray picArray;
			if (object.has("picUrlList")) {
				picArray = object.getJSONArray("picUrlList");
			} else {
				picArray = null;
			}
			List<String> pics;
			if (picArray != null && picArray.length() > 0) {
				pics = new ArrayList<String>();
				for (int i = 0; i < picArray.length(); i++) {
					pics.add(picArray.getJSONObject(i).getString("picUrl"));
				}
			} else {
				pics = null;
			}

			content.setId(id);
			content.setTitle(title);
			content.setMessage(description);
			content.setTags(keyWord);
			content.setAddress(site);
			content.setUsername(discloseMember);
			content.setUsernickname(discloseMemberNick);
			content.setTime(createTime);
			content.setVideoList(videos);
			content.setImgUrlList(pics);
			content.setReply(replyContent);
			content.setShareUrl(shareUrl);
			content.setVideoScreenshot(videoScreenshot);
			content.setCommentTotal(commentTotal);
			// Blank coordinates become 0.0, so a zero position means "no location", not the
			// equator.
			content.setLongitude(TextUtils.isEmpty(longitude) ? 0.0 : Double.parseDouble(longitude));
			content.setLatitude(TextUtils.isEmpty(latitude) ? 0.0 : Double.parseDouble(latitude));
			return content;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 爆料评论列表
	 * 
	 * @param s
	 * @return
	 */
	public static List<Comment> getComments(String s) {
		// Empty input returns null. A JSONException partway through keeps the comments parsed so
		// far and returns that shorter list.
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		List<Comment> comments = new ArrayList<Comment>();
		try {
			JSONArray array = new JSONObject(s).getJSONArray("commentList");

			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				tmpJson.getInt("id");
				String commentTime = tmpJson.getString("commentTime");
				String commentUserNick = tmpJson.getString("commentUserNick");
				String commentContent = tmpJson.getString("commentContent");
				Comment item = new Comment();
				item.setMemberName(commentUserNick);
				if (!TextUtils.isEmpty(commentTime)) {
					// commentTime is parsed as a long number before formatting. A blank value
					// leaves the creation time unset.
					item.setCreateTime(Utils.formatData(Long.parseLong(commentTime)));
				}
				item.setText(commentContent);
				comments.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return comments;
	}

	/**
	 * 文件上传服务器信息：key 2 为视频，key 1 为图片
	 * 
	 * @param s
	 * @return
	 */
	public static SparseArray<SocketConfig> getFileUploadInfo(String s) {
		// Empty input returns null. Otherwise the array is keyed by file type: 2 for video, 1 for
		// pictures.
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		SocketConfig picConfig = null;
		SparseArray<SocketConfig> configs = new SparseArray<SocketConfig>(2);
		try {
			JSONObject object = new JSONObject(s);

			JSONObject videoInfo;
			if (object.has("videoFileUploadInfo")) {
				videoInfo = object.getJSONObject("videoFileUploadInfo");
			} else {
				videoInfo = null;
			}
			SocketConfig videoConfig = null;
			if (videoInfo != null) {
				String serverIp;
				if (videoInfo.has("serverIp")) {
					serverIp = videoInfo.getString("serverIp");
				} else {
					serverIp = null;
				}
				int port;
				if (videoInfo.has("port")) {
					port = videoInfo.getInt("port");
				} else {
					port = 0;
				}
				// A config is built only when the address is non-empty and the port is non-zero.
				// Otherwise that key maps to null.
				if (!TextUtils.isEmpty(serverIp) && port != 0) {
					videoConfig = new SocketConfig(serverIp, port, 2);
				}
			}

			JSONObject picInfo;
			if (object.has("picFileUploadInfo")) {
				picInfo = object.getJSONObject("picFileUploadInfo");
			} else {
				picInfo = null;
			}
			if (picInfo != null) {
				String serverIp;
				if (picInfo.has("serverIp")) {
					serverIp = picInfo.getString("serverIp");
				} else {
					serverIp = null;
				}
				int port = picInfo.has("port") ? picInfo.getInt("port") : 0;
				if (!TextUtils.isEmpty(serverIp) && port != 0) {
					picConfig = new SocketConfig(serverIp, port, 2);
				}
			}
			// Both keys are always put, possibly with null values. If an exception occurs first,
			// the array is returned with no entries, and get() still yields null for both keys.
			configs.put(2, videoConfig);
			configs.put(1, picConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return configs;
	}

	/**
	 * 返回结果码，解析失败时为 "0"
	 * 
	 * @param s
	 * @return
	 */
	public static String getResultCode(String s) {
		// Callers compare against this default, so a failed parse reads as code "0".
		String code = "0";
		try {
			code = filterData(s).getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	public static String getResultDaffleForm(String s) {
		// This method defaults to "1" instead of "0" when parsing fails.
		String code = "1";
		try {
			code = filterData(s).getString("daffleForm");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 爆料返回结果码，解析失败时为 "0"
	 * 
	 * @param s
	 * @return
	 */
	public static String getResultCodeBaoliao(String s) {
		String code = "0";
		try {
			// Unlike getResultCode, this reads "result" from the raw JSON without going through
			// filterData.
			code = new JSONObject(s).getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/***
	 * 用户登录返回信息
	 * 
	 * @param s
	 * @return
	 */
	public static User memberLogin(String s) {
		// The shared User singleton is updated in place and always returned, never null, even when
		// parsing fails.
		User user = User.getInstance();

		JSONObject member;
		try {
			member = filterData(s).getJSONObject("memberInfo");
			// All core fields are read before any setter runs. A missing field therefore leaves
			// the singleton untouched, keeping the earlier login's values.
			int userId = member.getInt("id");
			int anchorId = member.getInt("anchorId");
			String phone = member.getString("mobilePhone");
			String nickName = member.getString("nickName");
			int sex = member.getInt("sex");
			String photoUrl = member.getString("resourceUrl");
			String email = member.getString("email");
			String province = member.getString("province");
			String city = member.getString("city");
			String county = member.getString("county");
			String invitationCode = member.getString("invitationCode");
			String inviterInvitationCode = member.getString("inviterInvitationCode");
			String shareUrl = member.getString("shareUlr");

			user.setUserId(userId);
			user.setAnchorId(anchorId);
			user.setPhone(phone);
			user.setUsername(nickName);
			// Gender is stored as the decimal text of the numeric sex value, e.g. 1 becomes "1".
			user.setGender("" + sex);
			user.setPhotoUrl(photoUrl);
			user.setEmail(email);
			user.setProvince(province);
			user.setCity(city);
			user.setCounty(county);
			user.setInvitationCode(invitationCode);
			user.setInviterInvitationCode(inviterInvitationCode);
			user.setShareUlr(shareUrl);

			JSONArray boundThirdPlatformArray = member.getJSONArray("thirdPlatform");

			// The bound-platform list is replaced only when isEmptyJSONArray reports false.
			// Otherwise the singleton keeps its previous list.
			if (!isEmptyJSONArray(boundThirdPlatformArray)) {
				List<ThirdPlatform> boundThirdPlatforms = new ArrayList<ThirdPlatform>();
				// The list is attached before it is filled. If a later entry fails, the user keeps
				// the entries added so far.
				user.setBindThirdPlatforms(boundThirdPlatforms);
				for (int i = 0; i < boundThirdPlatformArray.length(); i++) {
					JSONObject boundThirdPlatformObject = boundThirdPlatformArray.getJSONObject(i);
					int platformFlag = boundThirdPlatformObject.getInt("platformFlag");
					PlatformType platformType = PlatformType.parseValue(platformFlag);

					// Entries whose platformFlag parseValue does not recognise are dropped
					// silently.
					if (platformType != null) {
						ThirdPlatform boundThirdPlatform = new ThirdPlatform();
						boundThirdPlatform.setOpenid(boundThirdPlatformObject.getString("openid"));
						boundThirdPlatform.setNickname(boundThirdPlatformObject.getString("nickName"));
						boundThirdPlatform.setPlatformType(platformType);
						boundThirdPlatforms.add(boundThirdPlatform);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return user;
	}

	/***
	 * 第三方登录返回信息
	 * 
	 * @param s
	 * @return
	 */
	public static User thirdPlatformLogin(String s) {
		// Same rules as memberLogin, except anchorId is never read, so the singleton keeps
		// whatever anchorId it already had.
		User user = User.getInstance();

		JSONObject member;
		try {
			member = filterData(s).getJSONObject("memberInfo");
			int userId = member.getInt("id");
			String phone = member.getString("mobilePhone");
			String nickName = member.getString("nickName");
			int sex = member.getInt("sex");
			String photoUrl = member.getString("resourceUrl");
			String email = member.getString("email");
			String province = member.getString("province");
			String city = member.getString("city");
			String county = member.getString("county");
			String invitationCode = member.getString("invitationCode");
			String inviterInvitationCode = member.getString("inviterInvitationCode");
			String shareUrl = member.getString("shareUlr");

			user.setUserId(userId);
			user.setPhone(phone);
			user.setUsername(nickName);
			user.setGender("" + sex);
			user.setPhotoUrl(photoUrl);
			user.setEmail(email);
			user.setProvince(province);
			user.setCity(city);
			user.setCounty(county);
			user.setInvitationCode(invitationCode);
			user.setInviterInvitationCode(inviterInvitationCode);
			user.setShareUlr(shareUrl);

			JSONArray boundThirdPlatformArray = member.getJSONArray("thirdPlatform");

			if (!isEmptyJSONArray(boundThirdPlatformArray)) {
				List<ThirdPlatform> boundThirdPlatforms = new ArrayList<ThirdPlatform>();
				user.setBindThirdPlatforms(boundThirdPlatforms);
				for (int i = 0; i < boundThirdPlatformArray.length(); i++) {
					JSONObject boundThirdPlatformObject = boundThirdPlatformArray.getJSONObject(i);
					int platformFlag = boundThirdPlatformObject.getInt("platformFlag");
					PlatformType platformType = PlatformType.parseValue(platformFlag);

					if (platformType != null) {
						ThirdPlatform boundThirdPlatform = new ThirdPlatform();
						boundThirdPlatform.setOpenid(boundThirdPlatformObject.getString("openid"));
						boundThirdPlatform.setNickname(boundThirdPlatformObject.getString("nickName"));
						boundThirdPlatform.setPlatformType(platformType);
						boundThirdPlatforms.add(boundThirdPlatform);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * 绑定和解除绑定三方平台
	 * 
	 * @param json
	 * @return
	 */
	public static int boundOrRemoveBoundOpenid(String json) {

		// Returns the "suc" value from the "data" object. Both empty input and any failure give 0,
		// so 0 cannot be told apart from a failed parse.
		if (TextUtils.isEmpty(json)) {
			return 0;
		}

		try {

			return new JSONObject(json).getJSONObject("data").getInt("suc");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/***
	 * 收货地址
	 * 
	 * @param s
	 * @return
	 */
	public static List<UserReceiveAddress> getAddresses(String s) {
		// On a JSONException this returns the addresses parsed before the failure. The list is
		// never null.
		List<UserReceiveAddress> addresses = new ArrayList<UserReceiveAddress>();

		JSONArray adds;
		try {
			adds = filterData(s).getJSONArray("list");

			for (int i = 0; i < adds.length(); i++) {
				UserReceiveAddress address = new UserReceiveAddress();

				JSONObject add = adds.getJSONObject(i);

				String addressId = add.getString("id");
				// The receiver name comes from the "nice" key.
				String receivername = add.getString("nice");
				String phone = add.getString("phone");
				String province = add.getString("province");
				String city = add.getString("city");
				String county = add.getString("county");
				String detailAddr = add.getString("address");
				int isDefaultAddress = add.getInt("isDefaultAddress");
				// Only the value 1 marks the default address. Any other number means not default.
				boolean isDefault = (1 == isDefaultAddress) ? true : false;

				address.setAddressId(addressId);
				address.setReceiverName(receivername);
				address.setPhone(phone);
				address.setProvince(province);
				address.setCity(city);
				address.setCounty(county);
				address.setDetailAddress(detailAddr);
				address.setIsDefaultAddress(isDefault);

				addresses.add(address);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return addresses;
	}

	/**
	 * 签到日期列表
	 * 
	 * @param s
	 * @return
	 */
	public static List<String> getSignedDates(String s) {
		// Never null. A failure keeps the dates collected so far.
		List<String> signedDates = new ArrayList<String>();

		JSONArray dates;
		try {
			dates = filterData(s).getJSONArray("list");

			for (int i = 0; i < dates.length(); i++) {
				signedDates.add(dates.getJSONObject(i).getString("signtime"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return signedDates;
	}

	/**
	 * 
	 * @Description:我的积分中兑换记录
	 * @param s
	 * @return List<Content>
	 */
	public static List<Content> listAwardLogsByMemberId(String s) {
		// Empty input gives an empty list, but any exception during parsing gives null, not a
		// partial list.
		if (TextUtils.isEmpty(s)) {
			return new ArrayList<Content>();
		}
		JSONArray array = null;
		List<Content> contents = null;
		try {
			contents = new ArrayList<Content>();
			array = filterData(s).getJSONArray("list");
			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content content = new Content();
					JSONObject json = array.getJSONObject(i);
					int id = json.getInt("id");
					String title = json.getString("raffleName");
					String startTime = json.getString("drawTime");
					String awardId = json.getString("awardId");
					String awardName = json.getString("awardName");
					String award = json.getString("award");
					String resourceUrl = json.getString("resourceUrl");
					int status = json.getInt("luckerStatus");
					String awardRule = json.getString("awardRule");

					content.setId(id);
					content.setTitle(title);
					content.setStartTime(startTime);
					content.setAwardid(awardId);
					content.setAwardName(awardName);
					content.setAward(award);
					content.setResourceUrl(resourceUrl);
					content.setStatus(status);
					content.setAwardRule(awardRule);

					contents.add(content);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return contents;
	}
	
	/**
	 * 获取评论列表
	 * 
	 * @param json
	 * @return
	 */
	public static List<Comment> getTVComments(String json) {
		// Empty input returns null. A JSONException keeps the comments already parsed.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Comment> comments = new ArrayList<Comment>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("list");

			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				Comment item = new Comment();
				item.setId(tmpJson.getString("id"));
				item.setMemberId(tmpJson.getInt("memberid"));
				item.setText(tmpJson.getString("commentContent"));
				item.setCreateTime(tmpJson.getString("createdTimeDescription"));
				item.setMemberName(tmpJson.getString("memberNickName"));
				item.setMemberImg(tmpJson.getString("portraitUrl"));
				comments.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return comments;
	}
	
	/**
	 * 
	 * @Description:获取大类商品列表
	 * @param json
	 * @return List<Category>
	 */
	public static List<Category> getCommodityCate(String json) {
		// Empty input returns null. Any exception keeps the categories parsed so far, and the
		// category being parsed at that point is dropped.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Category> cates = new ArrayList<Category>();
		JSONArray array = null;
		try {
			array = filterData(json).getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				JSONObject jObject = null;
				for (int i = 0; i < array.length(); i++) {
					jObject = array.getJSONObject(i);
					Category cate = new Category();
					cate.setId(jObject.getInt("id"));
					cate.setName(jObject.getString("name"));
					// Top-level categories take their count from "commodityTotal", while child
					// categories below use "commodityCount".
					cate.setCommodityCount(jObject.getInt("commodityTotal"));

					// 二级类别列表
					JSONArray childCategories = jObject.getJSONArray("children");
					// Every category gets a non-null child list, empty when there are no children.
					List<Category> sonCate = new ArrayList<Category>();
					if (!isEmptyJSONArray(childCategories)) {
						JSONObject sonObject = null;
						for (int j = 0; j < childCategories.length(); j++) {
							sonObject = childCategories.getJSONObject(j);
							Category sonCategory = new Category();
							sonCategory.setId(sonObject.getInt("id"));
							sonCategory.setName(sonObject.getString("name"));
							sonCategory
									.setCommodityCount(sonObject.getInt("commodityCount"));

							sonCate.add(sonCategory);
						}
					}
					cate.setChildCg(sonCate);

					cates.add(cate);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cates;
	}
	/**
	 * 获取商品列表详情
	 * 
	 * @param json
	 * @return
	 */
	public static List<Product> listCommodity(String json) {
		// Empty input returns null. A JSONException returns the products parsed before it.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Product> products = new ArrayList<Product>();
		try {
			JSONArray array = filterData(json).getJSONArray("list");
			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				Product item = new Product();
				item.setId(tmpJson.getInt("id"));
				item.setName(tmpJson.getString("name"));
				item.setPicUrl(tmpJson.getString("picUrl"));
				item.setPrice(tmpJson.getInt("price"));
				item.setRemain(tmpJson.getInt("remain"));
				products.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return products;
	}

	/**
	 * 获取商品详细
	 * 
	 * @param json
	 * @return
	 */
	public static Product getCommodityDetailed(String json) {
		// Never returns null. Empty or broken input yields a Product with default fields.
		Product commodity;
		if (TextUtils.isEmpty(json)) {
			commodity = new Product();
		} else {
			commodity = new Product();
			try {
				JSONObject s = filterData(json);
				// The name is set before the remaining reads. If pics or the restriction fields
				// fail to parse, only the name is filled in.
				commodity.setName(s.getString("name"));
				JSONArray array = s.getJSONArray("pics");
				JSONObject object;
				List<String> pics = new ArrayList<String>();
				if (!isEmptyJSONArray(array)) {
					for (int i = 0; i < array.length(); i++) {
						object = array.getJSONObject(i);
						pics.add(object.getString("picUrl"));
					}
				}
				// The restriction values are read before any setter below. The setters after this
				// point run only if these keys are all present.
				boolean isRestriction = s.getBoolean("isRestriction");
				int restrictionTime = s.getInt("restrictionTime");
				int restrictionNum = s.getInt("restrictionNum");
				commodity.setPics(pics);
				commodity.setPrice(s.getInt("price"));
				commodity.setRemain(s.getInt("remain"));
				commodity.setMerchantName(s.getString("merchantName"));
				commodity.setCommodityType(s.getInt("commodityType"));
				commodity.setDeliveryType(s.getInt("deliveryType"));
				commodity.setDetail(s.getString("detail"));
				commodity.setPickUpAddress(s.getString("pickUpAddress"));
				commodity.setRestriction(isRestriction);
				commodity.setRestrictionTime(restrictionTime);
				commodity.setRestrictionNum(restrictionNum);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return commodity;
	}
	/**
	 * 获取商家订单列表
	 * 
	 * @param json
	 * @return
	 */
	public static List<Order> listOrderFormByMerchantId(String json) {
		// Empty input returns null. A JSONException returns the orders parsed before it.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Order> products = new ArrayList<Order>();
		try {
			JSONArray array = filterData(json).getJSONArray("list");

			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				Order item = new Order();
				item.setId(tmpJson.getInt("id"));
				item.setCommodityName(tmpJson.getString("commodityName"));
				item.setPicUrl(tmpJson.getString("picUrl"));
				item.setPrice(tmpJson.getInt("price"));
				item.setCommodityNumber(tmpJson.getInt("commodityNumber"));
				item.setStatus(tmpJson.getInt("status"));
				item.setOrderFormTime(tmpJson.getString("orderFormTime"));

				products.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return products;
	}
	
	/**
	 * 获取订单详细
	 * 
	 * @param json
	 * @return
	 */
	public static Order getOrderFormDetailed(String json) {
		// Never returns null. Empty input gives a blank Order.
		Order order;
		if (TextUtils.isEmpty(json)) {
			order = new Order();
		} else {
			order = new Order();
			try {
				JSONObject s = filterData(json);
				// Fields are set in order. The first failing key stops the parse, leaving it and
				// every later field at its default.
				order.setId(s.getInt("id"));
				order.setSerialNumber(s.getString("serialNumber"));
				order.setAuthenticationCode(s.getString("authenticationCode"));
				order.setCommodityName(s.getString("commodityName"));
				order.setCommodityId(s.getInt("commodityId"));
				order.setCommodityDetail(s.getString("commodityDetail"));
				order.setPicUrl(s.getString("picUrl"));
				order.setDeliveryType(s.getInt("deliveryType"));
				order.setCommodityType(s.getInt("commodityType"));
				order.setDeliveryAddress(s.getString("deliveryAddress"));
				order.setPickUpAddress(s.getString("pickUpAddress"));
				order.setLinkMan(s.getString("linkMan"));
				order.setPhoneNumber(s.getString("phoneNumber"));
				order.setExpressName(s.getString("expressName"));
				order.setExpressSerialNumber(s
						.getString("expressSerialNumber"));
				order.setStatus(s.getInt("status"));
				order.setOrderFormTime(s.getString("orderFormTime"));
				order.setDeliveryTime(s.getString("deliveryTime"));
				order.setExchangeTime(s.getString("exchangeTime"));
				order.setPrice(s.getInt("price"));
				order.setCommodityNumber(s.getInt("commodityNumber"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return order;
	}
}
