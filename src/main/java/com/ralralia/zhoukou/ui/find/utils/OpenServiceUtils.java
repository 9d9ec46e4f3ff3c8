/*
 * Turns a service record into navigation. openServiceDetailCallback fetches a record by id through
 * FindServiceApi, parses the JSON reply with Gson into a ServiceDetail, and hands it to
 * openDetail, while a progress dialog covers the request. openDetail dispatches on the record's
 * enctype string, and for one enctype also on its customCode, to a provider wrapper, a local
 * activity, a web page, a content opener or an external app. Several branches check User state
 * first and send the user to login or to the profile screen instead of the target. The class holds
 * no field besides its singleton, so calls share no state and need no set order.
 */
package com.ralralia.zhoukou.ui.find.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralralia.zhoukou.ui.find.api.FindServiceApi;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceResultBean;
import com.ralralia.zhoukou.ui.flycard.FlyCardActivity;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.home.HomeColumnRainbowActivity;
import com.ralralia.zhoukou.ui.home.HomeColumnRainbowMoreActivity;
import com.ralralia.zhoukou.ui.liveroom.LiveListActivity;
import com.ralralia.zhoukou.ui.parking.ParkingActivity;
import com.ralralia.zhoukou.ui.payment.activity.PaymentMainActivity;
import com.ralralia.zhoukou.ui.rentbike.activity.RentBikeActivity;
import com.ralralia.zhoukou.ui.weibo.SinaWeiboActivity;
import com.ralralia.zhoukou.ui.yuedu.activity.YueDuMainActivity;
import com.ralralia.zhoukou.utils.ToastTools;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.Config;
import com.tj.tjbase.route.tjanchorshow.wrap.TJAnchorShowProviderImplWrap;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjaudio.wrap.TJAudioProviderImplWrap;
import com.tj.tjbase.route.tjbaoliao.wrap.TJBaoLiaoProviderImplWrap;
import com.tj.tjbase.route.tjhuodong.wrap.TJHuodongProviderImplWrap;
import com.tj.tjbase.route.tjintegralshop.wrap.TJIntegralShopProviderImplWrap;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjbase.route.tjquestions.TJQuestionsProviderImplWrap;
import com.tj.tjbase.route.tjscan.wrap.TJScanProviderImplWrap;
import com.tj.tjbase.route.tjshake.wrap.TJShakeProviderImplWrap;
import com.tj.tjbase.route.tjsurvey.wrap.TJSurveyProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap;
import com.tj.tjbase.route.tjvote.wrap.TJVoteProviderImplWrap;
import com.tj.tjbase.route.tjweather.wrap.TJWeatherProviderImplWrap;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.DeviceUtils;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;

import java.lang.ref.WeakReference;

import org.xutils.common.Callback;

public class OpenServiceUtils {
    /**
     * Created eagerly when the class loads; with no other fields, this single instance is only the
     * access point for the two methods.
     */
    private static final OpenServiceUtils ourInstance = new OpenServiceUtils();

    public static OpenServiceUtils getInstance() {
        return ourInstance;
    }

    private OpenServiceUtils() {
    }

    /**
     * Loads the service record for id asynchronously and opens it through openDetail. A null
     * reference does nothing and shows no dialog. Request and parse failures surface as toasts,
     * while an empty reply or a cancelled request shows nothing at all.
     */
    public void openServiceDetailCallback(WeakReference<Context> contextWeakReference, int id) {
        if (contextWeakReference != null) {
            // Read once here and captured by the callback, which runs later, so every toast and
            // the final navigation use this same context.
            final Context context = contextWeakReference.get();
            // The dialog reference is kept so that onFinished can close it whichever way the
            // request ends.
            final ProgressDialog progressDialog = ProgressDialog.show(context, "", "正在加载……");
            progressDialog.show();
            FindServiceApi.getServiceDetail(id, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // A null or empty reply skips all handling, so no toast appears; onFinished
                    // still closes the dialog.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            Gson gson = new Gson();
                            // The TypeToken names ServiceDetail as the type argument, so Gson
                            // builds the data field as a ServiceDetail, and the cast below relies
                            // on that.
                            AppFindServiceResultBean responseBean = gson.fromJson(result, new TypeToken<AppFindServiceResultBean<ServiceDetail>>() {
                            }.getType());
                            if (responseBean != null) {
                                // A suc value of 1 marks success. Any other value shows the
                                // server's message, or the generic failure text when that message
                                // is empty.
                                if (responseBean.getSuc() == 1) {
                                    ServiceDetail serviceDetail = (ServiceDetail) responseBean.getData();
                                    if (serviceDetail != null) {
                                        // openDetail runs inside this try block. An exception it
                                        // throws, such as a NumberFormatException from a
                                        // non-numeric id in the 030102 branch, is therefore caught
                                        // below and shown as the failure toast instead of escaping
                                        // the callback.
                                        OpenServiceUtils.getInstance().openDetail(context, serviceDetail);
                                    } else {
                                        ToastTools.showToast(context, "请求失败");
                                    }
                                } else {
                                    if (TextUtils.isEmpty(responseBean.getMessage())) {
                                        ToastTools.showToast(context, "请求失败");
                                    } else {
                                        ToastTools.showToast(context, responseBean.getMessage());
                                    }
                                }
                            } else {
                                ToastTools.showToast(context, "请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastTools.showToast(context, "请求失败");
                        }

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Network and server errors get the same generic failure toast as an unusable
                    // payload.
                    ToastTools.showToast(context, "请求失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs as the last callback of the request, so the dialog closes after
                    // success, error and cancel alike.
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Routes one ServiceDetail to its screen by matching enctype against fixed code strings. A
     * null detail, an empty enctype and an unlisted code all end in the same unsupported-type
     * toast. When this is called directly rather than from the callback above, an exception thrown
     * in a branch reaches the caller. Branches that stop early, such as on a missing login or a
     * missing app, return without any fallback.
     */
    public void openDetail(Context context, ServiceDetail serviceDetail) {
        if (serviceDetail != null && !TextUtils.isEmpty(serviceDetail.getEnctype())) {
            switch (serviceDetail.getEnctype()) {
                case "020101"://活动
                    // The single-code entries from here to 020112 open a module's home or list
                    // screen without using data from the record. The one exception is the media
                    // subscription entry, which also passes the record's name.
                    TJHuodongProviderImplWrap.getInstance().launchHuodongHomeActivity(context);
                    break;
                case "020102"://摇一摇
                    TJShakeProviderImplWrap.getInstance().launchShakeListActivity(context);
                    break;
                case "020103"://投票
                    TJVoteProviderImplWrap.getInstance().launchVoteList(context);
                    break;
                case "020104"://直播
                    // Live list and fly card start local activities directly by class instead of
                    // going through a provider wrapper.
                    Intent intentLive = new Intent(context, LiveListActivity.class);
                    context.startActivity(intentLive);
                    break;
                case "020105"://调查
                    TJSurveyProviderImplWrap.getInstance().launchSurveyListActivity(context);
                    break;
                case "020106"://爆料
                    TJBaoLiaoProviderImplWrap.getInstance().launchBaoLiaoMainActivity(context);
                    break;
                case "020107"://拉主播
                    TJAnchorShowProviderImplWrap.getInstance().launchAnchorPullHomeActivity(context);
                    break;
                case "020108"://飞卡
                    context.startActivity(new Intent(context, FlyCardActivity.class));
                    break;
                case "020109": //天气
                    TJWeatherProviderImplWrap.getInstance().launchWeather(context, "CHHN090501");
                    break;
                case "020110"://积分商城
                    TJIntegralShopProviderImplWrap.getInstance().launchIntegralShopHome(context);
                    break;
                case "020113"://媒体号
                    TJMediaSubProviderImplWrap.getInstance()
                            .launchMediaSubHomeActivity(context, serviceDetail != null ? serviceDetail.getName() : "媒体号");
                    break;

                case "020111"://视频
                    TJVideoProviderImplWrap.getInstance().launchTvVideoHomeActivity(context);
                    break;
                case "020112"://音频
                    TJAudioProviderImplWrap.getInstance().launchAudioHomeActivity(context);
                    break;
                // This code is listed, but it gets only the same toast as the default branch.
                case "020114":
                    ToastTools.showToast(context, "暂不支持此类型");
                    break;

                // Both codes open the stored URL unchanged in the in-app web view. An empty URL
                // gives a toast, and nothing opens.
                case "0101":
                case "0103":
                    if (!TextUtils.isEmpty(serviceDetail.getUrl())) {
                        TJWebProviderImplWrap.getInstance().launchWeb(context, serviceDetail.getUrl());
                    } else {
                        ToastTools.showToast(context, "链接地址为空");
                    }
                    break;

                case "0102"://带用户参数的链接，需要登录
                    if (!TextUtils.isEmpty(serviceDetail.getUrl())) {
                        // Member parameters are appended straight after the stored URL with no
                        // separator added, so the URL must already end where a parameter can
                        // begin. Example: with base B, userId key uid, an empty userName key,
                        // mobile key m and user id 42, the result is Buid=42&m= followed by the
                        // encoded phone. With only the uid key set, it is Buid=42& with a trailing
                        // ampersand.
                        StringBuffer stringBuffer = new StringBuffer(serviceDetail.getUrl());
                        // Without a member-parameter block, the URL opens as stored and no login
                        // is needed. With one, a logged-out user gets a toast and the login
                        // screen, and nothing opens.
                        if (serviceDetail.getUrlMemberParam() != null) {
                            if (!User.getInstance().isLogined()) {
                                ToastTools.showToast(context, "请先登录");
                                TJUserProviderImplWrap.getInstance().launchUserLogin(context);
                                return;
                            }

                            if (!TextUtils.isEmpty(serviceDetail.getUrlMemberParam().getUserId())) {
                                stringBuffer.append(serviceDetail.getUrlMemberParam().getUserId());
                                stringBuffer.append("=");
                                // User values are percent-encoded with Uri.encode, so spaces or
                                // reserved characters in them cannot split the query into extra
                                // parameters.
                                stringBuffer.append(Uri.encode(String.valueOf(User.getInstance().getUserId())));
                                stringBuffer.append("&");
                            }


                            if (!TextUtils.isEmpty(serviceDetail.getUrlMemberParam().getUserName())) {
                                stringBuffer.append(serviceDetail.getUrlMemberParam().getUserName());
                                stringBuffer.append("=");
                                stringBuffer.append(Uri.encode(String.valueOf(User.getInstance().getUsername())));
                                stringBuffer.append("&");
                            }


                            // The mobile pair is added last and gets no trailing ampersand, unlike
                            // the two pairs before it.
                            if (!TextUtils.isEmpty(serviceDetail.getUrlMemberParam().getMobile())) {
                                stringBuffer.append(serviceDetail.getUrlMemberParam().getMobile());
                                stringBuffer.append("=");
                                stringBuffer.append(Uri.encode(String.valueOf(User.getInstance().getPhone())));
                            }
                        }

                        TJWebProviderImplWrap.getInstance().launchWeb(context, stringBuffer.toString());
                    } else {
                        ToastTools.showToast(context, "链接地址为空");
                    }
                    break;

                case "020120"://答疑解惑
                    // The checks run in order. A logged-out user only reaches login. A logged-in
                    // user without a bound phone gets a toast and the profile screen. Only a user
                    // who passes both opens the target, and the 030102 custom code below follows
                    // the same order.
                    if (!User.getInstance().isLogined()) {
                        TJUserProviderImplWrap.getInstance().launchUserLogin(context);
                    } else {
                        if (!User.getInstance().isBindPhone()) {
                            ToastUtils.showToast("请绑定手机号");
                            TJUserProviderImplWrap.getInstance().launchUserInfo(context);
                        } else {
                            TJQuestionsProviderImplWrap.getInstance().launchQuestionHome(context);
                        }
                    }
                    break;

                case "0202"://本地频道
                    // A categoryType of 1 opens the general column screen. Any other value needs
                    // channelIds, whose converted number goes to the column screen as columnId,
                    // with the channel name as columnName.
                    if (!TextUtils.isEmpty(serviceDetail.getCategoryType()) && "1".equals(serviceDetail.getCategoryType())) {
                        Intent intentHome = new Intent(context, HomeColumnRainbowActivity.class);
                        context.startActivity(intentHome);
                    } else {
                        if (!TextUtils.isEmpty(serviceDetail.getChannelIds())) {
                            int columnId = Utils.string2int(serviceDetail.getChannelIds());
                            Intent intentColumn = new Intent(context, HomeColumnRainbowMoreActivity.class);
                            intentColumn.putExtra("columnId", columnId);
                            intentColumn.putExtra("columnName", serviceDetail.getChannelName());
                            context.startActivity(intentColumn);
                        } else {
                            // With no channelIds, nothing opens and no toast is shown.
                            return;
                        }
                    }
                    break;
                //活动
                case "020301":
                    // These content codes each build a BaseContent from the original and current
                    // content ids plus a TypeContent value, and the app provider opens it. Only
                    // the type value differs from branch to branch.
                    BaseContent openContentActivity = new BaseContent(serviceDetail.getOriginalContentId(), serviceDetail.getContentId(), TypeContent.ACTIVITY.value(), 0);
                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, openContentActivity);
                    break;
                //抽奖
                case "020302":
                    BaseContent openContentLottery = new BaseContent(serviceDetail.getOriginalContentId(), serviceDetail.getContentId(), TypeContent.LOTTERY.value(), 0);
                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, openContentLottery);
                    break;
                //拉主播
                case "020307":
                    // Unlike the BaseContent branches, this code and 020306 pass only the original
                    // content id to their own openers.
                    TJAnchorShowProviderImplWrap.getInstance().launcAnchorPullDetailActivity(context, serviceDetail.getOriginalContentId());
                    break;
                //爆料
                case "020306":
                    OpenHandler.openBaoliaoDetailActivity(context, serviceDetail.getOriginalContentId());
                    break;
                //直播
                case "020304":
                    BaseContent openContentLiveroom = new BaseContent(serviceDetail.getOriginalContentId(), serviceDetail.getContentId(), TypeContent.LIVEROOM.value(), 0);
                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, openContentLiveroom);
                    break;
                //投票
                case "020303":
                    BaseContent openContentVote = new BaseContent(serviceDetail.getOriginalContentId(), serviceDetail.getContentId(), TypeContent.VOTE.value(), 0);
                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, openContentVote);
                    break;
                //调查
                case "020305":
                    BaseContent openContentSurvey = new BaseContent(serviceDetail.getOriginalContentId(), serviceDetail.getContentId(), TypeContent.SURVEY.value(), 0);
                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, openContentSurvey);
                    break;
                case "020308":
                    BaseContent openContentNews = new BaseContent(serviceDetail.getOriginalContentId(), serviceDetail.getContentId(), TypeContent.NEWS.value(), 0);
                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, openContentNews);
                    break;
                case "020309":
                    BaseContent openContentSpecial = new BaseContent(serviceDetail.getOriginalContentId(), serviceDetail.getContentId(), TypeContent.SPECIAL.value(), 0);
                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, openContentSpecial);
                    break;
                case "0301"://自定义服务，按 customCode 区分
                    // A customCode that matches no case leaves the inner switch with no action and
                    // no toast, unlike an unmatched enctype, which shows one.
                    switch (serviceDetail.getCustomCode()) {
                        case "030101"://扫一扫
                            TJScanProviderImplWrap.getInstance().launcScanHome(context);
                            break;
                        case "030102":
                            if (!User.getInstance().isLogined()) {
                                TJUserProviderImplWrap.getInstance().launchUserLogin(context);
                            } else {
                                if (!User.getInstance().isBindPhone()) {
                                    ToastUtils.showToast("请绑定手机号");
                                    TJUserProviderImplWrap.getInstance().launchUserInfo(context);
                                } else {
                                    // An empty id skips opening without a message. A non-empty id
                                    // must be a decimal integer for parseInt. Otherwise
                                    // NumberFormatException propagates, and
                                    // openServiceDetailCallback turns it into its failure toast.
                                    if (!TextUtils.isEmpty(serviceDetail.getId())) {
                                        int id = Integer.parseInt(serviceDetail.getId());
                                        TJWebProviderImplWrap.getInstance().launchWebJiSao(context, Config.JI_SAO_URL, id, serviceDetail.getName());
                                    }
                                }
                            }
                            break;
                        case "030103"://共享单车
                            Intent intent = new Intent(context, RentBikeActivity.class);
                            context.startActivity(intent);
                            break;
                        case "030104"://微博内容
                            Intent intentWeibo = new Intent(context, SinaWeiboActivity.class);
                            intentWeibo.putExtra("type", 3);
                            context.startActivity(intentWeibo);
                            break;
                        case "030105"://悦读
                            context.startActivity(new Intent(context, YueDuMainActivity.class));
                            break;
                        case "030106":
                            context.startActivity(new Intent(context, ParkingActivity.class));
                            break;
                        case "030107":
                            OpenHandler.openDZSW(context);
                            break;
                        case "030108":
                            OpenHandler.openQJMZ(context);
                            break;
                        case "030109":
                            OpenHandler.openCCB(context);
                            break;
                        case "jjnshjf":
                            context.startActivity(new Intent(context, PaymentMainActivity.class));
                            break;
                    }
                    break;
                //微信小程序
                case "0401":
                    String weixinAppletGhid = serviceDetail.getWeixinAppletGhid();
                    // The WeChat branch needs a ghid and an installed WeChat. A missing ghid shows
                    // a failure toast, while a missing WeChat shows an install prompt and returns.
                    if(!TextUtils.isEmpty(weixinAppletGhid)) {
                        if(!DeviceUtils.isWeChatAppInstalled(context)){
                            ToastUtils.showToast("请安装微信客户端！");
                            return;
                        }

                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // The ghid is passed as the request's userName, and the release edition of
                        // the mini program is requested.
                        req.userName = weixinAppletGhid;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    }else {
                        ToastTools.showToast(context, "打开小程序失败");
                    }
                    break;

                //支付宝小程序
                case "0501":
                    String aliAppletUrl = serviceDetail.getAliAppletUrl();
                    // The Alipay branch mirrors the WeChat one. An empty URL gives the failure
                    // toast, and a missing Alipay gives an install prompt and returns.
                    if(!TextUtils.isEmpty(aliAppletUrl)) {
                        if(!DeviceUtils.isAliPayInstalled(context)){
                            ToastUtils.showToast("请安装支付宝客户端！");
                            return;
                        }

                        // The URL is handed to the system as an ACTION_VIEW intent. A parse or
                        // launch exception, such as no app handling the link, is caught and only
                        // printed, so the user sees no message.
                        try {
                            Uri url = Uri.parse(aliAppletUrl);
                            context.startActivity(new Intent(Intent.ACTION_VIEW, url));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        ToastTools.showToast(context, "打开小程序失败");
                    }
                    break;
                default:
                    ToastTools.showToast(context, "暂不支持此类型");
            }
        } else {
            // A null detail or an empty enctype lands here and gets the same toast as an unknown
            // code in the default branch.
            ToastTools.showToast(context, "暂不支持此类型");
        }
    }
}
