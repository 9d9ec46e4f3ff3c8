/*
 * Routes to app screens through static methods. openContent switches on the content type. Some
 * branches build intents and go through start, which adds NEW_TASK for non-activity contexts;
 * others call provider wrappers. RainbowBean content adds extras such as the third-party live URL,
 * service detail, raffle id and title; plain Content is first reduced to a BaseContent. The other
 * methods open web pages, ads, images, votes, columns, comments, sharing and text size. openCCB
 * fetches payment parameters before it opens its page.
 */
package com.ralralia.zhoukou.ui.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.ui.comment.CommentActivity;
import com.ralralia.zhoukou.ui.find.api.CCBApi;
import com.ralralia.zhoukou.ui.find.api.CCBJsonParse;
import com.ralralia.zhoukou.ui.find.bean.GetJhfwParamsBean;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.home.HomeColumnRainbowMoreActivity;
import com.ralralia.zhoukou.ui.images.ImagesActivity;
import com.ralralia.zhoukou.ui.liveroom.LiveListActivity;
import com.ralralia.zhoukou.ui.news.NewsDetailTemplateActivity;
import com.ralralia.zhoukou.ui.setting.TextSizeSetupDialog;
import com.ralralia.zhoukou.ui.special.SpecialTabActivity;
import com.ralralia.zhoukou.ui.special.SpecialVideoActivity;
import com.ralralia.zhoukou.ui.video.activity.TemplateVideoDetailActivity;
import com.ralralia.zhoukou.ui.video.activity.VideoChildListActivity;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjaudio.AudioBroadActivity;
import com.tj.tjaudio.AudioDetailActivity;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.TypeColumn;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.Config;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.comment.CommentLayout;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.route.tjbaoliao.wrap.TJBaoLiaoProviderImplWrap;
import com.tj.tjbase.route.tjhuodong.wrap.TJHuodongProviderImplWrap;
import com.tj.tjbase.route.tjquestions.TJQuestionsProviderImplWrap;
import com.tj.tjbase.route.tjshake.wrap.TJShakeProviderImplWrap;
import com.tj.tjbase.route.tjsurvey.wrap.TJSurveyProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjvote.VoteDetailActivity;
import com.tj.tjweb.WebBoxActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 打开各类页面：内容按类型打开展示该类型的页面，以及网页、图片、评论、分享、字号等。
 * 内容的 id 是内容记录的ID，contentId 是统计用的内容ID（详情页的 countID），fromFlag 为来源（0 普通，1 专题）。
 */
public class OpenHandler {

    /**
     * 银行聚合缴费的缴费类型和电费类型
     */
    private static final String CCB_PAY_TYPE = "1";
    /**
     * Both values are passed unchanged to CCBApi.getJhfwParams in openCCB.
     */
    private static final String CCB_ELECTRIC_TYPE = "1";

    /**
     * The class is never instantiated; every entry point is static.
     */
    private OpenHandler() {
    }

    /**
     * 打开应用的内容（列表、详情页、广告里的内容）
     */
    public static void openContent(Context context, Content content) {
        // A null context or content is ignored silently.
        if (context == null || content == null) {
            return;
        }
        // Only id, contentId, type and fromFlag are copied, so the RainbowBean checks below never
        // match this path.
        openContent(context, new BaseContent(content.getId(), content.getContentId(),
                content.getContentType(), content.getFromFlag()));
    }

    /**
     * 按内容类型打开详情页；彩虹列表的内容还带着视频方向、服务、直播地址等
     */
    public static void openContent(Context context, BaseContent content) {
        // Content without a type opens nothing.
        if (context == null || content == null || content.getTypeContent() == null) {
            return;
        }
        int id = content.getId();
        int contentId = content.getContentId();
        // fromFlag is 0 when there is no type flag.
        int fromFlag = content.getTypeFlag() == null ? 0 : content.getTypeFlag().getmFromFlag();
        // NEWS shares the default branch, so any unlisted type opens the news detail page.
        switch (content.getTypeContent()) {
            case ACTIVITY:
                TJHuodongProviderImplWrap.getInstance().launchHuodongHomeActivity(context);
                break;
            case LOTTERY:
                TJShakeProviderImplWrap.getInstance().launchShakeListActivity(context, id);
                break;
            case VOTE:
                // contentId is passed as the vote id and id as the count id. The raffle id comes
                // only from a RainbowVoteBean and is 0 otherwise.
                openVoteDetailActivity(context, contentId, id,
                        content instanceof RainbowVoteBean ? ((RainbowVoteBean) content).getDrawRaffleId() : 0);
                break;
            case LIVEROOM:
                openLiveRoom(context, content);
                break;
            case GALLERY:
                ImagesActivity.launchGallery(context, id, contentId, fromFlag);
                break;
            case SPECIAL:
                // Only isSpecialVideo == 1 opens the video special. Every other value opens the
                // tabbed special page with a specialId extra.
                if (content.getIsSpecialVideo() == 1) {
                    SpecialVideoActivity.launchSpecialVideoActivity(context, id, fromFlag);
                } else {
                    Intent special = new Intent(context, SpecialTabActivity.class);
                    special.putExtra("specialId", id);
                    start(context, special);
                }
                break;
            case AD:
                Intent ad = new Intent(context, WebBoxActivity.class);
                // For ads, the contentId is passed as the ad id.
                ad.putExtra(WebBoxActivity.EXTRA_AD_ID, contentId);
                start(context, ad);
                break;
            case VIDEO:
                // Vertical video hands the whole content to the provider. Horizontal video
                // rebuilds a Content whose countId equals contentId.
                if (content.isVerticalVideo()) {
                    TJVideoProviderImplWrap.getInstance().launchVideoVertical(context, content);
                } else {
                    Content video = new Content();
                    video.setId(id);
                    video.setContentId(contentId);
                    video.setCountId(contentId);
                    video.setFromFlag(fromFlag);
                    video.setTypeContent(TypeContent.VIDEO);
                    TemplateVideoDetailActivity.launchActivity(context, video);
                }
                break;
            case SURVEY:
                TJSurveyProviderImplWrap.getInstance().launchSurveyListActivity(context);
                break;
            case AUDIO:
                AudioDetailActivity.launchAudioDetail(context, contentId, id, fromFlag);
                break;
            case EXPLICIKLINK:
                TJWebProviderImplWrap.getInstance().launchWebLinkActivity(context, id, fromFlag, contentId);
                break;
            case BAOLIAO:
                openBaoliaoDetailActivity(context, id);
                break;
            case TV:
                TJVideoProviderImplWrap.getInstance().launchTvVideoHomeActivity(context);
                break;
            case BROADCAST:
                AudioBroadActivity.launchAudioBroadDetail(context, content);
                break;
            case SERVICES:
                // A RainbowBean with a service detail opens it directly. Otherwise the service is
                // looked up by id through the callback.
                if (content instanceof RainbowBean && ((RainbowBean) content).getServiceDetail() != null) {
                    OpenServiceUtils.getInstance().openDetail(context, ((RainbowBean) content).getServiceDetail());
                } else {
                    OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(context), id);
                }
                break;
            case QUESTION:
                TJQuestionsProviderImplWrap.getInstance().launchQaDetail(context, contentId, "");
                break;
            case JISAO:
                // When logged out, the user is only sent to login, and the page is not opened
                // afterwards. A non-Rainbow content gets an empty title.
                if (!User.isAlreadyLogined()) {
                    TJUserProviderImplWrap.getInstance().launchUserLogin(context);
                } else {
                    String title = content instanceof RainbowBean ? ((RainbowBean) content).getTitle() : "";
                    TJWebProviderImplWrap.getInstance().launchWebJiSao(context, Config.JI_SAO_URL, contentId, title);
                }
                break;
            case NEWS:
            default:
                Intent news = new Intent(context, NewsDetailTemplateActivity.class);
                news.putExtra(NewsDetailTemplateActivity.EXTRA_CID, id);
                news.putExtra(NewsDetailTemplateActivity.EXTRA_COUNTID, contentId);
                news.putExtra(NewsDetailTemplateActivity.EXTRA_FROMFLAG, fromFlag);
                start(context, news);
                break;
        }
    }

    /**
     * 直播：第三方直播间打开它的地址，其余进直播列表
     */
    private static void openLiveRoom(Context context, BaseContent content) {
        // A third-party URL opens as a web page and skips the live list. The title extra is added
        // only for RainbowBean.
        if (content instanceof RainbowBean && !TextUtils.isEmpty(((RainbowBean) content).getThirdPartyUrl())) {
            openWeb(context, ((RainbowBean) content).getThirdPartyUrl());
            return;
        }
        Intent live = new Intent(context, LiveListActivity.class);
        live.putExtra(LiveListActivity.EXTRA_ID, content.getId());
        live.putExtra(LiveListActivity.EXTRA_CONTENT_ID, content.getContentId());
        if (content instanceof RainbowBean) {
            live.putExtra(LiveListActivity.EXTRA_TITLE, ((RainbowBean) content).getTitle());
        }
        start(context, live);
    }

    /**
     * 打开网页
     *
     * @return 地址为空时为 false
     */
    public static boolean openWeb(Context context, String url) {
        // A null context or empty URL returns false without opening anything.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        TJWebProviderImplWrap.getInstance().launchWeb(context, url);
        return true;
    }

    /**
     * 打开网页，返回时 activity 的 onActivityResult 收到 requestCode
     *
     * @return 地址为空时为 false，这时不会有返回
     */
    public static boolean openWeb(Activity activity, String url, int requestCode) {
        // When this returns false, no request was made and onActivityResult will not fire.
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        TJWebProviderImplWrap.getInstance().launchWebForResult(activity, url, requestCode);
        return true;
    }

    /**
     * 打开广告：有链接时打开链接，否则显示广告的图文
     *
     * @param adJson 广告的 JSON（adId、title、link、adText）
     */
    public static void openAd(Context context, String adJson) {
        if (TextUtils.isEmpty(adJson)) {
            return;
        }
        try {
            // Any parse or read failure is caught and logged, and nothing opens. A link takes
            // priority over adText. If both are empty, nothing happens.
            JSONObject ad = new JSONObject(adJson);
            String link = ad.getString("link");
            String adText = ad.getString("adText");
            if (!TextUtils.isEmpty(link)) {
                openWeb(context, link);
            } else if (!TextUtils.isEmpty(adText)) {
                TJWebProviderImplWrap.getInstance().launchWebBox(context, ad.getString("title"), adText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片浏览
     *
     * @param position 先显示的图片
     */
    public static void openImagesActivity(Context context, ArrayList<String> images, int position) {
        // A null or empty image list is ignored. The position is passed on unchecked.
        if (context == null || images == null || images.isEmpty()) {
            return;
        }
        ImagesActivity.launchImages(context, images, position);
    }

    /**
     * 投票详情
     *
     * @param voteId  投票ID
     * @param countId 统计用的内容ID，没有时为 0
     */
    public static void openVoteDetailActivity(Context context, int voteId, int countId) {
        // Without a raffle, 0 is passed.
        openVoteDetailActivity(context, voteId, countId, 0);
    }

    /**
     * 投票详情
     *
     * @param voteId   投票ID
     * @param countId  统计用的内容ID，没有时为 0
     * @param raffleId 投票成功后赠送抽奖机会的抽奖ID，没有时为 0
     */
    public static void openVoteDetailActivity(Context context, int voteId, int countId, int raffleId) {
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra(VoteDetailActivity.EXTRA_ID, voteId);
        intent.putExtra(VoteDetailActivity.EXTRA_COUNTID, countId);
        intent.putExtra(VoteDetailActivity.RAFFLE_ID, raffleId);
        start(context, intent);
    }

    /**
     * 爆料（问政）详情
     */
    public static void openBaoliaoDetailActivity(Context context, int id) {
        // The third argument to the provider is always an empty string here.
        TJBaoLiaoProviderImplWrap.getInstance().launchBaoLiaoDetialActivity(context, id, "");
    }

    /**
     * 栏目的内容列表
     */
    public static void openColumn(Context context, int columnId, String columnName) {
        // HomeColumnRainbowMoreActivity reads the extras under the keys columnId and columnName.
        Intent intent = new Intent(context, HomeColumnRainbowMoreActivity.class);
        intent.putExtra("columnId", columnId);
        intent.putExtra("columnName", columnName);
        start(context, intent);
    }

    /**
     * 多栏目宫格中点选的栏目：视频栏目进视频栏目页（有子栏目为子栏目宫格），其余为栏目的内容列表
     */
    public static void openMultipleColumn(Activity activity, Column column) {
        if (activity == null || column == null) {
            return;
        }
        // Video columns open the video column page and pass whether sub-columns exist. Every other
        // type opens the plain column list.
        if (column.getType() == TypeColumn.VIDEO) {
            Intent intent = new Intent(activity, VideoChildListActivity.class);
            intent.putExtra("columnId", column.getId());
            intent.putExtra("columnName", column.getName());
            intent.putExtra("existSubcolumn", column.isExistSubcolumn());
            start(activity, intent);
            return;
        }
        openColumn(activity, column.getId(), column.getName());
    }

    /**
     * 内容的评论列表
     */
    public static void openCommentActivity(Context context, CommentBean commentBean) {
        // Only the bean is null-checked here.
        if (commentBean == null) {
            return;
        }
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(CommentActivity.EXTRA_COMMENT_BEAN, commentBean);
        start(context, intent);
    }

    /**
     * 写评论（未登录时去登录）
     */
    public static void openCommentPublish(Context context, CommentBean commentBean) {
        if (context == null || commentBean == null) {
            return;
        }
        // A new input layout is created per call. The Activity reference is set only when the
        // context is an Activity.
        CommentLayout input = new CommentLayout(context);
        if (context instanceof Activity) {
            input.setReference((Activity) context);
        }
        input.setCommentBean(commentBean);
        input.openCommentInput();
    }

    /**
     * 回复评论或评论内容
     *
     * @param commentId 被回复的评论ID
     * @param isReply   1 时回复 commentId，0 时评论内容本身
     * @param fromFlag  内容的来源
     */
    public static void openCommentPublish(Context context, CommentBean bean, String commentId, int isReply, int fromFlag) {
        if (bean == null) {
            return;
        }
        // replyId stays 0 unless isReply is 1 and commentId parses. "123" gives 123; "abc" gives
        // 0, so the reply becomes a comment on the content. With isReply 0, replyId is always 0.
        int replyId = 0;
        if (isReply == 1 && !TextUtils.isEmpty(commentId)) {
            try {
                replyId = Integer.parseInt(commentId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Copies the bean's fields but replaces fromFlag and replyId with the values worked out
        // here.
        openCommentPublish(context, new CommentBean(bean.getContentId(), bean.getId(), bean.getContentType(),
                fromFlag, replyId, bean.getTitle(), bean.getReplyName()));
    }

    /**
     * 正文字号设置
     */
    public static void openTextSizeSetupDialog(Activity activity, TextSizeSetupDialog.onTextSizeSetupChangeListener listener) {
        // A finishing activity gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new TextSizeSetupDialog(activity, listener).show();
    }

    /**
     * 分享专题，分享成功后加分享积分
     *
     * @param contentId 加积分的内容ID，0 时为专题的ID
     */
    public static void openShareDialog(final Activity activity, final Special special, final int contentId) {
        if (activity == null || special == null) {
            return;
        }
        DialogShare dialogShare = new DialogShare(activity, new ShareUtilCallBack() {
            @Override
            public void shareSuccess() {
                ToastTools.showToast(activity, "分享成功");
                // A contentId of 0 makes the score go to the special's own id.
                ShareAddScore.addShareScore(contentId != 0 ? contentId : special.getId(), special.getTitle(), special.getContentType());
            }

            @Override
            public void shareFailed() {
                ToastTools.showToast(activity, "分享失败");
            }

            @Override
            public void shareCancel() {
                ToastTools.showToast(activity, "分享取消");
            }
        });
        dialogShare.showDialog(special.getShareTitle(), special.getShareSubTitle(), special.getShareImg(), special.getShareUrl());
    }

    /**
     * 服务 030107 的页面，在服务器上
     */
    public static void openDZSW(Context context) {
        // The URL is the TJBase host with the page name appended directly.
        openWeb(context, TJBase.getInstance().getHost() + "dzsw.html");
    }

    /**
     * 服务 030108 的页面，在服务器上
     */
    public static void openQJMZ(Context context) {
        openWeb(context, TJBase.getInstance().getHost() + "qjmz.html");
    }

    /**
     * 银行聚合缴费：先向银行取加密的参数，再打开缴费页
     */
    public static void openCCB(final Context context) {
        CCBApi.getJhfwParams(CCB_PAY_TYPE, CCB_ELECTRIC_TYPE, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GetJhfwParamsBean bean = CCBJsonParse.parseGetJhfwParams(result);
                // Both encrypted parameters are required. If either is empty, a toast is shown and
                // no page opens.
                if (TextUtils.isEmpty(bean.getTprt_Parm()) || TextUtils.isEmpty(bean.getBsn_Data())) {
                    ToastUtils.showToast("获取缴费信息失败");
                    return;
                }
                // Both values are URI-encoded, so reserved characters in the encrypted data cannot
                // break the query string.
                openWeb(context, TJBase.getInstance().getHost() + "ccb.html?Tprt_Parm=" + Uri.encode(bean.getTprt_Parm())
                        + "&Bsn_Data=" + Uri.encode(bean.getBsn_Data()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("获取缴费信息失败");
            }
        });
    }

    private static void start(Context context, Intent intent) {
        // A non-activity context needs NEW_TASK to start an activity, which every intent-based
        // opener here relies on.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
