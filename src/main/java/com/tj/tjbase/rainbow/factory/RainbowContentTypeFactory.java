/*
 * Maps a content type, and sometimes a type code, to the view holder that draws a rainbow list
 * item, and maps a numeric content type to the matching data bean. Most view holders come from the
 * per-type factories in this package. Each factory gets either the caller's type code or a fixed
 * RainbowItemType code chosen for a layout: left text with a right image, big image, or three
 * images. When the content type matches no case, each mapping falls back to a news holder, a
 * generic holder or a news bean. All members are static, so there is no per-instance state.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowAdBean;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowH5Bean;
import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.bean.RainbowNewsBean;
import com.tj.tjbase.rainbow.bean.RainbowPhotoBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.rainbow.bean.RainbowServicesBean;
import com.tj.tjbase.rainbow.bean.RainbowSpecialBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowBigImgViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowLeftTextRightImgViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder103;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder143;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder154;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder162;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder185;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder192;

public class RainbowContentTypeFactory {
    /**
     * Default style strings for each content type, in the same underscore-joined xx_xx_x form that
     * getRainbowBean describes for rainbowStyle. QUESTIONNAIRE and QUESTION hold the same value.
     * None of them are final, so any caller can reassign them at run time.
     */
    public static String SPECIAL_DEFAULT_STYLE = "1_7_0";
    public static String ACTIVITY_DEFAULT_STYLE = "1_1_0";
    public static String QUESTIONNAIRE_DEFAULT_STYLE = "1_10_0";
    public static String QUESTION_DEFAULT_STYLE = "1_10_0";
    public static String VOTE_DEFAULT_STYLE = "1_3_0";
    public static String AUDIO_DEFAULT_STYLE = "1_11_0";
    public static String LIVE_DEFAULT_STYLE = "1_4_0";
    public static String VIDEO_DEFAULT_STYLE = "1_9_0";
    public static String RECOMMEND_DEFAULT_STYLE = "1_0_1";
    public static String AD_DEFAULT_STYLE = "1_8_0";
    public static String NEWS_DEFAULT_STYLE = "1_5_1";
    public static String PHOTOLIST_DEFAULT_STYLE = "1_6_0";
    public static String H5_DEFAULT_STYLE = "1_12_0";
    public static String SERVICES_DEFAULT_STYLE = "1_13_0";

    /**
     * 获取焦点新闻ViewHolder
     *
     * @param parent
     * @param contentType
     * @return
     */
    public static BaseRainbowViewHolder getFocusViewHolder(ViewGroup parent, TypeContent contentType, String typeCode, int hotNewsListSectionId, String hotNewsListSectionTitle) {
        // The contentType argument is never read. Only the type code and the hot news section id
        // and title reach the focus factory, and that factory alone picks the holder class.
        return RainbowFocusNewsViewHolderFactory.getViewHolder(parent, typeCode, hotNewsListSectionId, hotNewsListSectionTitle);
    }

    /**
     * 获取ViewHolder
     *
     * @param parent
     * @param contentType
     * @return
     */
    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, TypeContent contentType, String typeCode) {
        // The recommend check runs before the content type switch, so a RECOMMEND_101 or
        // RECOMMEND_102 code overrides contentType. For example, a VIDEO item with a RECOMMEND_101
        // code gets a recommend holder, not a video holder.
        if (RainbowItemType.typeValueOf(typeCode) == RainbowItemType.RECOMMEND_101
                || RainbowItemType.typeValueOf(typeCode) == RainbowItemType.RECOMMEND_102) {
            return RainbowRecommendViewHolderFactory.getViewHolder(parent, typeCode);
        }
        // A null contentType makes this switch throw NullPointerException. SURVEY and QUESTION
        // share the questionnaire factory. Each other listed type goes to its own factory with the
        // caller's type code unchanged.
        switch (contentType) {
            case NEWS:
                return RainbowNewsViewHolderFactory.getViewHolder(parent, typeCode);
            case ACTIVITY:
                return RainbowActivityViewHolderFactory.getViewHolder(parent, typeCode);
            case SURVEY://问卷
            case QUESTION://提问
                return RainbowQuestionnaireViewHolderFactory.getViewHolder(parent, typeCode);
            case EXPLICIKLINK://H5
                return RainbowH5ViewHolderFactory.getViewHolder(parent, typeCode);
            case VIDEO://视频
                return RainbowVideoViewHolderFactory.getViewHolder(parent, typeCode);
            case VOTE:
                return RainbowVoteViewHolderFactory.getViewHolder(parent, typeCode);
            case AUDIO://音频
                return RainbowAudioViewHolderFactory.getViewHolder(parent, typeCode);
            case AD: //广告
                return RainbowADViewHolderFactory.getViewHolder(parent, typeCode);
            case GALLERY://图集
                return RainbowPhotoViewHolderFactory.getViewHolder(parent, typeCode);
            case LIVEROOM://直播间
                return RainbowLiveViewHolderFactory.getViewHolder(parent, typeCode);
            case SPECIAL://专题
                return RainbowSpecialViewHolderFactory.getViewHolder(parent, typeCode);
            case SERVICES://便民服务
                return RainbowServicesViewHolderFactory.getViewHolder(parent, typeCode);
        }
        // Reached by any non-null contentType that has no case above, so an unmatched type is
        // drawn by the news factory using the given type code.
        return RainbowNewsViewHolderFactory.getViewHolder(parent, typeCode);
    }

    /**
     * 获取带TAG父布局的ViewHolder
     *
     * @param parent
     * @param contentType
     * @return
     */
    public static BaseRainbowViewHolder getHomeViewHolder(ViewGroup parent, TypeContent contentType, String typeCode) {
        // Unlike getViewHolder, this builds holders directly and skips the per-type factories. The
        // type code is checked only against the two recommend codes and otherwise ignored.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (RainbowItemType.typeValueOf(typeCode) == RainbowItemType.RECOMMEND_101
                || RainbowItemType.typeValueOf(typeCode) == RainbowItemType.RECOMMEND_102) {
            return new RainbowViewHolder103(inflater, parent);
        }
        switch (contentType) {
            case LIVEROOM://直播间
                return new RainbowViewHolder143(inflater, parent);
            case VIDEO://视频
                return new RainbowViewHolder192(inflater, parent);
            case AD: //广告
                return new RainbowViewHolder185(inflater, parent);
            case GALLERY://图集
                return new RainbowViewHolder162(inflater, parent);
        }
        // Every other content type, NEWS included, gets RainbowViewHolder154.
        return new RainbowViewHolder154(inflater, parent);
    }

    /**
     * 获取左文右图的ViewHolder
     *
     * @param parent
     * @param contentType
     * @return
     */
    public static BaseRainbowViewHolder getTextImgViewHolder(ViewGroup parent, TypeContent contentType) {
        // The item's own type code is not used here. Each content type gets a fixed
        // RainbowItemType code instead, so the same factories as in getViewHolder return the
        // variant that code selects.
        switch (contentType) {
            case NEWS:
                return RainbowNewsViewHolderFactory.getViewHolder(parent, RainbowItemType.NEWS_151.getType());
            case ACTIVITY:
                return RainbowActivityViewHolderFactory.getViewHolder(parent, RainbowItemType.ACTIVITY_110.getType());
            case SURVEY://问卷
            case QUESTION://提问
                return RainbowQuestionnaireViewHolderFactory.getViewHolder(parent, RainbowItemType.QUESTIONNAIRE_1100.getType());
            case EXPLICIKLINK://H5
                return RainbowH5ViewHolderFactory.getViewHolder(parent, RainbowItemType.H5_1121.getType());
            case VIDEO://视频
                return RainbowVideoViewHolderFactory.getViewHolder(parent, RainbowItemType.VIDEO_190.getType());
            case VOTE:
                return RainbowVoteViewHolderFactory.getViewHolder(parent, RainbowItemType.VOTE_130.getType());
            case AUDIO://音频
                return RainbowAudioViewHolderFactory.getViewHolder(parent, RainbowItemType.AUDIO_1110.getType());
            case AD: //广告
                return RainbowADViewHolderFactory.getViewHolder(parent, RainbowItemType.AD_181.getType());
            case LIVEROOM://直播间
                return RainbowLiveViewHolderFactory.getViewHolder(parent, RainbowItemType.LIVE_140.getType());
            case SPECIAL://专题
                return RainbowSpecialViewHolderFactory.getViewHolder(parent, RainbowItemType.SPECIAL_170.getType());
        }
        // Unlike getViewHolder, this switch has no case for GALLERY or SERVICES. Those types, and
        // any other unmatched type, get the generic RainbowLeftTextRightImgViewHolder inflated
        // from the parent's context.
        return new RainbowLeftTextRightImgViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * 获取大图的ViewHolder
     *
     * @param parent
     * @param contentType
     * @return
     */
    public static BaseRainbowViewHolder getBigImgViewHolder(ViewGroup parent, TypeContent contentType) {
        // Only six types have a big image case. VIDEO and AUDIO pass the same fixed codes as
        // getTextImgViewHolder (VIDEO_190 and AUDIO_1110), so both methods ask their factories for
        // the same holder code.
        switch (contentType) {
            case NEWS:
                return RainbowNewsViewHolderFactory.getViewHolder(parent, RainbowItemType.NEWS_153.getType());
            case AD: //广告
                return RainbowADViewHolderFactory.getViewHolder(parent, RainbowItemType.AD_183.getType());
            case GALLERY://图集
                return RainbowPhotoViewHolderFactory.getViewHolder(parent, RainbowItemType.PHOTOLIST_161.getType());
            case VIDEO://视频
                return RainbowVideoViewHolderFactory.getViewHolder(parent, RainbowItemType.VIDEO_190.getType());
            case AUDIO://音频
                return RainbowAudioViewHolderFactory.getViewHolder(parent, RainbowItemType.AUDIO_1110.getType());
            case SPECIAL://专题
                return RainbowSpecialViewHolderFactory.getViewHolder(parent, RainbowItemType.SPECIAL_171.getType());

        }
        // Any other type, such as ACTIVITY or VOTE, gets the generic RainbowBigImgViewHolder.
        return new RainbowBigImgViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * 获取三图的ViewHolder
     *
     * @param parent
     * @param contentType
     * @return
     */
    public static BaseRainbowViewHolder getThreeImgViewHolder(ViewGroup parent, TypeContent contentType) {
        // Only NEWS, AD and GALLERY have a three-image code here.
        switch (contentType) {
            case NEWS:
                return RainbowNewsViewHolderFactory.getViewHolder(parent, RainbowItemType.NEWS_152.getType());
            case AD: //广告
                return RainbowADViewHolderFactory.getViewHolder(parent, RainbowItemType.AD_182.getType());
            case GALLERY://图集
                return RainbowPhotoViewHolderFactory.getViewHolder(parent, RainbowItemType.PHOTOLIST_160.getType());
        }
        // Other types fall back to the text-and-image choice rather than a generic three-image
        // holder. For example, VIDEO ends up with the VIDEO_190 code, and SERVICES, which has no
        // case in either method, reaches RainbowLeftTextRightImgViewHolder.
        return getTextImgViewHolder(parent, contentType);
    }

    /**
     * @param ItemType
     * @param parentId
     * @param index        内容类型值，决定创建的Bean类型
     * @param childId
     * @param rainbowStyle style值格式类型：拼接字符串xx_xx_x
     * @return
     */
    public static RainbowBean getRainbowBean(int ItemType, int parentId, int index, int childId, String rainbowStyle) {
        // index is the numeric content type, and only the bean class depends on it. ItemType,
        // parentId, index, childId and rainbowStyle go unchanged into whichever bean is built. If
        // TypeContent.valueOf returns null for an index, the switch throws NullPointerException
        // instead of reaching the news fallback.
        TypeContent contentType = TypeContent.valueOf(index);
        switch (contentType) {
            case NEWS:
                return new RainbowNewsBean(ItemType, parentId, index, childId, rainbowStyle);
            case ACTIVITY:
                return new RainbowActivityBean(ItemType, parentId, index, childId, rainbowStyle);
            case SURVEY://问卷
            case QUESTION://提问
                return new RainbowQueationnaireBean(ItemType, parentId, index, childId, rainbowStyle);
            case EXPLICIKLINK://H5
                return new RainbowH5Bean(ItemType, parentId, index, childId, rainbowStyle);
            case VIDEO://视频
                return new RainbowVideoBean(ItemType, parentId, index, childId, rainbowStyle);
            case VOTE:
                return new RainbowVoteBean(ItemType, parentId, index, childId, rainbowStyle);
            case AUDIO://音频
                return new RainbowAudioBean(ItemType, parentId, index, childId, rainbowStyle);
            case AD: //广告
                return new RainbowAdBean(ItemType, parentId, index, childId, rainbowStyle);
            case LIVEROOM://直播间
                return new RainbowLiveBean(ItemType, parentId, index, childId, rainbowStyle);
            case GALLERY://图集
                return new RainbowPhotoBean(ItemType, parentId, index, childId, rainbowStyle);
            case SPECIAL://专题
                return new RainbowSpecialBean(ItemType, parentId, index, childId, rainbowStyle);
            case SERVICES://便民服务
                return new RainbowServicesBean(ItemType, parentId, index, childId, rainbowStyle);

        }
        // Reached only by a non-null type with no case above. The resulting news bean still
        // records the original index.
        return new RainbowNewsBean(ItemType, parentId, index, childId, rainbowStyle);
    }
}
