package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Ad;
import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.liveroom.bean.CameraPositionContent;
import com.ralralia.zhoukou.ui.liveroom.bean.Flower;
import com.ralralia.zhoukou.ui.liveroom.bean.LiveComment;
import com.ralralia.zhoukou.ui.liveroom.bean.LiveTabBean;
import com.ralralia.zhoukou.ui.liveroom.bean.Reward;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Static parsers that turn response strings into beans, each unwrapping the payload with
 * filterData first. Most share one contract: null or empty input gives an empty list or a blank
 * bean, while any exception during parsing gives null. Callers must therefore tell "nothing" apart
 * from "failed".
 */
public class JsonParser {

	public static List<Content> listLiveroom(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {
			List<Content> list = new ArrayList<Content>();
			JSONObject jObject = filterData(jsonString);
			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content item = new Content();
					JSONObject object = array.getJSONObject(i);
					item.setId(object.getInt("id"));
					item.setTitle(object.getString("title"));
					item.setStartTime(object.getString("startTime"));
					item.setStatus(object.getInt("status"));
					item.setImgUrl(object.getString("imgUrl"));
					item.setPartCount(object.getInt("partCount"));
					// Every item from this list is tagged as live room content.
					item.setTypeContent(TypeContent.LIVEROOM);

					list.add(item);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<RainbowBean> listRainbowLiveRoom(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<>();
		}

		try {
			List<RainbowBean> list = new ArrayList<>();
			JSONObject jObject = filterData(jsonString);
			String templateStyle = RainbowContentTypeFactory.LIVE_DEFAULT_STYLE;

			if (jObject.has("templateStyle") && jObject.getJSONObject("templateStyle") != null) {
				templateStyle = jObject.getJSONObject("templateStyle").getString("style");
			}

			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					int contentId = object.getInt("id");
					String title = object.getString("title");
					String publishTime = object.getString("publishTime");
					String startTime = object.getString("startTime");
					String endTime = object.getString("endTime");
					int isLive = object.getInt("status");
					// Read with a default of 0, so an item without commentCount gets "0" as its
					// comment number.
					int commentCount = object.getInt("commentCount", 0);
					int listId = object.getInt("contentId");

					int contentType = TypeContent.LIVEROOM.value();
					String itemStyle = object.getString("style");
					String source = object.getString("source");
					int stickStatus = object.getInt("stickStatus");

					int sourceType = object.getInt("sourceType");
					int rainbowType = 0;
					int liveRoomType = 0;
					String thirdPartyUrl = "";
					int isSpecialVideo = 0;//是否为专题视频  0：否 1：是

					// sourceType 2 selects rainbow type 2, anything else type 0
					if (sourceType == 2) {
						rainbowType = 2;
					}
					// liveRoomType, thirdPartyUrl and isVideo are optional; when absent the
					// defaults 0, "" and 0 set above are kept.
					if (object.has("liveRoomType")) {
						liveRoomType = object.getInt("liveRoomType");
					}

					if (object.has("thirdPartyUrl")) {
						thirdPartyUrl = object.getString("thirdPartyUrl");
					}

					if (object.has("isVideo")) {
						isSpecialVideo = object.getInt("isVideo");
					}

					// An item without its own style uses the response-level templateStyle, or
					// LIVE_DEFAULT_STYLE when the response carries none.
					if (TextUtils.isEmpty(itemStyle)) {
						itemStyle = templateStyle;
					}

					RainbowBean info = RainbowContentTypeFactory.getRainbowBean(contentId, listId, contentType, rainbowType, itemStyle);
					info.setTitle(title);
					info.setTime(publishTime);
					info.setSource(source);
					info.setStickStatus(stickStatus);
					info.setCommentNum(commentCount+"");
					info.setLiveRoomType(liveRoomType);
					info.setThirdPartyUrl(thirdPartyUrl);
					info.setIsSpecialVideo(isSpecialVideo);
					JSONArray imgListArr = object.getJSONArray("imgList");
					List<String> imgList = new ArrayList<>();

					if (!isEmptyJSONArray(imgListArr)) {
						for (int imgIdx = 0; imgIdx < imgListArr.length(); imgIdx++) {
							org.json.JSONObject imgObj = imgListArr.getJSONObject(imgIdx);
							String url = imgObj.getString("url");
							String bigUrl = imgObj.getString("bigUrl");

							// An empty url falls back to bigUrl, and if both are empty an empty
							// string is still added, so imgList keeps one entry per array element.
							// For example {url:"", bigUrl:"b.jpg"} yields "b.jpg".
							if (TextUtils.isEmpty(url)) {
								if (TextUtils.isEmpty(bigUrl)) {
									url = "";
								} else {
									url = bigUrl;
								}
							}

							imgList.add(url);
						}
					} else {
						// With no imgList entries the top-level imgUrl becomes a one-item list, so
						// the bean's image list always has at least one entry.
						imgList.add(object.getString("imgUrl"));
					}

					info.setImgList(imgList);

					// The bean's concrete type comes from the factory call above; the live state,
					// start and end time and join count are set only when it is a RainbowLiveBean,
					// and partCount is read only in that case.
					if (info instanceof RainbowLiveBean) {//如果是直播资讯，填充参与人数及时间参数
						RainbowLiveBean liveBean = (RainbowLiveBean) info;
						liveBean.setState(isLive + "");
						liveBean.setStartTime(startTime);
						liveBean.setEndTime(endTime);
						liveBean.setJoinNum(object.getInt("partCount") + "");
					}

					list.add(info);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<Content> listLiveroomTags(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {
			List<Content> list = new ArrayList<Content>();
			JSONObject jObject = filterData(jsonString);
			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content item = new Content();
					JSONObject object = array.getJSONObject(i);
					item.setId(object.getInt("id"));
					// The tag's label is stored as the bean title.
					item.setTitle(object.getString("label"));
					list.add(item);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Comment getGuestInfoByGuestid(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new Comment();
		}

		try {

			Comment comment = new Comment();
			JSONObject jobject = filterData(jsonString);

			comment.setMemberId(jobject.getInt("guestId"));
			comment.setMemberName(jobject.getString("guestName"));
			comment.setRoleName(jobject.getString("roleName"));
			// The guest description is stored as the comment text.
			comment.setText(jobject.getString("description"));
			comment.setMemberImg(jobject.getString("portrait"));

			return comment;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public static List<LiveComment> listGuestReviewByLiveroomid(
			String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<LiveComment>();
		}

		try {
			List<LiveComment> list = new ArrayList<LiveComment>();
			JSONObject jObject = filterData(jsonString);
			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					LiveComment item = new LiveComment();
					JSONObject object = array.getJSONObject(i);
					item.setMemberId(object.getInt("guestId"));
					item.setMemberName(object.getString("guestName"));
					item.setSpeechId(object.getInt("speechId"));
					item.setMemberImg(object.getString("guestImgUrl"));
					item.setRoleName(object.getString("roleName"));
					item.setCreateTime(object.getString("createTime"));
					item.setText(object.getString("text"));
					item.setTopCount(object.getInt("topCount"));
					item.setCommentCount(object.getInt("speechCommentCount"));
					// 图片数组解析
					JSONArray pictureList = object.getJSONArray("pictureList");
					List<LiveComment.Picture> result = new ArrayList<>();
					// A missing or empty pictureList gives the item an empty picture list rather
					// than null.
					if (pictureList != null && pictureList.length() > 0) {
						for (int j = 0; j < pictureList.length(); j++) {
							LiveComment.Picture picture = new LiveComment.Picture();
							JSONObject dataJsonObj = pictureList
									.getJSONObject(j);
							String url = dataJsonObj.getString("url");
							int height = dataJsonObj.getInt("height");
							int width = dataJsonObj.getInt("width");
							picture.setUrl(url);
							picture.setHeight(height);
							picture.setWidth(width);
							result.add(picture);
						}
					}
					item.setPictureList(result);
					item.setVideoUrl(object.getString("videoUrl"));
					item.setVideoUrlpicture(object.getString("videoPictureUrl"));
					item.setVideoHeight(object.getInt("videoHeight"));
					item.setVideoWidth(object.getInt("videoWidth"));

					list.add(item);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Content getLiveroomInfo(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new Content();
		}

		try {
			Content item = new Content();
			JSONObject _objects = filterData(jsonString);
			item.setId(_objects.getInt("id"));
			item.setCode(_objects.getString("code"));
			item.setTitle(_objects.getString("title"));
			item.setStartTime(_objects.getString("startTime"));
			item.setStatus(_objects.getInt("status"));
			item.setImgUrl(_objects.getString("imgUrl"));
			item.setPartCount(_objects.getInt("partCount"));

			// Status 3 plays the replay: replayUrl is stored both as the replay url and as the
			// play url. For any other status playUrl is used and the replay url is left unset.
			if (_objects.getInt("status") == 3) {
				item.setReplayUrl(_objects.getString("replayUrl"));
				item.setRelatedVideoPlayUrl(_objects.getString("replayUrl"));
			} else {
				item.setRelatedVideoPlayUrl(_objects.getString("playUrl"));
			}

			item.setDescription(_objects.getString("description"));
			item.setIntroduction(_objects.getString("introductionHtml"));
			item.setShareUrl(_objects.getString("shareUrl"));
			item.setTypeContent(TypeContent.LIVEROOM);

			JSONArray backersArray = _objects.getJSONArray("backers");
			List<Content> backers = new ArrayList<>();

			// The backers list is set only when the array is present; otherwise the bean keeps its
			// own default.
			if (backersArray != null) {
				for (int i = 0; i < backersArray.length(); i++) {
					JSONObject backerObject = backersArray.getJSONObject(i);
					Content content = new Content();
					content.setId(backerObject.getInt("id"));
					content.setBackerName(backerObject.getString("backerName"));
					content.setBackerURL(backerObject.getString("backerURL"));
					content.setBackerThumbnail(backerObject
							.getString("backerThumbnail"));
					content.setBackerResourceId(backerObject
							.getInt("backerResourceId"));
					backers.add(content);
				}

				item.setmBackersList(backers);
			}

			// 解析关联投票id和关联投票抽奖id
			JSONObject voteObject = _objects.getJSONObject("vote");

			// The vote and comment blocks are optional; without them the related vote and raffle
			// ids stay unset.
			if (voteObject != null) {
				item.setRelatedVoteId(voteObject.getInt("relatedVoteId"));
				item.setRelatedVoteRaffleId(voteObject
						.getInt("relatedVoteRaffleId"));
			}

			// 评论关联抽奖及机会字段解析
			JSONObject commentObject = _objects.getJSONObject("comment");

			if (commentObject != null) {
				item.setRelatedRaffleId(commentObject
						.getInt("relatedRaffleId"));
				item.setRelatedRaffleChance(commentObject
						.getInt("relatedRaffleChance"));
			}

			// 绑定抽奖ID及绑定抽奖形式
			item.setBindRaffleId(_objects.getInt("bindRaffleId"));
			item.setBindRaffleForm(_objects.getInt("bindRaffleForm"));

			boolean supportFlowers = _objects.getBoolean("supportFlowers");
			JSONArray array = _objects.getJSONArray("flowersOption");
			List<Flower> flowerList = new ArrayList<>();

			// An absent or empty flowersOption gives the bean an empty flower list, not null; the
			// donation options, stream info and ads below follow the same rule.
			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Flower flower = new Flower();
					flower.setAmount(object.getString("amount"));
					flower.setType(object.getInt("type"));
					flower.setChargeType(object.getInt("chargeType"));
					flower.setImageUrl(object.getString("picUrl"));
					flower.setTitle(object.getString("name"));
					flowerList.add(flower);
				}
			}

			// 包装信息
			item.setSupportFlowers(supportFlowers);
			item.setFlowersOption(flowerList);

			// 支持打赏解析
			boolean supportDonation = _objects.getBoolean("supportDonation");
			JSONObject donationOption = _objects.getJSONObject("donationOption");
			boolean supportCustom = donationOption.getBoolean("supportCustom");
			JSONArray optionsArray = donationOption.getJSONArray("options");
			List<Reward> optionsList = new ArrayList<>();

			if (!isEmptyJSONArray(optionsArray)) {
				for (int i = 0; i < optionsArray.length(); i++) {
					JSONObject object = optionsArray.getJSONObject(i);
					Reward reward = new Reward();
					reward.setAmount(object.getString("amount"));
					reward.setName(object.getString("name"));
					optionsList.add(reward);
				}
			}

			// 奖励信息封装
			item.setSupportDonation(supportDonation);
			item.setSupportCustom(supportCustom);
			item.setDonationOption(optionsList);

			item.setSupportBarrage(_objects.getBoolean("supportBarrage"));
			item.setBarrageServerUrl(_objects.getString("barrageServerUrl"));
			item.setPayType(_objects.getString("payType"));

			JSONArray streamArray = _objects.getJSONArray("playStreamInfo");
			List<CameraPositionContent> contents = new ArrayList<>();

			if (!isEmptyJSONArray(streamArray)) {
				for (int i = 0; i < streamArray.length(); i++) {
					JSONObject object = streamArray.getJSONObject(i);
					CameraPositionContent content1 = new CameraPositionContent();
					content1.setLabel(object.getString("label"));
					content1.setUrl(object.getString("url"));
					content1.setIsDefault(object.getInt("isDefault"));
					content1.setCoverResourceId(object.getInt("coverResourceId"));
					content1.setCoverResourceUrl(object.getString("coverResourceUrl"));
					contents.add(content1);
				}
			}

			item.setPlayStreamInfo(contents);

			// 广告
			JSONArray adsArray = _objects.getJSONArray("ads");
			List<Ad> adList = new ArrayList<>();

			if (!isEmptyJSONArray(adsArray)) {
				for (int i = 0; i < adsArray.length(); i++) {
					JSONObject adsObject = adsArray.getJSONObject(i);
					Ad ad = new Ad();
					ad.setId(adsObject.getInt("adId"));
					ad.setTitle(adsObject.getString("title"));
					ad.setTopCount(adsObject.getInt("topCount"));
					ad.setImgUrl(adsObject.getString("imgUrl"));
					ad.setShareUrl(adsObject.getString("shareUlr"));
					ad.setType(adsObject.getInt("type"));
					ad.setLink(adsObject.has("link") ? adsObject.getString("link") : "");
					ad.setAdText(adsObject.has("adText") ? adsObject.getString("adText") : "");
					adList.add(ad);
				}
			}

			item.setAds(adList);

			return item;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Unlike the other parsers this never returns null. Only JSONException is caught, so on a JSON
	 * error the tabs added before it are still returned, and other exceptions reach the caller.
	 */
	public static ArrayList<LiveTabBean> getTabsFromLiveroomInfo(String json) {
		ArrayList<LiveTabBean> beans = new ArrayList<>();

		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = filterData(json);
				String introductionTag = jsonObject.getString("introductionHtml");
				JSONArray array = jsonObject.getJSONArray("tabPages");

				if (!isEmptyJSONArray(array)) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						int tabType = obj.getInt("tabType");
						String tabName = obj.getString("name");

						// Tabs with an empty name are dropped and the rest are trimmed, so " Chat
						// " becomes "Chat".
						if (!TextUtils.isEmpty(tabName)) {
							tabName = tabName.trim();

							// tab type 3 carries the introduction html
							if (tabType == 3) {
								beans.add(new LiveTabBean(tabName, tabType, introductionTag));
							} else {
								beans.add(new LiveTabBean(tabName, tabType, ""));
							}
						}
					}
				}

				// Custom tabs are appended after the built-in ones and are always given tab type
				// 3, carrying their own text instead of the introduction html.
				array = jsonObject.getJSONArray("customTabPages");

				if (!isEmptyJSONArray(array)) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						String tabName = obj.getString("name");
						String tagText = obj.getString("text");

						if (!TextUtils.isEmpty(tabName)) {
							tabName = tabName.trim();
							beans.add(new LiveTabBean(tabName, 3, tagText));
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return beans;
	}

	public static List<Content> listDrawRaffle(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {
			List<Content> list = new ArrayList<Content>();
			JSONObject jsonObject = filterData(jsonString);
			JSONArray array = jsonObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content item = new Content();
					JSONObject _objects = array.getJSONObject(i);
					item.setId(_objects.getInt("id"));
					item.setTitle(_objects.getString("raffleName"));
					item.setStartTime(_objects.getString("startDate"));
					item.setEndDate(_objects.getString("endDate"));
					item.setRaffleType(_objects.getInt("raffleType"));
					item.setRaffleForm(_objects.getInt("raffleForm"));
					item.setNodeUserId(_objects.getInt("nodeUserId"));
					item.setNodeCode(_objects.getString("nodeCode"));
					item.setResourceId(_objects.getInt("resourceId"));
					item.setResourceUrl(_objects.getString("resourceUrl"));
					item.setBackgroundMusicId(_objects
							.getInt("backgroundMusicId"));
					item.setSubtitle(_objects.getString("subhead"));
					item.setDetails(_objects.getString("details"));
					item.setStatus(_objects.getInt("status"));
					item.setTypeContent(TypeContent.LOTTERY);
					// Every raffle from this list is tagged as lottery content with lottery type
					// 1.
					item.setLottery_type(1);
					list.add(item);
				}
			}

			return list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * There is no empty-input check here; the string goes straight to filterData, and any failure
	 * yields null.
	 */
	@Deprecated
	public static Content getDrawRaffleItem(String jsonString) {

		try {

			Content item = new Content();
			JSONObject _objects = filterData(jsonString);
			int id = _objects.getInt("id");
			item.setId(id);
			// The raffle id is also used as the content id.
			item.setContentId(id);
			item.setTitle(_objects.getString("raffleName"));
			item.setStartTime(_objects.getString("startDate"));
			item.setEndDate(_objects.getString("endDate"));
			item.setRaffleType(_objects.getInt("raffleType"));
			item.setRaffleForm(_objects.getInt("raffleForm"));
			item.setNodeUserId(_objects.getInt("nodeUserId"));
			item.setNodeCode(_objects.getString("nodeCode"));
			item.setResourceId(_objects.getInt("resourceId"));
			item.setResourceUrl(_objects.getString("resourceUrl"));
			item.setBackgroundMusicId(_objects.getInt("backgroundMusicId"));
			item.setSubtitle(_objects.getString("subhead"));
			item.setDetails(_objects.getString("details"));
			item.setStatus(_objects.getInt("status"));
			return item;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	@Deprecated
	public static Content doDrawRaffle(String jsonString) {

		if (TextUtils.isEmpty(jsonString)) {
			return new Content();
		}

		try {
			JSONObject _objects = filterData(jsonString);

			Content item = new Content();
			item.setId(_objects.getInt("drawRaffleId"));
			item.setSurplusTimes(_objects.getInt("surplusTimes"));
			item.setResult(_objects.getInt("result"));
			item.setRaffleType(_objects.getInt("raffleType"));
			item.setRaffleForm(_objects.getInt("raffleForm"));
			item.setAwardid(_objects.getString("awardid"));
			item.setAwardName(_objects.getString("awardName"));
			item.setAwardType(_objects.getInt("awardType"));
			// The coins value is stored as the award number.
			item.setAwardNum(_objects.getInt("coins"));
			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<Content> listAwardByDrawRaffleId(String jsonString) {

		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {

			List<Content> list = new ArrayList<Content>();
			JSONObject JsonObject = filterData(jsonString);
			// Awards are read from "awards" rather than "list"; each item keeps only its resource
			// url, details and award name.
			JSONArray awards = JsonObject.getJSONArray("awards");

			if (!isEmptyJSONArray(awards)) {
				for (int i = 0; i < awards.length(); i++) {
					JSONObject _objects = awards.getJSONObject(i);
					Content item = new Content();
					item.setResourceUrl(_objects.getString("resourceUrl"));
					item.setDetails(_objects.getString("details"));
					item.setAwardName(_objects.getString("awardName"));
					list.add(item);
				}
			}

			return list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
