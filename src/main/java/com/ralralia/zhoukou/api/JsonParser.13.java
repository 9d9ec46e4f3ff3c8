package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Huodong;
import com.ralralia.zhoukou.bean.HuodongDetail;
import com.ralralia.zhoukou.bean.HuodongListItem;
import com.ralralia.zhoukou.bean.SponsorUrlListItem;
import com.ralralia.zhoukou.ui.baoliao.bean.BaoliaoContent;
import com.ralralia.zhoukou.ui.huodong.bean.AdVideoItem;
import com.ralralia.zhoukou.ui.huodong.bean.BackerItem;
import com.ralralia.zhoukou.ui.huodong.bean.ContentDetailBean;
import com.ralralia.zhoukou.ui.huodong.bean.CustomeItem;
import com.ralralia.zhoukou.ui.huodong.bean.CustomeItemFile;
import com.ralralia.zhoukou.ui.huodong.bean.HuodongVote;
import com.ralralia.zhoukou.ui.huodong.bean.Organizers;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * JSON解析类
 */
public class JsonParser {
	
	/**
	 * 活动数据集合
	 * 
	 * @param json
	 * @return
	 */
	public static Huodong getHuodongData(String json) {
		// Returns null only for empty input. On a JSONException the partly filled Huodong is still
		// returned. Counts read before the failing key stay set, and the activity list may be
		// missing.
		Huodong huodong = new Huodong();
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			int total = data.getInt("total");
			int pageNo = data.getInt("pageNo");
			int count = data.getInt("count");
			huodong.setTotal(total);
			huodong.setPageNo(pageNo);
			huodong.setCount(count);
			JSONArray activityList = data.getJSONArray("activityList");
			List<HuodongListItem> huodonglist = new ArrayList<HuodongListItem>();
			for (int i = 0; i < activityList.length(); i++) {
				HuodongListItem item = new HuodongListItem();
				JSONObject activitylist = activityList.getJSONObject(i);
				int id = activitylist.getInt("id");
				String activityName = activitylist.getString("activityName");
				String startTime = activitylist.getString("startTime");
				String endTime = activitylist.getString("endTime");
				String subject = activitylist.getString("subject");
				String form = activitylist.getString("form");
				String pictureUrl = activitylist.getString("pictureUrl");
				String status = activitylist.getString("status");
				String description = activitylist.getString("description");
				String address = activitylist.getString("address");
				String city = activitylist.getString("city");
				int participantsNumber = activitylist
						.getInt("participantsNumber");
				String shareUrl = activitylist.getString("shareUrl");
				item.setActivityName(activityName);
				item.setId(id);
				item.setStartTime(startTime);
				item.setEndTime(endTime);
				item.setSubject(subject);
				item.setForm(form);
				item.setPictureUrl(pictureUrl);
				item.setStatus(status);
				item.setDescription(description);
				item.setAddress(address);
				item.setCity(city);
				item.setParticipantsNumber(participantsNumber);
				item.setShareUrl(shareUrl);
				JSONArray sponsorUrlArray = activitylist
						.getJSONArray("sponsorUrlList");
				List<SponsorUrlListItem> list = new ArrayList<SponsorUrlListItem>();
				// An empty sponsorUrlList gives the item an empty list, not null.
				for (int m = 0; m < sponsorUrlArray.length(); m++) {
					SponsorUrlListItem sponsorUrlItem = new SponsorUrlListItem();
					JSONObject sponsorUrllist = sponsorUrlArray.getJSONObject(m);
					String sponsor = sponsorUrllist.getString("sponsor");
					String linkAddress = sponsorUrllist
							.getString("linkAddress");
					sponsorUrlItem.setSponsor(sponsor);
					sponsorUrlItem.setLinkAddress(linkAddress);
					list.add(sponsorUrlItem);
				}
				item.setSponsorUrlList(list);
				huodonglist.add(item);
			}
			huodong.setActivityList(huodonglist);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return huodong;
	}

	/**
	 * 获取个人中心中活动
	 * 
	 * @param json
	 * @return
	 */
	public static List<HuodongListItem> getHuodongDataFromUserCenter(String json) {
		// Returns null for empty input and on a JSONException. Otherwise a list is returned, empty
		// when "list" has no entries.
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			JSONArray huodonginfo = data.getJSONArray("list");
			List<HuodongListItem> list = new ArrayList<HuodongListItem>();
			for (int i = 0; i < huodonginfo.length(); i++) {
				HuodongListItem item = new HuodongListItem();
				JSONObject rowsinfo = huodonginfo.getJSONObject(i);
				int id = rowsinfo.getInt("id");
				String activityName = rowsinfo.getString("activityName");
				String activityTime = rowsinfo.getString("activityTime");
				// activityTime must contain a '~' between start and end, e.g. "A~B" gives
				// startTime "A" and endTime "B". Without a '~', indexOf returns -1 and
				// substring(0, -1) throws StringIndexOutOfBoundsException. The JSONException
				// handler below does not catch that.
				int position = activityTime.indexOf('~');
				String startTime = activityTime.substring(0, position);
				String endTime = activityTime.substring(position + 1);
				String status = rowsinfo.getString("status");
				int checkStatus = rowsinfo.getInt("checkStatus");
				String pictureUrl = rowsinfo.getString("pictureUrl");
				item.setActivityName(activityName);
				item.setId(id);
				item.setStartTime(startTime);
				item.setEndTime(endTime);
				item.setPictureUrl(pictureUrl);
				item.setStatus(status);
				item.setCheckStatus(checkStatus);
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 活动详情数据
	 * 
	 * @param json
	 * @return
	 */
	public static HuodongDetail getHuodongDetailData(String json) {
		// Returns null only for empty input. On a JSONException the partly filled HuodongDetail is
		// still returned. The sponsor, backer, organizer, video and vote sections are set in that
		// order, so a failure in one leaves the later ones unset.
		HuodongDetail huodongdetail = new HuodongDetail();
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			// Every scalar value is read before any setter runs. A failure among these keys
			// therefore leaves every field of the returned bean at its default.
			int id = data.getInt("id");
			String activityName = data.getString("activityName");
			int applyCount = data.getInt("applyCount");
			String startTime = data.getString("startTime");
			String endTime = data.getString("endTime");
			String subject = data.getString("subject");
			String form = data.getString("form");
			String address = data.getString("address");
			double longitude = data.getDouble("longitude");
			double latitude = data.getDouble("latitude");
			String pictureUrl = data.getString("pictureUrl");
			String shareUrl = data.getString("shareUrl");
			String status = data.getString("status");
			String description = data.getString("description");
			boolean isSupportApply = data.getBoolean("isSupportApply");
			boolean isSupportSignUp = data.getBoolean("isSupportSignUp");
			boolean isApplyValid=data.getBoolean("isApplyValid");
			boolean isVoteValid=data.getBoolean("isVoteValid");
			int applyType = data.getInt("applyType");
			// 接口中没有applyFormType时默认为2
			int applyFormType = data.getInt("applyFormType", 2);
			String liveRoomId = data.getString("liveRoomId");
			int signUpRaffleId = data.getInt("signUpRaffleId");
			int applyRaffleId = data.getInt("applyRaffleId");
			int applyRaffleTimes = data.getInt("applyRaffleTimes");
			String activityDetail = data.getString("activityDetail");
			int relatedSignedRaffleId = data.getInt("relatedSignedRaffleId");
			int raffleId = data.getInt("raffleId");
			int raffleForm = data.getInt("raffleForm");
			int isMultiselect = data.getInt("isMultiselect");
			int multiselectNumber = data.getInt("multiselectNumber");
			int voteTimes = data.getInt("voteTimes");
			
			huodongdetail.setId(id);
			huodongdetail.setActivityName(activityName);
			huodongdetail.setApplyCount(applyCount);
			huodongdetail.setStartTime(startTime);
			huodongdetail.setEndTime(endTime);
			huodongdetail.setSubject(subject);
			huodongdetail.setForm(form);
			huodongdetail.setAddress(address);
			huodongdetail.setLongitude(longitude);
			huodongdetail.setLatitude(latitude);
			huodongdetail.setPictureUrl(pictureUrl);
			huodongdetail.setShareUrl(shareUrl);
			huodongdetail.setStatus(status);
			huodongdetail.setDescription(description);
			// The isSupportApply key is stored through setIsNeedApply.
			huodongdetail.setIsNeedApply(isSupportApply);
			huodongdetail.setIsSupportSignUp(isSupportSignUp);
			huodongdetail.setIsApplyValid(isApplyValid);
			huodongdetail.setIsVoteValid(isVoteValid);
			huodongdetail.setApplyFormType(applyFormType);
			// applyType为1或3时为报名
			if (applyType == 1 || applyType == 3) {
				huodongdetail.setIsLiveSignUp(true);
			} else {
				// Every applyType other than 1 or 3, including 2, marks the activity as not a live
				// sign-up.
				huodongdetail.setIsLiveSignUp(false);

			}
			huodongdetail.setApplyFormType(applyFormType);
			huodongdetail.setLiveRoomId(liveRoomId);
			huodongdetail.setRelatedSignedRaffleId(relatedSignedRaffleId);
			huodongdetail.setRaffleId(raffleId);
			huodongdetail.setRaffleForm(raffleForm);
			huodongdetail.setSignUpRaffleId(signUpRaffleId);
			huodongdetail.setApplyRaffleId(applyRaffleId);
			huodongdetail.setApplyRaffleTimes(applyRaffleTimes);
			huodongdetail.setActivityDetail(activityDetail);
			huodongdetail.setIsMultiselect(isMultiselect);
			huodongdetail.setMultiselectNumber(multiselectNumber);
			huodongdetail.setVoteTimes(voteTimes);
			

			// 主办方、合作方
			JSONArray sponsoruUrlArray = data.getJSONArray("sponsorUrlList");
			List<SponsorUrlListItem> list = new ArrayList<SponsorUrlListItem>();
			for (int m = 0; m < sponsoruUrlArray.length(); m++) {
				SponsorUrlListItem sponsorUrlItem = new SponsorUrlListItem();
				JSONObject sponsorUrllist = sponsoruUrlArray.getJSONObject(m);
				int ids = sponsorUrllist.getInt("id");
				String sponsorName = sponsorUrllist.getString("sponsorName");
				String sponsorURL = sponsorUrllist.getString("sponsorURL");
				String sponsorThumbnail = sponsorUrllist
						.getString("sponsorThumbnail");
				int sponsorResourceId = sponsorUrllist
						.getInt("sponsorResourceId");
				sponsorUrlItem.setId(ids);
				sponsorUrlItem.setSponsor(sponsorName);
				sponsorUrlItem.setLinkAddress(sponsorURL);
				sponsorUrlItem.setSponsorResourceId(sponsorResourceId);
				sponsorUrlItem.setSponsorThumbnail(sponsorThumbnail);
				list.add(sponsorUrlItem);
			}
			huodongdetail.setSponsorUrlList(list);

			// 其他赞助商
			JSONArray backerArray = data.getJSONArray("backers");
			List<BackerItem> backerList = new ArrayList<BackerItem>();
			for (int n = 0; n < backerArray.length(); n++) {
				BackerItem backerItem = new BackerItem();
				JSONObject backerInfo = backerArray.getJSONObject(n);
				int ids = backerInfo.getInt("id");
				String backerName = backerInfo.getString("backerName");
				String backerURL = backerInfo.getString("backerURL");
				int backerResourceId = backerInfo.getInt("backerResourceId");
				String backerThumbnail = backerInfo.getString("backerThumbnail");
				backerItem.setId(ids);
				backerItem.setBackerName(backerName);
				backerItem.setBackerURL(backerURL);
				backerItem.setBackerResourceId(backerResourceId);
				backerItem.setBackerThumbnail(backerThumbnail);
				backerList.add(backerItem);
			}
			huodongdetail.setBackers(backerList);

			// 筹划单位
			JSONArray organizersArray = data.getJSONArray("organizers");
			List<Organizers> organizerList = new ArrayList<Organizers>();
			for (int n = 0; n < organizersArray.length(); n++) {
				Organizers organizers = new Organizers();
				JSONObject organizerInfo = organizersArray.getJSONObject(n);
				organizers.setId(organizerInfo.getInt("id"));
				organizers.setOrganizerName(organizerInfo
						.getString("organizerName"));
				organizers.setOrganizerURL(organizerInfo
						.getString("organizerURL"));
				organizers.setOrganizerResourceId(organizerInfo
						.getInt("organizerResourceId"));
				organizers.setOrganizerThumbnail(organizerInfo
						.getString("organizerThumbnail"));
				organizerList.add(organizers);
			}
			huodongdetail.setOrganizers(organizerList);

			// 活动视频
			JSONArray adVideoArray = data.getJSONArray("adVideo");
			List<AdVideoItem> adVideoList = new ArrayList<AdVideoItem>();
			for (int p = 0; p < adVideoArray.length(); p++) {
				AdVideoItem adVideoItem = new AdVideoItem();
				JSONObject adInfo = adVideoArray.getJSONObject(p);
				int resourceId = adInfo.getInt("resourceId");
				String url = adInfo.getString("url");
				int transcodeStatus = adInfo.getInt("transcodeStatus");
				String coverUrl = adInfo.getString("coverUrl");
				adVideoItem.setResourceId(resourceId);
				adVideoItem.setUrl(url);
				adVideoItem.setTranscodeStatus(transcodeStatus);
				adVideoItem.setCoverUrl(coverUrl);
				adVideoList.add(adVideoItem);
			}
			huodongdetail.setAdVideo(adVideoList);

			// 投票的id和抽奖的id
			JSONObject voteInfo = data.getJSONObject("vote");
			HuodongVote huodongVote = new HuodongVote();
			int voteId = voteInfo.getInt("voteId");
			int voteRaffleId = voteInfo.getInt("voteRaffleId");
			huodongVote.setVoteId(voteId);
			huodongVote.setVoteRaffleId(voteRaffleId);
			huodongdetail.setVote(huodongVote);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return huodongdetail;
	}

	/**
	 * 活动报名详情
	 * 
	 * @param json
	 * @return
	 */
	public static ContentDetailBean getHuodongJoinlistItemDetail(String json) {
		// Unlike the other detail parsers, a JSONException here returns null instead of a partly
		// filled bean.
		ContentDetailBean detail = new ContentDetailBean();
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			int id = data.getInt("id");
			int memberId = data.getInt("memberId");
			int topTimes = data.getInt("topTimes");
			String title = data.getString("title");
			String profile = data.getString("profile");
			String applyTime = data.getString("applyTime");
			String memberNickName = data.getString("memberNickName");
			String memberProfile = data.getString("memberProfile");
			detail.setId(id);
			detail.setMemberId(memberId);
			detail.setTopTimes(topTimes);
			detail.setTitle(title);
			detail.setProfile(profile);
			detail.setApplyTime(applyTime);
			detail.setMemberNickName(memberNickName);
			detail.setMemberProfile(memberProfile);

			JSONArray customArray = data.getJSONArray("custom");
			List<CustomeItem> customList = new ArrayList<CustomeItem>();
			for (int n = 0; n < customArray.length(); n++) {
				JSONObject customInfo = customArray.getJSONObject(n);
				CustomeItem customeItem = new CustomeItem();
				// 自定义类型
				int customType = customInfo.getInt("customType");
				// 自定义唯一标识
				String customUUID = customInfo.getString("customUUID");
				// 自定义显示名称
				String displayName = customInfo.getString("displayName");
				// 类型1、2、3为文本值，类型4为字符串列表，类型5为图片视频文件列表
				List<String> normalList = new ArrayList<String>();
				List<CustomeItemFile> fileList = new ArrayList<CustomeItemFile>();
				// A customType outside 1 to 5 still adds the item with its UUID, name and type,
				// but setValue is never called for it. Both lists are created anew for each item,
				// so no two items share a list.
				if (1 == customType || 2 == customType || 3 == customType) {
					String value = customInfo.getString("value");
					customeItem.setValue(value);
				} else if (4 == customType) {
					JSONArray normalArray = customInfo.getJSONArray("value");
					for (int k = 0; k < normalArray.length(); k++) {
						String normalString = normalArray.getString(k);
						normalList.add(normalString);
					}
					customeItem.setValue(normalList);
				} else if (5 == customType) {
					JSONArray fileArray = customInfo.getJSONArray("value");
					for (int k = 0; k < fileArray.length(); k++) {
						CustomeItemFile itemFile = new CustomeItemFile();
						JSONObject fileInfo = fileArray.getJSONObject(k);
						int resourceId = fileInfo.getInt("resourceId");
						int transcodeStatus = fileInfo.getInt("transcodeStatus");
						String url = fileInfo.getString("url");
						String coverUrl = fileInfo.getStringHuodong("coverUrl");
						itemFile.setVideoWidth(fileInfo.getInt("videoWidth"));
						itemFile.setVideoHeight(fileInfo.getInt("videoHeight"));
						itemFile.setResourceId(resourceId);
						itemFile.setTranscodeStatus(transcodeStatus);
						itemFile.setUrl(url);
						itemFile.setCoverUrl(coverUrl);
						fileList.add(itemFile);
					}
					customeItem.setValue(fileList);
				}
				customeItem.setCustomUUID(customUUID);
				customeItem.setDisplayName(displayName);
				customeItem.setCustomType(customType);
				customList.add(customeItem);
			}
			detail.setCustom(customList);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return detail;
	}

	/**
	 * 返回关键词
	 * 
	 * @param json
	 * @return
	 */
	public static List<String> listKeyword(String json) {
		List<String> listkeyword = null;
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		// The list is created before parsing. A JSONException therefore returns the keywords
		// collected so far, not null. Empty input returns null.
		listkeyword = new ArrayList<String>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray keywordsArray = object.getJSONArray("keywords");
			for (int index = 0; index < keywordsArray.length(); index++) {
				// Every keyword element is cast to String. A non-string element throws
				// ClassCastException, which is not caught here.
				String key = (String) keywordsArray.get(index);
				listkeyword.add(key);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return listkeyword;
	}

	/**
	 * 返回所有分类categoyr包含的分类内容
	 * 
	 * @param json
	 * @return
	 */
	public static List<Column> listCategoryByParentId(String json) {
		// Empty input returns null. A JSONException returns the categories parsed so far.
		List<Column> listcategory = null;
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		listcategory = new ArrayList<Column>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray categoryArray = ((JSONArray) object.getJSONArray("category"));
			for (int index = 0; (categoryArray != null)
					&& (index < categoryArray.length()); index++) {
				JSONObject sonobject = (JSONObject) categoryArray
						.getJSONObject(index);

				// A category without "id" gets 0, and one without "name" gets a null name.
				int id = 0;
				String name = null;
				if (sonobject.has("id")) {
					id = sonobject.getInt("id");
				}
				if (sonobject.has("name")) {
					name = sonobject.getString("name");
				}
				Column column = new Column();
				column.setName(name);
				column.setId(id);
				listcategory.add(column);

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return listcategory;
	}

	/**
	 * 通过ID返回包含的节目内容list
	 * 
	 * @param json
	 * @return
	 */
	public static List<BaoliaoContent> listApprovedProgramByCategoryId(
			String json) {
		// Empty input returns an empty list, not null. A JSONException returns null, and any
		// entries already parsed are discarded.
		List<BaoliaoContent> programlist = new ArrayList<BaoliaoContent>();
		if (json == null || json.equals("")) {

			return programlist;
		}
		try {
			JSONObject object = new JSONObject(json);

			JSONArray programArray = ((JSONArray) object
					.getJSONArray("programList"));

			for (int index = 0; (programArray != null)
					&& (index < programArray.length()); index++) {
				JSONObject sonobject = (JSONObject) programArray
						.getJSONObject(index);
				// Missing keys fall back to "" for strings and 0 for numbers. picUrl is the
				// exception and falls back to null.
				int id = sonobject.has("id") ? sonobject.getInt("id") : 0;
				String title = sonobject.has("title") ? sonobject
						.getString("title") : "";
				String keyWord = sonobject.has("keyWord") ? sonobject
						.getString("keyWord") : "";
				String site = sonobject.has("site") ? sonobject
						.getString("site") : "";
				String discloseMember = sonobject.has("discloseMember") ? sonobject
						.getString("discloseMember") : "";
				String description = sonobject.has("description") ? sonobject
						.getString("description") : "";
				String videoStreamId = sonobject.has("videoStreamId") ? sonobject
						.getString("videoStreamId") : "";
				int audioStreamId = sonobject.has("audioStreamId") ? sonobject
						.getInt("audioStreamId") : 0;
				String picFileId = sonobject.has("picFileId") ? sonobject
						.getString("picFileId") : "";
				// createTime is the only key in this entry read without a has() check.
				String time = sonobject.getString("createTime");
				String picUrl = sonobject.has("picUrl") ? sonobject
						.getString("picUrl") : null;
				String userPhoto = sonobject.has("userphoto") ? sonobject
						.getString("userphoto") : "";
				int status = sonobject.has("status") ? sonobject
						.getInt("status") : 0;

				BaoliaoContent program = new BaoliaoContent();
				program.setId(id);
				program.setTitle(title);
				program.setTags(keyWord);
				program.setAddress(site);
				program.setUsername(discloseMember);
				program.setTimeInssue(time);
				// The raw createTime is kept in timeInssue. time holds the form returned by
				// Utils.getHumanizationTimeBL.
				program.setTime(Utils.getHumanizationTimeBL(time));
				program.setImgUrl(picUrl);
				program.setMessage(description);
				program.setVideoId(videoStreamId);
				program.setAudioId(audioStreamId);
				program.setPicFileId(picFileId);
				program.setStatus(status);
				program.setUserPhoto(userPhoto);
				// picUrlList为数组时取出其中的图片地址
				if (sonobject.has("picUrlList")
						&& sonobject.getString("picUrlList").contains("[")) {
					JSONArray picArray = sonobject.getJSONArray("picUrlList");
					List<String> imgList = new ArrayList<String>();
					for (int k = 0; k < picArray.length(); k++) {
						imgList.add(picArray.getJSONObject(k).getString("picUrl"));
					}
					program.setImgUrlList(imgList);
				}
				programlist.add(program);
			}

		} catch (JSONException e) {

			e.printStackTrace();
			return null;
		}
		return programlist;
	}

	/**
	 * 通过帐户id查询相关的节目内容
	 * 
	 * @param json
	 * @return
	 */
	public static List<BaoliaoContent> listProgramByUser(String json) {
		// Empty input returns an empty list. Any Exception, not only JSONException, makes the
		// method return null.
		List<BaoliaoContent> list = new ArrayList<BaoliaoContent>();
		if (json == null || json.equals("")) {

			return list;
		}
		try {
			JSONObject object = new JSONObject(json);

			JSONArray programArray = ((JSONArray) object
					.getJSONArray("programList"));
			for (int index = 0; (programArray != null)
					&& (index < programArray.length()); index++) {
				JSONObject sonobject = (JSONObject) programArray
						.getJSONObject(index);
				// Missing string keys fall back to null here, unlike the "" defaults in
				// listApprovedProgramByCategoryId. Missing numeric keys fall back to 0.
				int id = sonobject.has("id") ? sonobject.getInt("id") : 0;
				String title = sonobject.has("title") ? sonobject
						.getString("title") : null;
				String keyWord = sonobject.has("keyWord") ? sonobject
						.getString("keyWord") : null;
				String site = sonobject.has("site") ? sonobject
						.getString("site") : null;
				String discloseMember = sonobject.has("discloseMember") ? sonobject
						.getString("discloseMember") : null;

				String time = sonobject.has("createTime") ? sonobject
						.getString("createTime") : null;
				String videoStreamId = sonobject.has("videoStreamId") ? sonobject
						.getString("videoStreamId") : null;

				String picFileId = sonobject.has("picFileId") ? sonobject
						.getString("picFileId") : null;

				int status = sonobject.has("status") ? sonobject
						.getInt("status") : 0;

				BaoliaoContent content = new BaoliaoContent();
				content.setId(id);
				content.setTitle(title);
				content.setTags(keyWord);
				content.setAddress(site);
				content.setUsername(discloseMember);
				content.setTime(time);
				// videoStreamId is stored as the video URL and picFileId as the image URL.
				content.setVideoUrl(videoStreamId);
				content.setImgUrl(picFileId);
				content.setStatus(status);
				list.add(content);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();

		}

		return null;
	}


}
