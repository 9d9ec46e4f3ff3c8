package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.Node;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.ServiceUserDetail;
import com.tj.tjbase.bean.TypeColumn;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Static helpers that turn server JSON strings into beans. Most return null both for empty input
 * and for an empty list, so callers must treat null as "nothing to show".
 */
public class JsonParser{
	
	/**
	 * Parses the node list. A JSONException is only logged, so the result is null if parsing fails
	 * before the list exists. Otherwise it holds the nodes read before the failing entry.
	 */
	public static List<Node> listNode(String data){
		JSONArray arrayObj = null;
		List<Node> nodes = null;
		// Empty or null input returns null here, before filterData is ever called.
		if(TextUtils.isEmpty(data)) return null;
		try {
			JSONObject data_root = filterData(data);
			arrayObj = data_root.getJSONArray("list");
			// An empty "list" also returns null, not an empty list.
			if(isEmptyJSONArray(arrayObj)) return null;
			nodes = new ArrayList<Node>();
			for (int i = 0; i < arrayObj.length(); i++) {
				JSONObject jsonNode = arrayObj.getJSONObject(i);
				String nodeCode  = jsonNode.getString("nodeCode");
				String name  = jsonNode.getString("name");
				String mmsUrl  = jsonNode.getString("mmsurl");
				String mmsToken  = jsonNode.getString("mmsToken");
				Node node = new Node();
				node.setNodeCode(nodeCode);
				node.setName(name);
				node.setMmsUrl(mmsUrl);
				node.setMmsToken(mmsToken);
				nodes.add(node);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// May be a partial list when an entry in the middle failed to parse.
		return nodes;
	}
	
	/**
	 * 订阅栏目接口，这里的只获取一级栏目,
	 * 格式：{"data":{"list":[{"columnId":48,"columnName":"头条","...},{"columnId":49,"columnName":"本地","...}...]...}}
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static List<Column> listSubscribeColumn(String data,String nodeCode) throws JSONException{
		// Unlike listNode, this method lets JSONException reach the caller, so one malformed entry
		// discards the whole result.
		if(TextUtils.isEmpty(data)) return null;
		JSONObject data_root = filterData(data);
		JSONArray arrayObj = data_root.getJSONArray("list");
		if(isEmptyJSONArray(arrayObj)) return null;
		List<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < arrayObj.length(); i++) {
			JSONObject jsonColomn = arrayObj.getJSONObject(i);
			int id = jsonColomn.getInt("columnId");
			String name  = jsonColomn.getString("columnName");
			boolean isDefaultSubscribe = jsonColomn.getBoolean("defaultSubscribe");
			int contentType = jsonColomn.getInt("contentType");
			String imageUrl = jsonColomn.getString("imageUrl");
			boolean existSubcolumn = jsonColomn.getBoolean("existSubcolumn");
			int listDisplayStyle = jsonColomn.getInt("listDisplayStyle");
			Column column = new Column();
			column.setId(id);
			column.setName(name);
			column.setIsDefaultSubscribe(isDefaultSubscribe);
			// nodeCode is not read from the JSON. Every column gets the caller's value.
			column.setNodeCode(nodeCode);
			column.setColumn_img(imageUrl);
			column.setExistSubcolumn(existSubcolumn);
			column.setListDisplayStyle(listDisplayStyle);
			// Only contentType 0, 6, 9 and 11 call setType. Any other value leaves the column's
			// type as Column itself initialises it.
			switch (contentType) {
			case 0:
				column.setType(TypeColumn.NEWS);//新闻列表
				break;
			case 6:
				column.setType(TypeColumn.GALLERY);//列表/精彩图集
				break;
			case 9:
				column.setType(TypeColumn.VIDEO);
				break;
			case 11:
				column.setType(TypeColumn.AUDIO);
				break;
			}
			columns.add(column);
		}
		return columns;
	}
	
	/**
	 * 根据父栏目id,获取这个栏目下的子栏目，
	 * 格式：{"data":{"list":[{"columnId":48,"columnName":"头条","...},{"columnId":49,"columnName":"本地","...}...]...}}
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static List<Column> listChannelByParentId(String data,String nodeCode) throws JSONException{
		// Same column fields as listSubscribeColumn, except defaultSubscribe is not read.
		if(TextUtils.isEmpty(data)) return null;
		JSONObject data_root = filterData(data);
		JSONArray arrayObj = data_root.getJSONArray("list");
		if(isEmptyJSONArray(arrayObj)) return null;
		List<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < arrayObj.length(); i++) {
			JSONObject jsonColomn = arrayObj.getJSONObject(i);
			int id = jsonColomn.getInt("columnId");
			String name  = jsonColomn.getString("columnName");
			int contentType = jsonColomn.getInt("contentType");
			String imageUrl = jsonColomn.getString("imageUrl");
			boolean existSubcolumn = jsonColomn.getBoolean("existSubcolumn");
			int listDisplayStyle = jsonColomn.getInt("listDisplayStyle");
			Column column = new Column();
			column.setId(id);
			column.setName(name);
			column.setNodeCode(nodeCode);
			column.setColumn_img(imageUrl);
			column.setExistSubcolumn(existSubcolumn);
			column.setListDisplayStyle(listDisplayStyle);
			// Only 0, 6 and 9 are mapped here. A contentType of 11 leaves setType uncalled in this
			// method.
			switch (contentType) {
			case 0:
				column.setType(TypeColumn.NEWS);//新闻列表
				break;
			case 6:
				column.setType(TypeColumn.GALLERY);//列表/精彩图集
				break;
			case 9:
				column.setType(TypeColumn.VIDEO);
				break;
			}
			columns.add(column);
		}
		return columns;
	}
	
	/**
	 * 根据父栏目id,获取这个栏目及其下的子栏目（children），
	 * 格式：{"data":{"list":[{"columnId":48,"columnName":"头条","...},{"columnId":49,"columnName":"本地","...}...]...}}
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static List<Column> getChildrenByParentId(String data,String nodeCode) throws JSONException{
		// Reads one level of nesting only. Entries inside "children" are not searched for their
		// own children.
		if(TextUtils.isEmpty(data)) return null;
		JSONObject data_root = filterData(data);
		JSONArray arrayObj = data_root.getJSONArray("list");
		if(isEmptyJSONArray(arrayObj)) return null;
		List<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < arrayObj.length(); i++) {
			JSONObject jsonColomn = arrayObj.getJSONObject(i);
			int id = jsonColomn.getInt("columnId");
			String name  = jsonColomn.getString("columnName");
			int contentType = jsonColomn.getInt("contentType");
			String imageUrl = jsonColomn.getString("imageUrl");
			// Always a non-null list, so setChildColumns gets an empty list when "children" is
			// empty.
			List<Column> childrens = new ArrayList<Column>();
			JSONArray array = jsonColomn.getJSONArray("children");
			if(!isEmptyJSONArray(array)){
				for(int j=0;j<array.length();j++){
					JSONObject jsonObject = array.getJSONObject(j);
					// Child columns get id, name, image, nodeCode and type only. existSubcolumn
					// and listDisplayStyle are not read for them.
					Column column = new Column();
					column.setId(jsonObject.getInt("columnId"));
					column.setName(jsonObject.getString("columnName"));
					column.setNodeCode(nodeCode);
					column.setColumn_img(jsonObject.getString("imageUrl"));
					int cContentType = jsonObject.getInt("contentType");
					switch (cContentType) {
					case 0:
						column.setType(TypeColumn.NEWS);//新闻列表
						break;
					case 6:
						column.setType(TypeColumn.GALLERY);//列表/精彩图集
						break;
					case 9:
						column.setType(TypeColumn.VIDEO);
						break;
					}
					childrens.add(column);
				}
			}
			Column column = new Column();
			column.setId(id);
			column.setName(name);
			column.setNodeCode(nodeCode);
			column.setColumn_img(imageUrl);
			column.setChildColumns(childrens);
			// Only contentType 0, 6 and 9 call setType on the parent column.
			switch (contentType) {
			case 0:
				column.setType(TypeColumn.NEWS);//新闻列表
				break;
			case 6:
				column.setType(TypeColumn.GALLERY);//列表/精彩图集
				break;
			case 9:
				column.setType(TypeColumn.VIDEO);
				break;
			}
			columns.add(column);
		}
		return columns;
	}
	
	/**
	 * 首页顶部焦点图数据
	 */
	public static List<Content> getColumnHomePageDataForTop(String data){
		// Returns the focus items only when "style" is 1. For any other style, contents stays null
		// and null is returned.
		if(TextUtils.isEmpty(data)) return null;
		List<Content> contents = null;
		try{
			JSONObject data_root = filterData(data);
			int style = data_root.getInt("style");
			if(style == 1){
				JSONArray array = data_root.getJSONArray("focusList");
				if(isEmptyJSONArray(array)) return null;
				
				contents = new ArrayList<Content>();
				for(int i = 0;i<array.length();i++){
					JSONObject jsonObject = array.getJSONObject(i);
					int contentType = jsonObject.getInt("contentType");
					int id = jsonObject.getInt("id");
					int contentId = jsonObject.getInt("contentId");
					String title = jsonObject.getString("title");
					String imgUrl = jsonObject.getString("imgUrl");
					Content content = new Content();
					content.setId(id);
					content.setContentId(contentId);
					content.setTitle(title);
					content.setContentType(contentType);
					content.setImgUrl(imgUrl);
					contents.add(content);
				}
			}
			// On a JSONException mid-loop, the list built so far is returned through the catch
			// path.
			return contents;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return contents;
	}
	
	/**
	 * 彩虹云首页顶部数据.
	 */
	public static List<RainbowBean> getColumnHomePageRainbowDataForTop(String data){
		// Items are split on contentType. Service items also get a ServiceDetail, and most of
		// their fields default to "" or 0 when the key is absent.
		if(TextUtils.isEmpty(data)) return null;
		List<RainbowBean> beans = null;
		try{
			JSONObject data_root = filterData(data);
			JSONArray array = data_root.getJSONArray("focusList");
			if(isEmptyJSONArray(array)) return null;
			
			beans = new ArrayList<RainbowBean>();
			for(int i = 0;i<array.length();i++){
				JSONObject jsonObject = array.getJSONObject(i);
				int id = jsonObject.getInt("id");
				int contentId = jsonObject.getInt("contentId");
				int contentType = jsonObject.getInt("contentType");
				int fromFlag = jsonObject.getInt("fromFlag");
				String title = jsonObject.getString("title");
				// isVideo is optional and defaults to 0.
				int isVideo = jsonObject.has("isVideo")?jsonObject.getInt("isVideo"):0;
				RainbowBean bean = new RainbowBean(id, contentId ,contentType, fromFlag);
				bean.setTitle(title);
				bean.setIsSpecialVideo(isVideo);
				List<String> imgList;
				// Non-service items take images from imgList. Only when imgList is empty do they
				// fall back to the single "imgUrl".
				if(contentType != TypeContent.SERVICES.value()){//普通内容
					JSONArray imgListObject = jsonObject.getJSONArray("imgList");
					imgList = new ArrayList<String>();
					if(!isEmptyJSONArray(imgListObject)){
						for(int j = 0;j<imgListObject.length();j++){
							JSONObject imgObject = imgListObject.getJSONObject(j);
							String url = imgObject.getString("url");//小图
							String bigUrl = imgObject.getString("bigUrl");//大图
							// Prefers the large image, then the small one, then "". Each imgList
							// entry always adds exactly one string. For example,
							// {"url":"a.jpg","bigUrl":""} adds "a.jpg", and both empty adds "".
							imgList.add(!TextUtils.isEmpty(bigUrl)?bigUrl:(!TextUtils.isEmpty(url))?url:"");
						}
					}else{
						String imgUrl = jsonObject.getString("imgUrl");
						imgList.add(imgUrl);
					}
					bean.setImgList(imgList);
				}else{//服务
					String imgUrl = jsonObject.has("imgUrl")?jsonObject.getString("imgUrl"):"";
					imgList = new ArrayList<String>();
					// Service items use "imgUrl" first. "imgList" is read only when imgUrl is
					// missing or empty, so imgList may end up empty.
					if(!TextUtils.isEmpty(imgUrl)){
						imgList.add(imgUrl);
					}else{
						//没有imgUrl时从imgList取图
						JSONArray imgListObject = jsonObject.getJSONArray("imgList");
						if(!isEmptyJSONArray(imgListObject)){
							for(int j = 0;j<imgListObject.length();j++){
								JSONObject imgObject = imgListObject.getJSONObject(j);
								String url = imgObject.getString("url");//小图
								String bigUrl = imgObject.getString("bigUrl");//大图
								imgList.add(!TextUtils.isEmpty(bigUrl)?bigUrl:(!TextUtils.isEmpty(url))?url:"");
							}
						}
					}
					ServiceDetail serviceDetail = new ServiceDetail();
					String url = jsonObject.has("url")?jsonObject.getString("url"):"";
					String serviceContentType = jsonObject.has("serviceContentType")?jsonObject.getString("serviceContentType"):"";
					int contentId1 = jsonObject.has("serviceContentId")?jsonObject.getInt("serviceContentId"):0;
					int originalContentId = jsonObject.has("originalContentId")?jsonObject.getInt("originalContentId"):0;
					String categoryType = jsonObject.has("categoryType")?jsonObject.getString("categoryType"):"";
					String channelIds = jsonObject.has("channelIds")?jsonObject.getString("channelIds"):"";
					String customCode = jsonObject.has("customCode")?jsonObject.getString("customCode"):"";
					String enctype = jsonObject.has("enctype")?jsonObject.getString("enctype"):"";
					//微信小程序id
					String weixinAppletGhid = jsonObject.has("weixinAppletGhid")?jsonObject.getString("weixinAppletGhid"):"";
					//支付宝小程序url
					String aliAppletUrl = jsonObject.has("aliAppletUrl")?jsonObject.getString("aliAppletUrl"):"";
					JSONObject jsonObjectm = jsonObject.getJSONObject("urlMemberParam");
					// A ServiceUserDetail is always attached to serviceDetail, with empty fields
					// when the null branch below is skipped.
					ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
					if(jsonObjectm!=null){
						// These three values are read from the item object itself, not from
						// jsonObjectm.
						String usreId = jsonObject.has("userId")?jsonObject.getString("userId"):"";
						String userName = jsonObject.has("userName")?jsonObject.getString("userName"):"";
						String mobile = jsonObject.has("mobile")?jsonObject.getString("mobile"):"";
						serviceUserDetail.setUserId(usreId);
						serviceUserDetail.setUserName(userName);
						serviceUserDetail.setMobile(mobile);
					}
					serviceDetail.setUrl(url);
					serviceDetail.setUrlMemberParam(serviceUserDetail);
					serviceDetail.setContentType(serviceContentType);
					serviceDetail.setContentId(contentId1);
					serviceDetail.setOriginalContentId(originalContentId);
					serviceDetail.setCategoryType(categoryType);
					serviceDetail.setChannelIds(channelIds);
					serviceDetail.setCustomCode(customCode);
					serviceDetail.setEnctype(enctype);
					serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
					serviceDetail.setAliAppletUrl(aliAppletUrl);
					bean.setServiceDetail(serviceDetail);
					bean.setImgList(imgList);
				}
				beans.add(bean);
			}
			// Any JSONException ends the loop. The beans parsed before the failing item are still
			// returned, so a partial list is possible.
			return beans;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return beans;
	}
	
	/**
	 * 首页推荐数据（recommendList）.
	 */
	public static List<RainbowBean> getColumnHomePageRainbowDataForTopHome(String data){
		// Same per-item parsing as getColumnHomePageRainbowDataForTop, but reads "recommendList"
		// instead of "focusList".
		if(TextUtils.isEmpty(data)) return null;
		List<RainbowBean> beans = null;
		try{
			JSONObject data_root = filterData(data);
			JSONArray array = data_root.getJSONArray("recommendList");
			if(isEmptyJSONArray(array)) return null;
			
			beans = new ArrayList<RainbowBean>();
			for(int i = 0;i<array.length();i++){
				JSONObject jsonObject = array.getJSONObject(i);
				int id = jsonObject.getInt("id");
				int contentId = jsonObject.getInt("contentId");
				int contentType = jsonObject.getInt("contentType");
				int fromFlag = jsonObject.getInt("fromFlag");
				String title = jsonObject.getString("title");
				int isVideo = jsonObject.has("isVideo")?jsonObject.getInt("isVideo"):0;
				RainbowBean bean = new RainbowBean(id, contentId ,contentType, fromFlag);
				bean.setTitle(title);
				bean.setIsSpecialVideo(isVideo);
				List<String> imgList;
				if(contentType != TypeContent.SERVICES.value()){//普通内容
					JSONArray imgListObject = jsonObject.getJSONArray("imgList");
					imgList = new ArrayList<String>();
					if(!isEmptyJSONArray(imgListObject)){
						for(int j = 0;j<imgListObject.length();j++){
							JSONObject imgObject = imgListObject.getJSONObject(j);
							String url = imgObject.getString("url");//小图
							String bigUrl = imgObject.getString("bigUrl");//大图
							imgList.add(!TextUtils.isEmpty(bigUrl)?bigUrl:(!TextUtils.isEmpty(url))?url:"");
						}
					}else{
						String imgUrl = jsonObject.getString("imgUrl");
						imgList.add(imgUrl);
					}
					bean.setImgList(imgList);
				}else{//服务
					// Unlike the focus-list method, a service item here has no imgList fallback.
					// When imgUrl is missing or empty, imgList stays empty.
					String imgUrl = jsonObject.has("imgUrl")?jsonObject.getString("imgUrl"):"";
					imgList = new ArrayList<String>();
					if(!TextUtils.isEmpty(imgUrl)){
						imgList.add(imgUrl);
					}
					ServiceDetail serviceDetail = new ServiceDetail();
					String url = jsonObject.has("url")?jsonObject.getString("url"):"";
					String serviceContentType = jsonObject.has("serviceContentType")?jsonObject.getString("serviceContentType"):"";
					int contentId1 = jsonObject.has("serviceContentId")?jsonObject.getInt("serviceContentId"):0;
					int originalContentId = jsonObject.has("originalContentId")?jsonObject.getInt("originalContentId"):0;
					String categoryType = jsonObject.has("categoryType")?jsonObject.getString("categoryType"):"";
					String channelIds = jsonObject.has("channelIds")?jsonObject.getString("channelIds"):"";
					String customCode = jsonObject.has("customCode")?jsonObject.getString("customCode"):"";
					String enctype = jsonObject.has("enctype")?jsonObject.getString("enctype"):"";
					//微信小程序id
					String weixinAppletGhid = jsonObject.has("weixinAppletGhid")?jsonObject.getString("weixinAppletGhid"):"";
					//支付宝小程序url
					String aliAppletUrl = jsonObject.has("aliAppletUrl")?jsonObject.getString("aliAppletUrl"):"";
					JSONObject jsonObjectm = jsonObject.getJSONObject("urlMemberParam");
					// Always attached to serviceDetail, even when the branch below is skipped.
					ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
					if(jsonObjectm!=null){
						String usreId = jsonObject.has("userId")?jsonObject.getString("userId"):"";
						String userName = jsonObject.has("userName")?jsonObject.getString("userName"):"";
						String mobile = jsonObject.has("mobile")?jsonObject.getString("mobile"):"";
						serviceUserDetail.setUserId(usreId);
						serviceUserDetail.setUserName(userName);
						serviceUserDetail.setMobile(mobile);
					}
					serviceDetail.setUrl(url);
					serviceDetail.setUrlMemberParam(serviceUserDetail);
					serviceDetail.setContentType(serviceContentType);
					serviceDetail.setContentId(contentId1);
					serviceDetail.setOriginalContentId(originalContentId);
					serviceDetail.setCategoryType(categoryType);
					serviceDetail.setChannelIds(channelIds);
					serviceDetail.setCustomCode(customCode);
					serviceDetail.setEnctype(enctype);
					serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
					serviceDetail.setAliAppletUrl(aliAppletUrl);
					bean.setServiceDetail(serviceDetail);
					bean.setImgList(imgList);
				}
				beans.add(bean);
			}
			// Partial results survive a JSONException just as in the focus-list method.
			return beans;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return beans;
	}
}
